/*
 * Builds a history request from the user id and fixed platform, package and app identifiers, then
 * serializes it with GsonUtils. The JSON string is passed through DigitalSignature2.encryption,
 * and the result is handed to IcoinHistoryUseCase as its parameters. The subscription is added to
 * compositeDisposable, and its result or error is forwarded to the attached view.
 */
package zalroria.zalrirex.app.view.historyicoin;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetIcoinHistoryRequest;
import zalroria.zalrirex.domain.session.IcoinHistoryUseCase;

public class HistoryCoinPayPresenter extends Presenter<HistoryCoinPayView> {
    private IcoinHistoryUseCase icoinHistoryUseCase;

    @Inject
    public HistoryCoinPayPresenter(IcoinHistoryUseCase icoinHistoryUseCase) {
        this.icoinHistoryUseCase = icoinHistoryUseCase;
    }

    void getIcoinHistory(Context context) {
        GetIcoinHistoryRequest request = new GetIcoinHistoryRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.packageName = "en.yokara";
        request.appId = "yokara";
        icoinHistoryUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        // Both callbacks call getView(), so setView must be called first. On error,
        // getIcoinHistoryFailed runs before showMessage.
        compositeDisposable.add(icoinHistoryUseCase.onThread().subscribe(response -> {
            getView().getIcoinHistorySuccess(response);
        }, ex -> {
            getView().getIcoinHistoryFailed();
            getView().showMessage(ex);
        }));
    }
}
