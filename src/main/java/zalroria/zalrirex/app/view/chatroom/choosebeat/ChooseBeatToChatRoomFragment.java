/*
 * Lets the user pick a backing track for a live chat room, either a plain song or another user's
 * duet recording, and submit it to the room. Three tabs show top songs, duet recordings and
 * favorites, and a search mode reuses lvSearch with either the song adapter or the duet adapter.
 * Each paged list keeps a page counter, a loading flag and the size of its last page. Scroll
 * listeners advance the counter and ask ChooseBeatToChatRoomPresenter for more, and its Success
 * and Failed callbacks append deduplicated items and reset the flag. Choosing a row goes through
 * getYoutubeMp4Url, getFinalUrl and addSong when the song has a videoId, or through getSong,
 * getSongSuccess and addSong when it does not, and addSongsSuccess closes the chooser. When a link
 * lookup returns nothing, getYoutubePattern sends the stored pattern requests, collects their
 * bodies in contents and retries the lookup once with them.
 */
package zalroria.zalrirex.app.view.chatroom.choosebeat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.google.android.material.tabs.TabLayout;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.yokara.v2.R;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import zalroria.zalrirex.app.view.adapter.ChooseBeatAskDuetViewRowAdapter;
import zalroria.zalrirex.app.view.adapter.ChooseBeatViewRowAdapter;
import zalroria.zalrirex.app.view.adapter.SuggestSearchAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.song.favorite.FavoriteFragment;
import zalroria.zalrirex.common.InvertedTextProgressbar;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.GetFinalResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.GetSongsResponse;
import zalroria.zalrirex.data.session.response.GetYoutubeMp3LinkResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.SearchAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.SearchSongsFromChannelsResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.TopAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.data.session.response.VideoListResponse;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Serves as the view for ChooseBeatToChatRoomPresenter: the methods named ...Success and ...Failed
 * below are the presenter's replies, and mContext is cast to BaseActivity or ChatRoomActivity
 * wherever progress, messages or the chooser panel are handled.
 */
public class ChooseBeatToChatRoomFragment extends BaseFragment implements ChooseBeatToChatRoomView {
    /**
     * Injected before initFragment runs; initFragment must call setView on it before any request,
     * or replies would have no view to reach.
     */
    @Inject
    ChooseBeatToChatRoomPresenter chooseBeatToChatRoomPresenter;

    /**
     * The room the beat is added to; addSong is sent its id as a string. It is filled by the first
     * constructor or read back from the arguments in onAttach.
     */
    LiveRoom liveRoom;
    /**
     * Song adapters for the top tab, search results and favorites. Each keeps the list handed to
     * it through setData, and getSongMp3Success picks one of them by row type 1, 2 or 3.
     */
    ChooseBeatViewRowAdapter adapterTop, adapterSearch, adapterFavorite;
    /**
     * Duet-recording adapters for the duet tab and for duet search; openSearchScreen puts
     * adapterSearchAskDuet on lvSearch only when search is opened from tab 1.
     */
    ChooseBeatAskDuetViewRowAdapter adapterAskDuet, adapterSearchAskDuet;
    /**
     * Size of the last page each list received. Zero makes the matching scroll listener stop
     * asking for more, so one empty page ends paging for that list. The search counter is shared
     * by song search, duet search and the parsed search in searchSBKYSuccess.
     */
    public long lastLengthOfResult = 0, lastLengthOfResultSearch = 0, lastLengthOfResultAskDuet = 0;
    /**
     * Backing lists for the top and search song views. Callbacks append to them in place and then
     * pass them again to setData.
     */
    public ArrayList<Song> arrTop = new ArrayList<>(),
            arrSearch = new ArrayList<>();
    /**
     * Backing lists for the duet tab and duet search; both callbacks that fill arrAskDuetSearch
     * clear it first when currentPageSearch is 0.
     */
    public ArrayList<Recording> arrAskDuet = new ArrayList<>(),arrAskDuetSearch = new ArrayList<>();
    SuggestSearchAdapter suggestSearchAdapter;
    /**
     * Zero-based page indices sent to the presenter, except searchSBKY, which is sent
     * currentPageSearch + 1, so its page 1 is index 0.
     */
    int currentPage = 0, currentPageSearch = 0, currentPageAskDuet = 0;
    /**
     * Set true just before a request and back to false in the success callback; while a flag is
     * true its scroll listener returns at once, so a list has at most one page request in flight
     * from scrolling.
     */
    public boolean loading, loadingSearch, loadingAskDuet;
    /**
     * True while the search screen is open; lnSearch reads it to choose between opening search and
     * clearing the current query.
     */
    boolean isCloseSearch;
    @BindView(R.id.filterSong)
    AutoCompleteTextView filterSong;
    /**
     * Allows only one suggestion request at a time: the text watcher sets it, and
     * searchSuggestSuccess or searchSuggestFailed clear it.
     */
    public boolean isRequestSuggest;

