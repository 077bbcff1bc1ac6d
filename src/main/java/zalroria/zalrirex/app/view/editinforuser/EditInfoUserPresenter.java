/*
 * Builds an account-update request from the given profile fields, serializes it to JSON, passes it
 * through DigitalSignature2.encryption and hands the result to the update use case, then reports
 * the outcome to the attached EditInfoUserView. A view must be attached before the call completes,
 * because both result callbacks go through getView().
 */
package zalroria.zalrirex.app.view.editinforuser;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.UpdateAccountInfoRequest;
import zalroria.zalrirex.data.session.response.UpdateAccountInfoResponse;
import zalroria.zalrirex.domain.session.UpdateAccountInfoUseCase;

public class EditInfoUserPresenter extends Presenter<EditInfoUserView> {
    private UpdateAccountInfoUseCase updateAccountInfoUseCase;

    @Inject
    public EditInfoUserPresenter(UpdateAccountInfoUseCase updateAccountInfoUseCase) {
        this.updateAccountInfoUseCase = updateAccountInfoUseCase;
    }

    /**
     * Platform and language are fixed values, and the user id is read through Utils.getUserId
     * instead of being passed in, so callers supply only the editable profile fields.
     */
    void updateAccountInfo(Context context, String name, String profileImageLink, String firebaseAccessToken,String gender, String signature, boolean showLocation){
        UpdateAccountInfoRequest request = new UpdateAccountInfoRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.language = "en.yokara";
        request.name = name;
        request.profileImageLink = profileImageLink;
        request.firebaseAccessToken = firebaseAccessToken;
        request.gender = gender;
        request.signature = signature;
        request.showLocation = showLocation;
        // Parameters are set before subscribing, so the use case runs with this encrypted payload.
        updateAccountInfoUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        // The subscription is kept in the inherited compositeDisposable. On error, the view is
        // first told the update failed and then shown the throwable.
        compositeDisposable.add(updateAccountInfoUseCase.onThread().subscribe((UpdateAccountInfoResponse updateAccountInfoResponse) -> getView().updateAccountInfoSuccess(updateAccountInfoResponse),throwable -> {
            getView().updateAccountInfoFailed();
            getView().showMessage(throwable);
        }));
    }
}
