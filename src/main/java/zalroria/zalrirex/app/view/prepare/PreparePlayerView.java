/*
 * Callbacks that PreparePlayerPresenter invokes with each request's outcome: raw ResponseBody
 * results for the final-url and pattern calls, parsed responses for the mp4 and mp3 calls, and
 * failure notices for those two.
 */
package zalroria.zalrirex.app.view.prepare;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetYoutubeMp3LinkResponse;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;

public interface PreparePlayerView extends IBaseView {

    void getYoutubeMp4Success(YoutubeMp4Respone response, ArrayList<String> listData);

    void getYoutubeMp4Failed();

    void getSongMp3Success(GetYoutubeMp3LinkResponse response);

    void getSongMp3Failed();

    void getFinalUrl(ResponseBody response);

    void getYoutubePatternSuccess(ResponseBody result, String youtubeId, int processId);
}
