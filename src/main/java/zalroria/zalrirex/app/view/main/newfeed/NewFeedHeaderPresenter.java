/*
 * Sends add-friend requests for the discover header and reports the result to its
 * NewFeedHeaderView. addFriend builds an AddFriendRequest from the caller's ids and the main
 * user's credentials, serializes it with GsonUtils, passes the result through
 * DigitalSignature.encryption, and hands that to AddFriendUseCase. The subscription is added to
 * compositeDisposable, and success or failure is sent back to the view together with the user that
 * was clicked.
 */
package zalroria.zalrirex.app.view.main.newfeed;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.AddFriendRequest;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.domain.session.AddFriendUseCase;

public class NewFeedHeaderPresenter extends Presenter<NewFeedHeaderView> {
    private AddFriendUseCase addFriendUseCase;

    @Inject
    public NewFeedHeaderPresenter(AddFriendUseCase addFriendUseCase) {
        this.addFriendUseCase = addFriendUseCase;
    }

    /**
     * Reads MainActivity.mainUser, so it needs the main user to be loaded; user is not part of the
     * request and is only handed back to the view.
     */
    public void addFriend(Context context, String toFacebookId, User user) {
        AddFriendRequest request = new AddFriendRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.fromFacebookId = MainActivity.mainUser.facebookId;
        request.password = MainActivity.mainUser.password;
        request.toFacebookId = toFacebookId;
        // The use case receives the serialized request after it has gone through
        // DigitalSignature.encryption, not the request object itself.
        addFriendUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(addFriendUseCase
                .onThread()
                .subscribe((AddFriendResponse response) -> {
                    getView().addFriendSuccess(response, user);
                }, error -> {
                    getView().addFriendFailed();
                    getView().showMessage(error);
                }));
    }
}
