/*
 * Presenter for the invite screen that holds an injected IcoinHistoryUseCase. It adds no methods,
 * and the activity only attaches itself as the view.
 */
package zalroria.zalrirex.app.view.invitefriend;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.domain.session.IcoinHistoryUseCase;

public class InviteFriendPresenter extends Presenter<InviteFriendView> {

    private IcoinHistoryUseCase icoinHistoryUseCase;

    @Inject
    public InviteFriendPresenter(IcoinHistoryUseCase icoinHistoryUseCase) {
        this.icoinHistoryUseCase = icoinHistoryUseCase;
    }
}
