/*
 * Drives the song search screen: each method fills in a request, hands it to one injected use
 * case, subscribes to that use case's onThread() stream, adds the subscription to the inherited
 * compositeDisposable, and reports the result through a matching SearchSongView success or failure
 * callback. Three requests are serialized with GsonUtils and passed through
 * DigitalSignature2.encryption, one through DigitalSignature.encryption, and two set plain fields
 * on their use case. The public response objects keep the paging state of the last successful
 * reply, so a next-page request relies on an earlier one having succeeded.
 */
package zalroria.zalrirex.app.view.search.song;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import java.util.HashMap;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetAsk4DuetRecordingsRequest;
import zalroria.zalrirex.data.session.request.SearchAsk4DuetRecordingsRequest;
import zalroria.zalrirex.data.session.request.SearchRequest;
import zalroria.zalrirex.data.session.request.SearchSongsFromChannelsRequest;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.GetSongsResponse;
import zalroria.zalrirex.data.session.response.SearchAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.VideoListResponse;
import zalroria.zalrirex.domain.session.AddStatisticYoutubeUseCase;
import zalroria.zalrirex.domain.session.GetAsk4DuetUseCase;
import zalroria.zalrirex.domain.session.SearchAsk4DuetRecordingsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsByKeywordYokaraUseCase;
import zalroria.zalrirex.domain.session.SearchSongsFromChannelsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsUseCase;

public class SearchSongPresenter extends Presenter<SearchSongView> {
    /**
     * This class writes only the cursor and properties of this object, copied from the last
     * successful searchSongs reply.
     */
    public GetSongsResponse searchResponse = new GetSongsResponse();
    /**
     * Paging state for searchAsk4DuetRecordings, and in the next field for getAsk4DuetRecordings;
     * this class writes only their cursor.
     */
    public SearchAsk4DuetRecordingsResponse searchAsk4DuetRecordings = new SearchAsk4DuetRecordingsResponse();
    public GetAsk4DuetRecordingsResponse getAsk4DuetRecordings = new GetAsk4DuetRecordingsResponse();

    private SearchSongsFromChannelsUseCase searchSongsFromChannelsUseCase;
    private SearchSongsByKeywordYokaraUseCase searchSongsByKeywordYokaraUseCase;
    private AddStatisticYoutubeUseCase addStatisticYoutubeUseCase;
    private SearchSongsUseCase searchSongsUseCase;
    private SearchAsk4DuetRecordingsUseCase searchAsk4DuetRecordingsUseCase;
    private GetAsk4DuetUseCase getAsk4DuetUseCase;

    @Inject
    public SearchSongPresenter(SearchSongsFromChannelsUseCase searchSongsFromChannelsUseCase, SearchSongsByKeywordYokaraUseCase searchSongsByKeywordYokaraUseCase, SearchAsk4DuetRecordingsUseCase searchAsk4DuetRecordingsUseCase, SearchSongsUseCase searchSongsUseCase, GetAsk4DuetUseCase getAsk4DuetUseCase, AddStatisticYoutubeUseCase addStatisticYoutubeUseCase) {
        this.searchSongsFromChannelsUseCase = searchSongsFromChannelsUseCase;
        this.searchSongsByKeywordYokaraUseCase = searchSongsByKeywordYokaraUseCase;
        this.addStatisticYoutubeUseCase = addStatisticYoutubeUseCase;
        this.searchSongsUseCase = searchSongsUseCase;
        this.searchAsk4DuetRecordingsUseCase = searchAsk4DuetRecordingsUseCase;
        this.getAsk4DuetUseCase = getAsk4DuetUseCase;
    }

