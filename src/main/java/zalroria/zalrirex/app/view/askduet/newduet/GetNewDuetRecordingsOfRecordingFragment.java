/*
 * Lists, page by page, the new duet recordings made on one recording, which arrives as JSON under
 * the argument key recording. initFragment wires the presenter, builds a footer that holds both
 * the loading gif and the empty message, and loads page 0. The presenter answers through the
 * success or failure callback. Results are merged into arrSong without duplicates, and currentPage
 * advances only on a non-null result. The scroll listener asks for the next page near the end of
 * the list, gated by the loading flag and by lastLengthOfResult.
 */
package zalroria.zalrirex.app.view.askduet.newduet;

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

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.GetNewDuetAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetNewDuetRecordingsOfRecordingResponse;
import zalroria.zalrirex.data.session.response.Recording;

public class GetNewDuetRecordingsOfRecordingFragment extends BaseFragment implements GetNewDuetRecordingsOfRecordingView {

    @BindView(R.id.lvNewDuet)
    ListView lvNewDuet;
    Recording recording;

    @Inject
    GetNewDuetRecordingsOfRecordingPresenter getNewDuetRecordingsOfRecordingPresenter;
    public boolean loading;
    public ArrayList<Recording> arrSong = new ArrayList<>();
    private GetNewDuetAdapter adapter;
    /**
     * Zero-based page index sent to the presenter; 0 means start without a cursor.
     */
    private int currentPage = 0;
    /**
     * Size of the last page received, before duplicates were dropped; 0 stops further paging from
     * scrolling.
     */
    public long lastLengthOfResult = 0;
    private FooterView mFooterViews;

    @Override
    public void initFragment() {
        // Must come before loadData, because the presenter delivers results through the view set
        // here.
        getNewDuetRecordingsOfRecordingPresenter.setView(this);
        Bundle bundle = getArguments();
        // The arguments must carry recording: without it, recording stays null and the song name
        // lookup below and loadData both throw.
        if (bundle != null) {
            String sTopic = bundle.getString("recording");
            recording = GsonUtils.deserialize(sTopic, Recording.class);
        }

        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.loadmore_row, null);
        mFooterViews = new FooterView(footerView);
        ButterKnife.bind(mFooterViews, footerView);
        // The footer is added before setAdapter because older ListView versions accept footers
        // only before an adapter is set.
        lvNewDuet.addFooterView(footerView);
        // The animated gif skips the disk cache.
        GlideApp.with(this).asGif().load(R.drawable.loadmore).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(mFooterViews.gifLoadmore);
        mFooterViews.tvErrorText1.setText(R.string.msg_empty_no_recording);
        // The empty-state text has the song's name formatted into it.
        mFooterViews.tvErrorText2.setText(String.format(getString(R.string.msg_empty_des_ask_duet), recording.song.songName));

        adapter = new GetNewDuetAdapter(getContext());
        lvNewDuet.setAdapter(adapter);
        lvNewDuet.setOnScrollListener(new CustomScrollListener());
        // Page 0 makes the presenter send no cursor, so the first request starts from the
        // beginning.
        currentPage = 0;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_duet;
    }

    protected void loadData() {
        // The flag blocks onScroll, which fires many times per scroll, from sending another
        // request until a callback clears it.
        loading = true;
        // The loading row shows until hideLoadmoreAndCheckEmpty hides it.
        mFooterViews.rlLoadmore.setVisibility(View.VISIBLE);
        getNewDuetRecordingsOfRecordingPresenter.getNewDuetRecordingsOfRecording(getContext(), currentPage, recording.recordingId);
    }

    @Override
    public void getNewDuetRecordingsOfRecordingSuccess(GetNewDuetRecordingsOfRecordingResponse response) {
        // A null response or null list leaves currentPage and lastLengthOfResult unchanged, so the
        // next scroll asks for the same page again.
        if (response != null && response.recordings != null) {
            // Counts the raw page. A page made only of already-shown items still lets paging go
            // on, while an empty page stops it.
            lastLengthOfResult = response.recordings.size();
            for (Recording item : response.recordings) {
                // Duplicate detection relies on Recording.equals; a recording already in arrSong
                // is skipped.
                if (!arrSong.contains(item)) {
                    arrSong.add(item);
                }
            }
            adapter.setData(arrSong);
            currentPage++;
        }
        hideLoadmoreAndCheckEmpty();
    }

    private void hideLoadmoreAndCheckEmpty() {
        // Runs after both success and failure, so a failed request also re-enables scrolling.
        loading = false;
        mFooterViews.rlLoadmore.setVisibility(View.GONE);
        // The empty view appears only while nothing has been collected, including when the first
        // request fails.
        if (arrSong.size() != 0) {
            mFooterViews.emptyView.setVisibility(View.GONE);
        } else {
            mFooterViews.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getNewDuetRecordingsOfRecordingFailed() {
        hideLoadmoreAndCheckEmpty();
    }

    /**
     * When data is changed
     */
    public void refreshTableView() {
        // Null before initFragment has run, so a call that early does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private class CustomScrollListener implements AbsListView.OnScrollListener {
        // The minimum amount of items to have below your current scroll position before loading more.
        private int visibleThreshold = 10;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (!loading) {
                // lastLengthOfResult starts at 0, so scrolling loads nothing until the first page
                // has returned at least one item.
                if (totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold) && lastLengthOfResult != 0) {
                    loadData();
                }
            }
        }
    }

    /**
     * Holds the footer's views; initFragment binds it to the inflated loadmore_row.
     */
    class FooterView {
        @BindView(R.id.emptyView)
        RelativeLayout emptyView;
        @BindView(R.id.rlLoadmore)
        View rlLoadmore;
        @BindView(R.id.gifLoadmore)
        ImageView gifLoadmore;
        @BindView(R.id.tvErrorText1)
        TextView tvErrorText1;
        @BindView(R.id.tvErrorText2)
        TextView tvErrorText2;

        public FooterView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
