/*
 * Callbacks for a contest-list request: Success receives the response, while Failed gets no data,
 * because the presenter reports the error through the inherited showMessage.
 */
package zalroria.zalrirex.app.view.chatroom.list.contest;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetAllLiveRoomContestsResponse;

public interface ContestRoomsView extends IBaseView {
    void getAllLiveRoomContestsFailed();

    void getAllLiveRoomContestsSuccess(GetAllLiveRoomContestsResponse response);
}
