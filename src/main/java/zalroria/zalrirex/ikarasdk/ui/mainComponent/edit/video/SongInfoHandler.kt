/*
 * Copies bpm and key from a fetched SongMeta onto the recording's song, then passes the new key to
 * an AutotuneFragment if one occupies the add-effect container.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import app.res.ViewIds
import app.data.firebase.Resource
import app.model.data.SongMeta
import app.effect.karaoke.AutotuneFragment

internal class SongInfoHandler(private val fragment: EditForVideoVipFragment) : (Resource.Success<SongMeta>) -> Unit {
    override fun invoke(result: Resource.Success<SongMeta>) {
        // If recording or song is null, both writes are skipped.
        fragment.recording?.song?.bpm = result.data.bpm
        fragment.recording?.song?.key = result.data.key
        // This local name shadows the property, so this.fragment below still refers to the edit
        // fragment.
        val fragment = fragment.requireActivity().supportFragmentManager.findFragmentById(
            ViewIds.rlAddEffect
        )
        if (fragment != null && fragment is AutotuneFragment) {
            fragment.setValue(this.fragment.recording?.song?.key)
        }
    }

}
