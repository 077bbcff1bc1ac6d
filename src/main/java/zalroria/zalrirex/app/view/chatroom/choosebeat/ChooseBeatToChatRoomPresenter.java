/*
 * A presenter that builds requests for song lists, duet-recording lists, searches, media link
 * lookups and adding a track to a chat room, runs them through injected use cases, and reports
 * each result to the view. Most methods follow one path: fill a request object, serialize it with
 * GsonUtils, encode it (DigitalSignature, DigitalSignature2 or Base64), set it on a use case,
 * subscribe through onThread(), and keep the subscription in compositeDisposable. The public
 * response fields hold the cursor or properties from the last reply of each paged list, and a
 * later page request sends them back, so a first-page call has to come before any continuation.
 * addSong differs: it reads the local file's duration, builds the track itself, and calls a
 * Firebase callable function, returning its Task.
 */
package zalroria.zalrirex.app.view.chatroom.choosebeat;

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
import java.util.Iterator;
import java.util.List;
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
import zalroria.zalrirex.data.session.request.GetAsk4DuetRecordingsRequest;
import zalroria.zalrirex.data.session.request.GetSongRequest;
import zalroria.zalrirex.data.session.request.GetYoutubeMp3LinkRequest;
import zalroria.zalrirex.data.session.request.GetYtDirectLinksRequest;
import zalroria.zalrirex.data.session.request.SearchAsk4DuetRecordingsRequest;
import zalroria.zalrirex.data.session.request.SearchRequest;
import zalroria.zalrirex.data.session.request.SearchSongsFromChannelsRequest;
import zalroria.zalrirex.data.session.request.TopAsk4DuetRecordingsRequest;
import zalroria.zalrirex.data.session.request.TopRequest;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.GetSongsResponse;
import zalroria.zalrirex.data.session.response.GetYoutubeMp3LinkResponse;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.SearchAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.SearchSongsFromChannelsResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.TopAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.data.session.response.VideoListResponse;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.domain.session.AddStatisticYoutubeUseCase;
import zalroria.zalrirex.domain.session.GetAsk4DuetUseCase;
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

/**
 * Each request method reports back only through getView() callbacks. The public response fields
 * act as paging state shared between calls.
 */
public class ChooseBeatToChatRoomPresenter extends Presenter<ChooseBeatToChatRoomView> {

    private TopSongsUseCase topSongsUseCase;
    private SearchSuggestUseCase searchSuggestUseCase;
    private SearchSongsFromChannelsUseCase searchSongsFromChannelsUseCase;
    private SearchSongsByKeywordYokaraUseCase searchSongsByKeywordYokaraUseCase;
    private AddStatisticYoutubeUseCase addStatisticYoutubeUseCase;
    private SearchSongsUseCase searchSongsUseCase;
    /**
     * Paging state for searchSongs: it keeps the cursor and properties of the last reply, and a
     * call with a nonzero page sends them back.
     */
    public GetSongsResponse searchResponse = new GetSongsResponse();
    private GetUrlSongUseCase getUrlSongUseCase;
    private YoutubePatternUseCase youtubePatternUseCase;
    private GetUrlYoutubeUseCase getUrlYoutubeUseCase;
    private GetSongUseCase getSongUseCase;
    private TopAskDuetUseCase topAskDuetUseCase;
    private SearchAsk4DuetRecordingsUseCase searchAsk4DuetRecordingsUseCase;
    private GetAsk4DuetUseCase getAsk4DuetUseCase;
    private GetFinalUrlUseCase getFinalUrlUseCase;

    /**
     * Paging state for getTopSongs: only its properties map is read and written, when a later page
     * is requested.
     */
    public GetSongsResponse topRes = new GetSongsResponse();
    /**
     * These three objects are used only for their cursor field, each written by its own method's
     * success handler and read on the next page request.
     */
    public TopAsk4DuetRecordingsResponse topAsk4DuetRecordings = new TopAsk4DuetRecordingsResponse();
    public SearchAsk4DuetRecordingsResponse searchAsk4DuetRecordings = new SearchAsk4DuetRecordingsResponse();
    public GetAsk4DuetRecordingsResponse getAsk4DuetRecordings = new GetAsk4DuetRecordingsResponse();

