/*
 * Callbacks through which the presenter reports the contest lookup result back to the screen.
 */
package zalroria.zalrirex.app.view.handleclicknoti;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetContestResponse;

public interface HandleClickNotificationView extends IBaseView {
    void getContestSuccess(GetContestResponse response);

    void getContestFailed();
}
