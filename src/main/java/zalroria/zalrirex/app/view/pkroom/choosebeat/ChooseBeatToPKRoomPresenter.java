/*
 * Lists and searches songs and duet recordings, resolves media links for a chosen song, and adds
 * that song to a room, reporting results to the attached view. The use-case methods configure a
 * shared injected use case through setters, subscribe to its onThread() stream, and add the
 * subscription to the inherited compositeDisposable. Paged lists keep their continuation cursor or
 * properties in public response fields, which a first-page call ignores and later pages send back.
 * addSong alone bypasses the use cases: it reads the local file's duration, builds a new Song with
 * owner data, and posts it to a Firebase callable function, returning the resulting Task.
 */
package zalroria.zalrirex.app.view.pkroom.choosebeat;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import co.zalrirex.stream.GsonUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.AddSongRequest;
import zalroria.zalrirex.data.session.request.GetSongRequest;
import zalroria.zalrirex.data.session.request.GetYoutubeMp3LinkRequest;
import zalroria.zalrirex.data.session.request.GetYtDirectLinksRequest;
import zalroria.zalrirex.data.session.request.SearchAsk4DuetRecordingsRequest;
import zalroria.zalrirex.data.session.request.SearchRequest;
import zalroria.zalrirex.data.session.request.SearchSongsFromChannelsRequest;
import zalroria.zalrirex.data.session.request.TopAsk4DuetRecordingsRequest;
import zalroria.zalrirex.data.session.request.TopRequest;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import zalroria.zalrirex.data.session.response.GetSongsResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.SearchAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.TopAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.data.session.response.VideoListResponse;
import zalroria.zalrirex.domain.session.AddStatisticYoutubeUseCase;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.SearchAsk4DuetRecordingsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsByKeywordYokaraUseCase;
import zalroria.zalrirex.domain.session.SearchSongsFromChannelsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsUseCase;
import zalroria.zalrirex.domain.session.SearchSuggestUseCase;
import zalroria.zalrirex.domain.session.TopAskDuetUseCase;
import zalroria.zalrirex.domain.session.TopSongsUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;

public class ChooseBeatToPKRoomPresenter extends Presenter<ChooseBeatToPKRoomView> {

    /**
     * Each use case is a single injected instance configured by setters, so its parameters must be
     * set before onThread() is called for that request.
     */
    private TopSongsUseCase topSongsUseCase;
    private SearchSuggestUseCase searchSuggestUseCase;
    private SearchSongsFromChannelsUseCase searchSongsFromChannelsUseCase;
    private SearchSongsByKeywordYokaraUseCase searchSongsByKeywordYokaraUseCase;
    private AddStatisticYoutubeUseCase addStatisticYoutubeUseCase;
    private SearchSongsUseCase searchSongsUseCase;
    private GetUrlSongUseCase getUrlSongUseCase;
    private YoutubePatternUseCase youtubePatternUseCase;
    private GetUrlYoutubeUseCase getUrlYoutubeUseCase;
    private GetSongUseCase getSongUseCase;
    private TopAskDuetUseCase topAskDuetUseCase;
    private SearchAsk4DuetRecordingsUseCase searchAsk4DuetRecordingsUseCase;
    private GetFinalUrlUseCase getFinalUrlUseCase;
    private String pageToken;

    /**
     * Holds the cursor and properties from the last successful searchSongs reply; searchSongs
     * sends both back for any page other than 0, and only these two fields are written.
     */
    public GetSongsResponse searchResponse = new GetSongsResponse();
    /**
     * Keeps only the properties of the last top-songs reply, which getTopSongs resends when page
     * is above 0.
     */
    public GetSongsResponse topRes = new GetSongsResponse();
    /**
     * Only the cursor is updated, from each successful topAsk4DuetRecordings reply.
     */
    public TopAsk4DuetRecordingsResponse topAsk4DuetRecordings = new TopAsk4DuetRecordingsResponse();
    /**
     * Only the cursor is updated, from each successful searchAsk4DuetRecordings reply.
     */
    public SearchAsk4DuetRecordingsResponse searchAsk4DuetRecordings = new SearchAsk4DuetRecordingsResponse();