    /**
     * All use cases are injected and stored as given. The presenter creates none of them, so their
     * configuration comes from the dependency graph.
     */
    @Inject
    public ChooseBeatToChatRoomPresenter(TopSongsUseCase topSongsUseCase,
                                         SearchSuggestUseCase searchSuggestUseCase, SearchSongsFromChannelsUseCase searchSongsFromChannelsUseCase,
                                         SearchSongsByKeywordYokaraUseCase searchSongsByKeywordYokaraUseCase,
                                         AddStatisticYoutubeUseCase addStatisticYoutubeUseCase, GetUrlSongUseCase getUrlSongUseCase,
                                         SearchAsk4DuetRecordingsUseCase searchAsk4DuetRecordingsUseCase, YoutubePatternUseCase youtubePatternUseCase,
                                         GetUrlYoutubeUseCase getUrlYoutubeUseCase, GetSongUseCase getSongUseCase,
                                         GetFinalUrlUseCase getFinalUrlUseCase, GetAsk4DuetUseCase getAsk4DuetUseCase,
                                         TopAskDuetUseCase topAskDuetUseCase , SearchSongsUseCase searchSongsUseCase) {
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
        this.getAsk4DuetUseCase = getAsk4DuetUseCase;
        this.getFinalUrlUseCase = getFinalUrlUseCase;
    }

    /**
     * mCurrentVisibleItem above 0 continues from the stored cursor. Zero or a negative value
     * leaves the cursor unset and so fetches the first page. The request type is always 0.
     */
    public void topAsk4DuetRecordings(Context ctx, int mCurrentVisibleItem) {

        TopAsk4DuetRecordingsRequest parameters = new TopAsk4DuetRecordingsRequest();
        parameters.userId = Utils.getUserId(ctx);
        parameters.language = Utils.setBuildConfigLanguage();
        parameters.platform = "ANDROID";
        parameters.version = Utils.getVersionName(ctx);
        parameters.type = 0;

        if (mCurrentVisibleItem > 0) {
            parameters.cursor = topAsk4DuetRecordings.cursor;
        }

        // The use case receives only this encoded string, so every request field has to be set
        // before this line.
        String parametersEnc = DigitalSignature2.encryption(GsonUtils.serialize(parameters));
        topAskDuetUseCase.setParameters(parametersEnc);

        compositeDisposable.add(topAskDuetUseCase.onThread().subscribe(body -> {

                    // The cursor is stored before the view is notified, so a next-page request
                    // fired from inside getTopAsk4DuetRecordingsSuccess already sends the new
                    // cursor.
                    topAsk4DuetRecordings.cursor = body.cursor;
                    getView().getTopAsk4DuetRecordingsSuccess(body);
                },
                e -> {
                    getView().getTopAsk4DuetRecordingsFailed();
                    getView().showMessage(e);
                }));
    }

