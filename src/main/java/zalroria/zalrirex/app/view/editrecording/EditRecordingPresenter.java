/*
 * Runs the network work for the recording-edit screen. Each public method sets inputs on one of
 * five injected use cases and subscribes to its onThread() stream. It keeps the subscription in
 * the inherited compositeDisposable and reports the success or failure to the attached
 * EditRecordingView. The VIP upload first checks whether the stored server is reachable, and it
 * may switch the saved server choice before uploading.
 */
package zalroria.zalrirex.app.view.editrecording;

import android.content.Context;
import android.util.Base64;

import co.zalrirex.stream.GsonUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetBpmAndKeySongRequest;
import zalroria.zalrirex.data.session.request.GetYtDirectLinksRequest;
import zalroria.zalrirex.data.session.response.GetBpmAndKeySongResponse;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.domain.session.FileUploadForVipAudioUseCase;
import zalroria.zalrirex.domain.session.GetBpmAndKeyUseCase;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class EditRecordingPresenter extends Presenter<EditRecordingView> {
    /**
     * Each use case lives as long as the presenter. Every request method sets that use case's
     * inputs before calling onThread(), so values from an earlier call stay until they are
     * overwritten.
     */
    private GetBpmAndKeyUseCase getBpmAndKeyUseCase;
    private FileUploadForVipAudioUseCase fileUploadForVipAudioUseCase;
    private GetUrlYoutubeUseCase getUrlYoutubeUseCase;
    private YoutubePatternUseCase youtubePatternUseCase;
    private GetFinalUrlUseCase getFinalUrlUseCase;

    /**
     * The parameter order differs from the field order. EditRecordingPresenter_Factory passes its
     * arguments in exactly this parameter order.
     */
    @Inject
    public EditRecordingPresenter(GetBpmAndKeyUseCase getBpmAndKeyUseCase, FileUploadForVipAudioUseCase fileUploadForVipAudioUseCase, GetFinalUrlUseCase getFinalUrlUseCase, GetUrlYoutubeUseCase getUrlYoutubeUseCase, YoutubePatternUseCase youtubePatternUseCase) {
        this.getBpmAndKeyUseCase = getBpmAndKeyUseCase;
        this.getUrlYoutubeUseCase = getUrlYoutubeUseCase;
        this.fileUploadForVipAudioUseCase = fileUploadForVipAudioUseCase;
        this.youtubePatternUseCase = youtubePatternUseCase;
        this.getFinalUrlUseCase = getFinalUrlUseCase;
    }

    /**
     * Sends the raw ResponseBody to the view. The view has no failure callback of its own for this
     * flow, so errors go to getYoutubeMp4Failed, as they do for the pattern lookup.
     */
    public void getFinalUrl(String url){
        getFinalUrlUseCase.setUrl(url);
        compositeDisposable.add(getFinalUrlUseCase.onThread().subscribe(finalUrl ->{
            getView().getFinalUrl(finalUrl);
        },e -> {
            getView().getYoutubeMp4Failed();
        }));
    }

    /**
     * Fills the request with the user id and version taken from context, plus fixed language,
     * platform and package values. The parameter is the Base64 of the serialized request's UTF-8
     * bytes.
     */
    public void getYoutubeMp4Url(Context context, String youtubeId, ArrayList<String> contents) {
        GetYtDirectLinksRequest requestData = new GetYtDirectLinksRequest();
        requestData.userId = Utils.getUserId(context);
        requestData.language = "en.yokara";
        requestData.platform = "ANDROID";
        requestData.packageName = "com.yokara.v2";
        requestData.version = Utils.getVersionName(context);
        requestData.videoId = youtubeId;
        requestData.contents = contents;
        try {
            // Base64.DEFAULT wraps long output with line breaks and adds a trailing newline,
            // unlike NO_WRAP.
            String base64String = Base64.encodeToString(GsonUtils.serialize(requestData).getBytes("UTF-8"), Base64.DEFAULT);
            getUrlYoutubeUseCase.setParameters(base64String);
            compositeDisposable.add(getUrlYoutubeUseCase.onThread().subscribe(respone -> {
                getView().getYoutubeMp4Success(respone, contents);
            }, throwable -> {
                getView().getYoutubeMp4Failed();
            }));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * fileName is sent in the youtubeId field. The serialized request passes through
     * DigitalSignature2.encryption before it becomes the parameter.
     */
    public void getBpmAndKeySong(Context context, String fileName, long songId) {
        GetBpmAndKeySongRequest requestData = new GetBpmAndKeySongRequest();
        requestData.userId = Utils.getUserId(context);
        requestData.language = "en.yokara";
        requestData.platform = "ANDROID";
        requestData.youtubeId = fileName;
        requestData.songId = songId;

        String encData = DigitalSignature2.encryption(GsonUtils.serialize(requestData));
        getBpmAndKeyUseCase.setParameters(encData);
        compositeDisposable.add(getBpmAndKeyUseCase.onThread().subscribe(response -> {
            getView().getBpmAndKeySuccess(response);
        }, e -> {
            getView().getBpmAndKeyFailed();
            getView().showMessage(e);
        }));
    }

    /**
     * The upload starts only inside the ping callback, after any switch, so the use case gets the
     * server value re-read at that moment.
     */
    public void fileUploadForVip(MultipartBody.Part file) {
        Utils.pingURL(SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultVipServer(), (connected -> {
            // Switch between VIP servers 1 and 3 when the current one does not respond
            if(!connected) {
                // Example: a stored 1 becomes 3, and a stored 3 or any other value, such as 2,
                // becomes 1. The new server is not pinged before the upload.
                if(SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultVipServer() == 1) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultVipServer(3);
                } else {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultVipServer(1);
                }
            }
            fileUploadForVipAudioUseCase.setDefaultserver(SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultVipServer());
            fileUploadForVipAudioUseCase.setFile(file);
            compositeDisposable.add(fileUploadForVipAudioUseCase.onThread().subscribe(response -> {
                getView().fileUploaAudiodSuccess(response);
            }, e -> {
                getView().fileUploadFailed();
                getView().showMessage(e);
            }));
        }));
    }

    /**
     * youtubeId and youtubeIdIndex are passed back to the view with the raw response.
     */
    public void getYoutubePatternUrl(int youtubeIdIndex, String youtubeId, String baseUrl, String method, Map<String, String> headers, Map<String, String> params) {
        // Replace the placeholder value with the actual YouTube id
        for (String key : params.keySet()) {
            String value = params.get(key);
            // Only exact, case-sensitive whole values match, and null values are skipped. For
            // example, {v=<YOUTUBEID>, hl=en} with id abc becomes {v=abc, hl=en}. The caller's map
            // changes in place, and only existing keys are overwritten.
            if (value != null && value.compareTo("<YOUTUBEID>") == 0) {
                params.put(key, youtubeId);
            }
        }

        youtubePatternUseCase.setUrl(baseUrl);
        youtubePatternUseCase.setMethod(method);
        youtubePatternUseCase.setHeaders(headers);
        youtubePatternUseCase.setParams(params);
        compositeDisposable.add(youtubePatternUseCase.onThread().subscribe(response -> {
            getView().getYoutubePatternSuccess(response, youtubeId, youtubeIdIndex);
        }, e -> {
            getView().getYoutubeMp4Failed();
        }));
    }
}
