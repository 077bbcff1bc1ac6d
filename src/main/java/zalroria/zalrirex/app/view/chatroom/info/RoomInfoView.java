/*
 * Callbacks RoomInfoPresenter calls: deletion confirmed with status OK, and renewal with the
 * server response.
 */
package zalroria.zalrirex.app.view.chatroom.info;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.RenewLiveRoomResponse;

public interface RoomInfoView extends IBaseView {
    void deleteRoomSuccess();
    void renewLiveRoomSuccess(RenewLiveRoomResponse renewLiveRoomResponse);
}
