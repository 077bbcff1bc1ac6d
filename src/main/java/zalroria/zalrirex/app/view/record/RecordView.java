/*
 * Callbacks a presenter uses to report the outcome of each record-screen request back to the view.
 * Most requests have a failure method and a success method, and the success method carries the
 * parsed response.
 */
package zalroria.zalrirex.app.view.record;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetBpmAndKeySongResponse;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;

public interface RecordView extends IBaseView {

    void getBpmAndKeyFailed();

    void getBpmAndKeySuccess(GetBpmAndKeySongResponse getBpmAndKeyResponse);

    void getLyricFailed();

    void getLyricSuccess(GetLyricResponse response, Song song);

    void getSongFailed();

    void getSongSuccess(GetSongResponse response);

    void getYoutubeMp4Failed();

    /**
     * The body arrives as a raw, unparsed ResponseBody together with a genre string and the int
     * current_char.
     */
    void getYoutubePatternSuccess(ResponseBody body, String genre, int current_char);

    void getYoutubeMp4Success(YoutubeMp4Respone response, ArrayList<String> listGenre);

    void getFinalUrl(ResponseBody response);
}
