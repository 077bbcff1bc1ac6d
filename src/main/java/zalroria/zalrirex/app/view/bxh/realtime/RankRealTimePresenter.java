/*
 * Presenter for the realtime rank screen that Dagger builds through its @Inject constructor, which
 * keeps the given TopRecordingUseCase in a field.
 */
package zalroria.zalrirex.app.view.bxh.realtime;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.domain.session.TopRecordingUseCase;

public class RankRealTimePresenter extends Presenter<RankRealTimeView> {
    private TopRecordingUseCase topRecordingUseCase;

    @Inject
    public RankRealTimePresenter(TopRecordingUseCase topRecordingUseCase) {
        this.topRecordingUseCase = topRecordingUseCase;
    }
}
