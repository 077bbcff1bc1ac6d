/*
 * Builds requests for a user's followed list or for a keyword search, runs them through use cases,
 * and reports each page to the attached FriendsListView. Paging is cursor based: each success
 * stores the returned cursor in a response object kept per request kind. A later call with
 * currentPage above 0 sends that stored cursor back, while page 0 omits it. The two kinds keep
 * separate cursors, so a search never continues from the followed-list position. Subscriptions go
 * into compositeDisposable from Presenter.
 */
package zalroria.zalrirex.app.view.friendlist;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetFollowingUsersRequest;
import zalroria.zalrirex.data.session.request.SearchUsersRequest;
import zalroria.zalrirex.data.session.response.GetFollowingUsersResponse;
import zalroria.zalrirex.data.session.response.SearchUsersResponse;
import zalroria.zalrirex.domain.session.FollowingUserUseCase;
import zalroria.zalrirex.domain.session.SearchUserUseCase;

public class FriendsListPresenter extends Presenter<FriendsListView> {

    //region Variables
    private FollowingUserUseCase followingUserUseCase;
    private SearchUserUseCase searchUserUseCase;

    /**
     * Only the cursor field of these objects is used, as the record of where the last page ended.
     */
    private GetFollowingUsersResponse getFollowingUsers = new GetFollowingUsersResponse();
    private SearchUsersResponse searchUsers = new SearchUsersResponse();
    //endregion

    @Inject
    public FriendsListPresenter(FollowingUserUseCase followingUserUseCase,
                                SearchUserUseCase searchUserUseCase) {
        this.followingUserUseCase = followingUserUseCase;
        this.searchUserUseCase = searchUserUseCase;
    }

    //region Public Methods
    public void getFollowingUsers(Context context, String facebookId, int currentPage) {
        GetFollowingUsersRequest getFollowingUsersRequest = new GetFollowingUsersRequest();
        getFollowingUsersRequest.userId = Utils.getUserId(context);
        getFollowingUsersRequest.platform = "ANDROID";
        getFollowingUsersRequest.language = "en.yokara";
        getFollowingUsersRequest.facebookId = facebookId;
        // At page 0 the cursor stays unset; after page 0 returns cursor c, the request for page 1
        // sends c.
        if(currentPage > 0) {
            getFollowingUsersRequest.cursor = getFollowingUsers.cursor;
        }
        //Setup Parameters
        String jsonStr = GsonUtils.serialize(getFollowingUsersRequest);
        // The serialized JSON goes through DigitalSignature2.encryption, and only the resulting
        // token is given to the use case as its parameter.
        String token = DigitalSignature2.encryption(jsonStr);
        followingUserUseCase.setParameters(token);
        compositeDisposable.add(followingUserUseCase.onThread()
                .subscribe(response -> {
                    // The cursor is stored before the view is notified, so any next-page request
                    // the view then triggers sends this cursor.
                    getFollowingUsers.cursor = response.cursor;
                    getView().getFriendListSuccess(response.users);
                }, error -> {
                    // An error reaches the view twice: once as the failure callback and once as a
                    // message.
                    getView().getFriendListFailed();
                    getView().showMessage(error);
                }));
    }

    public void searchUser(Context context, String facebookId, String keyword, int currentPage) {
        SearchUsersRequest searchUsersRequest = new SearchUsersRequest();
        searchUsersRequest.userId = Utils.getUserId(context);
        searchUsersRequest.language = "en.yokara";
        searchUsersRequest.facebookId = facebookId;
        searchUsersRequest.query = keyword;
        if(currentPage > 0) {
            searchUsersRequest.cursor = searchUsers.cursor;
        }
        //Setup Parameters
        String jsonStr = GsonUtils.serialize(searchUsersRequest);
        // Search uses DigitalSignature rather than DigitalSignature2, and its request sets no
        // platform, unlike the followed-users request.
        String token = DigitalSignature.encryption(jsonStr);
        searchUserUseCase.setParameters(token);
        compositeDisposable.add(searchUserUseCase.onThread()
                .subscribe(response -> {
                    searchUsers.cursor = response.cursor;
                    getView().getFriendListSuccess(response.users);
                }, error -> {
                    getView().getFriendListFailed();
                    getView().showMessage(error);
                }));
    }
    //endregion

}
