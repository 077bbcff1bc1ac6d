package zalroria.zalrirex.app.view.chatroom.creatroom;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.CreateLiveRoomResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;

/**
 * Callbacks from CreateRoomsPresenter: one of createRoomSuccess or createRoomFailed runs per
 * request.
 */
public interface CreateRoomsView extends IBaseView {
    void createRoomSuccess(CreateLiveRoomResponse createLiveRoomResponse);

    void createRoomFailed();

    void createRoomFirebaseSuccess(LiveRoom liveRoom);
}
