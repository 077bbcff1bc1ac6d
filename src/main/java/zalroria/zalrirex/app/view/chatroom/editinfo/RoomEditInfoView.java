/*
 * Callback the presenter calls after a room update succeeds.
 */
package zalroria.zalrirex.app.view.chatroom.editinfo;

import zalroria.zalrirex.app.view.base.IBaseView;

public interface RoomEditInfoView extends IBaseView {
    void updateInfoRoomSuccess();
}
