/*
 * Turns the user screen's friend, block and recordings actions into signed requests and reports
 * the results back to the view. Each public method fills a request object with the current user id
 * and fixed language strings, serializes it with GsonUtils, passes the text through
 * DigitalSignature or DigitalSignature2, hands that to the matching use case, and subscribes.
 * Success goes to a view callback and any error to showMessage. The getRecordings field carries
 * the paging cursor from one recordings call to the next.
 */
package zalroria.zalrirex.app.view.user;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.AddFriendRequest;
import zalroria.zalrirex.data.session.request.BlockNickRequest;
import zalroria.zalrirex.data.session.request.BlockNickResponse;
import zalroria.zalrirex.data.session.request.GetRecordingsRequest;
import zalroria.zalrirex.data.session.request.RemoveFriendRequest;
import zalroria.zalrirex.data.session.request.UnblockNickRequest;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.data.session.response.GetRecordingsResponse;
import zalroria.zalrirex.data.session.response.RemoveFriendResponse;
import zalroria.zalrirex.data.session.response.UnblockNickResponse;
import zalroria.zalrirex.domain.session.AddFriendUseCase;
import zalroria.zalrirex.domain.session.BlockNickUseCase;
import zalroria.zalrirex.domain.session.GetRecordingsUseCase;
import zalroria.zalrirex.domain.session.RemoveFriendUseCase;
import zalroria.zalrirex.domain.session.UnblockNickUseCase;

public class UserPresenter extends Presenter<UserView> {
    private RemoveFriendUseCase removeFriendUseCase;

    private AddFriendUseCase addFriendUseCase;

    private GetRecordingsUseCase getRecordingsUseCase;

    /**
     * Only its cursor field is used: it holds the cursor from the last successful recordings
     * response so a later load-more call can continue from there.
     */
    private GetRecordingsResponse getRecordings;

    private UnblockNickUseCase unblockNickUseCase;

    private BlockNickUseCase blockNickUseCase;

    @Inject
    public UserPresenter(RemoveFriendUseCase removeFriendUseCase, AddFriendUseCase addFriendUseCase,
                         UnblockNickUseCase unblockNickUseCase, BlockNickUseCase blockNickUseCase,
                         GetRecordingsUseCase getRecordingsUseCase) {
        // Created up front so getRecordings can read and write its cursor without a null check,
        // even before any response has arrived.
        getRecordings = new GetRecordingsResponse();
        this.removeFriendUseCase = removeFriendUseCase;
        this.addFriendUseCase = addFriendUseCase;
        this.getRecordingsUseCase = getRecordingsUseCase;
        this.unblockNickUseCase = unblockNickUseCase;
        this.blockNickUseCase = blockNickUseCase;
    }

    public void removeFriend(Context context, String fromFacebookId, String password, String toFacebookId) {
        RemoveFriendRequest request = new RemoveFriendRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.fromFacebookId = fromFacebookId;
        request.password = password;
        request.toFacebookId = toFacebookId;
        // The serialized JSON goes through DigitalSignature.encryption here and in addFriend,
        // while the recordings and block methods use DigitalSignature2; the use case receives only
        // the resulting string.
        this.removeFriendUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(request)));
        // The subscription joins the inherited compositeDisposable alongside the presenter's other
        // work; an error of any kind ends in getView().showMessage.
        compositeDisposable.add(this.removeFriendUseCase.onThread().subscribe(
                response -> getView().removeFriendSuccess(response),
                ex -> getView().showMessage(ex)
        ));
    }

    /**
     * Same shape as removeFriend, with an AddFriendRequest, and success reported through
     * addFriendSuccess.
     */
    public void addFriend(Context context, String fromFacebookId, String password, String toFacebookId) {
        AddFriendRequest request = new AddFriendRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.fromFacebookId = fromFacebookId;
        request.password = password;
        request.toFacebookId = toFacebookId;
        this.addFriendUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(this.addFriendUseCase.onThread().subscribe(
                response -> getView().addFriendSuccess(response),
                ex -> getView().showMessage(ex)
        ));
    }

    /**
     * A loadMore of 0 or less asks for the first page with no cursor; any positive value resends
     * the cursor stored from the last successful response. No platform field is set on this
     * request.
     */
    public void getRecordings(Context context, String ownerKey, String ownerFacebookId, int loadMore) {
        GetRecordingsRequest request = new GetRecordingsRequest();
        request.userId = Utils.getUserId(context);
        // A null ownerKey leaves whatever default the request class gives that field, while
        // ownerFacebookId is copied even when null.
        if (ownerKey != null) {
            request.ownerKey = ownerKey;
        }
        request.ownerFacebookId = ownerFacebookId;
        request.language = "en.yokara";
        if (loadMore > 0) {
            request.cursor = this.getRecordings.cursor;
        }
        getRecordingsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(getRecordingsUseCase.onThread().subscribe(
                response -> {
                    // Every success, first page or not, overwrites the stored cursor, so after
                    // loading the first page a call with loadMore 1 carries that page's cursor.
                    this.getRecordings.cursor = response.cursor;
                    getView().getRecordingsSuccess(response);
                },
                ex -> {
                    // On error the stored cursor is left as it was, so a retry with loadMore above
                    // 0 resends the same cursor.
                    getView().getRecordingsFailed();
                    getView().showMessage(ex);
                }
        ));
    }

    /**
     * Unblock and block build the same request except for the id field name; both also send a
     * fixed package name and sign with DigitalSignature2.
     */
    public void unBlockNick(Context context, String unblockedUserId) {
        UnblockNickRequest request = new UnblockNickRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.unblockedUserId = unblockedUserId;
        this.unblockNickUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(this.unblockNickUseCase.onThread().subscribe(
                response -> getView().unblockNickSuccess(response),
                ex -> getView().showMessage(ex)
        ));
    }

    public void blockNick(Context context, String blockedUserId) {
        BlockNickRequest request = new BlockNickRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.blockedUserId = blockedUserId;
        this.blockNickUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(this.blockNickUseCase.onThread().subscribe(
                response -> getView().blockNickSuccess(response),
                ex -> getView().showMessage(ex)
        ));
    }
}
