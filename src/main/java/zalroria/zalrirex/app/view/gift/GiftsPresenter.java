/*
 * Loads the user's gifts and sells a gift, reporting each result to the attached GiftsView. Both
 * methods follow the same path: fill a request with the user id from Utils and fixed platform
 * fields, serialize it with GsonUtils, pass that string through DigitalSignature2.encryption into
 * the use case, then subscribe to the use case's onThread() stream. Each subscription is added to
 * compositeDisposable from the base Presenter. A success hands the response to the view; an error
 * calls the matching failed callback and then showMessage with the throwable.
 */
package zalroria.zalrirex.app.view.gift;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetAllUserGiftsRequest;
import zalroria.zalrirex.data.session.request.SellGiftRequest;
import zalroria.zalrirex.data.session.response.GetAllUserGiftsResponse;
import zalroria.zalrirex.data.session.response.Gift;
import zalroria.zalrirex.data.session.response.SellGiftResponse;
import zalroria.zalrirex.domain.session.AllUserGiftUseCase;
import zalroria.zalrirex.domain.session.SellGiftUseCase;

public class GiftsPresenter extends Presenter<GiftsView> {

    private AllUserGiftUseCase allUserGiftUseCase;
    private SellGiftUseCase sellGiftUseCase;

    @Inject
    public GiftsPresenter(AllUserGiftUseCase auguc, SellGiftUseCase sguc) {
        allUserGiftUseCase = auguc;
        sellGiftUseCase = sguc;
    }

    public void getAllUserGifts(Context context, String facebookId) {
        GetAllUserGiftsRequest request = new GetAllUserGiftsRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.language = "en.yokara";
        request.packageName = "com.yokara.v2";
        // facebookId goes into the request unchanged and unchecked, so a null here is serialized
        // as whatever GsonUtils does with nulls.
        request.facebookId = facebookId;
        // The parameters are set before onThread() is called, so the stream subscribed below is
        // built after this request is in place.
        allUserGiftUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(allUserGiftUseCase
                .onThread()
                .subscribe((GetAllUserGiftsResponse response) -> getView().getAllUserGiftSuccess(response), e -> {
                    // The failed callback runs before showMessage, so the view can reset its state
                    // before the error is shown.
                    getView().getAllUserGiftFailed();
                    getView().showMessage(e);
                }));
    }

    public void sellGift(Context context, Gift gift, long noItem) {
        SellGiftRequest request = new SellGiftRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.language = "en.yokara";
        request.packageName = "com.yokara.v2";
        request.giftId = gift.id;
        // noItem is copied unchecked; zero or negative counts reach the server as given.
        request.noItem=noItem;
        sellGiftUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(sellGiftUseCase
                .onThread()
                .subscribe((SellGiftResponse response) -> getView().sellGiftSuccess(response, gift,noItem), e -> {
                    getView().sellGiftFailed();
                    getView().showMessage(e);
                }));
    }
}
