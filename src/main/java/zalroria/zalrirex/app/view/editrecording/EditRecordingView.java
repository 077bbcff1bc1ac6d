/*
 * Receives the presenter's results. The success methods carry the response, and the YouTube
 * lookups also get back their contents list or their id and index. The failure methods carry no
 * data, and error details arrive through showMessage from IBaseView.
 */
package zalroria.zalrirex.app.view.editrecording;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetBpmAndKeySongResponse;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;

public interface EditRecordingView extends IBaseView {
    void getBpmAndKeySuccess(GetBpmAndKeySongResponse respone);

    void getBpmAndKeyFailed();

    void fileUploaAudiodSuccess(ResponseBody b);

    void fileUploadFailed();

    void getYoutubeMp4Success(YoutubeMp4Respone respone, ArrayList<String> contents);

    void getYoutubeMp4Failed();

    void getYoutubePatternSuccess(ResponseBody response, String youtubeId, int index);

    void getFinalUrl(ResponseBody response);
}
