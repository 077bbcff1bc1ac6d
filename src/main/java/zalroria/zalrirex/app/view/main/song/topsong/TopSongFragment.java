package zalroria.zalrirex.app.view.main.song.topsong;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import co.zalrirex.stream.GsonUtils;
import zalroria.zalrirex.app.view.adapter.SearchViewRowAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.data.session.response.GetHotAppsResponse;
import zalroria.zalrirex.data.session.response.GetLastestVersionResponse;
import zalroria.zalrirex.data.session.response.GetSongsResponse;
import zalroria.zalrirex.data.session.response.GetSuggestedSongsResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * First tab of Songs: the top songs, with the suggested songs in front, paged as the user scrolls.
 * songList, the list of the one made last, is shared with the screens that mark a song as downloaded
 * or favourite; each one fills its own list, so a new one leaves the list of one still on screen as it is.
 */
public class TopSongFragment extends BaseFragment implements TopSongView {
    public static ArrayList<Song> songList = new ArrayList<>();

    @Inject
    TopSongPresenter searchPresenter;

    ListView lvTopSong;
    RelativeLayout emptyView;
    TextView tvErrorText1;
    View rlLoadmore;

    private SearchViewRowAdapter adapter;
    private ArrayList<Song> songs;
    private boolean loading;
    private int lastLengthOfResult = -1;
    private int suggestedCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topsong;
    }

    @Override
    public void initFragment() {
        searchPresenter.setView(this);
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lvTopSong = view.findViewById(R.id.lvTopSong);
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.loadmore_row, null);
        rlLoadmore = footerView.findViewById(R.id.rlLoadmore);
        emptyView = footerView.findViewById(R.id.emptyView);
        tvErrorText1 = footerView.findViewById(R.id.tvErrorText1);
        lvTopSong.addFooterView(footerView);
        songList = songs = new ArrayList<>();
        suggestedCount = 0;
        adapter = new SearchViewRowAdapter(getActivity(), songs);
        lvTopSong.setAdapter(adapter);
        lvTopSong.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // the next page once the last rows come into view; an empty page ends paging
                if (!loading && lastLengthOfResult > 0 && totalItemCount - visibleItemCount <= firstVisibleItem + 5) {
                    loadData();
                }
            }
        });
        searchPresenter.loadSuggestedSong(getActivity());
        searchPresenter.getLastestVersion(getActivity());
        loadData();
    }

    private void loadData() {
        loading = true;
        rlLoadmore.setVisibility(View.VISIBLE);
        searchPresenter.getTopSongs(getActivity(), songs.size() - suggestedCount);
    }

    public void scrollToTop() {
        if (lvTopSong != null) {
            lvTopSong.setSelection(0);
        }
    }

    public void refreshTableView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getTopSongsSuccess(GetSongsResponse response) {
        lastLengthOfResult = response.songs == null ? 0 : response.songs.size();
        if (response.songs != null) {
            for (Song song : response.songs) {
                if (!songs.subList(suggestedCount, songs.size()).contains(song)) {
                    songs.add(song);
                }
            }
        }
        adapter.notifyDataSetChanged();
        hideLoadmoreAndCheckEmpty();
    }

    @Override
    public void getTopSongsFailed() {
        hideLoadmoreAndCheckEmpty();
    }

    private void hideLoadmoreAndCheckEmpty() {
        loading = false;
        rlLoadmore.setVisibility(View.GONE);
        emptyView.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getSuggestedSongs(GetSuggestedSongsResponse response) {
        if (response != null && response.songs != null) {
            // the adapter reads each top song at its own row, past the suggested block: the block stands in front in songList too
            suggestedCount = response.songs.size();
            songs.addAll(0, response.songs);
            adapter.setSuggestedSongs(response.songs);
        }
    }

    @Override
    public void getLastestVersionSuccess(GetLastestVersionResponse response) {
        // the record screens read the pattern requests from here when a video's link is not found at once
        SharedPreferencesUtils.getSharedPreferencesUtils().setGetLastestVersionResponse(GsonUtils.serialize(response));
        if (response.youtubePatternRequests != null) {
            SharedPreferencesUtils.getSharedPreferencesUtils().setYoutubePatternRequest(GsonUtils.serialize(response.youtubePatternRequests));
        }
        // the rank board's rules dialog reads them from here
        if (response.topRecordingsRules != null) {
            SharedPreferencesUtils.getSharedPreferencesUtils().setTopRecordingsRules(GsonUtils.serialize(response.topRecordingsRules));
        }
    }

    @Override
    public void getLastestVersionFailed() {
    }

    @Override
    public void getHotAppSuccess(GetHotAppsResponse response) {
    }

    @Override
    public void getHotAppFailed() {
    }
}