    /**
     * The parameter order differs from the field order, so match by type and name when adding a
     * dependency; every argument is stored as given.
     */
    @Inject
    public ChooseBeatToPKRoomPresenter(TopSongsUseCase topSongsUseCase, SearchSuggestUseCase searchSuggestUseCase,
                                       SearchSongsFromChannelsUseCase searchSongsFromChannelsUseCase,
                                       SearchSongsByKeywordYokaraUseCase searchSongsByKeywordYokaraUseCase,
                                       AddStatisticYoutubeUseCase addStatisticYoutubeUseCase,
                                       GetUrlSongUseCase getUrlSongUseCase,
                                       SearchAsk4DuetRecordingsUseCase searchAsk4DuetRecordingsUseCase,
                                       YoutubePatternUseCase youtubePatternUseCase, GetFinalUrlUseCase getFinalUrlUseCase,
                                       GetUrlYoutubeUseCase getUrlYoutubeUseCase, GetSongUseCase getSongUseCase,
                                       TopAskDuetUseCase topAskDuetUseCase, SearchSongsUseCase searchSongsUseCase) {
        this.topSongsUseCase = topSongsUseCase;
        this.searchSuggestUseCase = searchSuggestUseCase;
        this.searchSongsFromChannelsUseCase = searchSongsFromChannelsUseCase;
        this.searchSongsByKeywordYokaraUseCase = searchSongsByKeywordYokaraUseCase;
        this.addStatisticYoutubeUseCase = addStatisticYoutubeUseCase;
        this.searchSongsUseCase = searchSongsUseCase;
        this.getUrlSongUseCase = getUrlSongUseCase;
        this.youtubePatternUseCase = youtubePatternUseCase;
        this.getUrlYoutubeUseCase = getUrlYoutubeUseCase;
        this.getSongUseCase = getSongUseCase;
        this.topAskDuetUseCase = topAskDuetUseCase;
        this.searchAsk4DuetRecordingsUseCase = searchAsk4DuetRecordingsUseCase;
        this.getFinalUrlUseCase = getFinalUrlUseCase;
    }

