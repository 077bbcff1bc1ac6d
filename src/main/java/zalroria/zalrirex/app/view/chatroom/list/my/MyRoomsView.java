/*
 * Callbacks that MyRoomsPresenter makes to MyRoomFragment: a success and a failure for loading the
 * lists, and a success and a failure for restoring a room. The restore result arrives as a
 * JoinLiveRoomContestResponse.
 */
package zalroria.zalrirex.app.view.chatroom.list.my;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetMyAndRecentLiveRoomsResponse;
import zalroria.zalrirex.data.session.response.JoinLiveRoomContestResponse;

public interface MyRoomsView extends IBaseView {
    void getMyAndRecentLiveRoomsSuccess(GetMyAndRecentLiveRoomsResponse getTopLiveRoomsResponse);

    void getMyAndRecentLiveRoomsFailed();

    void restoreLiveRoomSuccess(JoinLiveRoomContestResponse response);

    void restoreLiveRoomFailed();
}
