/*
 * Callbacks the contest screen receives from RoomContestPresenter when gifts load or a contest is
 * created.
 */
package zalroria.zalrirex.app.view.pkroom.contest;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetAllGiftsResponse;

public interface RoomContestView extends IBaseView {
    void getAllGiftsSuccess(GetAllGiftsResponse response);

    void createContestSuccess();
}
