/*
 * Turns the prepare screen's requests for playable media into network calls. Each public method
 * fills in a request or configures one of the use cases injected through the constructor,
 * subscribes to it, and reports the outcome through a PreparePlayerView callback. Every
 * subscription is added to the inherited compositeDisposable. Each use case is configured through
 * its setters before onThread() is subscribed, so the setter calls must come first.
 */
package zalroria.zalrirex.app.view.prepare;

import android.content.Context;
import android.util.Base64;

import co.zalrirex.stream.GsonUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetYoutubeMp3LinkRequest;
import zalroria.zalrirex.data.session.request.GetYtDirectLinksRequest;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetUrlSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeOldUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;

public class PreparePlayerPresenter extends Presenter<PreparePlayerView> {

    private GetUrlSongUseCase getUrlSongUseCase;

    private GetUrlYoutubeUseCase getUrlYoutubeUseCase;
    private GetUrlYoutubeOldUseCase getUrlYoutubeOldUseCase;

    private GetFinalUrlUseCase getFinalUrlUseCase;
    private YoutubePatternUseCase youtubePatternUseCase;

    @Inject
    public PreparePlayerPresenter(GetUrlSongUseCase getUrlSongUseCase, GetUrlYoutubeUseCase getUrlYoutubeUseCase, GetUrlYoutubeOldUseCase getUrlYoutubeOldUseCase,
                                  GetFinalUrlUseCase getFinalUrlUseCase, YoutubePatternUseCase youtubePatternUseCase) {
        this.getUrlSongUseCase = getUrlSongUseCase;
        this.getUrlYoutubeUseCase = getUrlYoutubeUseCase;

        this.getUrlYoutubeOldUseCase = getUrlYoutubeOldUseCase;
        this.youtubePatternUseCase = youtubePatternUseCase;
        this.getFinalUrlUseCase = getFinalUrlUseCase;
    }

    /**
     * Serialises the request with Gson, encodes the UTF-8 JSON as Base64, and passes that string
     * as the use case's parameter; listData goes out in the request's contents and is also handed
     * back to the view on success.
     */
    public void getYoutubeMp4Url(Context context, String youtubeId, ArrayList<String> listData) {
        GetYtDirectLinksRequest request = new GetYtDirectLinksRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.version = Utils.getVersionName(context);
        request.videoId = youtubeId;
        request.contents = listData;
        try {
            String json = GsonUtils.serialize(request);
            // Base64.DEFAULT wraps long output and ends it with a newline, so the parameter string
            // carries newline characters.
            getUrlYoutubeUseCase.setParameters(Base64.encodeToString( json.getBytes( "UTF-8" ), Base64.DEFAULT));
            compositeDisposable.add(getUrlYoutubeUseCase.onThread().subscribe((result) -> getView().getYoutubeMp4Success(result, listData), error -> {
                getView().getYoutubeMp4Failed();
            }));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the mp4 path, the serialised JSON goes through DigitalSignature2.encryption rather
     * than Base64, and a failure both notifies the view and passes the throwable to showMessage.
     */
    public void getSongMp3Url(Context context, Song song, ArrayList<String> listData) {
        GetYoutubeMp3LinkRequest request = new GetYoutubeMp3LinkRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.language = "en.yokara";
        request.packageName = "com.yokara.v2";

        request.version = Utils.getVersionName(context);
        request.videoId = song.videoId;
        request.songName = song.songName;
        request.pitchShift = song.pitchShift;

        request.contents = listData;

        getUrlSongUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(getUrlSongUseCase.onThread().subscribe((result) -> getView().getSongMp3Success(result), error -> {
            getView().getSongMp3Failed();
            getView().showMessage(error);
        }));
    }

    /**
     * Hands the raw ResponseBody to the view; an error is reported through getYoutubeMp4Failed,
     * the same callback the mp4 and pattern requests use.
     */
    public void getFinalUrl(String url) {
        getFinalUrlUseCase.setUrl(url);
        compositeDisposable.add(getFinalUrlUseCase.onThread().subscribe((result) -> {
            getView().getFinalUrl(result);
        }, error -> getView().getYoutubeMp4Failed()));
    }

    public void getYoutubePatternUrl(String youtubeId, String baseUrl, String method, Map<String, String> headers, Map<String, String> parameters, int processId) {
        // Replaces, in the caller's own map, each value equal to the literal placeholder with
        // youtubeId: {"v":"<YOUTUBEID>","t":"x"} with id "abc" becomes {"v":"abc","t":"x"}.
        // Putting an existing key leaves the key set unchanged, so a HashMap allows this while
        // iterating keySet.
        for (String key : parameters.keySet()) {
            String value = parameters.get(key);
            if (value != null && value.compareTo("<YOUTUBEID>") == 0) {
                parameters.put(key, youtubeId);
            }
        }
        youtubePatternUseCase.setUrl(baseUrl);
        youtubePatternUseCase.setMethod(method);
        youtubePatternUseCase.setHeaders(headers);
        youtubePatternUseCase.setParams(parameters);
        // processId passes through unchanged, so the view can match this response to the request
        // that started it.
        compositeDisposable.add(youtubePatternUseCase.onThread().subscribe((result) -> {
            getView().getYoutubePatternSuccess(result, youtubeId, processId);
        }, error -> getView().getYoutubeMp4Failed()));
    }
}
