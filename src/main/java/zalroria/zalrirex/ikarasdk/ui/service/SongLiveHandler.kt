/*
 * Reacts to each live song update by rebuilding streamIdLive and asking conferenceManager whether
 * that stream is live, then passes the data, even null, to showTime.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import app.data.firebase.Resource
import app.model.Song
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SongLiveHandler(private val service: LiveRoomService) : Lambda<Unit>(1), Function1<Resource.Success<Song>, Unit> {
    override fun invoke(result: Resource.Success<Song>) {
        result.data?.let { song ->
            if (service.lastSongLive != null) {
                // Only a status-4 song whose firebaseId differs from lastSongLive triggers a
                // check, and the id still uses lastSongLive's owner: room 12 with owner id "+345"
                // gives "12-345".
                if (song.status == 4 && song.firebaseId != service.lastSongLive?.firebaseId) {
                    service.streamIdLive = "${service.liveRoom?.id}-${service.lastSongLive?.owner?.facebookId?.replace("+", "")}"
                    service.conferenceManager?.isIdLiveStreaming(service.streamIdLive)
                }
            }
            if (service.songLive != null) {
                // This tests service.songLive, not the incoming song; at status 5 it becomes
                // lastSongLive before the id is built.
                if (service.songLive?.status == 5) {
                    service.lastSongLive = service.songLive

                    service.streamIdLive = "${service.liveRoom?.id}-${service.lastSongLive?.owner?.facebookId?.replace("+", "")}"

                    service.conferenceManager?.isIdLiveStreaming(service.streamIdLive)
                }
            }
        }
        service.showTime(result.data)
    }
}
