/*
 * Results are held in arrSong and arrRecording, with paging state in currentPage,
 * lastLengthOfResult and loading. loadSong and loadAskDuet record the query, clear old results on
 * a new search and call the presenter; the success callbacks append items not already listed and
 * advance currentPage. keyword and askDuetUser exclude each other (setting one nulls the other),
 * and both the scroll listener and initFragment load whichever is set. A call made before the
 * views exist only stores the query, and initFragment runs it.
 */
package zalroria.zalrirex.app.view.search.song;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.SearchRecordingsViewRowAdapter;
import zalroria.zalrirex.app.view.adapter.SearchSongRowAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.GetSongsResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.SearchAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.SearchSongsFromChannelsResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.data.session.response.VideoListResponse;

/**
 * Song page of SearchAcitivity: songs for a "SOLO" search, ask-for-duet recordings otherwise
 * (the "type" argument), or the ask-for-duet recordings of one user. The activity drives it
 * through loadSong, loadAskDuet and clearDataSearch; scrolling to the end loads the next page.
 */
public class SearchSongFragment extends BaseFragment implements SearchSongView {
    @BindView(R.id.lvSearchSong)
    ListView lvSearchSong;

    @Inject
    SearchSongPresenter searchSongPresenter;

    public ArrayList<Song> arrSong = new ArrayList<>();
    public ArrayList<Recording> arrRecording = new ArrayList<>();
    private SearchSongRowAdapter songAdapter;
    private SearchRecordingsViewRowAdapter recordingAdapter;
    /**
     * loading blocks overlapping requests; lastLengthOfResult is the size of the last page, and 0
     * (after a clear, or after an empty page) stops scroll loading.
     */
    public boolean loading;
    public long lastLengthOfResult = 0;
    /**
     * Counts pages received since the last clear, and is sent as the page number of the next load.
     */
    private int currentPage;
    private String keyword;
    private User askDuetUser;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_song;
    }

    @Override
    public void initFragment() {
        searchSongPresenter.setView(this);
        songAdapter = new SearchSongRowAdapter(getActivity(), arrSong);
        recordingAdapter = new SearchRecordingsViewRowAdapter(getActivity());
        lvSearchSong.setAdapter(isSolo() ? songAdapter : recordingAdapter);
        lvSearchSong.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 40 rows and 8 visible, the next page loads once the first visible
                // row is at index 22 or later.
                if (!loading && lastLengthOfResult != 0 && totalItemCount > 0
                        && totalItemCount - visibleItemCount <= firstVisibleItem + 10) {
                    if (askDuetUser != null) {
                        loadAskDuet(true, currentPage, askDuetUser);
                    } else if (keyword != null) {
                        loadSong(true, currentPage, keyword);
                    }
                }
            }
        });
        // A search asked for before the page had its views runs now.
        if (askDuetUser != null) {
            loadAskDuet(false, 0, askDuetUser);
        } else if (keyword != null) {
            loadSong(false, 1, keyword);
        }
    }

    private boolean isSolo() {
        // Missing arguments or a missing type count as the solo song search.
        String type = getArguments() != null ? getArguments().getString("type") : null;
        return type == null || type.equals("SOLO");
    }

    /**
     * Searches songs (or ask-for-duet recordings) for q. more=false starts a new search.
     */
    public void loadSong(boolean more, int page, String q) {
        // A blank query is ignored and the previous keyword stays in place.
        if (q == null || q.trim().isEmpty()) {
            return;
        }
        keyword = q;
        askDuetUser = null;
        // Before initFragment the list is not bound and the presenter may not be injected; the
        // stored keyword lets initFragment run the search later.
        if (lvSearchSong == null || searchSongPresenter == null) {
            return;
        }
        if (!more) {
            clearDataSearch(false);
        }
        loading = true;
        if (isSolo()) {
            if (!more) {
                lvSearchSong.setAdapter(songAdapter);
            }
            // A new search always asks for page 0, whatever page was passed, so initFragment's 1
            // has no effect. After the first results currentPage is 1, which the next scroll
            // sends.
            searchSongPresenter.searchSongs(getActivity(), q, more ? page : 0);
        } else {
            if (!more) {
                lvSearchSong.setAdapter(recordingAdapter);
            }
            searchSongPresenter.searchAsk4DuetRecordings(getActivity(), q, more ? page : 0);
        }
    }

    /**
     * Lists the ask-for-duet recordings of user (a suggestion with a facebookId).
     */
    public void loadAskDuet(boolean more, int page, User user) {
        askDuetUser = user;
        keyword = null;
        if (lvSearchSong == null || searchSongPresenter == null) {
            return;
        }
        if (!more) {
            clearDataSearch(false);
        }
        loading = true;
        if (!more) {
            lvSearchSong.setAdapter(recordingAdapter);
        }
        // Asks by the user's facebookId, with page 0 for a new listing.
        searchSongPresenter.getAsk4DuetRecordings(user.facebookId, more ? page : 0);
    }

    /**
     * Empties the results; with forget the current keyword is dropped too.
     */
    public void clearDataSearch(boolean forget) {
        arrSong.clear();
        arrRecording.clear();
        // Resetting lastLengthOfResult to 0 stops scroll loading until new results arrive.
        currentPage = 0;
        lastLengthOfResult = 0;
        if (forget) {
            keyword = null;
            askDuetUser = null;
        }
        // Both adapters are created together in initFragment, so checking songAdapter covers
        // recordingAdapter as well.
        if (songAdapter != null) {
            songAdapter.notifyDataSetChanged();
            recordingAdapter.setData(arrRecording);
        }
    }

    private void addSongs(ArrayList<Song> songs) {
        loading = false;
        // A null list clears loading but keeps currentPage and lastLengthOfResult unchanged.
        if (songs == null) {
            return;
        }
        // Counts the received items, duplicates included, so a page made only of already-listed
        // songs still allows another load.
        lastLengthOfResult = songs.size();
        for (Song song : songs) {
            // Duplicate detection depends on Song.equals through ArrayList.contains.
            if (!arrSong.contains(song)) {
                arrSong.add(song);
            }
        }
        // Advances even on an empty page; that page's size of 0 then stops further loads.
        currentPage++;
        songAdapter.notifyDataSetChanged();
    }

    private void addRecordings(ArrayList<Recording> recordings) {
        loading = false;
        if (recordings == null) {
            return;
        }
        lastLengthOfResult = recordings.size();
        for (Recording recording : recordings) {
            if (!arrRecording.contains(recording)) {
                arrRecording.add(recording);
            }
        }
        currentPage++;
        // The adapter is handed the same list again, which refreshes it after the additions.
        recordingAdapter.setData(arrRecording);
    }

    @Override
    public void searchSongsSuccess(GetSongsResponse getSongsResponse) {
        addSongs(getSongsResponse.songs);
    }

    @Override
    public void searchSongsFailed() {
        loading = false;
    }

    @Override
    public void searchSongsFromChannelsSuccess(SearchSongsFromChannelsResponse searchSongsFromChannelsResponse) {
        addSongs(searchSongsFromChannelsResponse.songs);
    }

    @Override
    public void searchSongsFromChannelsFailed() {
        loading = false;
    }

    @Override
    public void searchSBKYSuccess(String responseBody, int page) {
        // Only the loading flag is reset; nothing from responseBody is added to the list.
        loading = false;
    }

    @Override
    public void searchSBKYFailed(String query) {
        loading = false;
    }

    @Override
    public void addSISuccess(VideoListResponse videoListResponse) {
    }

    @Override
    public void addSIFailed() {
    }

    @Override
    public void searchAsk4DuetRecordingsSuccess(SearchAsk4DuetRecordingsResponse searchAsk4DuetRecordingsResponse) {
        addRecordings(searchAsk4DuetRecordingsResponse.recordings);
    }

    @Override
    public void searchAsk4DuetRecordingsFailed() {
        loading = false;
    }

    @Override
    public void getAsk4DuetSuccess(GetAsk4DuetRecordingsResponse getAsk4DuetRecordingsResponse) {
        addRecordings(getAsk4DuetRecordingsResponse.recordings);
    }

    @Override
    public void getAsk4DuetFailed() {
        loading = false;
    }
}
