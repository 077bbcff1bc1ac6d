/*
 * Callbacks through which EditLyricForDuetPresenter reports request results to the screen. Each
 * request has a success method. getYoutubeMp4Failed covers the direct-link, final-URL and pattern
 * requests alike, and getFinalUrl is called only on success.
 */
package zalroria.zalrirex.app.view.editlyric;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;

public interface EditLyricForDuetView extends IBaseView {
    void getLyricSuccess(GetLyricResponse body, Song song);

    void getLyricFailed();

    void getSongSuccess(GetSongResponse body);

    void getSongFailed();

    /**
     * qualities is the contents list the presenter sent with the request.
     */
    void getYoutubeMp4Success(YoutubeMp4Respone mp4Respone, ArrayList<String> qualities);

    void getYoutubeMp4Failed();
    /**
     * videoId and requestCode are the values that were passed to getYoutubePatternUrl.
     */
    void getYoutubePatternSuccess(ResponseBody responseBody, String videoId, int requestCode);
    void getFinalUrl(ResponseBody responseBody);
}