    /**
     * Top songs page through a properties map rather than a cursor. The first page
     * (mCurrentVisibleItem at or below 0) leaves properties unset.
     */
    public void getTopSongs(Context ctx, int mCurrentVisibleItem) {

        TopRequest parameters = new TopRequest();
        parameters.userId = Utils.getUserId(ctx);
        parameters.language = Utils.setBuildConfigLanguage();

        if (mCurrentVisibleItem > 0) {
            // The properties value comes from the previous reply, so it is null if no earlier call
            // has succeeded.
            parameters.properties = topRes.properties;
        }

        String parametersEnc = DigitalSignature2.encryption(GsonUtils.serialize(parameters));
        topSongsUseCase.setParameters(parametersEnc);

        compositeDisposable.add(topSongsUseCase.onThread()
                .subscribe(result -> {
                    topRes.properties = result.properties;
                    getView().getTopSongsSuccess(result);
                }, e -> {
                    getView().getTopSongsFailed();
                    getView().showMessage(e);
                }));
    }
    /**
     * Resolves the given url through the use case. The song and recording are not read here and go
     * back to the view untouched with the result. Failure goes to getYoutubeMp4Failed, the same
     * callback getYoutubeMp4Url uses.
     */
    public void getFinalUrl(String url, Song song,Recording recording){


        getFinalUrlUseCase.setUrl(url);
        compositeDisposable.add(getFinalUrlUseCase.onThread().subscribe(body -> {

            getView().getFinalUrl(body,song,recording);
        }, e -> getView().getYoutubeMp4Failed()));
    }
    /**
     * Returns null when the song has no videoId and no lyrics; that case is reported through
     * getSongFailed, so callers must check for null before using the Task.
     */
    Task<FirebaseFuntionResponse> addSong(Context ctx, String roomId, Song song,Recording recording) {
         // localSongUrl must point to a file MediaMetadataRetriever can open, because the track
         // duration is read from it.
         Uri uri = Uri.parse(song.localSongUrl);

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int duration;
        try {
            retriever.setDataSource(ctx, uri);
            // METADATA_KEY_DURATION gives milliseconds as a string. If the source can't be opened
            // or the key is absent, the exception leaves addSong after the finally block has
            // released the retriever.
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
            // Release gets its own try so a failure there can't replace an exception from reading
            // the metadata.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }

        Song track = new Song();
        track.songName = song.songName;
        track.duration = duration;

        // Songs without a videoId need lyrics. With a recording, the first lyric is always
        // selected. Without one, it is selected only when its type is 1, otherwise selectedLyric
        // stays unset.
        if (song.videoId == null) {
            if (song.lyrics != null && song.lyrics.size() > 0) {
                if (recording != null) {
                    track.selectedLyric = song.lyrics.get(0);
                    // The selected lyric is the same object held in song.lyrics and in
                    // track.lyrics, so clearing date here also clears it in both lists.
                    track.selectedLyric.date = null;
                } else {
                    if (song.lyrics.get(0).type == 1) {
                        track.selectedLyric = song.lyrics.get(0);
                        track.selectedLyric.date = null;
                    }
                }

            } else {
                getView().getSongFailed();
                return null;
            }
        }
        track.lyrics = song.lyrics;
        // The owner is copied field by field from MainActivity.mainUser, which must already be
        // set. Only these six fields reach the request.
        track.owner = new zalroria.zalrirex.data.session.response.User();
        track.owner.facebookId = MainActivity.mainUser.facebookId;
        track.owner.profileImageLink = MainActivity.mainUser.profileImageLink;
        track.owner.name = MainActivity.mainUser.name;
        track.owner.roomUserType = MainActivity.mainUser.roomUserType;
        track.owner.uid = MainActivity.mainUser.uid;
        track.owner.frameUrl = MainActivity.mainUser.frameUrl;

        // A recording decides the id. If its song has a videoId, the track's videoId takes the
        // recordingId; otherwise _id takes the recording's _id. The recording's owner becomes
        // owner2 as the second performer.
        if (recording != null) {
            if (recording.song.videoId != null) {
                track.videoId = recording.recordingId;
            } else {
                track._id = recording._id;
            }
            track.owner2 = new zalroria.zalrirex.data.session.response.User();
            track.owner2.facebookId = recording.owner.facebookId;
            track.owner2.profileImageLink = recording.owner.profileImageLink;
            track.owner2.name = recording.owner.name;
            track.owner2.roomUserType = recording.owner.roomUserType;
            track.owner2.uid = recording.owner.uid;
            track.owner2.frameUrl = recording.owner.frameUrl;
        } else {
            // Without a recording, the song's own videoId is used when present, otherwise its _id,
            // so exactly one of the two is set.
            if (song.videoId != null) {
                track.videoId = song.videoId;
            } else {
                track._id = song._id;
            }
        }

        // Every added track is sent with status 3.
        track.status = 3;

        AddSongRequest parameters = new AddSongRequest();
        parameters.roomId = roomId;
        parameters.song = track;

        // This uses encryptForFirebase rather than the encryption call the other requests use, and
        // the callable function reads the result under the "parameters" key.
        String parametersEnc = DigitalSignature2.encryptForFirebase(GsonUtils.serialize(parameters));
        Map<String, String> data = new HashMap<>();
        data.put("parameters", parametersEnc);

        // continueWith without an executor runs on the main thread, so the view callbacks below
        // run there. If the call itself fails, getResult() throws, the returned Task fails, and
        // none of these callbacks runs.
        Task<FirebaseFuntionResponse> task = FirebaseFunctions.getInstance().getHttpsCallable("v4-AddSong").call(data).continueWith(task1 -> {

            // The callable's result data is turned back into a string and parsed as
            // FirebaseFuntionResponse.
            FirebaseFuntionResponse response = GsonUtils.deserialize(task1.getResult().getData().toString(), FirebaseFuntionResponse.class);
            if (response != null) {
                // Only status "OK" counts as success. Any other status hides the progress and
                // shows the server's message, which needs ctx to be a BaseActivity. A null parse
                // result goes to addSongsFailed.
                if (response.status.equals("OK")) {
                    getView().addSongsSuccess();
                } else {
                    ((BaseActivity) ctx).hideProgress();
                    Utils.displayMessage(ctx, response.message);
                }
            } else {
                getView().addSongsFailed();

            }

            // The parsed response, or null, becomes the Task's result, so callers can inspect it
            // too.
            return response;
        });


        return task;
    }

    /**
     * All four fields are set on the shared use case before subscribing. The query is passed back
     * with the result so the view can match suggestions to the text that produced them.
     */
    public void searchSuggest(String query, String client, String ds, String hl) {

        searchSuggestUseCase.setQuery(query);
        searchSuggestUseCase.setClient(client);
        searchSuggestUseCase.setDs(ds);
        searchSuggestUseCase.setHl(hl);

        compositeDisposable.add(searchSuggestUseCase.onThread()
                .subscribe(result -> {
                    getView().searchSuggestSuccess(query, result);
                }, e -> getView().searchSuggestFailed()));
    }

    /**
     * A one-shot search with no paging state. The language is fixed rather than taken from the
     * build config.
     */
    void searchSongsFromChannels(Context ctx, String query) {

        SearchSongsFromChannelsRequest parameters = new SearchSongsFromChannelsRequest();
        parameters.userId = Utils.getUserId(ctx);
        parameters.language = "en.yokara";
        parameters.platform = "ANDROID";
        parameters.version = "" + Utils.getVersionName(ctx);
        parameters.query = query;

        String parametersEnc = DigitalSignature2.encryption(GsonUtils.serialize(parameters));

        searchSongsFromChannelsUseCase.setParameters(parametersEnc);

        compositeDisposable.add(searchSongsFromChannelsUseCase.onThread()
                .subscribe(result -> getView().searchSongsFromChannelsSuccess(result),
                        e -> getView().searchSongsFromChannelsFailed()));
    }

    /**
     * A page below 1 is sent as 0, but the view receives the page as passed, so a request with -1
     * comes back with -1.
     */
    void searchSBKY(String app, String q, String sp, int page, String hl) {

        searchSongsByKeywordYokaraUseCase.setApp(app);
        searchSongsByKeywordYokaraUseCase.setQ(q);
        searchSongsByKeywordYokaraUseCase.setSp(sp);

        if (page > 0) {
            searchSongsByKeywordYokaraUseCase.setPage(page);
        } else {
            searchSongsByKeywordYokaraUseCase.setPage(0);
        }

        searchSongsByKeywordYokaraUseCase.setHl(hl);

        compositeDisposable.add(searchSongsByKeywordYokaraUseCase.onThread()
                .subscribe(result -> {
                    // string() reads the whole response body, so the view gets the raw text and
                    // parses it itself.
                    getView().searchSBKYSuccess(result.string(), page);
                }, e -> getView().searchSBKYFailed()));
    }

    /**
     * Parses the raw body as a VideoListResponse and hands it to the view, with no null check on
     * the parsed value.
     */
    private void handleAddStatisticInfoResponse(ResponseBody result) throws Exception {

        VideoListResponse response = GsonUtils.deserialize(result.string(), VideoListResponse.class);
        getView().addSISuccess(response);
    }

    /**
     * The throwable is not passed on; the view is only told the call failed.
     */
    private void handleAddStatisticInfoError(Throwable t) throws Exception {
        getView().addSIFailed();
    }

    /**
     * Page 0 starts fresh with an empty properties map and a null cursor. Any other page, negative
     * included, reuses both values from searchResponse.
     */
    void searchSongs(Context ctx, String query, int page) {
        SearchRequest parameters = new SearchRequest();
        parameters.query = query;
        parameters.userId = Utils.getUserId(ctx);
        parameters.properties = new HashMap<>();
        parameters.cursor = null;
        if (page != 0) {
            parameters.properties = searchResponse.properties;
            parameters.cursor = searchResponse.cursor;
        }

        // This request is encoded with DigitalSignature, not DigitalSignature2 as most other calls
        // here.
        String parametersEnc = DigitalSignature.encryption(GsonUtils.serialize(parameters));

        searchSongsUseCase.setParameters(parametersEnc);

        compositeDisposable.add(searchSongsUseCase.onThread()
                .subscribe(result -> {
                    // Cursor and properties are saved together so the next page sends back a
                    // consistent pair.
                    searchResponse.cursor = result.cursor;
                    searchResponse.properties = result.properties;
                    getView().searchSongsSuccess(result);
                }, e -> getView().searchSongsFailed()));
    }

    /**
     * Requests an audio link for the song's videoId with its pitchShift. Position, total, contents
     * and the ViewHolder are not sent; they are handed back to the view with the result.
     */
    public void getSongMp3Url(int position, Context ctx, Song song, ArrayList<String> contents, int total, RecyclerView.ViewHolder type) {

        GetYoutubeMp3LinkRequest parameters = new GetYoutubeMp3LinkRequest();
        parameters.userId = Utils.getUserId(ctx);
        parameters.platform = "ANDROID";
        parameters.language = "en.yokara";
        parameters.packageName = "com.yokara.v2";
        parameters.version = Utils.getVersionName(ctx);
        parameters.videoId = song.videoId;
        parameters.songName = song.songName;
        parameters.pitchShift = song.pitchShift;
        parameters.contents = contents;

        String parametersEnc = DigitalSignature2.encryption(GsonUtils.serialize(parameters));

        getUrlSongUseCase.setParameters(parametersEnc);

        compositeDisposable.add(getUrlSongUseCase.onThread()
                .subscribe(result -> getView().getSongMp3Success(position, total, song, result, contents, type), e -> {
                    getView().getSongMp3Failed();
                    getView().showMessage(e);
                }));
    }

    /**
     * The request goes out as plain Base64 of the JSON instead of through either signature class.
     * The given youtube value, not song.videoId, is used as the videoId.
     */
    public void getYoutubeMp4Url(Context ctx, Song song, String youtube, ArrayList<String> contents, int position, int total , Recording recording) {

        GetYtDirectLinksRequest parameters = new GetYtDirectLinksRequest();
        parameters.userId = Utils.getUserId(ctx);
        parameters.language = "en.yokara";
        parameters.platform = "ANDROID";
        parameters.packageName = "com.yokara.v2";
        parameters.version = Utils.getVersionName(ctx);
        parameters.videoId = youtube;
        parameters.contents = contents;
        try {
            // Base64.DEFAULT adds line breaks to long output, so the use case receives a
            // multi-line string. UTF-8 is supported on every Java platform, so the catch below
            // does not run in practice.
            String data = Base64.encodeToString(GsonUtils.serialize(parameters).getBytes("UTF-8"), Base64.DEFAULT);
            getUrlYoutubeUseCase.setParameters(data);
            compositeDisposable.add(getUrlYoutubeUseCase.onThread()
                    .subscribe(result -> getView().getYoutubeMp4Success(song,result, position   , total,contents,recording), e -> getView().getYoutubeMp4Failed()));
        } catch (UnsupportedEncodingException ee) {
            ee.printStackTrace();
        }

    }

    /**
     * The params map is changed in place, so the caller's map keeps the substituted id after this
     * call. exAudio is passed to the use case as the HTTP method, and code is only passed back to
     * the view.
     */
    public void getYoutubePatternUrl(Recording recording , int position, int total, Song song, String youtube, String url, String exAudio, Map<String, String> headers, Map<String, String> params, int code) {

        // Replace the <YOUTUBEID> placeholder in the request params with the actual video id
        Iterator<String> pIterator = params.keySet().iterator();
        while (pIterator.hasNext()) {
            // Replacing the value of an existing key is not a structural change, so iterating over
            // keySet while calling put does not fail. For example, {"v": "<YOUTUBEID>"} with
            // youtube "abc" becomes {"v": "abc"}.
            String key = pIterator.next();
            String value = params.get(key);
            if (value != null) {
                // compareTo == 0 requires an exact, case-sensitive match of the whole value; a
                // value that only contains the placeholder is left unchanged.
                if (value.compareTo("<YOUTUBEID>") == 0) {
                    params.put(key, youtube);
                }
            }
        }

        youtubePatternUseCase.setUrl(url);
        youtubePatternUseCase.setMethod(exAudio);
        youtubePatternUseCase.setHeaders(headers);
        youtubePatternUseCase.setParams(params);

        compositeDisposable.add(youtubePatternUseCase.onThread()
                .subscribe(result -> getView().getYoutubePatternSuccess( recording, position, result, youtube, song, total, code), e -> getView().getYoutubePatternFailed()));
    }


    /**
     * Looks the song up by its _id. The song and recording go back to the view with the result, so
     * the view can carry on the add flow.
     */
    public void getSong(Context ctx, Song song, Recording recording) {


        GetSongRequest parameters = new GetSongRequest();
        parameters.songId = song._id;
        parameters.userId = Utils.getUserId(ctx);

        String parametersEnc = DigitalSignature.encryption(GsonUtils.serialize(parameters));

        getSongUseCase.setParameters(parametersEnc);

        compositeDisposable.add(getSongUseCase.onThread()
                .subscribe(result -> getView().getSongSuccess(result, song,recording), e -> getView().getSongFailed()));
    }


    /**
     * Any nonzero page, negative included, continues from the stored cursor. topAsk4DuetRecordings
     * uses a stricter check and continues only for values above 0.
     */
    public void searchAsk4DuetRecordings(Context ctx, String query, int page) {

        SearchAsk4DuetRecordingsRequest parameters = new SearchAsk4DuetRecordingsRequest();
        parameters.userId = Utils.getUserId(ctx);
        parameters.language = Utils.setBuildConfigLanguage();
        parameters.platform = "ANDROID";
        parameters.version = "" + Utils.getVersionName(ctx);
        parameters.packageName = "com.yokara.v2";
        parameters.query = query;

        if (page != 0) {
            parameters.cursor = searchAsk4DuetRecordings.cursor;
        }

        String parametersEnc = DigitalSignature2.encryption(GsonUtils.serialize(parameters));

        searchAsk4DuetRecordingsUseCase.setParameters(parametersEnc);

        compositeDisposable.add(searchAsk4DuetRecordingsUseCase.onThread()
                .subscribe(result -> {
                    // The cursor is updated before the view callback so that a follow-up page
                    // request sees it.
                    searchAsk4DuetRecordings.cursor = result.cursor;
                    getView().searchAsk4DuetRecordingsSuccess(result);
                }, e -> getView().searchAsk4DuetRecordingsFailed()));
    }


    /**
     * The user id comes in as a parameter rather than from a Context, so this can list another
     * user's duet recordings. Only a positive mCurrentVisibleItem continues from the stored
     * cursor.
     */
    public void getAsk4DuetRecordings(String user_id,int mCurrentVisibleItem) {

        GetAsk4DuetRecordingsRequest parameters = new GetAsk4DuetRecordingsRequest();
        parameters.userId = user_id;
        parameters.language = "en.yokara";

        if (mCurrentVisibleItem > 0) {
            parameters.cursor = getAsk4DuetRecordings.cursor;
        }

        String parametersEnc = DigitalSignature2.encryption(GsonUtils.serialize(parameters));

        getAsk4DuetUseCase.setParameters(parametersEnc);

        compositeDisposable.add(getAsk4DuetUseCase.onThread()
                .subscribe(result -> {
                    // The stored cursor is shared by all calls to this method, so asking for
                    // another user's continuation page would send the previous user's cursor.
                    getAsk4DuetRecordings.cursor = result.cursor;
                    getView().getAsk4DuetSuccess(result);
                }, e -> {
                    getView().getAsk4DuetFailed();
                    getView().showMessage(e);
                }));



    }
}
