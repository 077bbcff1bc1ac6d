/*
 * Callbacks the presenter uses to report the outcome of a hot-apps request to its screen.
 */
package zalroria.zalrirex.app.view.otherapp;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetHotAppsResponse;

public interface OtherAppsView extends IBaseView {
    void getHotAppsFailed();

    void getHotAppsSuccess(GetHotAppsResponse getHotAppsResponse);

}
