/*
 * Issues the network requests behind the duet lyric-editing screen and reports each outcome to the
 * attached EditLyricForDuetView. Each method loads parameters into one of five injected use cases,
 * subscribes to its onThread() stream and adds the subscription to compositeDisposable. On success
 * it calls the matching success callback with the result; on error it calls a failure callback.
 * Song and lyric requests are serialized to JSON and passed through DigitalSignature.encryption,
 * while the direct-link request is sent as Base64 of its UTF-8 JSON. Each use-case instance is
 * injected once and reused by every call.
 */
package zalroria.zalrirex.app.view.editlyric;

import android.content.Context;
import android.util.Base64;

import co.zalrirex.stream.GsonUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetLyricRequest;
import zalroria.zalrirex.data.session.request.GetSongRequest;
import zalroria.zalrirex.data.session.request.GetYtDirectLinksRequest;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;

public class EditLyricForDuetPresenter extends Presenter<EditLyricForDuetView> {
    private GetLyricUseCase getLyricUseCase;
    private GetSongUseCase getSongUseCase;
    private GetUrlYoutubeUseCase getUrlYoutubeUseCase;
    private YoutubePatternUseCase youtubePatternUseCase;
    private GetFinalUrlUseCase getFinalUrlUseCase;
    /**
     * The parameter order differs from the field order; EditLyricForDuetPresenter_Factory passes
     * arguments in this parameter order.
     */
    @Inject
    public EditLyricForDuetPresenter(GetLyricUseCase getLyricUseCase,
                                     GetSongUseCase getSongUseCase,
                                     GetUrlYoutubeUseCase getUrlYoutubeUseCase,
                                     GetFinalUrlUseCase getFinalUrlUseCase,
                                     YoutubePatternUseCase youtubePatternUseCase) {
        this.getUrlYoutubeUseCase = getUrlYoutubeUseCase;
        this.getLyricUseCase = getLyricUseCase;
        this.getSongUseCase = getSongUseCase;
        this.youtubePatternUseCase = youtubePatternUseCase;
        this.getFinalUrlUseCase = getFinalUrlUseCase;
    }
    /**
     * Resolves url through getFinalUrlUseCase and hands the raw ResponseBody to
     * getView().getFinalUrl. A failure is reported through getYoutubeMp4Failed, the same callback
     * used by the two other video requests.
     */
    public void getFinalUrl(String url){
        getFinalUrlUseCase.setUrl(url);
        compositeDisposable.add(getFinalUrlUseCase.onThread().subscribe(body -> getView().getFinalUrl(body)
                ,error -> {
                    getView().getYoutubeMp4Failed();
                }));
    }
    /**
     * contents is both sent in the request and passed back unchanged to getYoutubeMp4Success, so
     * the view receives the same list it asked for.
     */
    public void getYoutubeMp4Url(Context context, String videoId, ArrayList<String> contents) {
        GetYtDirectLinksRequest request = new GetYtDirectLinksRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.version = Utils.getVersionName(context);
        request.videoId = videoId;
        request.contents = contents;
        String paramRequest;
        try {
            // Base64.DEFAULT inserts line breaks into long output, so the parameter may contain
            // newlines. UTF-8 is always supported, so the catch below is not expected to run; if
            // it did, no callback would reach the view.
            paramRequest = Base64.encodeToString(GsonUtils.serialize(request).getBytes("UTF-8"), Base64.DEFAULT);
            getUrlYoutubeUseCase.setParameters(paramRequest);
            compositeDisposable.add(getUrlYoutubeUseCase.onThread().subscribe(respone -> {
                getView().getYoutubeMp4Success(respone, contents);
            }, error -> {
                getView().getYoutubeMp4Failed();
            }));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads song.selectedLyric.key, so song and its selected lyric must be non-null. song is
     * passed back to getLyricSuccess so the view can match the lyric to its song.
     */
    public void getLyric(Context context, Song song) {
        GetLyricRequest getLyricRequest = new GetLyricRequest();
        getLyricRequest.userId = Utils.getUserId(context);
        getLyricRequest.lyricKey = song.selectedLyric.key;
        getLyricUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getLyricRequest)));
        compositeDisposable.add(getLyricUseCase.onThread().subscribe(response -> {
            getView().getLyricSuccess(response, song);
        }, e -> {
            getView().getLyricFailed();
        }));
    }

    /**
     * Only the song id and the user id are sent; the full song arrives in getSongSuccess.
     */
    public void getSong(Context context, long id) {
        GetSongRequest request = new GetSongRequest();
        request.songId = id;
        request.userId = Utils.getUserId(context);
        String params = DigitalSignature.encryption(GsonUtils.serialize(request));
        getSongUseCase.setParameters(params);
        compositeDisposable.add(getSongUseCase.onThread().subscribe(songResponse -> {
            getView().getSongSuccess(songResponse);
        }, e -> {
            getView().getSongFailed();
        }));
    }
    /**
     * requestCode and videoId are not sent with the request but are echoed to
     * getYoutubePatternSuccess, letting the view match each response to its request.
     */
    public void getYoutubePatternUrl(int requestCode, String videoId, String url, String method, Map<String, String> headers, Map<String ,String> params){
        // Substitute the video id into placeholder parameters
        for (String key : params.keySet()) {
            String val = params.get(key);
            // Only values exactly equal to the placeholder are replaced, and the replacement is
            // made in the caller's own map. Example: {"v":"<YOUTUBEID>","hl":"en"} with videoId
            // "abc" becomes {"v":"abc","hl":"en"}, while a value such as "id=<YOUTUBEID>" is left
            // as it is.
            if (val != null && val.compareTo("<YOUTUBEID>") == 0) {
                params.put(key, videoId);
            }
        }
        youtubePatternUseCase.setUrl(url);
        youtubePatternUseCase.setMethod(method);
        youtubePatternUseCase.setHeaders(headers);
        youtubePatternUseCase.setParams(params);
        // Any error goes to getYoutubeMp4Failed, not to a pattern-specific callback.
        compositeDisposable.add(youtubePatternUseCase.onThread().subscribe(body -> {
            getView().getYoutubePatternSuccess(body, videoId, requestCode);
        } ,error -> {
            getView().getYoutubeMp4Failed();
        }));
    }
}