    @BindView(R.id.lvTop)
    RecyclerView lvTop;
    @BindView(R.id.lvFavorite)
    RecyclerView lvFavorite;
    @BindView(R.id.lvAsk4Duet)
    RecyclerView lvAsk4Duet;
    @BindView(R.id.lvSearch)
    RecyclerView lvSearch;
    @BindView(R.id.searchFavorite)
    RelativeLayout searchFavorite;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.tabChooseBeat)
    TabLayout tabChooseBeat;
    /**
     * Rows of the suggestion dropdown, rebuilt on the UI thread from arrKeywordTemp. The item
     * click listener indexes this list by dropdown position. Plain suggestions have only name set,
     * while followed users copied in from SharedPreferencesUtils carry a facebookId.
     */
    ArrayList<User> arrKeywordApi = new ArrayList<>();
    /**
     * Scratch list filled by the worker thread in searchSuggestSuccess before its contents are
     * copied into arrKeywordApi.
     */
    ArrayList<User> arrKeywordTemp = new ArrayList<>();
    /**
     * JsonPath configuration under which a missing leaf gives null instead of throwing;
     * searchSBKYSuccess reads badge styles with it, since many entries have no badges.
     */
    Configuration conf2;
    /**
     * One slot per pattern request: "A" + index until that request's body arrives, then the body
     * text.
     */
    ArrayList<String> contents = new ArrayList<>();
    /**
     * Last submitted search text; the search scroll listener pages with it and searchSBKYFailed
     * retries with it.
     */
    String keyword;
    Context mContext;
    /**
     * Keyword of the current search results; callApi ignores a new, non-paging search for the same
     * text, and clearing it lets the same text be searched again.
     */
    String currentKeyWord = "";

    /**
     * Stores the room in a field for immediate use and also serializes it into the arguments, so a
     * copy rebuilt by the system through the no-argument constructor can restore it in onAttach.
     */
    public ChooseBeatToChatRoomFragment(ChatRoomActivity context, LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
        this.mContext = context;
        Bundle arguments = new Bundle();
        arguments.putString("liveRoom", GsonUtils.serialize(liveRoom));
        setArguments(arguments);
    }

    /**
     * Used when the system re-creates the fragment; liveRoom and mContext stay unset until
     * onAttach.
     */
    public ChooseBeatToChatRoomFragment() {
    }

    /**
     * A fragment that the system rebuilds has only its arguments: the room is read back from
     * them, and the context is its host, the rebuilt ChatRoomActivity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // Deserializes only when the field is still null, so a fragment built with the first
        // constructor keeps the instance it was given.
        if (liveRoom == null) liveRoom = GsonUtils.deserialize(requireArguments().getString("liveRoom"), LiveRoom.class);
    }

    /**
     * //////////////////Handle Load more Top//////////////////////////
     */
    private class EndlessScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Casts the layout manager to LinearLayoutManager, which initFragment installs on lvTop.
         * Example: 30 items, first visible 7, last visible 14 gives 17 >= 16, so the next page is
         * requested; with first 0 and last 7 it gives 10 >= 23 and nothing happens.
         */
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int itemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount(); // get the total item count
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(); // get the number of the first visible row
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (loading) {
                // a request is already in-flight, so just skip any further processing
                return;
            }
            // load the next page when the remaining rows after the last visible one drop to the first visible position plus 10
            if (firstVisibleItem + 10 >= itemCount - lastVisibleItem) {
                if (lastLengthOfResult == 0) {
                    return;
                } else {
                    // The counter is raised before loadData because loadData reads currentPage for
                    // the request.
                    currentPage++;
                    loadData();
                }
            }

        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }
    }

    /**
     * Marks the top list as loading before the request, so the scroll listener cannot send the
     * same page twice. The presenter replies to getTopSongsSuccess or getTopSongsFailed, and both
     * reset the flag through hideLoadmore.
     */
    protected void loadData() {
        loading = true;
        adapterTop.setIsLoadmore(false);
        chooseBeatToChatRoomPresenter.getTopSongs(mContext, currentPage);
    }

    /**
     * Pages search results with the stored keyword; callApi with more set to true skips the
     * same-keyword check and keeps the current results. callApi decides by the selected tab
     * whether songs or duet recordings are requested.
     */
    private class EndlessSearchScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int itemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount(); // get the total item count
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(); // get the number of the first visible row
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (loadingSearch) {
                // a request is already in-flight, so just skip any further processing
                return;
            }
            // load the next page when the remaining rows after the last visible one drop to the first visible position plus 10
            if (firstVisibleItem + 10 >= itemCount - lastVisibleItem) {
                // This counter is also written by the duet search callbacks and by the parsed
                // search, so it reflects whichever search replied last.
                if (lastLengthOfResultSearch == 0) {
                    return;
                } else {
                    currentPageSearch++;
                    callApi(true, keyword);

                }
            }

        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }
    }

    /**
     * Pages the duet tab through loadDataAskDuet, following the same threshold rule as the top
     * list.
     */
    private class EndlessAskDuetScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int itemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount(); // get the total item count
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(); // get the number of the first visible row
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (loadingAskDuet) {
                // a request is already in-flight, so just skip any further processing
                return;
            }
            // load the next page when the remaining rows after the last visible one drop to the first visible position plus 10
            if (firstVisibleItem + 10 >= itemCount - lastVisibleItem) {
                if (lastLengthOfResultAskDuet == 0) {
                    return;
                } else {
                    // Raised before loadDataAskDuet, which sends currentPageAskDuet with the
                    // request.
                    currentPageAskDuet++;

                    loadDataAskDuet();
                }
            }

        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }
    }
    /// ///////////////////////////////////////////////////////////////////////

    @Override
    public int getLayoutId() {
        return R.layout.activity_choosebeattochatroom;
    }

    /**
     * Called once the views are bound. The order matters: the view is registered with the
     * presenter first, the adapters exist before any list or callback uses them, and
     * setupTabLayout runs before the first loads so tab positions 0, 1 and 2 exist when callbacks
     * read the selected tab.
     */
    @Override
    public void initFragment() {
        chooseBeatToChatRoomPresenter.setView(this);
        lvTop.addOnScrollListener(new ChooseBeatToChatRoomFragment.EndlessScrollListener());
        lvSearch.addOnScrollListener(new ChooseBeatToChatRoomFragment.EndlessSearchScrollListener());
        lvAsk4Duet.addOnScrollListener(new ChooseBeatToChatRoomFragment.EndlessAskDuetScrollListener());

        // Each adapter gets the room as well as the context.
        adapterTop = new ChooseBeatViewRowAdapter(mContext,liveRoom);
        adapterSearch = new ChooseBeatViewRowAdapter(mContext,liveRoom);
        adapterFavorite = new ChooseBeatViewRowAdapter(mContext,liveRoom);
        adapterAskDuet = new ChooseBeatAskDuetViewRowAdapter(mContext,liveRoom);
        adapterSearchAskDuet = new ChooseBeatAskDuetViewRowAdapter(mContext,liveRoom);
        adapterTop.setData(arrTop);
        // Favorites come from the static FavoriteFragment.favoriteSongs list, which updateStatus
        // also indexes by position.
        adapterFavorite.setData(FavoriteFragment.favoriteSongs);
        adapterSearch.setData(arrSearch);
        adapterAskDuet.setData(arrAskDuet);
        adapterSearchAskDuet.setData(arrAskDuetSearch);


        // Set up before any search reply is parsed, since searchSBKYSuccess reads badges through
        // conf2.
        conf2 = Configuration
                .defaultConfiguration()
                .addOptions(Option.DEFAULT_PATH_LEAF_TO_NULL);
        // The dropdown adapter is filled only in searchSuggestSuccess, with arrKeywordApi.
        suggestSearchAdapter = new SuggestSearchAdapter(mContext, R.layout.list_suggest_row);

        filterSong.setAdapter(suggestSearchAdapter);

        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(RecyclerView.VERTICAL);
        lvTop.setLayoutManager(lm);
        lvTop.setAdapter(adapterTop);


        LinearLayoutManager lm3 = new LinearLayoutManager(mContext);
        lm3.setOrientation(RecyclerView.VERTICAL);
        lvFavorite.setLayoutManager(lm3);
        lvFavorite.setAdapter(adapterFavorite);


        LinearLayoutManager lm4 = new LinearLayoutManager(mContext);
        lm4.setOrientation(RecyclerView.VERTICAL);
        // lvSearch gets no adapter here; openSearchScreen sets adapterSearch or
        // adapterSearchAskDuet each time search opens, depending on the tab.
        lvSearch.setLayoutManager(lm4);

        LinearLayoutManager lm2 = new LinearLayoutManager(mContext);
        lm2.setOrientation(RecyclerView.VERTICAL);
        lvAsk4Duet.setLayoutManager(lm2);
        lvAsk4Duet.setAdapter(adapterAskDuet);


        //Click beat

        //TOP
        adapterTop.setChooseBeatListener(new ChooseBeatViewRowAdapter.ChooseBeatListener() {
            @Override
            public void onChooseBeat(Song song) {
                ((BaseActivity) mContext).showProgress();
                // A song with a videoId takes the link route through getYoutubeMp4Url, and one
                // without takes the lyrics route through getSong. Both end in addSong.
                String videoId = song.videoId;
                if (videoId != null) {
                    // Row type 1 names the top adapter, -1 as position marks a choose request
                    // rather than a row download, and null contents marks a first attempt made
                    // without pattern responses.
                    chooseBeatToChatRoomPresenter.getYoutubeMp4Url(mContext,song, videoId,null,1,-1,null);
                } else {
                    chooseBeatToChatRoomPresenter.getSong(mContext,song,null);
                }
            }

            @Override
            public void getSongMp3Url(RecyclerView.ViewHolder holder, Song song, int position) {
                // Starts a row download. The row type and holder travel with the request so
                // getSongMp3Success can hand the link to adapterTop together with the same row.
                chooseBeatToChatRoomPresenter.getSongMp3Url(1,mContext,song, null, position,holder);
            }
        });
        //Favorite
        adapterFavorite.setChooseBeatListener(new ChooseBeatViewRowAdapter.ChooseBeatListener() {
            @Override
            public void onChooseBeat(Song song) {
                ((BaseActivity) mContext).showProgress();
                String videoId = song.videoId;
                if (videoId != null) {
                    // Same as the top list, with row type 2, so a later retry reaches
                    // adapterFavorite.
                    chooseBeatToChatRoomPresenter.getYoutubeMp4Url(mContext,song, videoId,null, 2,-1,null);
                } else {
                    chooseBeatToChatRoomPresenter.getSong(mContext,song,null);
                }
            }

            @Override
            public void getSongMp3Url(RecyclerView.ViewHolder holder, Song song, int position) {
                chooseBeatToChatRoomPresenter.getSongMp3Url(2,mContext,song, null, position,holder);
            }
        });
        //Search
        adapterSearch.setChooseBeatListener(new ChooseBeatViewRowAdapter.ChooseBeatListener() {
            @Override
            public void onChooseBeat(Song song) {
                ((BaseActivity) mContext).showProgress();
                String videoId = song.videoId;
                if (videoId != null) {
                    // Row type 3 maps to adapterSearch in getSongMp3Success.
                    chooseBeatToChatRoomPresenter.getYoutubeMp4Url(mContext,song, videoId,null,3,-1,null);
                } else {
                    chooseBeatToChatRoomPresenter.getSong(mContext,song,null);
                }
            }

            @Override
            public void getSongMp3Url(RecyclerView.ViewHolder holder, Song song, int position) {
                // Search row downloads carry row type 3 and the holder of the tapped row.
                chooseBeatToChatRoomPresenter.getSongMp3Url(3,mContext,song, null, position,holder);
            }
        });
        //Ask duet
        adapterAskDuet.setChooseBeatListener(new ChooseBeatAskDuetViewRowAdapter.ChooseBeatListener() {
            // The recording is passed along in both routes, so getSongSuccess and getFinalUrl
            // register the beat as DUET with the recording's delay instead of as SOLO.
            @Override
            public void onChooseBeatAskDuet(Recording recording) {
                ((BaseActivity) mContext).showProgress();
                // Reads the song straight from the recording; a recording without a song would
                // throw here before the presenter is called.
                Song song = recording.song;
                String videoId = song.videoId;
                if (videoId != null) {
                    Log.e("adapterAskDuet",videoId);
                    chooseBeatToChatRoomPresenter.getYoutubeMp4Url(mContext,recording.song, recording.song.videoId,null, 3,-1,recording);
                } else {
                    chooseBeatToChatRoomPresenter.getSong(mContext,song,recording);
                }

            }
        });
        // Duet search rows act like duet tab rows and also use row type 3 for the link lookup.
        adapterSearchAskDuet.setChooseBeatListener(new ChooseBeatAskDuetViewRowAdapter.ChooseBeatListener() {
            @Override
            public void onChooseBeatAskDuet(Recording recording) {
                ((BaseActivity) mContext).showProgress();
                Song song = recording.song;
                String videoId = song.videoId;
                if (videoId != null) {
                    Log.e("adapterAskDuet",videoId);
                    chooseBeatToChatRoomPresenter.getYoutubeMp4Url(mContext,recording.song, recording.song.videoId,null, 3,-1,recording);
                } else {
                    chooseBeatToChatRoomPresenter.getSong(mContext,song,recording);
                }

            }
        });



        // On each text change a suggestion request is sent, but only when none is pending. Text
        // typed while a request is pending starts no new one; the next change after the reply
        // does. The query is trimmed and passed through Utils.decompose, and the other three
        // arguments are fixed.
        filterSong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isRequestSuggest) {
                    isRequestSuggest = true;
                    chooseBeatToChatRoomPresenter.searchSuggest(Utils.decompose(filterSong.getText().toString().trim()), "firefox", "yt", "vi");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The position indexes arrKeywordApi, the list most recently given to the dropdown. A
        // suggestion with a facebookId is a followed user added for the duet tab and loads that
        // user's recordings; any other suggestion runs a text search. The page is reset to 0 so
        // the callbacks replace the results instead of appending.
        filterSong.setOnItemClickListener((parent, view, position, id) -> {
            if (arrKeywordApi.size() > 0) {
                filterSong.setText(arrKeywordApi.get(position).name);
                keyword = arrKeywordApi.get(position).name;
                currentPageSearch = 0;
                if (arrKeywordApi.get(position).facebookId != null) {
                    callAskDuet(false, arrKeywordApi.get(position));
                } else {
                    callApi(false, arrKeywordApi.get(position).name);
                }
            }
        });
        // The keyboard search action always runs a text search with the typed text, even on the
        // duet tab. Returning true consumes every editor action, not only search.
        filterSong.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                filterSong.dismissDropDown();
                keyword = filterSong.getText().toString().trim();
                currentPageSearch = 0;
                callApi(false, filterSong.getText().toString().trim());
            }
            return true;
        });

        // Tabs are added before the first loads; the top list and the duet list both start loading
        // at page 0 here.
        setupTabLayout();
        loadData();
        loadDataAskDuet();
    }
    /**
     * Updates the download progress of one duet row directly on its view, without rebinding the
     * list. The child index is the adapter position minus the first visible position: position 7
     * with first visible 5 gives child 2. A row that is off screen gives a null child and is left
     * alone. Any exception, such as an index past the list end, falls back to a full refresh of
     * adapterAskDuet.
     */
    public void updateStatusAskDuet(Recording recording, int position, int progress){
        try {
            int firstVisibleItem;
            int itempos;
            View v;
            RelativeLayout rlDownload;
            InvertedTextProgressbar btnDownloadSong;
            Button btnSing;

            if(lvSearch.getVisibility() == View.VISIBLE){
                firstVisibleItem = ((LinearLayoutManager)lvSearch.getLayoutManager()).findFirstVisibleItemPosition();
                itempos = position - firstVisibleItem;
                v = lvSearch.getChildAt(itempos);
                if(v != null){
                    rlDownload = v.findViewById(R.id.rlDownload);
                    btnDownloadSong = v.findViewById(R.id.btnDownloadSong);
                    btnSing = v.findViewById(R.id.btnSing);
                    if(recording.song.videoId != null){
                        // The row at this position must still hold the same recording, compared by
                        // recordingId when the song has a videoId and by _id otherwise; if not,
                        // the Sing button is put back.
                        if (recording.recordingId.equals(arrAskDuetSearch.get(position).recordingId) && firstVisibleItem <=position){
                            rlDownload.setVisibility(View.VISIBLE);
                            btnSing.setVisibility(View.INVISIBLE);
                            btnDownloadSong.setProgress(progress);
                            btnDownloadSong.setText(progress+"%");
                        }
                        else {
                            rlDownload.setVisibility(View.INVISIBLE);
                            btnSing.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if (recording._id.equals(arrAskDuetSearch.get(position)._id) && firstVisibleItem <=position){
                            rlDownload.setVisibility(View.VISIBLE);
                            btnSing.setVisibility(View.INVISIBLE);
                            btnDownloadSong.setProgress(progress);
                            btnDownloadSong.setText(progress+"%");
                        }
                        else {
                            rlDownload.setVisibility(View.INVISIBLE);
                            btnSing.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Both duet lists are checked, and only a list that is currently visible is touched.
            if(lvAsk4Duet.getVisibility() == View.VISIBLE){
                firstVisibleItem = ((LinearLayoutManager)lvAsk4Duet.getLayoutManager()).findFirstVisibleItemPosition();
                itempos = position - firstVisibleItem;
                v = lvAsk4Duet.getChildAt(itempos);
                if(v != null){
                    rlDownload = v.findViewById(R.id.rlDownload);
                    btnDownloadSong = v.findViewById(R.id.btnDownloadSong);
                    btnSing = v.findViewById(R.id.btnSing);
                    if(recording.song.videoId != null){
                        if (recording.recordingId.equals(arrAskDuet.get(position).recordingId) && firstVisibleItem <=position){
                            rlDownload.setVisibility(View.VISIBLE);
                            btnSing.setVisibility(View.INVISIBLE);
                            btnDownloadSong.setProgress(progress);
                            btnDownloadSong.setText(progress+"%");
                        }
                        else {
                            rlDownload.setVisibility(View.INVISIBLE);
                            btnSing.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if (recording._id.equals(arrAskDuet.get(position)._id) && firstVisibleItem <=position){
                            rlDownload.setVisibility(View.VISIBLE);
                            btnSing.setVisibility(View.INVISIBLE);
                            btnDownloadSong.setProgress(progress);
                            btnDownloadSong.setText(progress+"%");
                        }
                        else {
                            rlDownload.setVisibility(View.INVISIBLE);
                            btnSing.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        }catch (Exception e){
            // Only adapterAskDuet is refreshed here, even if the exception came from the search
            // list.
            adapterAskDuet.notifyDataSetChanged();
            e.printStackTrace();
        }
    }
    /**
     * The song counterpart of updateStatusAskDuet for the top, search and favorite lists. Rows are
     * matched by videoId when the song has one, otherwise by _id, and the progress is written as a
     * percentage into the row's progress bar.
     */
    public void updateStatus(Song song, int position, int progress){
        try {
            int firstVisibleItem;
            int itempos;
            View v;
            RelativeLayout rlDownload;
            InvertedTextProgressbar btnDownloadSong;
            Button btnSing;

            if(lvTop.getVisibility() == View.VISIBLE){
                firstVisibleItem = ((LinearLayoutManager)lvTop.getLayoutManager()).findFirstVisibleItemPosition();
                itempos = position - firstVisibleItem;
                v = lvTop.getChildAt(itempos);
                if(v != null){
                    rlDownload = v.findViewById(R.id.rlDownload);
                    btnDownloadSong = v.findViewById(R.id.btnDownloadSong);
                    btnSing = v.findViewById(R.id.btnSing);
                    if(song.videoId != null){
                        // compareTo returning 0 means the same videoId; a null videoId in the list
                        // entry would throw and lead to the refresh in the catch block.
                        if (song.videoId.compareTo(arrTop.get(position).videoId)==0&&firstVisibleItem <=position){
                            rlDownload.setVisibility(View.VISIBLE);
                            btnSing.setVisibility(View.INVISIBLE);
                            btnDownloadSong.setProgress(progress);
                            btnDownloadSong.setText(progress+"%");
                        }
                        else {
                            rlDownload.setVisibility(View.INVISIBLE);
                            btnSing.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if (song._id==arrTop.get(position)._id && firstVisibleItem <=position){
                            rlDownload.setVisibility(View.VISIBLE);
                            btnSing.setVisibility(View.INVISIBLE);
                            btnDownloadSong.setProgress(progress);
                            btnDownloadSong.setText(progress+"%");
                        }
                        else {
                            rlDownload.setVisibility(View.INVISIBLE);
                            btnSing.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            if(lvSearch.getVisibility() == View.VISIBLE){
                firstVisibleItem = ((LinearLayoutManager)lvSearch.getLayoutManager()).findFirstVisibleItemPosition();
                itempos = position - firstVisibleItem;
                v = lvSearch.getChildAt(itempos);
                if(v != null){
                    rlDownload = v.findViewById(R.id.rlDownload);
                    btnDownloadSong = v.findViewById(R.id.btnDownloadSong);
                    btnSing = v.findViewById(R.id.btnSing);
                    if(song.videoId != null){
                        if (song.videoId.compareTo(arrSearch.get(position).videoId)==0&&firstVisibleItem <=position){
                            rlDownload.setVisibility(View.VISIBLE);
                            btnSing.setVisibility(View.INVISIBLE);
                            btnDownloadSong.setProgress(progress);
                            btnDownloadSong.setText(progress+"%");
                        }
                        else {
                            rlDownload.setVisibility(View.INVISIBLE);
                            btnSing.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if (song._id==arrSearch.get(position)._id && firstVisibleItem <=position){
                            rlDownload.setVisibility(View.VISIBLE);
                            btnSing.setVisibility(View.INVISIBLE);
                            btnDownloadSong.setProgress(progress);
                            btnDownloadSong.setText(progress+"%");
                        }
                        else {
                            rlDownload.setVisibility(View.INVISIBLE);
                            btnSing.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
            if(lvFavorite.getVisibility() == View.VISIBLE){
                firstVisibleItem = ((LinearLayoutManager)lvFavorite.getLayoutManager()).findFirstVisibleItemPosition();
                itempos = position - firstVisibleItem;
                v = lvFavorite.getChildAt(itempos);
                if(v != null){
                    rlDownload = v.findViewById(R.id.rlDownload);
                    btnDownloadSong = v.findViewById(R.id.btnDownloadSong);
                    btnSing = v.findViewById(R.id.btnSing);
                    if(song.videoId != null){
                        // Favorites are indexed in the static FavoriteFragment.favoriteSongs list,
                        // the same list handed to adapterFavorite.
                        if (song.videoId.compareTo(FavoriteFragment.favoriteSongs.get(position).videoId)==0&&firstVisibleItem <=position){
                            rlDownload.setVisibility(View.VISIBLE);
                            btnSing.setVisibility(View.INVISIBLE);
                            btnDownloadSong.setProgress(progress);
                            btnDownloadSong.setText(progress+"%");
                        }
                        else {
                            rlDownload.setVisibility(View.INVISIBLE);
                            btnSing.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if (song._id==FavoriteFragment.favoriteSongs.get(position)._id && firstVisibleItem <=position){
                            rlDownload.setVisibility(View.VISIBLE);
                            btnSing.setVisibility(View.INVISIBLE);
                            btnDownloadSong.setProgress(progress);
                            btnDownloadSong.setText(progress+"%");
                        }
                        else {
                            rlDownload.setVisibility(View.INVISIBLE);
                            btnSing.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        }catch (Exception e){
            // On failure every visible song list is refreshed in full, so stale progress is
            // redrawn from the adapters' data.
            if(lvSearch.getVisibility() == View.VISIBLE){
                adapterSearch.notifyDataSetChanged();
            }
            if(lvTop.getVisibility() == View.VISIBLE){
                adapterTop.notifyDataSetChanged();
            }
            if(lvFavorite.getVisibility() == View.VISIBLE){
                adapterFavorite.notifyDataSetChanged();
            }
            e.printStackTrace();
        }
    }

    /**
     * Fires every stored pattern request at once and gives each one its index as responseIndex.
     * The placeholders are added before any reply can arrive, so contents always has one slot per
     * request. Replies may come back in any order.
     */
    private void getYoutubePattern(int rowType, String videoId,Song song,int position,Recording recording) {
        contents.clear();
        // "A" + index marks a pattern request whose response has not arrived yet
        for (int i = 0; i < SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size(); i++) {
            contents.add("A"+i);
            chooseBeatToChatRoomPresenter.getYoutubePatternUrl(recording,rowType,position,song, videoId,SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i).url,
                    SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i).method,
                    SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i).headers,
                    SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i).params, i);
        }
    }

    /**
     * Stores each body at its index. Only when no slot still holds its "A" + index placeholder is
     * the lookup retried with contents set: position -1 retries the choose route through
     * getYoutubeMp4Url, any other position retries the row download through getSongMp3Url with no
     * holder. Example: with three requests, replies for 2 and 0 leave "A1" in place; the reply for
     * 1 completes the set and triggers one retry.
     */
    @Override
    public void getYoutubePatternSuccess(Recording recording,int rowType, ResponseBody response, String videoId, Song song, int position,int responseIndex) {
        try {
            String content = new String(response.bytes(), "UTF-8");
            contents.set(responseIndex, content);
            // Holds as long as the number of stored requests is unchanged since getYoutubePattern
            // filled the placeholders.
            if (contents.size() == SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size()) {
                boolean isComplete = true;
                for (int i = 0; i < SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size(); i++) {
                    if (contents.get(i).equals("A"+i)) {
                        isComplete = false;
                    }
                }
                if (isComplete) {
                    if (position==-1){
                        chooseBeatToChatRoomPresenter.getYoutubeMp4Url(mContext,song, song.videoId,contents,rowType,-1,recording);
                    }else {
                        chooseBeatToChatRoomPresenter.getSongMp3Url(rowType,mContext,song,contents,position,null);
                    }

                }
            }
        } catch (IOException e) {
            // A body that cannot be read ends the attempt with the same message as a failed
            // request.
            getYoutubePatternFailed();
        }
    }

    /**
     * Hides the progress started when a row was chosen and reports that the beat does not exist.
     */
    @Override
    public void getYoutubePatternFailed() {
        ((BaseActivity) mContext).hideProgress();
        Utils.displayMessage(mContext, mContext.getString(R.string.msg_error_beat_is_not_existed));
    }


    /**
     * Parses suggestions on a new thread and publishes them on the UI thread. Element 1 of the
     * reply array holds the suggestion strings. Tab 0 takes up to ten and tab 1 up to five. On tab
     * 1 followed users are added too: matches by numeric id, then up to five whose simplified name
     * contains the normalized content. Each suggestion becomes a User with only name set.
     */
    @Override
    public void searchSuggestSuccess(String content, ResponseBody response) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Cleared on the worker thread before filling, so the rows from an earlier
                    // reply do not carry over.
                    arrKeywordTemp.clear();
                    String responseBody = response.string();
                    JSONArray arrSuggest = (JSONArray) new JSONArray(responseBody).get(1);
                    if (tabChooseBeat.getSelectedTabPosition() == 1) {
                        if (arrSuggest.length() > 5) {
                            for (int i = 0; i < 5; i++) {
                                User user = new User();
                                user.name = (String)arrSuggest.get(i);
                                arrKeywordTemp.add(user);
                            }
                        } else {
                            for (int i = 0; i < arrSuggest.length(); i++) {
                                User user = new User();
                                user.name = (String)arrSuggest.get(i);
                                arrKeywordTemp.add(user);
                            }
                        }
                    }

                    if (tabChooseBeat.getSelectedTabPosition() == 0) {
                        if (arrSuggest.length() > 10) {
                            for (int i = 0; i < 10; i++) {
                                User user = new User();
                                user.name = (String)arrSuggest.get(i);
                                arrKeywordTemp.add(user);
                            }
                        } else {
                            for (int i = 0; i < arrSuggest.length(); i++) {
                                User user = new User();
                                user.name = (String)arrSuggest.get(i);
                                arrKeywordTemp.add(user);
                            }
                        }
                    }

                    // Only the duet tab adds followed users, since only they can be used to load
                    // someone's recordings.
                    if (tabChooseBeat.getSelectedTabPosition() == 1) {
                        Long id;
                        try {
                            // Content that is not a number throws here. The empty catch skips the
                            // id match, and the name match below still runs.
                            id = Long.parseLong(content);
                            // Only ids longer than five digits are matched: "123456" is looked up,
                            // "12345" is not.
                            if(id.toString().length()>5){
                                for (int i = 0; i < SharedPreferencesUtils.getSharedPreferencesUtils().getSimplifiedAllFollowingUsersUID().size(); i++) {
                                    if(SharedPreferencesUtils.getSharedPreferencesUtils().getSimplifiedAllFollowingUsersUID().get(i).intValue()==id.longValue()){
                                        // The UID list and getAllFollowingUsers are read at the
                                        // same index i, and contains keeps a user from being
                                        // listed twice.
                                        if(!arrKeywordTemp.contains(SharedPreferencesUtils.getSharedPreferencesUtils().getAllFollowingUsers().get(i))){
                                            arrKeywordTemp.add(SharedPreferencesUtils.getSharedPreferencesUtils().getAllFollowingUsers().get(i));
                                        }
                                    }
                                }
                            }
                        }catch(Exception e){

                        }
                        // Both sides are compared in lowercase without accents, so a query with or
                        // without accents finds the same names.
                        String contentFormat = Utils.lowerCaseAndRemoveAccents(content);
                        try {
                            int i;
                            int j = 0;
                            for (i = 0; i < SharedPreferencesUtils.getSharedPreferencesUtils().getSimplifiedAllFollowingUsersName().size(); i++) {
                                if(SharedPreferencesUtils.getSharedPreferencesUtils().getSimplifiedAllFollowingUsersName().get(i).contains(contentFormat)){
                                    // j counts accepted name matches up to five, and the size
                                    // check keeps i within the users list.
                                    if(i<SharedPreferencesUtils.getSharedPreferencesUtils().getAllFollowingUsers().size() && j<5){
                                        j++;
                                        if(!arrKeywordTemp.contains(SharedPreferencesUtils.getSharedPreferencesUtils().getAllFollowingUsers().get(i))){
                                            arrKeywordTemp.add(SharedPreferencesUtils.getSharedPreferencesUtils().getAllFollowingUsers().get(i));
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }

                    }
                    ((ChatRoomActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is cleared and the lists swapped on the UI thread, so the
                            // dropdown adapter is only changed there.
                            isRequestSuggest = false;
                            arrKeywordApi.clear();
                            arrKeywordApi.addAll(arrKeywordTemp);
                            suggestSearchAdapter.setData(arrKeywordApi);
                        }
                    });
                } catch (Exception e) {
                    // On any parse error the flag is still cleared, so the next keystroke can ask
                    // again.
                    isRequestSuggest = false;
                    Utils.handleException(e);
                }
            }
        }).start();
    }

    @Override
    public void searchSuggestFailed() {
        // Clearing the flag lets the next text change send a new suggestion request.
        isRequestSuggest = false;
    }

    /**
     * Builds the lyrics of the chosen song and registers its performance type, then submits it to
     * the room. Existing lyrics are cleared or a new list is made. A duet uses the recording's own
     * lyric when it has one, otherwise every type 1 lyric from the response, as a solo does. Every
     * lyric added has its date set to null.
     */
    @Override
    public void getSongSuccess(GetSongResponse responseBody, Song song, Recording recording) {
        try {
            if(song.lyrics != null){
                song.lyrics.clear();
            }else{
                song.lyrics = new ArrayList<>();
            }
            if(recording != null){
                if(recording.lyric != null){
                    Lyric lyric = recording.lyric;
                    lyric.date = null;
                    song.lyrics.add(lyric);
                }else{
                    for (Lyric lyric: responseBody.song.lyrics) {
                        if (lyric.type == 1){
                            lyric.date = null;
                            song.lyrics.add(lyric);
                        }
                    }
                }
                // Duet entries are keyed by the string form of recording._id and also record the
                // recording's delay; a solo entry is keyed by the song's _id.
                MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.put(""+recording._id, "DUET");
                MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.put(""+recording._id,recording.delay);
                Log.e("hashMapBeat","DUET"+recording._id);
            }else {
                for (Lyric lyric: responseBody.song.lyrics) {
                    if (lyric.type == 1){
                        lyric.date = null;
                        song.lyrics.add(lyric);
                    }
                }
                MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.put(""+song._id, "SOLO");
            }

            // The presenter answers with addSongsSuccess, which closes the chooser, or
            // addSongsFailed, which only hides the progress.
            chooseBeatToChatRoomPresenter.addSong(mContext,liveRoom.id+"",song,recording);

        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Reports that the beat has no lyrics; the message is posted through runOnUiThread.
     */
    @Override
    public void getSongFailed() {
        ((BaseActivity) mContext).hideProgress();
        ((BaseActivity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.displayMessage(mContext, mContext.getString(R.string.msg_error_beat_is_not_lyric));
            }
        });
    }

    @Override
    public void getSongMp3Failed() {

    }

    /**
     * Appends only songs not already in arrSearch, so a page that overlaps the previous one adds
     * just the new songs. The size of the raw page, duplicates included, is kept as the paging
     * signal.
     */
    @Override
    public void searchSongsSuccess(GetSongsResponse responseBody) {
        try {
            for (Song song: responseBody.songs) {
                if (!arrSearch.contains(song)) {
                    arrSearch.add(song);
                }
            }
            loadingSearch = false;
            lastLengthOfResultSearch = responseBody.songs.size();
            adapterSearch.setData(arrSearch);
            adapterSearch.setIsLoadmore(true);
        }catch (Exception e){
            Utils.handleException(e);
        }
    }

    @Override
    public void searchSongsFailed() {

    }

    /**
     * Same merge as searchSongsSuccess; this reply comes from the channel search that
     * searchSBKYFailed starts.
     */
    @Override
    public void searchSongsFromChannelsSuccess(SearchSongsFromChannelsResponse responseBody) {
        try {
            for (Song song1: responseBody.songs) {
                if (!arrSearch.contains(song1)) {
                    arrSearch.add(song1);
                }
            }
            loadingSearch = false;
            lastLengthOfResultSearch = responseBody.songs.size();
            adapterSearch.setData(arrSearch);
            adapterSearch.setIsLoadmore(true);
        }catch (Exception e){
            Utils.handleException(e);
        }
    }

    @Override
    public void searchSongsFromChannelsFailed() {

    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void searchSBKYSuccess(String response, int page) {
        new AsyncTask<Void, Void, Void>(){
            ArrayList<Song> found = new ArrayList<>();

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Page 1 starts a new result set and later pages append. Results are collected
                    // on the worker thread, and arrSearch and the adapter are only changed in onPostExecute.
                    //Scripts for content list
                    for (Element script : Jsoup.parse(response).getElementsByTag("script")) {
                        try {
                            String[] split = script.toString().split("\n");
                            for (String string : split) {
                                if (string.contains("itemSectionRenderer")) {
                                    try {
                                        String jsonString = string.substring(string.indexOf("{"), string.lastIndexOf("}") + 1);
                                        net.minidev.json.JSONArray itemSections = JsonPath.read(jsonString, "$..itemSectionRenderer");
                                        JSONArray itemSection = new JSONArray(itemSections.toJSONString());
                                        for (int i = 0; i < itemSection.length(); i++) {
                                            try {
                                                JSONArray jsonArrContent = itemSection.getJSONObject(i).getJSONArray("contents");
                                                lastLengthOfResultSearch = jsonArrContent.length();
                                                for (int k = 0; k < jsonArrContent.length(); k++) {
                                                    try{
                                                        Song song = new Song();
                                                        String object = jsonArrContent.getJSONObject(k).toString();
                                                        boolean isLive = false;
                                                        // Any badge style containing LIVE_NOW marks the
                                                        // entry live; with conf2 an entry without badges
                                                        // gives null values instead of an error.
                                                        net.minidev.json.JSONArray liveNow = JsonPath.using(conf2).parse(object).read("$..badges..style");
                                                        for (int z = 0; z < liveNow.size(); z++) {
                                                            if (liveNow.get(z)!=null && liveNow.get(z).toString().contains("LIVE_NOW")){
                                                                isLive = true;
                                                            }
                                                        }
                                                        if (isLive){
                                                            continue;
                                                        }
                                                        net.minidev.json.JSONArray videoId = JsonPath.read(object, "$..videoId");
                                                        // Each path can match several nodes, and only the
                                                        // first match is used.
                                                        song.videoId = (String) videoId.get(0);
                                                        net.minidev.json.JSONArray title = JsonPath.read(object, "$..title..text");
                                                        song.songName = (String) title.get(0);
                                                        net.minidev.json.JSONArray urlMedium = JsonPath.read(object, "$..thumbnail..url");
                                                        song.thumbnailUrl =  (String)urlMedium.get(0);
                                                        try {
                                                            net.minidev.json.JSONArray viewCount = JsonPath.read(object, "$..viewCountText..simpleText");
                                                            // Only digits are kept before parsing: "1.234.567
                                                            // views" becomes 1234567. A count with no digits
                                                            // throws and is stored as 0.
                                                            song.viewCounter = Long.parseLong(((String) viewCount.get(0)).replaceAll("[^0-9]", ""));
                                                        }
                                                        catch (Exception e){
                                                            song.viewCounter = 0;
                                                            e.printStackTrace();
                                                        }

                                                        // The song name is lowercased with accents removed
                                                        // before the check, while list entries are compared
                                                        // as stored, so a name containing any entry is
                                                        // dropped.
                                                        boolean isCopyRight = false;
                                                        for (int j = 0; j < SharedPreferencesUtils.getSharedPreferencesUtils().getCopyrightedSong().size(); j++) {
                                                            if (Utils.lowerCaseAndRemoveAccents(song.songName).contains(SharedPreferencesUtils.getSharedPreferencesUtils().getCopyrightedSong().get(j))){
                                                                isCopyRight = true;
                                                            }
                                                        }
                                                        if (!isCopyRight){
                                                            found.add(song);
                                                        }

                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the UI thread, so arrSearch and the adapter change only here.
                if (page == 1){
                    arrSearch.clear();
                }
                arrSearch.addAll(found);
                loadingSearch = false;
                adapterSearch.setData(arrSearch);
                adapterSearch.setIsLoadmore(true);
            }
        }.execute();
    }

    /**
     * Falls back to the channel search with the same keyword plus " karaoke"; the reply goes to
     * searchSongsFromChannelsSuccess.
     */
    @Override
    public void searchSBKYFailed() {
        chooseBeatToChatRoomPresenter.searchSongsFromChannels(mContext,keyword+" karaoke");
    }

    /**
     * Loads a followed user's duet recordings into duet search. Page 0 replaces the results, later
     * pages append only recordings not already present, and the adapter's load-more flag is set
     * only when the list ended up empty. Exceptions are swallowed.
     */
    @Override
    public void getAsk4DuetSuccess(GetAsk4DuetRecordingsResponse response) {
        try {
            if (currentPageSearch == 0) {
                arrAskDuetSearch.clear();
            }
            if (response.recordings != null) {
                lastLengthOfResultSearch = response.recordings.size();
                for (Recording recording :
                        response.recordings) {
                    if (!arrAskDuetSearch.contains(recording)) {
                        arrAskDuetSearch.add(recording);
                    }
                }
                adapterSearchAskDuet.setData(arrAskDuetSearch);
            }
            loadingSearch = false;
            if (arrAskDuetSearch.size() == 0) {
                adapterSearchAskDuet.setIsLoadmore(true);

            } else {
                adapterSearchAskDuet.setIsLoadmore(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getAsk4DuetFailed() {

    }

    /**
     * Same merge as getAsk4DuetSuccess, for text search on the duet tab.
     */
    @Override
    public void searchAsk4DuetRecordingsSuccess(SearchAsk4DuetRecordingsResponse response) {
        try {
            if (currentPageSearch == 0) {
                arrAskDuetSearch.clear();
            }
            if (response.recordings != null) {
                lastLengthOfResultSearch = response.recordings.size();
                for (Recording recording :
                        response.recordings) {
                    if (!arrAskDuetSearch.contains(recording)) {
                        arrAskDuetSearch.add(recording);
                    }
                }
                adapterSearchAskDuet.setData(arrAskDuetSearch);
            }
            loadingSearch = false;
            if (arrAskDuetSearch.size()==0){
                adapterSearchAskDuet.setIsLoadmore(true);
            }else {
                adapterSearchAskDuet.setIsLoadmore(false);
            }
        }catch (Exception e){}
    }

    @Override
    public void searchAsk4DuetRecordingsFailed() {

    }

    /**
     * Starts or continues a search. A new search for the keyword already shown is ignored:
     * submitting "abc" twice sends one request, while paging passes more set to true and goes
     * through. Only arrSearch is cleared here; duet results are cleared in their callbacks when
     * currentPageSearch is 0. Tab 0 searches songs and any other tab searches duet recordings.
     */
    private void callApi(boolean more, String keyword) {

        if (currentKeyWord.equals(keyword) && !more) {
            return;
        }
        loadingSearch = true;
        if (!more) {
            arrSearch.clear();
        }
        currentKeyWord = keyword;
        adapterSearch.setIsLoadmore(false);
        adapterSearchAskDuet.setIsLoadmore(false);

        KeyboardUtils.hideKeyboard(mContext, filterSong);
        if (tabChooseBeat.getSelectedTabPosition()==0){

            // A Utils flag chooses between the page search, whose reply goes to searchSBKYSuccess
            // or searchSBKYFailed, and the song search API.
            if (Utils.isYokara()){
                // The keyword gets " karaoke" appended, the other string arguments are fixed, and
                // the page is one-based.
                chooseBeatToChatRoomPresenter.searchSBKY("desktop", keyword + " karaoke","EgIQAQ%253D%253D", currentPageSearch + 1, "en");
            }else {
                chooseBeatToChatRoomPresenter.searchSongs(mContext, keyword, currentPageSearch);
            }

        }else {
            chooseBeatToChatRoomPresenter.searchAsk4DuetRecordings(mContext,keyword, currentPageSearch);
        }

    }

    /**
     * Loads duet recordings of a followed user picked from the suggestions, looked up by
     * facebookId. It does nothing on tab 0 beyond resetting the search state, and it takes
     * currentKeyWord from the keyword field, which the item click listener sets just before.
     */
    private void callAskDuet(boolean more, User user) {

        loadingSearch = true;
        if (!more) {
            arrSearch.clear();
        }
        currentKeyWord = keyword;
        adapterSearch.setIsLoadmore(false);
        adapterSearchAskDuet.setIsLoadmore(false);

        KeyboardUtils.hideKeyboard(mContext, filterSong);

        if (tabChooseBeat.getSelectedTabPosition() != 0) {
            chooseBeatToChatRoomPresenter.getAsk4DuetRecordings(user.facebookId, currentPageSearch);
        }
    }

    /**
     * Hands a found link to the adapter named by the row type: 1 top, 2 favorites, 3 search. With
     * no link on the first attempt (contents null) it falls back to the pattern requests. With no
     * link on the retry it reports an error instead, so the fallback runs at most once per
     * request.
     */
    @Override
    public void getSongMp3Success(int rowType,int position,Song song, GetYoutubeMp3LinkResponse response, ArrayList<String> contents, RecyclerView.ViewHolder holder) {
        try {
            if (contents == null){
                if (response!=null && response.url !=null){
                    if (rowType==1){
                        adapterTop.downloadBeatThread(song, response.url, song.videoId,holder,position);
                    }
                    if (rowType==2){
                        adapterFavorite.downloadBeatThread(song, response.url, song.videoId,holder,position);
                    }
                    if (rowType==3){
                        adapterSearch.downloadBeatThread(song, response.url, song.videoId,holder,position);
                    }
                }else {
                    // The row's own position is passed on, so getYoutubePatternSuccess retries as
                    // a download rather than as a choose request.
                    getYoutubePattern(rowType,song.videoId,song,position,null);
                }
            }
            else {
                if (response!=null && response.url !=null){
                    if (rowType==1){
                        adapterTop.downloadBeatThread(song, response.url, song.videoId,holder,position);
                    }
                    if (rowType==2){
                        adapterFavorite.downloadBeatThread(song, response.url, song.videoId,holder,position);
                    }
                    if (rowType==3){
                        adapterSearch.downloadBeatThread(song, response.url, song.videoId,holder,position);
                    }
                }else {
                    ((BaseActivity) mContext).hideProgress();
                    Utils.displayMessage(mContext, R.string.msg_error_beat_is_not_existed_yokara);
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Takes the first video url of the reply and resolves it through getFinalUrl. An empty reply
     * on the first attempt falls back to the pattern requests, and on the retry it ends with an
     * error message, so the fallback cannot repeat.
     */
    @Override
    public void getYoutubeMp4Success(Song song,YoutubeMp4Respone videoListResponse,int rowType,int position,ArrayList<String> contents,Recording recording) {
        try {
            if (contents == null){
                if (videoListResponse!=null && videoListResponse.videos != null && videoListResponse.videos.size()>0){
                    chooseBeatToChatRoomPresenter.getFinalUrl(videoListResponse.videos.get(0).url,song,recording);
                }else {
                    // position is -1 on this route, which getYoutubePatternSuccess uses to retry
                    // getYoutubeMp4Url instead of the download call.
                    getYoutubePattern(rowType,song.videoId,song,position,recording);
                }
            }
            else {
                if (videoListResponse!=null && videoListResponse.videos != null && videoListResponse.videos.size()>0){
                    chooseBeatToChatRoomPresenter.getFinalUrl(videoListResponse.videos.get(0).url,song,recording);
                }else {
                    ((BaseActivity) mContext).hideProgress();
                    Utils.displayMessage(mContext, mContext.getString(R.string.msg_error_mp4_is_not_existed_yokara));
                }
            }

        }catch (Exception e){
            ((BaseActivity) mContext).hideProgress();
            Utils.displayMessage(mContext, mContext.getString(R.string.msg_error_mp4_is_not_existed_yokara));
        }
    }

    /**
     * Ends the choose request with the same message the retry path uses when no video is found.
     */
    @Override
    public void getYoutubeMp4Failed() {
        ((BaseActivity) mContext).hideProgress();
        Utils.displayMessage(mContext, mContext.getString(R.string.msg_error_mp4_is_not_existed_yokara));
    }

    /**
     * The request is only ended; the chooser stays open so another beat can be picked.
     */
    @Override
    public void addSongsFailed() {
        ((BaseActivity) mContext).hideProgress();
    }

    public void finishWithResult(Recording recording) {

    }

    /**
     * Ends the search loading state and shows the results gathered so far.
     */
    @Override
    public void addSIFailed() {
        loadingSearch = false;
        adapterSearch.setData(arrSearch);
        adapterSearch.setIsLoadmore(true);
    }

    @Override
    public void addSISuccess(VideoListResponse response) {

    }

    /**
     * Resolves the final media link. Status 200 stores the link on the song, registers it under
     * recordingId as DUET with its delay, or under videoId as SOLO, and submits the song. A 3xx
     * status carries the next url in message and calls the presenter again, so redirects are
     * followed one per reply. 400 and above ends with the status shown to the user.
     */
    @Override
    public void getFinalUrl(ResponseBody response, Song song, Recording recording) {
        try {
            GetFinalResponse getFinalResponse = GsonUtils.deserialize(response.string(),GetFinalResponse.class);
            if (getFinalResponse.status == 200){
                song.mp4link = getFinalResponse.message;
                if(recording!=null){
                    MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.put(recording.recordingId,"DUET");
                    MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.put(recording.recordingId,recording.delay);
                    MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.put(recording.recordingId,getFinalResponse.message);
                }else{
                    MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.put(song.videoId,"SOLO");
                    MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.put(song.videoId,getFinalResponse.message);
                }
                // The map reaches size 1 only when the first link has just been registered, and
                // only then is the link given straight to the activity.
                if(MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.size() == 1){
                    ((ChatRoomActivity)mContext).addYoutubeMp4(song.mp4link);
                }
                chooseBeatToChatRoomPresenter.addSong(mContext,liveRoom.id+"",song,recording);
            }
            if (getFinalResponse.status >= 400){
                ((BaseActivity) mContext).hideProgress();
                Utils.displayMessage(mContext,"Link video bị lỗi: status " + getFinalResponse.status);
            }
            if (getFinalResponse.status >=300 && getFinalResponse.status<=399){
                chooseBeatToChatRoomPresenter.getFinalUrl(getFinalResponse.message,song,recording);
            }
        } catch (IOException e) {
            ((BaseActivity) mContext).hideProgress();
            e.printStackTrace();
        }
    }

    /**
     * Closes the chooser once the room has accepted the song and hides the activity's order panel.
     */
    @Override
    public void addSongsSuccess() {
        ((BaseActivity) mContext).hideProgress();
        ((ChatRoomActivity)mContext).hideChooseBeat();
        ((ChatRoomActivity)mContext).rlOrderSong.setVisibility(View.GONE);
    }

    /**
     * Appends only songs not already listed and keeps the raw page size for the scroll listener; a
     * reply without songs leaves the list and counter as they were.
     */
    @Override
    public void getTopSongsSuccess(GetSongsResponse topSongsResponse) {
        if (topSongsResponse.songs != null) {
            lastLengthOfResult = topSongsResponse.songs.size();
            for (Song song : topSongsResponse.songs) {
                if (!arrTop.contains(song)) {
                    arrTop.add(song);
                }
            }
            adapterTop.setData(arrTop);
        }
        hideLoadmore();
    }

    /**
     * Clears the top list's loading flag and sets the adapter's load-more flag only while the list
     * is empty.
     */
    private void hideLoadmore() {
        loading = false;
        if (arrTop.size() == 0) {
            adapterTop.setIsLoadmore(true);

        } else {
            adapterTop.setIsLoadmore(false);
        }
    }

    @Override
    public void getTopSongsFailed() {
        // Failure also clears the flag, so scrolling can request again.
        hideLoadmore();
    }
    /**
     * Same merge as the top list, for the duet tab; the raw page size drives paging through
     * lastLengthOfResultAskDuet.
     */
    @Override
    public void getTopAsk4DuetRecordingsSuccess(TopAsk4DuetRecordingsResponse response) {
        if (response.recordings != null) {
            lastLengthOfResultAskDuet = response.recordings.size();
            for (Recording recording :
                    response.recordings) {
                if (!arrAskDuet.contains(recording)) {
                    arrAskDuet.add(recording);
                }
            }
            adapterAskDuet.setData(arrAskDuet);
        }
        loadingAskDuet = false;
        if (arrAskDuet.size()==0){
            adapterAskDuet.setIsLoadmore(true);
        }else {
            adapterAskDuet.setIsLoadmore(false);
        }
    }
    @Override
    public void getTopAsk4DuetRecordingsFailed() {

    }

    /**
     * Marks the duet tab as loading before the request, which goes out with currentPageAskDuet;
     * the reply arrives in getTopAsk4DuetRecordingsSuccess.
     */
    protected void loadDataAskDuet() {
        loadingAskDuet = true;
        adapterAskDuet.setIsLoadmore(false);
        chooseBeatToChatRoomPresenter.topAsk4DuetRecordings(mContext,currentPageAskDuet);
    }

    /**
     * The first press opens search. Later presses clear the query and both result lists and reset
     * currentKeyWord so the same text can be searched again. loadingSearch is left true, so the
     * scroll listener stays idle until the next search reply clears it.
     */
    @OnClick({R.id.lnSearch, R.id.btnSearch})
    void lnSearch() {
        if (!isCloseSearch) {
            openSearchScreen();
        } else {
            filterSong.setText("");
            loadingSearch = true;
            arrSearch.clear();
            arrAskDuetSearch.clear();
            currentKeyWord = "";
            adapterSearch.setData(arrSearch);
            adapterSearch.setIsLoadmore(true);

            adapterSearchAskDuet.setData(arrAskDuetSearch);
            adapterSearchAskDuet.setIsLoadmore(true);

            KeyboardUtils.showDelayedKeyboard(mContext, filterSong);
        }
    }


    /**
     * Leaves search mode: clears results and the query, then shows the list of the tab that is
     * still selected and hides lvSearch again.
     */
    private void closeSearchScreen() {
        currentKeyWord = "";
        arrSearch.clear();
        adapterSearch.setData(arrSearch);
        adapterSearch.setIsLoadmore(true);
        isCloseSearch = false;
        filterSong.setText("");
        searchFavorite.setVisibility(View.GONE);
        filterSong.setVisibility(View.GONE);
        tabChooseBeat.setVisibility(View.VISIBLE);
        if (tabChooseBeat.getSelectedTabPosition()==0){
            lvTop.setVisibility(View.VISIBLE);
            lvFavorite.setVisibility(View.GONE);
            lvAsk4Duet.setVisibility(View.GONE);
        }
        if (tabChooseBeat.getSelectedTabPosition()==1){
            lvAsk4Duet.setVisibility(View.VISIBLE);
            lvFavorite.setVisibility(View.GONE);
            lvTop.setVisibility(View.GONE);
        }
        if (tabChooseBeat.getSelectedTabPosition()==2){
            lvFavorite.setVisibility(View.VISIBLE);
            lvAsk4Duet.setVisibility(View.GONE);
            lvTop.setVisibility(View.GONE);
        }
        lvSearch.setVisibility(View.GONE);
        imgSearch.setBackgroundResource(R.drawable.ic_search);
        KeyboardUtils.hideKeyboard(mContext, filterSong);
    }

    /**
     * The selected tab decides which adapter lvSearch shows and which hint the field gets; tabs
     * other than 0 and 1 leave both unchanged. The tab bar and every tab list are hidden while
     * search is open.
     */
    private void openSearchScreen() {
        if (tabChooseBeat.getSelectedTabPosition()==0){
            filterSong.setHint(R.string.main_songs_hint_search_beat);

            lvSearch.setAdapter(adapterSearch);
            adapterSearch.setIsLoadmore(true);
        }
        if (tabChooseBeat.getSelectedTabPosition()==1){
            filterSong.setHint(R.string.main_songs_hint_search_askduet);
            lvSearch.setAdapter(adapterSearchAskDuet);
            adapterSearchAskDuet.setIsLoadmore(true);
        }
        isCloseSearch = true;
        searchFavorite.setVisibility(View.VISIBLE);
        filterSong.setVisibility(View.VISIBLE);
        tabChooseBeat.setVisibility(View.GONE);
        lvTop.setVisibility(View.GONE);
        lvFavorite.setVisibility(View.GONE);
        lvAsk4Duet.setVisibility(View.GONE);
        lvSearch.setVisibility(View.VISIBLE);
        imgSearch.setBackgroundResource(R.drawable.ic_close_room);
        filterSong.requestFocus();
        KeyboardUtils.showDelayedKeyboard(mContext, filterSong);
    }
    /**
     * Adds three tabs from the same custom layout, each with its icon hidden. The order fixes the
     * positions used throughout the fragment: 0 top songs, 1 duet recordings, 2 favorites.
     */
    private void setupTabLayout() {
        @SuppressLint("InflateParams") View v = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_hozi, null);
        TextView textView = v.findViewById(R.id.tvTextTab);
        ImageView imageView = v.findViewById(R.id.imgIconTab);
        textView.setText(getResources().getString(R.string.main_songs_search));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.setMargins((int) getResources().getDimension(R.dimen.dp_10), 0, (int) getResources().getDimension(R.dimen.dp_10), 0);
        textView.setLayoutParams(params);
        imageView.setVisibility(View.GONE);
        tabChooseBeat.addTab(tabChooseBeat.newTab().setCustomView(v));

        @SuppressLint("InflateParams") View v2 = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_hozi, null);
        TextView textView2 = v2.findViewById(R.id.tvTextTab);
        ImageView imageView2 = v2.findViewById(R.id.imgIconTab);
        textView2.setText(getResources().getString(R.string.common_duet));
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) textView2.getLayoutParams();
        params2.setMargins((int) getResources().getDimension(R.dimen.dp_10), 0, (int) getResources().getDimension(R.dimen.dp_10), 0);
        textView2.setLayoutParams(params2);
        imageView2.setVisibility(View.GONE);
        tabChooseBeat.addTab(tabChooseBeat.newTab().setCustomView(v2));

        @SuppressLint("InflateParams") View v3 = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_hozi, null);
        TextView textView3 = v3.findViewById(R.id.tvTextTab);
        ImageView imageView3 = v3.findViewById(R.id.imgIconTab);
        textView3.setText(getResources().getString(R.string.main_songs_favorite));
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) textView3.getLayoutParams();
        params3.setMargins((int) getResources().getDimension(R.dimen.dp_10), 0, (int) getResources().getDimension(R.dimen.dp_10), 0);
        textView3.setLayoutParams(params3);
        imageView3.setVisibility(View.GONE);
        tabChooseBeat.addTab(tabChooseBeat.newTab().setCustomView(v3));

        tabChooseBeat.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case shows one tab list and hides the rest, including lvSearch.
                switch (tab.getPosition()) {
                    case 0:
                        lvTop.setVisibility(View.VISIBLE);
                        lvFavorite.setVisibility(View.GONE);
                        lvAsk4Duet.setVisibility(View.GONE);
                        lvSearch.setVisibility(View.GONE);
                        imgSearch.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        lvTop.setVisibility(View.GONE);
                        lvFavorite.setVisibility(View.GONE);
                        lvAsk4Duet.setVisibility(View.VISIBLE);
                        lvSearch.setVisibility(View.GONE);
                        imgSearch.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        lvTop.setVisibility(View.GONE);
                        lvFavorite.setVisibility(View.VISIBLE);
                        lvAsk4Duet.setVisibility(View.GONE);
                        lvSearch.setVisibility(View.GONE);
                        // Favorites have no scroll listener, and the search icon is hidden on this
                        // tab only.
                        adapterFavorite.setIsLoadmore(true);
                        imgSearch.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Back and close first leave search mode when it is open; otherwise they ask the activity to
     * hide the chooser.
     */
    @OnClick({R.id.btnBack, R.id.btnClose})
    public void btnBack() {
        if (lvSearch.getVisibility() == View.VISIBLE) {
            closeSearchScreen();
        } else {
            ((ChatRoomActivity)mContext).hideChooseBeat();
        }
    }
}
