/*
 * Declares the callbacks a choose-beat screen receives from its presenter. Most requests have a
 * success method carrying the result and a failed method with no arguments, so a failure tells the
 * view only which request failed, not why. It extends IBaseView, so implementers must also meet
 * that base contract.
 */
package zalroria.zalrirex.app.view.chatroom.choosebeat;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.GetSongsResponse;
import zalroria.zalrirex.data.session.response.GetYoutubeMp3LinkResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.SearchAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.SearchSongsFromChannelsResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.TopAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.VideoListResponse;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;

public interface ChooseBeatToChatRoomView extends IBaseView {
    void getTopSongsSuccess(GetSongsResponse response);

    void getTopSongsFailed();

    void getTopAsk4DuetRecordingsSuccess(TopAsk4DuetRecordingsResponse response);

    void getTopAsk4DuetRecordingsFailed();

    /**
     * Besides the raw response body, this callback carries the recording, song, video id, row
     * type, index and from values, letting the view act on the item that started the request
     * without tracking it separately.
     */
    void getYoutubePatternSuccess(Recording mRecording, int rowType, ResponseBody responseBody, String videoId, Song songubeat, int index, int from);

    void getYoutubePatternFailed();

    void getYoutubeMp4Success(Song songubeat, YoutubeMp4Respone response, int index, int from, ArrayList<String> arrayHeroSong, Recording mRecording);

    void getYoutubeMp4Failed();

    void addSISuccess(VideoListResponse response);

    void addSIFailed();

    void addSongsSuccess();

    void addSongsFailed();

    /**
     * Unlike most callbacks here, this one has no failed counterpart in the interface; it receives
     * the raw body together with the song and recording it concerns.
     */
    void getFinalUrl(ResponseBody body, Song songubeat, Recording mRecording);

    void getSongSuccess(GetSongResponse responseBody, Song songubeat, Recording mRecording);

    void getSongFailed();

    void getAsk4DuetSuccess(GetAsk4DuetRecordingsResponse response);

    void getAsk4DuetFailed();

    void searchSongsSuccess(GetSongsResponse response);

    void searchSongsFailed();

    void searchAsk4DuetRecordingsSuccess(SearchAsk4DuetRecordingsResponse response);

    void searchAsk4DuetRecordingsFailed();

    void searchSongsFromChannelsSuccess(SearchSongsFromChannelsResponse response);

    void searchSongsFromChannelsFailed();

    void searchSBKYSuccess(String textKeyword, int size);

    void searchSBKYFailed();

    void searchSuggestSuccess(String query, ResponseBody query_json);

    void searchSuggestFailed();

    /**
     * Also receives a RecyclerView.ViewHolder, so the view can update the list row that asked for
     * the MP3 link; mode and from arrive alongside for the view to branch on.
     */
    void getSongMp3Success(int mode, int from, Song songubeat, GetYoutubeMp3LinkResponse response, ArrayList<String> arrayHeroSong, RecyclerView.ViewHolder holder);

    void getSongMp3Failed();
}
