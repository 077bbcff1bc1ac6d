/*
 * Handles a successful load of live-room comments by passing each comment not seen before to the
 * service once, keyed by its idFirebase.
 */
package zalroria.zalrirex.ikarasdk.ui.service

import android.util.Log
import app.data.firebase.Resource
import app.model.Comment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CommentsHandler(private val service: LiveRoomService) : Lambda<Unit>(1), Function1<Resource.Success<List<Comment>>, Unit> {
    override fun invoke(result: Resource.Success<List<Comment>>) {
        try {
            result.data.forEach { comment ->
                if (!service.arrayIdFirebase.contains(comment.idFirebase)) {
                    service.arrayIdFirebase.add(comment.idFirebase)
                    comment.isNotification = comment.roomType.equals("NOTIFICATION")

                    // Gift comments go only to checkRoomTypeGift and never reach
                    // checkUserTypeMainUser.
                    if (comment.roomType.equals("GIFT")) {
                        service.checkRoomTypeGift(comment)
                        return@forEach // equal to `continue` in lambda
                    }
                    service.checkUserTypeMainUser(comment)
                }
            }
        } catch (e: Exception) {
            // An exception ends the whole pass, and ids already added stay recorded, so those
            // comments are not offered again.
            Log.e("sssss", "Exception " + e.message)
        }
    }
}
