/*
 * Callbacks through which SearchSongPresenter reports results to the search screen, as one success
 * and one failure method for each of its six requests. Errors from getAsk4Duet also go to
 * showMessage from IBaseView.
 */
package zalroria.zalrirex.app.view.search.song;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.GetSongsResponse;
import zalroria.zalrirex.data.session.response.SearchAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.SearchSongsFromChannelsResponse;
import zalroria.zalrirex.data.session.response.VideoListResponse;

public interface SearchSongView extends IBaseView {
    void searchSongsFromChannelsSuccess(SearchSongsFromChannelsResponse searchSongsFromChannelsResponse);

    void searchSongsFromChannelsFailed();

    /**
     * Receives the raw response text and the page exactly as passed to searchSBKY, so a negative
     * page arrives unclamped.
     */
    void searchSBKYSuccess(String responseBody, int page);

    /**
     * Receives the query that failed, not the error.
     */
    void searchSBKYFailed(String query);

    void addSISuccess(VideoListResponse videoListResponse);

    void addSIFailed();

    void searchSongsSuccess(GetSongsResponse getSongsResponse);

    void searchSongsFailed();

    void searchAsk4DuetRecordingsFailed();

    void searchAsk4DuetRecordingsSuccess(SearchAsk4DuetRecordingsResponse searchAsk4DuetRecordingsResponse);

    void getAsk4DuetSuccess(GetAsk4DuetRecordingsResponse getAsk4DuetRecordingsResponse);

    void getAsk4DuetFailed();
}
