/*
 * Keep-alive step run once per tick against a LiveRoomService; its phase lives in a Ref.IntRef
 * shared with the caller, so it carries over between calls.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DoNothingTicker(private val counter: Ref.IntRef, private val service: LiveRoomService) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The counter advances by 10000 per tick; at 60000 it wraps and the kara stream player gets a keep-alive too
        if (counter.element == 60000) {
            counter.element = 0
            // A null liveRoom or kind turns into the string "null" here; talk rooms get
            // sendDoNothingTalk on every call, whichever branch runs.
            if (!LiveRoomService.isKaraRoom(service.liveRoom?.kind.toString()) || service.liveStreamPlayer == null) {
                if (LiveRoomService.isTalkRoom(service.liveRoom?.kind.toString())){
                    service.sendDoNothingTalk(service.liveRoom?.id.toString())
                }
            } else {
                service.liveStreamPlayer?.sendDoNothing()
                if (LiveRoomService.isTalkRoom(service.liveRoom?.kind.toString())){
                    service.sendDoNothingTalk(service.liveRoom?.id.toString())
                }
            }
        } else {
            counter.element = counter.element + 10000
            if (LiveRoomService.isTalkRoom(service.liveRoom?.kind.toString())){
                service.sendDoNothingTalk(service.liveRoom?.id.toString())
            }
        }
    }
}
