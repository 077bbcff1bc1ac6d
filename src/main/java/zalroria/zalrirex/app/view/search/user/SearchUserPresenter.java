/*
 * Builds a member search request for SearchUserFragment and hands it, signed, to
 * SearchUserUseCase. The cursor of the latest reply is kept in searchUsers so the next page
 * continues from it. Each reply or error goes back to the view.
 */
package zalroria.zalrirex.app.view.search.user;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.SearchUsersRequest;
import zalroria.zalrirex.data.session.response.SearchUsersResponse;
import zalroria.zalrirex.domain.session.SearchUserUseCase;

/**
 * Searches members by name or id, one page at a time; the cursor of the last reply carries the
 * next page, as in FriendsListPresenter.searchUser.
 */
public class SearchUserPresenter extends Presenter<SearchUserView> {
    private final SearchUserUseCase searchUserUseCase;
    /**
     * Only its cursor field is used. It is shared by every search this presenter runs.
     */
    private final SearchUsersResponse searchUsers = new SearchUsersResponse();

    @Inject
    public SearchUserPresenter(SearchUserUseCase searchUserUseCase) {
        this.searchUserUseCase = searchUserUseCase;
    }

    public void searchUser(Context context, String facebookId, String keyword, int currentPage) {
        SearchUsersRequest searchUsersRequest = new SearchUsersRequest();
        searchUsersRequest.userId = Utils.getUserId(context);
        searchUsersRequest.language = "en.yokara";
        searchUsersRequest.platform = "ANDROID";
        searchUsersRequest.facebookId = facebookId;
        searchUsersRequest.query = keyword;
        // Page 0 sends no cursor and so restarts the search. Any later page sends the cursor of
        // whichever reply arrived last, not anything derived from the page number.
        if (currentPage > 0) {
            searchUsersRequest.cursor = searchUsers.cursor;
        }
        // The request is serialized to JSON and passed through DigitalSignature.encryption. The
        // parameters must be set before onThread is subscribed.
        searchUserUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(searchUsersRequest)));
        compositeDisposable.add(searchUserUseCase.onThread()
                .subscribe(response -> {
                    searchUsers.cursor = response.cursor;
                    // The cursor is saved before the view is called, so a load started from that
                    // callback already sees it.
                    getView().searchUserSuccess(response.users);
                }, error -> {
                    getView().searchUserFailed();
                    getView().showMessage(error);
                }));
    }
}
