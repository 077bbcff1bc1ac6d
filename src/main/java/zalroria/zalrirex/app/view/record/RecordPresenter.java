/*
 * Record-screen presenter that runs network lookups through six injected use cases and reports
 * each outcome to RecordView. Every method follows the same path: it builds a request or sets
 * parameters on a use case, subscribes through onThread(), and adds the subscription to the
 * inherited compositeDisposable. Requests are JSON-serialized by GsonUtils. The YouTube
 * direct-link request is then Base64 encoded; song and lyric requests go through
 * DigitalSignature.encryption, and BPM/key requests through DigitalSignature2.encryption. Each
 * success and failure goes to a paired view callback, and getYoutubeMp4Failed() is the failure
 * callback for all three URL methods.
 */
package zalroria.zalrirex.app.view.record;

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
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetBpmAndKeySongRequest;
import zalroria.zalrirex.data.session.request.GetLyricRequest;
import zalroria.zalrirex.data.session.request.GetSongRequest;
import zalroria.zalrirex.data.session.request.GetYtDirectLinksRequest;
import zalroria.zalrirex.data.session.response.GetBpmAndKeySongResponse;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.domain.session.GetBpmAndKeyUseCase;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;

public class RecordPresenter extends Presenter<RecordView> {

  /**
   * These are single shared instances. Each method sets parameters on its use case immediately
   * before calling onThread(), which replaces whatever an earlier call had set.
   */
  private GetUrlYoutubeUseCase getUrlYoutubeUseCase;
  private GetSongUseCase getSongUseCase;
  private GetLyricUseCase getLyricUseCase;
  private YoutubePatternUseCase youtubePatternUseCase;
  private GetFinalUrlUseCase getFinalUrlUseCase;
  private GetBpmAndKeyUseCase getBpmAndKeyUseCase;

  @Inject
  public RecordPresenter(GetBpmAndKeyUseCase getBpmAndKeyUseCase,
      GetLyricUseCase getLyricUseCase,
      GetSongUseCase getSongUseCase,
      GetFinalUrlUseCase getFinalUrlUseCase,
      GetUrlYoutubeUseCase getUrlYoutubeUseCase,
      YoutubePatternUseCase youtubePatternUseCase) {

    this.getBpmAndKeyUseCase = getBpmAndKeyUseCase;
    this.getUrlYoutubeUseCase = getUrlYoutubeUseCase;
    this.getSongUseCase = getSongUseCase;
    this.getLyricUseCase = getLyricUseCase;
    this.youtubePatternUseCase = youtubePatternUseCase;
    this.getFinalUrlUseCase = getFinalUrlUseCase;
  }

  /**
   * playList is both sent as the request's contents and handed back to getYoutubeMp4Success, so
   * the view receives the same list it passed in.
   */
  public void getYoutubeMp4Url(Context context, String videoId, final ArrayList<String> playList) {
    GetYtDirectLinksRequest getYtDirectLinksRequest = new GetYtDirectLinksRequest();
    getYtDirectLinksRequest.userId = Utils.getUserId(context);
    getYtDirectLinksRequest.language = "en.yokara";
    getYtDirectLinksRequest.platform = "ANDROID";
    getYtDirectLinksRequest.packageName = "com.yokara.v2";
    getYtDirectLinksRequest.version = Utils.getVersionName(context);
    getYtDirectLinksRequest.videoId = videoId;
    getYtDirectLinksRequest.contents = playList;

    try {
      // JSON is encoded as UTF-8 bytes, then as Base64 with DEFAULT flags, which inserts line
      // breaks into the output. The resulting text is the use case's only parameter.
      String base64 = Base64.encodeToString(GsonUtils.serialize(getYtDirectLinksRequest).getBytes("UTF-8"),Base64.DEFAULT);
      getUrlYoutubeUseCase.setParameters(base64);
      compositeDisposable.add(
              getUrlYoutubeUseCase.onThread().subscribe(
                      (YoutubeMp4Respone respone) -> {
                        getView().getYoutubeMp4Success(respone, playList);
                      },
                      e -> {
                        getView().getYoutubeMp4Failed();
                      }
              )
      );
    } catch (UnsupportedEncodingException e) {
      // If encoding fails, the exception is only printed. No subscription is made and neither view
      // callback fires, so the view gets no result.
      e.printStackTrace();
    }
  }

