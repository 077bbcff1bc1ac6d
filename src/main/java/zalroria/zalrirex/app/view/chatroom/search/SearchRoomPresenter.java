/*
 * Runs the two requests behind the search screen. searchSuggest sets the query and three fixed
 * values on the suggest use case and forwards the raw response body to the view. searchLiveRooms
 * builds a request with the user id and keyword, serializes it to JSON, passes it through
 * DigitalSignature2.encryption and subscribes. On success it saves the reply's cursor and forwards
 * the reply; on failure it notifies the view and shows the error. Both subscriptions go into
 * compositeDisposable.
 */
package zalroria.zalrirex.app.view.chatroom.search;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.SearchLiveRoomsRequest;
import zalroria.zalrirex.domain.session.SearchLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.SearchSuggestUseCase;

public class SearchRoomPresenter extends Presenter<SearchRoomView> {
    private SearchLiveRoomsUseCase searchLiveRoomsUseCase;
    private SearchSuggestUseCase searchSuggestUseCase;

    @Inject
    public SearchRoomPresenter(SearchLiveRoomsUseCase searchLiveRoomsUseCase, SearchSuggestUseCase searchSuggestUseCase) {
        this.searchLiveRoomsUseCase = searchLiveRoomsUseCase;
        this.searchSuggestUseCase = searchSuggestUseCase;
    }

    public void searchSuggest(String q, String client, String ds, String hl) {
        searchSuggestUseCase.setQuery(q);
        searchSuggestUseCase.setClient(client);
        searchSuggestUseCase.setDs(ds);
        searchSuggestUseCase.setHl(hl);

        compositeDisposable.add(searchSuggestUseCase.onThread().subscribe(
                suggestSongsResponse -> {
                    getView().searchSuggestSuccess(suggestSongsResponse);
                },
                error -> {
                    // The view gets no error detail here, unlike the room search, which also calls
                    // showMessage.
                    getView().searchSuggestFailed();
                }
        ));
    }

    /**
     * Cursor of the last reply, sent with every page after the first.
     */
    private String cursor;

    public void searchLiveRooms(Context context, String keyword, int currentPage) {
        SearchLiveRoomsRequest searchLiveRoomsRequest = new SearchLiveRoomsRequest();

        searchLiveRoomsRequest.userId = Utils.getUserId(context);
        searchLiveRoomsRequest.language = "en.yokara";
        searchLiveRoomsRequest.platform = "ANDROID";
        searchLiveRoomsRequest.packageName = "com.yokara.v2";
        searchLiveRoomsRequest.query = keyword;

        // A cursor left from an earlier keyword stays in the field, but it is sent only when
        // currentPage is above 0; callApi resets the page to 0 for each new keyword.
        if (currentPage>0) {
            searchLiveRoomsRequest.cursor = cursor;
        }

        // Sets the parameters on the shared use case instance, replacing those of any earlier
        // call.
        searchLiveRoomsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(searchLiveRoomsRequest)));

        compositeDisposable.add(searchLiveRoomsUseCase.onThread().subscribe(
                searchLiveRoomsResponse -> {
                    // Overwrites the saved cursor with the reply's cursor, even when that is null,
                    // so the next page always continues from the latest reply.
                    cursor = searchLiveRoomsResponse.cursor;
                    getView().searchLiveRoomsSuccess(searchLiveRoomsResponse);
                },
                error -> {
                    getView().searchLiveRoomsFailed();
                    getView().showMessage(error);
                }
        ));
    }
}
