/*
 * Callbacks that HotRoomsPresenter makes to HotRoomFragment: success with the response, whose room
 * list may be null, or failure.
 */
package zalroria.zalrirex.app.view.chatroom.list.hot;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetTopLiveRoomsResponse;

public interface HotRoomsView extends IBaseView {
    void getHotLiveRoomsSuccess(GetTopLiveRoomsResponse getTopLiveRoomsResponse);
    
    void getHotLiveRoomsFailed();
}
