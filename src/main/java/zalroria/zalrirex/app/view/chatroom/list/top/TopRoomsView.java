/*
 * Callbacks through which the presenter reports a top-rooms fetch: the reply on success, or a
 * failure signal with no detail.
 */
package zalroria.zalrirex.app.view.chatroom.list.top;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetTopLiveRoomsResponse;

public interface TopRoomsView extends IBaseView {
    void getTopLiveRoomsSuccess(GetTopLiveRoomsResponse getTopLiveRoomsResponse);
    void getTopLiveRoomsFailed();
}
