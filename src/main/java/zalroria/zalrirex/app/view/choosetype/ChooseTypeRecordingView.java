package zalroria.zalrirex.app.view.choosetype;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetSongResponse;

/**
 * The choose-type screen hears back from ChooseTypeRecordingPresenter.getSong through one of these.
 */
public interface ChooseTypeRecordingView extends IBaseView {
    void getSongSuccess(GetSongResponse getSongResponse);

    void getSongFailed();
}
