/*
 * Declares the callbacks through which the choose-beat screen receives the outcome of each
 * request: top songs, song and suggestion searches, duet recordings, song details, YouTube and MP3
 * links, and final URLs. Most operations come as a Success and Failed pair. Several success
 * callbacks also carry back the Song, Recording, positions or link lists the request concerned, so
 * the implementer can act on the right item.
 */
package zalroria.zalrirex.app.view.pkroom.choosebeat;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.GetSongsResponse;
import zalroria.zalrirex.data.session.response.GetYoutubeMp3LinkResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.SearchAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.SearchSongsFromChannelsResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.SuggestResponse;
import zalroria.zalrirex.data.session.response.TopAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.VideoListResponse;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;

/**
 * Extends IBaseView, so an implementer must also meet that base contract.
 */
public interface ChooseBeatToPKRoomView extends IBaseView {
    void getTopSongsSuccess(GetSongsResponse response);

    void getTopSongsFailed();

    void addSIFailed();

    void addSISuccess(VideoListResponse response);

    void searchSongsSuccess(GetSongsResponse response);

    /**
     * Unlike the other success callbacks, this delivers only a URL string and a position, not a
     * response object.
     */
    void searchSBKYSuccess(String url, int postion);

    void searchSBKYFailed();

    void searchSongsFailed();

    void searchSongsFromChannelsSuccess(SearchSongsFromChannelsResponse response);

    void searchSongsFromChannelsFailed();

    /**
     * The body arrives raw and unparsed, unlike searchSuggestZalrirexSuccess, so the view has to read
     * it itself.
     */
    void searchSuggestSuccess(ResponseBody responseBody);

    void searchSuggestZalrirexSuccess(SuggestResponse response);

    void searchSuggestFailed();

    /**
     * Carries the Song and Recording alongside the response, so the implementer knows which item
     * the details belong to.
     */
    void getSongSuccess(GetSongResponse response,Song song,Recording recording);

    void getSongFailed();

    void getYoutubeMp4Success(Song song, YoutubeMp4Respone response, int index, int lenght, ArrayList<String> listLinkUrl, Recording recording);

    void getYoutubeMp4Failed();

    void getYoutubePatternSuccess(Recording recording, int position, ResponseBody body, String patterm, Song song, int index, int lenght);

    void getYoutubePatternFailed();

    /**
     * The RecyclerView.ViewHolder argument ties this result to one specific list row.
     */
    void getSongMp3Success(int position, int index, Song song, GetYoutubeMp3LinkResponse response, ArrayList<String> listLinkUrl, RecyclerView.ViewHolder viewHolder);

    void getSongMp3Failed();

    /**
     * Has no Failed counterpart, and like searchSuggestSuccess it hands over an unparsed
     * ResponseBody.
     */
    void getFinalUrl(ResponseBody responseBody, Song song, Recording r);

    void addSongsSuccess();

    void addSongsFailed();

    void getTopAsk4DuetRecordingsSuccess(TopAsk4DuetRecordingsResponse response);

    void getTopAsk4DuetRecordingsFailed();

    void searchAsk4DuetRecordingsSuccess(SearchAsk4DuetRecordingsResponse response);

    void searchAsk4DuetRecordingsFailed();
}
