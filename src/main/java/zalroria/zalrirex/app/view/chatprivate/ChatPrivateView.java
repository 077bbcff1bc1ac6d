/*
 * Callbacks through which ChatPrivatePresenter reports finished server calls to the screen; errors
 * arrive through showMessage, which is inherited from IBaseView.
 */
package zalroria.zalrirex.app.view.chatprivate;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.request.BlockNickResponse;
import zalroria.zalrirex.data.session.response.UnblockNickResponse;

public interface ChatPrivateView extends IBaseView {

    void setWriteLimitSuccess(boolean response);

    void removeConversationSuccess();

    void changeStatusMessageSuccess();

    void unblockNickSuccess(UnblockNickResponse response);

    void blockNickSuccess(BlockNickResponse s);
}
