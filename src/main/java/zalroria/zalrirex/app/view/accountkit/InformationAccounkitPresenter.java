/*
 * Builds the two account sign-in requests for the information screen, sends each through its own
 * use case, and reports the outcome to the attached InformationAccounkitView. Each method fills a
 * request with the user id, platform and language, serializes it with GsonUtils, and passes it
 * through DigitalSignature2.encryption. That result becomes the use case's parameters before it is
 * subscribed. Success goes to the view's success callback; failure goes to its failure callback,
 * followed by showMessage with the error.
 */
package zalroria.zalrirex.app.view.accountkit;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.ConnectUsingAccountKitRequest;
import zalroria.zalrirex.data.session.request.UpdateAccountKitInfoRequest;
import zalroria.zalrirex.data.session.response.ConnectUsingAccountKitResponse;
import zalroria.zalrirex.data.session.response.UpdateAccountKitInfoResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.domain.session.AccountKitSigninUseCase;
import zalroria.zalrirex.domain.session.UpdateAccountKitSigninUseCase;

public class InformationAccounkitPresenter extends Presenter<InformationAccounkitView> {

    /**
     * Held for the presenter's lifetime; each connectUsingAccountKit call overwrites its
     * parameters before subscribing.
     */
    private AccountKitSigninUseCase accountKitSigninUseCase;
    private UpdateAccountKitSigninUseCase updateAccountKitSigninUseCase;
    @Inject
    public InformationAccounkitPresenter(AccountKitSigninUseCase accountKitSigninUseCase,
                                         UpdateAccountKitSigninUseCase updateAccountKitSigninUseCase) {
        this.accountKitSigninUseCase = accountKitSigninUseCase;
        this.updateAccountKitSigninUseCase = updateAccountKitSigninUseCase;
    }

    public void connectUsingAccountKit(Context context, String accessToken) {
        ConnectUsingAccountKitRequest request = new ConnectUsingAccountKitRequest();
        // The user id is read through Utils.getUserId(context), the only use of the Context here.
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.language = "en.yokara";
        request.packageName = "com.yokara.v2";
        request.accessToken = accessToken;
        // Parameters are set before onThread() is called, the order both methods keep.
        accountKitSigninUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        // Adding the Disposable to the inherited compositeDisposable lets it be disposed together
        // with the presenter's other subscriptions.
        compositeDisposable.add(accountKitSigninUseCase.onThread()
                .subscribe(success -> {
                            getView().connectUsingAccountKitSuccess(success);
                        }, failed -> {
                            getView().connectUsingAccountKitFailed();
                            getView().showMessage(failed);
                        }
                )
        );
    }

    /**
     * Unlike connectUsingAccountKit, this request carries no package name or access token;
     * facebookId, password and user are copied in as given, including nulls.
     */
    public void updateAccountKitInfo(Context context, final String facebookId, final String password, final User user) {
        UpdateAccountKitInfoRequest request = new UpdateAccountKitInfoRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.language = "en.yokara";
        request.facebookId = facebookId;
        request.password = password;
        request.user = user;
        updateAccountKitSigninUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(updateAccountKitSigninUseCase.onThread()
                .subscribe(success -> {
                            getView().updateAccountKitInfoSuccess(success);
                        }, failed -> {
                            getView().updateAccountKitInfoFailed();
                            getView().showMessage(failed);
                        }
                )
        );
    }
}
