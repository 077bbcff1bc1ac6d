/*
 * Callbacks the player presenter invokes when each request finishes. Failures of comment and like
 * first get their own failure callback and then showMessage. Several callbacks receive back the
 * object the caller passed in, such as the User for addFriendSuccess or the Comment for
 * blockNickSuccess.
 */
package zalroria.zalrirex.app.view.player;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.request.BlockNickResponse;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.data.session.response.Comment;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;
import zalroria.zalrirex.data.session.response.SendCommentResponse;
import zalroria.zalrirex.data.session.response.SendLikeResponse;
import zalroria.zalrirex.data.session.response.User;

public interface PlayerView extends IBaseView {

    void sendCommentSuccess(SendCommentResponse data);

    void sendLikeSuccess(SendLikeResponse data);

    void sendCommentFailed();

    void sendLikeFailed();

    void addFriendSuccess(AddFriendResponse addFriendResponse, User data);

    void getRecordingSuccess(GetRecordingResponse data);

    void blockNickSuccess(BlockNickResponse data, Comment data2);

    /**
     * Called only when the removal callable returns status "OK", with the comment that was sent
     * for removal.
     */
    void removeCommentSuccess(Comment data);

}