  /**
   * The raw ResponseBody is passed to the view unread. A failure is reported through
   * getYoutubeMp4Failed(), not a callback of its own.
   */
  public void getFinalUrl(String url) {

    getFinalUrlUseCase.setUrl(url);
    compositeDisposable.add(
        getFinalUrlUseCase.onThread().subscribe(
            (ResponseBody respone) -> {
              getView().getFinalUrl(respone);
            },
            e -> {
              getView().getYoutubeMp4Failed();
            }
        )
    );
  }

  /**
   * Mutates the caller's params map in place. Any value exactly equal to "<YOUTUBEID>"
   * (case-sensitive, compareTo == 0) is replaced with videoId under the same key, and null values
   * are skipped. For example, {v="<YOUTUBEID>", hl="x"} with videoId "abc" becomes {v="abc",
   * hl="x"}. params must not be null.
   */
  public void getYoutubePatternUrl(final int quality,String videoId, String url, String method, Map<String, String> header, Map<String, String> params) {

    for (String key : params.keySet()) {
      String value = params.get(key);
      if(value != null && value.compareTo("<YOUTUBEID>") == 0) {
        params.put(key, videoId);
      }
    }

    // All four request parts are set before subscribing. quality and videoId are not sent; they
    // are handed back to getYoutubePatternSuccess with the response.
    youtubePatternUseCase.setUrl(url);
    youtubePatternUseCase.setMethod(method);
    youtubePatternUseCase.setHeaders(header);
    youtubePatternUseCase.setParams(params);
    compositeDisposable.add(
        youtubePatternUseCase.onThread().subscribe(
            (ResponseBody respone) -> {
              getView().getYoutubePatternSuccess(respone, videoId, quality);
            },
            e -> {
              getView().getYoutubeMp4Failed();
            }
        )
    );
  }



  /**
   * This request goes through DigitalSignature2.encryption, whereas getSong and getLyric use
   * DigitalSignature.encryption.
   */
  public void getBpmAndKeySong(Context context, String youtubeId, long songId)
  {
    GetBpmAndKeySongRequest getBpmAndKeySongRequest = new GetBpmAndKeySongRequest();
    getBpmAndKeySongRequest.userId = Utils.getUserId(context);
    getBpmAndKeySongRequest.language = "en.yokara";
    getBpmAndKeySongRequest.platform = "ANDROID";
    getBpmAndKeySongRequest.youtubeId = youtubeId;
    getBpmAndKeySongRequest.songId = songId;
    getBpmAndKeyUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getBpmAndKeySongRequest)));
    compositeDisposable.add(
            getBpmAndKeyUseCase.onThread().subscribe(
                    (GetBpmAndKeySongResponse response) -> {
                      getView().getBpmAndKeySuccess(response);
                    },
                    e -> {
                      getView().getBpmAndKeyFailed();
                    }
            )
    );
  }

  /**
   * The request carries only songId and the user id read from context.
   */
  public void getSong(Context context,long songId) {
    GetSongRequest getSongRequest = new GetSongRequest();
    getSongRequest.songId = songId;
    getSongRequest.userId = Utils.getUserId(context);

    getSongUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getSongRequest)));
    compositeDisposable.add(
            getSongUseCase.onThread().subscribe(
                    (GetSongResponse response) -> {
                      getView().getSongSuccess(response);
                    },
                    e -> {
                      getView().getSongFailed();
                    }
            )
    );
  }

  /**
   * item.selectedLyric must be non-null, otherwise a NullPointerException occurs before any
   * request is made. item itself is handed back to getLyricSuccess with the response.
   */
  void getLyric(Context context, Song item) {
    GetLyricRequest getLyricRequest = new GetLyricRequest();
    getLyricRequest.userId = Utils.getUserId(context);
    getLyricRequest.lyricKey = item.selectedLyric.key;

    getLyricUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getLyricRequest)));
    compositeDisposable.add(
        getLyricUseCase.onThread().subscribe(
                (GetLyricResponse respone) -> {
                  getView().getLyricSuccess(respone, item);
                },
                e -> {
                  getView().getLyricFailed();
                }
        )
    );
  }


}
