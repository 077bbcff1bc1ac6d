/*
 * Fills an UnblockNickRequest with the signed-in user's id, fixed language, platform and package
 * strings, and the blocked user's facebookId. It encrypts the request's JSON and runs the use
 * case. On success the same User is handed back with the response.
 */
package zalroria.zalrirex.app.view.blockuser;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.UnblockNickRequest;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.domain.session.UnblockNickUseCase;

/**
 * Unblocks a user of the blocked list, the way the user page does.
 */
public class BlockUsersPresenter extends Presenter<BlockUsersView> {
    private final UnblockNickUseCase unblockNickUseCase;

    @Inject
    public BlockUsersPresenter(UnblockNickUseCase unblockNickUseCase) {
        this.unblockNickUseCase = unblockNickUseCase;
    }

    public void unBlockNick(Context context, User user) {
        UnblockNickRequest request = new UnblockNickRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        // The server identifies the user to unblock by facebookId, not by uid.
        request.unblockedUserId = user.facebookId;
        unblockNickUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        // There is no separate failure callback: an error goes only to showMessage, and the view
        // keeps the user in its list.
        compositeDisposable.add(unblockNickUseCase.onThread().subscribe(
                response -> getView().unblockNickSuccess(user, response),
                throwable -> getView().showMessage(throwable)));
    }
}
