/*
 * Requests VIP time for a chosen number of days. buyVip fills a BuyVipRequest with the user id and
 * fixed platform, package and app values, serializes it to JSON, and passes it through
 * DigitalSignature2.encryption to the use case as its parameters. It then subscribes to the use
 * case and adds the subscription to compositeDisposable from the Presenter base. Success goes to
 * buyVipSuccess; an error goes to buyVipFailed and then showMessage.
 */
package zalroria.zalrirex.app.view.coinpay;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.BuyVipRequest;
import zalroria.zalrirex.domain.session.BuyVipUseCase;

public class CoinPayPresenter extends Presenter<CoinPayView> {
    private BuyVipUseCase buyVipUseCase;

    @Inject
    public CoinPayPresenter(BuyVipUseCase buyVipUseCase) {
        this.buyVipUseCase = buyVipUseCase;
    }

    void buyVip(Context context, long dayToExtend) {
        BuyVipRequest request = new BuyVipRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.dayToExtend = dayToExtend;
        request.appId = "yokara";
        buyVipUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        // getView is read only when a result arrives, so the view set through setView must still
        // be attached by then.
        compositeDisposable.add(buyVipUseCase.onThread().subscribe(response -> {
            getView().buyVipSuccess(response);
        }, throwable -> {
            getView().buyVipFailed();
            getView().showMessage(throwable);
        }));
    }
}
