/*
 * Callbacks of NearByUserPresenter: the reply on success, or failure before the error is shown.
 */
package zalroria.zalrirex.app.view.nearby;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetNearbyUsersResponse;

public interface NearByUserView extends IBaseView{
    void getNearbyUsersSuccess(GetNearbyUsersResponse data);
    void getNearbyUsersFailed();
}
