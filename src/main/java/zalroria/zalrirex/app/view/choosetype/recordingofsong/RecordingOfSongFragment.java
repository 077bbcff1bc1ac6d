/*
 * Shows a paged list of the recordings of one song, taken from the fragment arguments, with a
 * footer row that holds a loading animation and an empty-state message. initFragment sets up the
 * presenter, the footer, the adapter and the scroll listener, then asks for page 0. The scroll
 * listener asks for further pages as the user nears the end of the list. The presenter answers
 * through a success or a failure callback, and both hide the spinner and clear the loading flag.
 * The fields currentPage, lastLengthOfResult, loading and arrSong are shared by these callbacks
 * and the listener.
 */
package zalroria.zalrirex.app.view.choosetype.recordingofsong;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.RecordingsOfSongAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetRecordingsOfSongResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;

public class RecordingOfSongFragment extends BaseFragment implements RecordingOfSongView {

    @Inject
    RecordingOfSongPresenter recordingOfSongPresenter;
    /**
     * Set from the "song" argument in initFragment; its name fills the empty message, and it is
     * passed on to every page request.
     */
    Song song;

    @BindView(R.id.lvRecordingOfSong)
    ListView lvRecordingOfSong;

    private RecordingsOfSongAdapter adapter;
    /**
     * Collects the recordings of all pages received so far, skipping any that are already present
     * by equals; the adapter is given this same list.
     */
    public ArrayList<Recording> arrSong = new ArrayList<>();

    /* load more */
    private FooterView mFooterViews;
    class FooterView {
        @BindView(R.id.gifLoadmore)
        ImageView gifLoadmore;
        @BindView(R.id.rlLoadmore)
        View rlLoadmore;
        @BindView(R.id.tvErrorText1)
        TextView tvErrorText1;
        @BindView(R.id.tvErrorText2)
        TextView tvErrorText2;
        @BindView(R.id.emptyView)
        RelativeLayout emptyView;

        public FooterView(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Counts successful pages; 0 marks the first request, for which the presenter sends no cursor.
     */
    private int currentPage = 0;
    /**
     * Size of the last page received. When it is 0 after a page has loaded, scrolling stops asking for more.
     */
    public long lastLengthOfResult = 0;
    /**
     * True from loadData until a success or failure callback arrives; while it is set, the scroll
     * listener starts no new request.
     */
    public boolean loading;

    @SuppressLint("InflateParams")
    @Override
    public void initFragment() {
        // The presenter needs its view before any request is made, since its callbacks go through
        // getView().
        recordingOfSongPresenter.setView(this);

        Bundle bundle = getArguments();
        if (bundle != null)  {
            song = (Song) bundle.getSerializable("song");
        }

        /* init footer */
        View loadMorelayout = LayoutInflater.from(getActivity()).inflate(R.layout.loadmore_row, null);
        mFooterViews = new FooterView(loadMorelayout);
        ButterKnife.bind(mFooterViews, loadMorelayout);
        lvRecordingOfSong.addFooterView(loadMorelayout);
        // Plays the loading GIF in the footer with disk caching turned off.
        GlideApp.with(this)
                .asGif()
                .load(R.drawable.loadmore)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(mFooterViews.gifLoadmore);
        mFooterViews.tvErrorText1.setText(R.string.msg_empty_des_recording_of_song);
        mFooterViews.tvErrorText2.setText(String.format(getString(R.string.msg_empty_no_recording_of_song), song.songName));
        adapter = new RecordingsOfSongAdapter(getActivity());
        lvRecordingOfSong.setAdapter(adapter);
        lvRecordingOfSong.setOnScrollListener(new CustomScrollListener());
        currentPage = 0;
        adapter.setData(arrSong);
        loadData();
    }

    private class CustomScrollListener implements AbsListView.OnScrollListener {

        /**
         * Loading starts once the end of the list is within 10 rows of the visible window.
         */
        private int visibleThreshold = 10;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {}

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Example: totalItemCount 40, visibleItemCount 8, firstVisibleItem 22 gives 40 - 8 =
            // 32 <= 22 + 10 = 32, so a load starts; totalItemCount includes the footer row. The
            // last condition keeps paging while the previous page was non-empty, or before any
            // page has loaded. After an empty page, lastLengthOfResult is 0 and scrolling stops
            // asking for more.
            if (!loading
                    && ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold))
                    && (lastLengthOfResult != 0 || currentPage == 0)) {
                loadData();
            }
        }
    }

    /* load data - have load more */
    protected void loadData() {
        // The flag is set before the request, so the many onScroll calls that follow cannot start
        // a second request.
        loading = true;
        mFooterViews.rlLoadmore.setVisibility(View.VISIBLE);
        recordingOfSongPresenter.getRecordingsOfSong(getActivity(), currentPage, song);
    }

    @Override
    public void getRecordingsOfSongSuccess(GetRecordingsOfSongResponse mDataResponse) {
        if (mDataResponse != null) {
            if (mDataResponse.recordings != null) {
                // This is the raw page size, counted before duplicates are dropped, so a page made
                // only of known recordings still allows another page.
                lastLengthOfResult = mDataResponse.recordings.size();
                for (Recording recording : mDataResponse.recordings) {
                    if (!arrSong.contains(recording)) {
                        arrSong.add(recording);
                    }
                }

                adapter.setData(arrSong);
                // The page advances only when the response and its list are non-null; otherwise
                // currentPage and lastLengthOfResult stay as they were.
                currentPage++;
            }
        }

        hideLoadmoreAndCheckEmpty();
    }

    private void hideLoadmoreAndCheckEmpty() {
        loading = false;
        mFooterViews.rlLoadmore.setVisibility(View.GONE);
        // The empty view shows only when no recording has been collected after the request ends.
        if (arrSong.size() != 0) {
            mFooterViews.emptyView.setVisibility(View.GONE);
        } else {
            mFooterViews.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getRecordingsOfSongFailed() {
        // A failure leaves currentPage unchanged, so the next scroll near the end asks for the
        // same page again.
        hideLoadmoreAndCheckEmpty();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Redraws the rows from the adapter's current data without fetching anything.
     */
    public void refreshTableView() {
        if (adapter !=null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recordingofsong;
    }
}