    /**
     * Page 0 starts a new search with an empty properties map and a null cursor; any other page,
     * negative included, continues from the values stored by the last success. For example, if the
     * page 0 reply carries cursor c1, a page 1 call sends c1 and then stores whatever cursor that
     * reply returns. The JSON goes through DigitalSignature.encryption, not DigitalSignature2 as
     * most requests here.
     */
    void searchSongs(Context context, String keyword, int page) {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.query = keyword;
        searchRequest.userId = Utils.getUserId(context);
        searchRequest.properties = new HashMap<>();
        searchRequest.cursor = null;
        if (page != 0) {
            searchRequest.properties = searchResponse.properties;
            searchRequest.cursor = searchResponse.cursor;
        }
        searchSongsUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(searchRequest)));
        compositeDisposable.add(searchSongsUseCase.onThread()
                .subscribe(searchSongs -> {
                    // Stored before the view callback runs, so a next-page call made from inside
                    // that callback already picks up the new cursor and properties.
                    searchResponse.cursor = searchSongs.cursor;
                    searchResponse.properties = searchSongs.properties;
                    getView().searchSongsSuccess(searchSongs);
                }, throwable -> {
                    getView().searchSongsFailed();
                }));
    }

    /**
     * Continuation uses page != 0, so a negative page also sends the stored cursor; on page 0 the
     * cursor stays at the request default. Concatenating with an empty string turns the version
     * name into a String.
     */
    public void searchAsk4DuetRecordings(Context context, String keyword, int page) {
        SearchAsk4DuetRecordingsRequest searchAsk4DuetRecordingsRequest = new SearchAsk4DuetRecordingsRequest();
        searchAsk4DuetRecordingsRequest.userId = Utils.getUserId(context);
        searchAsk4DuetRecordingsRequest.language = Utils.setBuildConfigLanguage();
        searchAsk4DuetRecordingsRequest.platform = "ANDROID";
        searchAsk4DuetRecordingsRequest.version = "" + Utils.getVersionName(context);
        searchAsk4DuetRecordingsRequest.packageName = "com.yokara.v2";
        searchAsk4DuetRecordingsRequest.query = keyword;
        if (page != 0) {
            searchAsk4DuetRecordingsRequest.cursor = searchAsk4DuetRecordings.cursor;
        }
        searchAsk4DuetRecordingsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(searchAsk4DuetRecordingsRequest)));
        compositeDisposable.add(searchAsk4DuetRecordingsUseCase.onThread()
                .subscribe(searchAsk4DuetRecordings -> {
                    // The lambda parameter shadows the field of the same name, so this. is needed
                    // to write the stored cursor instead of the fresh reply.
                    this.searchAsk4DuetRecordings.cursor = searchAsk4DuetRecordings.cursor;
                    getView().searchAsk4DuetRecordingsSuccess(searchAsk4DuetRecordings);
                }, throwable -> {
                    getView().searchAsk4DuetRecordingsFailed();
                }));
    }

    /**
     * Unlike the search variants, this continues only for page above 0, so a negative page behaves
     * like the first page. type is always 0. Failure notifies the view twice: once for the failed
     * load and once with the throwable for a message.
     */
    public void topAsk4DuetRecordings(Context context, int page) {
        TopAsk4DuetRecordingsRequest req = new TopAsk4DuetRecordingsRequest();
        req.userId = Utils.getUserId(context);
        req.language = Utils.setBuildConfigLanguage();
        req.platform = "ANDROID";
        req.version = Utils.getVersionName(context);
        req.type = 0;
        if (page > 0) {
            req.cursor = topAsk4DuetRecordings.cursor;
        }
        topAskDuetUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(req)));
        compositeDisposable.add(topAskDuetUseCase.onThread()
                .subscribe(topAsk4DuetRecordings -> {
                    this.topAsk4DuetRecordings.cursor = topAsk4DuetRecordings.cursor;
                    getView().getTopAsk4DuetRecordingsSuccess(topAsk4DuetRecordings);
                }, throwable -> {
                    getView().getTopAsk4DuetRecordingsFailed();
                    getView().showMessage(throwable);
                }));
    }

    /**
     * Paging here carries properties only, never a cursor: page above 0 resends topRes.properties
     * from the previous reply, otherwise properties stays at the request default.
     */
    public void getTopSongs(Context context, int page) {
        TopRequest topRequest = new TopRequest();
        topRequest.userId = Utils.getUserId(context);
        topRequest.language = Utils.setBuildConfigLanguage();
        if (page > 0) {
            topRequest.properties = topRes.properties;
        }
        topSongsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(topRequest)));
        compositeDisposable.add(topSongsUseCase.onThread()
                .subscribe(topSongs -> {
                    topRes.properties = topSongs.properties;
                    getView().getTopSongsSuccess(topSongs);
                }, throwable -> {
                    getView().getTopSongsFailed();
                    getView().showMessage(throwable);
                }));
    }

    /**
     * Forwards the four strings to the suggest use case unchanged and passes the success body to
     * the view as is; no request object or signing is involved.
     */
    public void searchSuggest(String keyword, String key, String ds, String language) {
        searchSuggestUseCase.setQuery(keyword);
        searchSuggestUseCase.setClient(key);
        searchSuggestUseCase.setDs(ds);
        searchSuggestUseCase.setHl(language);
        compositeDisposable.add(searchSuggestUseCase.onThread()
                .subscribe(body -> {
                    getView().searchSuggestSuccess(body);
                }, throwable -> {
                    getView().searchSuggestFailed();
                }));
    }

    /**
     * Language is a fixed string rather than the build configuration language used by getTopSongs,
     * and there is no paging, so every call is a fresh query.
     */
    void searchSongsFromChannels(Context context, String keyword) {
        SearchSongsFromChannelsRequest searchSongsFromChannelsRequest = new SearchSongsFromChannelsRequest();
        searchSongsFromChannelsRequest.userId = Utils.getUserId(context);
        searchSongsFromChannelsRequest.language = "en.yokara";
        searchSongsFromChannelsRequest.platform = "ANDROID";
        searchSongsFromChannelsRequest.version = "" + Utils.getVersionName(context);
        searchSongsFromChannelsRequest.query = keyword;
        searchSongsFromChannelsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(searchSongsFromChannelsRequest)));
        compositeDisposable.add(searchSongsFromChannelsUseCase.onThread()
                .subscribe(searchSongs -> {
                    getView().searchSongsFromChannelsSuccess(searchSongs);
                }, throwable -> {
                    getView().searchSongsFromChannelsFailed();
                }));
    }

    /**
     * Any page below 1 is sent as 0, e.g. -2 becomes 0 while 3 stays 3; the view still receives
     * the caller's original page value.
     */
    void searchSBKY(String client, String key, String ds, int page, String language) {
        searchSongsByKeywordYokaraUseCase.setApp(client);
        searchSongsByKeywordYokaraUseCase.setQ(key);
        searchSongsByKeywordYokaraUseCase.setSp(ds);
        if (page > 0) {
            searchSongsByKeywordYokaraUseCase.setPage(page);
        } else {
            searchSongsByKeywordYokaraUseCase.setPage(0);
        }
        searchSongsByKeywordYokaraUseCase.setHl(language);
        compositeDisposable.add(searchSongsByKeywordYokaraUseCase.onThread()
                .subscribe(body -> {
                    // body.string() reads and closes the body, so it can be consumed only once;
                    // the resulting text is what the view gets.
                    getView().searchSBKYSuccess(body.string(), page);
                }, throwable -> {
                    getView().searchSBKYFailed();
                }));
    }

    /**
     * Reads the body as text and deserializes it into a VideoListResponse for the view; a read or
     * parse error propagates as the declared Exception.
     */
    private void onAddStatisticInfoSuccess(ResponseBody body) throws Exception {
        VideoListResponse videos = GsonUtils.deserialize(body.string(), VideoListResponse.class);
        getView().addSISuccess(videos);
    }

    private void onAddStatisticInfoFailed(Throwable throwable) throws Exception {
        getView().addSIFailed();
    }

    /**
     * Builds the song sent to the room from the chosen song and, for a duet, the chosen recording.
     * When the song has no videoId and no lyrics it calls getSongFailed and returns null without
     * contacting the server, so callers must handle a null Task.
     */
    Task<FirebaseFuntionResponse> addSong(Context context, String roomId, Song song, Recording recording) {
        // The duration comes from the local file at song.localSongUrl; if that metadata is
        // missing, Integer.parseInt throws and the exception leaves this method after the
        // retriever is released.
        Uri uri = Uri.parse(song.localSongUrl);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int duration;
        try {
            retriever.setDataSource(context, uri);
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
            // Wrapped so an error while releasing cannot replace an exception already thrown from
            // the try block.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Song song1 = new Song();
        song1.songName = song.songName;
        song1.duration = duration;
        // Lyric selection applies only to songs without a videoId. With a recording the first
        // lyric is always taken; without one it is taken only when its type is 1, otherwise
        // selectedLyric stays unset. selectedLyric is the same object as the first list element,
        // so clearing its date also clears it in the caller's list.
        if (song.videoId == null) {
            if (song.lyrics != null && song.lyrics.size() > 0) {
                if (recording != null) {
                    song1.selectedLyric = song.lyrics.get(0);
                    song1.selectedLyric.date = null;
                } else if (song.lyrics.get(0).type == 1) {
                    song1.selectedLyric = song.lyrics.get(0);
                    song1.selectedLyric.date = null;
                }
            } else {
                getView().getSongFailed();
                return null;
            }
        }

        // Assigned by reference, so song1 and the original song share one lyrics list.
        song1.lyrics = song.lyrics;

        // Owner fields are copied from the static MainActivity.mainUser, which must be set before
        // this runs; roundContest is reset to 0.
        User user = new User();
        song1.owner = user;
        song1.owner.facebookId = MainActivity.mainUser.facebookId;
        song1.owner.profileImageLink = MainActivity.mainUser.profileImageLink;
        song1.owner.name = MainActivity.mainUser.name;
        song1.owner.roomUserType = MainActivity.mainUser.roomUserType;
        song1.owner.uid = MainActivity.mainUser.uid;
        song1.owner.frameUrl = MainActivity.mainUser.frameUrl;
        song1.owner.roundContest = 0;
        // For a duet the id depends on the recording's own song: if it has a videoId, the
        // recordingId goes into videoId, otherwise the recording's _id goes into _id. The second
        // owner is copied from the recording's owner.
        if (recording != null) {
            if(recording.song.videoId != null) {
                song1.videoId = recording.recordingId;
            } else {
                song1._id = recording._id;
            }
            User user2 = new User();
            song1.owner2 = user2;
            song1.owner2.facebookId = recording.owner.facebookId;
            song1.owner2.profileImageLink = recording.owner.profileImageLink;
            song1.owner2.name = recording.owner.name;
            song1.owner2.roomUserType = recording.owner.roomUserType;
            song1.owner2.uid = recording.owner.uid;
            song1.owner2.frameUrl = recording.owner.frameUrl;
        } else {
            // Without a recording exactly one of videoId or _id is set, preferring videoId.
            if (song.videoId != null) {
                song1.videoId = song.videoId;
            } else {
                song1._id = song._id;
            }
        }
        // status is fixed at 3 for every song added through this method.
        song1.status = 3;

        AddSongRequest addSongRequest = new AddSongRequest();
        addSongRequest.roomId = roomId;
        addSongRequest.song = song1;

        HashMap<String, String> data = new HashMap<>();
        // The whole request is serialized to JSON and encrypted into a single parameters entry for
        // the callable function.
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(addSongRequest)));

        // continueWith without an executor runs its continuation on the main thread, so the view
        // and message calls below run there.
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-AddSongPK")
                .call(data)
                .continueWith(task -> {
                    // getResult() throws if the callable failed, which fails the returned Task
                    // instead of reaching addSongsFailed.
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    // A null parsed response reports addSongsFailed; a non-OK status instead hides
                    // the progress indicator and shows the server message, which requires context
                    // to be a BaseActivity.
                    if (response != null) {
                        if (response.status.equals("OK")) {
                            getView().addSongsSuccess();
                        } else {
                            // Display message
                            ((BaseActivity) context).hideProgress();
                            Utils.displayMessage(context, response.message);
                        }
                    } else {
                        getView().addSongsFailed();
                    }
                    // The parsed response, or null, becomes the Task's result for the caller.
                    return response;
                });
    }

    /**
     * Only format reaches the request, as contents; position, action, format and holder are handed
     * back unchanged with the reply, and failure also sends the throwable to the view for a
     * message.
     */
    public void getSongMp3Url(int position, Context context, Song song, ArrayList<String> format, int action, RecyclerView.ViewHolder holder) {
        GetYoutubeMp3LinkRequest getYoutubeMp3LinkRequest = new GetYoutubeMp3LinkRequest();
        getYoutubeMp3LinkRequest.userId = Utils.getUserId(context);
        getYoutubeMp3LinkRequest.platform = "ANDROID";
        getYoutubeMp3LinkRequest.language = "en.yokara";
        getYoutubeMp3LinkRequest.packageName = "com.yokara.v2";
        getYoutubeMp3LinkRequest.version = Utils.getVersionName(context);
        getYoutubeMp3LinkRequest.videoId = song.videoId;
        getYoutubeMp3LinkRequest.songName = song.songName;
        getYoutubeMp3LinkRequest.pitchShift = song.pitchShift;
        getYoutubeMp3LinkRequest.contents = format;

        getUrlSongUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getYoutubeMp3LinkRequest)));
        compositeDisposable.add(getUrlSongUseCase.onThread()
                .subscribe(response -> {
                    getView().getSongMp3Success(position, action, song, response, format, holder);
                }, throwable -> {
                    getView().getSongMp3Failed();
                    getView().showMessage(throwable);
                }));
    }

    /**
     * Here the parameters are the JSON encoded as plain Base64 rather than signed; Base64.DEFAULT
     * adds line breaks to the output. If UTF-8 is reported unsupported, the error is printed and
     * neither view callback is called.
     */
    public void getYoutubeMp4Url(Context context, Song song, String videoId, ArrayList<String> format, int position, int action, Recording recording) {
        GetYtDirectLinksRequest getYtDirectLinksRequest = new GetYtDirectLinksRequest();
        getYtDirectLinksRequest.userId = Utils.getUserId(context);
        getYtDirectLinksRequest.language = "en.yokara";
        getYtDirectLinksRequest.platform = "ANDROID";
        getYtDirectLinksRequest.packageName = "com.yokara.v2";
        getYtDirectLinksRequest.version = Utils.getVersionName(context);
        getYtDirectLinksRequest.videoId = videoId;
        getYtDirectLinksRequest.contents = format;


        try {
            String encodedParameter = Base64.encodeToString(GsonUtils.serialize(getYtDirectLinksRequest).getBytes("UTF-8"), Base64.DEFAULT);
            getUrlYoutubeUseCase.setParameters(encodedParameter);
            compositeDisposable.add(getUrlYoutubeUseCase.onThread()
                    .subscribe(respone -> {
                        getView().getYoutubeMp4Success(song, respone, position, action, format, recording);
                    }, throwable -> {
                        getView().getYoutubeMp4Failed();
                    }));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every params value equal to the <YOUTUBEID> placeholder is replaced with videoId in the
     * caller's own map, so the map must be mutable and non-null. Replacing the value of an
     * existing key is not a structural change, so doing it while iterating keySet() does not
     * trigger a ConcurrentModificationException for HashMap and similar standard maps.
     */
    public void getYoutubePatternUrl(Recording recording, int position, int action, Song song, String videoId,
                                     String url, String method, Map<String, String> headers, Map<String, String> params, int resoluiton) {
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (value != null && value.compareTo("<YOUTUBEID>") == 0) {
                params.put(key, videoId);
            }
        }

        // The raw body goes to the view together with the recording, position, videoId, song,
        // action and resolution passed through unchanged.
        youtubePatternUseCase.setUrl(url);
        youtubePatternUseCase.setMethod(method);
        youtubePatternUseCase.setHeaders(headers);
        youtubePatternUseCase.setParams(params);
        compositeDisposable.add(youtubePatternUseCase.onThread()
                .subscribe(body -> {
                    getView().getYoutubePatternSuccess(recording, position, body, videoId, song, action, resoluiton);
                }, throwable -> {
                    getView().getYoutubePatternFailed();
                }));
    }

    /**
     * Fetches a song by its _id, signed with DigitalSignature like searchSongs; the original song
     * and recording are passed back with the result.
     */
    public void getSong(Context context, Song song, Recording recording) {
        GetSongRequest getSongRequest = new GetSongRequest();
        getSongRequest.songId = song._id;
        getSongRequest.userId = Utils.getUserId(context);
        getSongUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getSongRequest)));
        compositeDisposable.add(getSongUseCase.onThread()
                .subscribe(res -> {
                    getView().getSongSuccess(res, song, recording);
                }, throwable -> {
                    getView().getSongFailed();
                }));
    }

    /**
     * Failure is reported through getYoutubeMp4Failed, the same callback getYoutubeMp4Url uses,
     * while success passes the body with the song and recording.
     */
    public void getFinalUrl(String url, Song song, Recording recording) {
        getFinalUrlUseCase.setUrl(url);
        compositeDisposable.add(getFinalUrlUseCase.onThread()
                .subscribe(body -> {
                    getView().getFinalUrl(body, song, recording);
                }, throwable -> {
                    getView().getYoutubeMp4Failed();
                }));
    }

}