    /**
     * Errors reach searchSongsFromChannelsFailed without any detail.
     */
    void searchSongsFromChannels(Context context, String query){
        SearchSongsFromChannelsRequest searchSongsFromChannelsRequest = new SearchSongsFromChannelsRequest();
        searchSongsFromChannelsRequest.userId = Utils.getUserId(context);
        searchSongsFromChannelsRequest.language = "en.yokara";
        searchSongsFromChannelsRequest.platform = "ANDROID";
        // Concatenating with an empty string turns the version name into a String, so a null name
        // is sent as the text "null".
        searchSongsFromChannelsRequest.version = "" + Utils.getVersionName(context);
        searchSongsFromChannelsRequest.query = query;
        searchSongsFromChannelsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(searchSongsFromChannelsRequest)));
        compositeDisposable.add(searchSongsFromChannelsUseCase.onThread().subscribe(searchSongsFromChannelsResponse -> getView().searchSongsFromChannelsSuccess(searchSongsFromChannelsResponse), e -> getView().searchSongsFromChannelsFailed()));
    }

    void searchSBKY(String app, String q, String sp, int page, String hl) {
        searchSongsByKeywordYokaraUseCase.setApp(app);
        searchSongsByKeywordYokaraUseCase.setQ(q);
        searchSongsByKeywordYokaraUseCase.setSp(sp);
        // Negative pages are clamped, so page -3 sets page 0 while page 2 passes unchanged; the
        // view callback below still gets the original argument.
        if (page>0){
            searchSongsByKeywordYokaraUseCase.setPage(page);
        }else {
            searchSongsByKeywordYokaraUseCase.setPage(0);
        }

        searchSongsByKeywordYokaraUseCase.setHl(hl);
        // The whole body is read as text inside the success consumer, and on error the view gets
        // only the query q.
        compositeDisposable.add(searchSongsByKeywordYokaraUseCase.onThread().subscribe(responseBody -> getView().searchSBKYSuccess(responseBody.string(),page), e -> getView().searchSBKYFailed(q)));
    }

    /**
     * Sets four plain parameters and, on success, parses the body text into a VideoListResponse
     * before calling addSISuccess.
     */
    void addStatisticInfo(String defaultServer, String part, String id, String key) {
        addStatisticYoutubeUseCase.setDefaultserver(defaultServer);
        addStatisticYoutubeUseCase.setPart(part);
        addStatisticYoutubeUseCase.setId(id);
        addStatisticYoutubeUseCase.setKey(key);
        compositeDisposable.add(addStatisticYoutubeUseCase.onThread().subscribe(responseBody -> {
            VideoListResponse videoListResponse = GsonUtils.deserialize(responseBody.string(), VideoListResponse.class);
            getView().addSISuccess(videoListResponse);
        }, e -> getView().addSIFailed()));
    }

    /**
     * Page 0 starts fresh with empty properties and no cursor; any other page, negative included,
     * continues from the stored reply, so page 1 after a successful page 0 sends page 0's cursor.
     */
    void searchSongs(Context context, String query, final int page) {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.query = query;
        searchRequest.userId = Utils.getUserId(context);
        searchRequest.properties = new HashMap<>();
        searchRequest.cursor = null;
        if (page != 0) {
            searchRequest.properties = searchResponse.properties;
            searchRequest.cursor = searchResponse.cursor;
        }
        // Unlike the other encrypted requests, this one goes through DigitalSignature rather than
        // DigitalSignature2.
        searchSongsUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(searchRequest)));
        compositeDisposable.add(searchSongsUseCase.onThread().subscribe(getSongsResponse -> {
            // Paging state is stored before the view callback, so a next-page request started from
            // searchSongsSuccess already sees the new cursor.
            searchResponse.cursor = getSongsResponse.cursor;
            searchResponse.properties = getSongsResponse.properties;
            getView().searchSongsSuccess(getSongsResponse);
        }, e -> getView().searchSongsFailed()));
    }

    /**
     * The language comes from Utils.setBuildConfigLanguage() instead of the fixed string used
     * elsewhere, and the request also carries a package name.
     */
    public void searchAsk4DuetRecordings(Context context, String query, int page){
        SearchAsk4DuetRecordingsRequest searchAsk4DuetRecordingsRequest = new SearchAsk4DuetRecordingsRequest();
        searchAsk4DuetRecordingsRequest.userId = Utils.getUserId(context);
        searchAsk4DuetRecordingsRequest.language = Utils.setBuildConfigLanguage();
        searchAsk4DuetRecordingsRequest.platform = "ANDROID";
        searchAsk4DuetRecordingsRequest.version = "" + Utils.getVersionName(context);
        searchAsk4DuetRecordingsRequest.packageName = "com.yokara.v2";
        searchAsk4DuetRecordingsRequest.query = query;
        // Any non-zero page, negative included, reuses the stored cursor; on page 0 the cursor
        // keeps whatever the new request object starts with.
        if (page != 0){
            searchAsk4DuetRecordingsRequest.cursor = searchAsk4DuetRecordings.cursor;
        }
        searchAsk4DuetRecordingsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(searchAsk4DuetRecordingsRequest)));
        compositeDisposable.add(searchAsk4DuetRecordingsUseCase.onThread().subscribe(searchAsk4DuetRecordingsResponse -> {
            searchAsk4DuetRecordings.cursor = searchAsk4DuetRecordingsResponse.cursor;
            getView().searchAsk4DuetRecordingsSuccess(searchAsk4DuetRecordingsResponse);
        },e -> getView().searchAsk4DuetRecordingsFailed()));
    }

    /**
     * The user id is taken as given instead of being read from a Context.
     */
    public void getAsk4DuetRecordings(String userId, int page) {
        GetAsk4DuetRecordingsRequest getAsk4DuetRecordingsRequest = new GetAsk4DuetRecordingsRequest();
        getAsk4DuetRecordingsRequest.userId = userId;
        getAsk4DuetRecordingsRequest.language = "en.yokara";
        // Only pages above 0 reuse the stored cursor here, so a negative page acts like page 0.
        if (page>0){
            getAsk4DuetRecordingsRequest.cursor = getAsk4DuetRecordings.cursor;
        }
        getAsk4DuetUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getAsk4DuetRecordingsRequest)));
        compositeDisposable.add(getAsk4DuetUseCase.onThread().subscribe(getAsk4DuetRecordingsResponse -> {
            getAsk4DuetRecordings.cursor = getAsk4DuetRecordingsResponse.cursor;
            getView().getAsk4DuetSuccess(getAsk4DuetRecordingsResponse);
        }, e -> {
            getView().getAsk4DuetFailed();
            getView().showMessage(e);
        }));
    }
}
