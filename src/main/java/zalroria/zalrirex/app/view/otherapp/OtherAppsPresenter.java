/*
 * Builds the other-apps request and relays the result to the attached view. getOtherApps fills a
 * GetHotAppsRequest with the user id, a fixed platform and language, and the caller's exclusion
 * list. It serializes the request with GsonUtils, passes the text through
 * DigitalSignature.encryption, and hands the result to the use case.
 */
package zalroria.zalrirex.app.view.otherapp;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetHotAppsRequest;
import zalroria.zalrirex.domain.session.OtherAppUseCase;

public class OtherAppsPresenter extends Presenter<OtherAppsView> {

    private OtherAppUseCase otherAppUseCase;

    @Inject
    public OtherAppsPresenter(OtherAppUseCase otherAppUseCase) {
        this.otherAppUseCase = otherAppUseCase;
    }

    public void getOtherApps(Context context, ArrayList<String> exclusions) {
        GetHotAppsRequest getHotAppsRequest = new GetHotAppsRequest();
        getHotAppsRequest.userId = Utils.getUserId(context);
        getHotAppsRequest.platform = "ANDROID";
        getHotAppsRequest.language = "en.yokara";
        getHotAppsRequest.exclusions = exclusions;
        String data = GsonUtils.serialize(getHotAppsRequest);
        String str = DigitalSignature.encryption(data);
        otherAppUseCase.setParameters(str);
        // The subscription is kept in compositeDisposable. Success goes to getHotAppsSuccess,
        // while failure calls getHotAppsFailed and then showMessage with the error. Both paths go
        // through getView, so a view must be set before this runs.
        compositeDisposable.add(otherAppUseCase.onThread()
                .subscribe(getHotAppsResponse -> {
                    getView().getHotAppsSuccess(getHotAppsResponse);
                }, throwable -> {
                    getView().getHotAppsFailed();
                    getView().showMessage(throwable);
                }));
    }
}
