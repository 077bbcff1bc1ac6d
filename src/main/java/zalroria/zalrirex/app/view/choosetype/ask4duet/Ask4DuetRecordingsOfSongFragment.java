/*
 * Drives a paged list of one song's duet-invitation recordings. initFragment sets up the footer,
 * adapter and scroll listener and asks for page 0, and loadData sends each page request through
 * the presenter. The success or failure callback then merges the results and hides the spinner.
 * The loading flag, currentPage and lastLengthOfResult are shared by the scroll listener and the
 * callbacks, and together they decide when another page is requested.
 */
package zalroria.zalrirex.app.view.choosetype.ask4duet;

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

import zalroria.zalrirex.app.view.adapter.Ask4DuetRecordingsOfSongAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsOfSongResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;

/**
 * The "ask for duet" tab of the choose-type screens: lists the duet invitations of the song passed
 * as the "song" argument and loads further pages as the user scrolls; a row's sing button opens
 * AskDuetActivity (Ask4DuetRecordingsOfSongAdapter). Built like its sibling RecordingOfSongFragment.
 */
public class Ask4DuetRecordingsOfSongFragment extends BaseFragment implements Ask4DuetRecordingsOfSongView {

    @Inject
    Ask4DuetRecordingsOfSongPresenter ask4DuetRecordingsOfSongPresenter;
    /**
     * Read from the "song" argument. Its name fills the empty message, and its id goes into every
     * request.
     */
    Song song;

    @BindView(R.id.lvRecordingOfSong)
    ListView lvRecordingOfSong;

    private Ask4DuetRecordingsOfSongAdapter adapter;
    /**
     * Holds every recording received so far, in arrival order. The adapter is handed this same
     * list after each page.
     */
    public ArrayList<Recording> arrRecording = new ArrayList<>();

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

    private int currentPage = 0;
    public long lastLengthOfResult = 0;
    /**
     * True from loadData until a callback arrives, so scrolling cannot start a second request in
     * the meantime.
     */
    public boolean loading;

    @SuppressLint("InflateParams")
    @Override
    public void initFragment() {
        ask4DuetRecordingsOfSongPresenter.setView(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            song = (Song) bundle.getSerializable("song");
        }

        View loadMorelayout = LayoutInflater.from(getActivity()).inflate(R.layout.loadmore_row, null);
        mFooterViews = new FooterView(loadMorelayout);
        // The footer is added before setAdapter, which older Android versions require for list
        // footers.
        lvRecordingOfSong.addFooterView(loadMorelayout);
        GlideApp.with(this)
                .asGif()
                .load(R.drawable.loadmore)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(mFooterViews.gifLoadmore);
        mFooterViews.tvErrorText1.setText(R.string.msg_empty_des_recording_of_song);
        mFooterViews.tvErrorText2.setText(String.format(getString(R.string.msg_empty_no_recording_of_song), song.songName));
        adapter = new Ask4DuetRecordingsOfSongAdapter(getActivity());
        lvRecordingOfSong.setAdapter(adapter);
        lvRecordingOfSong.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads when idle and within ten rows of the end, provided the last page was
                // non-empty or nothing has advanced the page yet. For example, with 25 items, 8
                // visible and the first at 7, 25-8=17 is at most 7+10, so a request goes out.
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 10) && (lastLengthOfResult != 0 || currentPage == 0)) {
                    loadData();
                }
            }
        });
        // The first request goes out here rather than waiting for a scroll event.
        currentPage = 0;
        adapter.setData(arrRecording);
        loadData();
    }

    protected void loadData() {
        loading = true;
        mFooterViews.rlLoadmore.setVisibility(View.VISIBLE);
        ask4DuetRecordingsOfSongPresenter.getAsk4DuetRecordingsOfSong(getActivity(), currentPage, song);
    }

    @Override
    public void getAsk4DuetRecordingsOfSongSuccess(GetAsk4DuetRecordingsOfSongResponse response) {
        if (response != null && response.recordings != null) {
            // Counted before duplicates are dropped, so a page made only of known recordings still
            // keeps paging going.
            lastLengthOfResult = response.recordings.size();
            for (Recording recording : response.recordings) {
                // contains uses Recording.equals, so that method decides what counts as the same
                // recording.
                if (!arrRecording.contains(recording)) {
                    arrRecording.add(recording);
                }
            }
            adapter.setData(arrRecording);
            // Advances only when the reply has a list. A failure, or a reply without recordings,
            // leaves the same page to be asked for again.
            currentPage++;
        }
        hideLoadmoreAndCheckEmpty();
    }

    @Override
    public void getAsk4DuetRecordingsOfSongFailed() {
        hideLoadmoreAndCheckEmpty();
    }

    private void hideLoadmoreAndCheckEmpty() {
        loading = false;
        mFooterViews.rlLoadmore.setVisibility(View.GONE);
        // The empty message shows only while no recording has arrived, including after a failed
        // first request.
        mFooterViews.emptyView.setVisibility(arrRecording.size() != 0 ? View.GONE : View.VISIBLE);
    }

    public void refreshTableView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recordingofsong;
    }
}
