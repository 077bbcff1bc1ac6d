/*
 * Shows a paged vertical list of recordings and keeps a cached copy. initFragment fills the list
 * from SharedPreferencesUtils so cached rows appear at once, then requests page 0. Each success
 * appends new rows, advances currentPage and saves the whole list back to preferences. The scroll
 * listener asks for the next page near the end of the list, guarded by loading and
 * lastLengthOfResult.
 */
package zalroria.zalrirex.app.view.bxh.pass;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.zalrirex.stream.GsonUtils;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.RankPassRowAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.TopRecordingsResponse;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class RankPassFragment extends BaseFragment implements RankPassView {
    private Context mContext = null;
    @BindView(R.id.listView)
    RecyclerView listView;
    @Inject
    RankPassPresenter trendRecordingsPresenter;
    private RankPassRowAdapter adapter = null;

    /**
     * loading stays true from a request's start until either callback runs. lastLengthOfResult
     * starts at 0, so scrolling starts no request until a non-empty page has arrived.
     */
    public boolean loading = false;
    public int currentPage = 0;
    public int lastLengthOfResult = 0;
    public ArrayList<Recording> trendRecording = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_passrank;
    }

    @Override
    public void initFragment() {
        trendRecordingsPresenter.setView(this);
        mContext = getActivity();

        trendRecording = SharedPreferencesUtils.getSharedPreferencesUtils().getTrendRecording();
        if(trendRecording==null) trendRecording = new ArrayList<>();

        adapter = new RankPassRowAdapter(mContext, trendRecording);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new EndlessScrollListener());

        loadSong();
    }

    public void refreshTableView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void scrollToTop() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(0,0);
        }
    }

    private class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private int visibleThreshold = 50;

        public EndlessScrollListener() {
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {}
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int totalItemCount = recyclerView.getLayoutManager().getItemCount();
            int firstVisibleItem= ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItem= ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            // With 100 items and rows 40 to 49 visible, 100 - 49 = 51 is at most 40 + 50 = 90, so
            // a load starts. With rows 0 to 9 visible, 91 is more than 50, so nothing loads.
            if (!loading && (totalItemCount - lastVisibleItem) <= (firstVisibleItem + visibleThreshold)) {
                if(lastLengthOfResult != 0) {
                    loadSong();
                }
            }
        }
    }

    protected void loadSong() {
        // loadSong sets the flag but does not check it, so the first call from initFragment always
        // sends a request.
        loading = true;
        trendRecordingsPresenter.getTrendRecordings(mContext, currentPage);
    }

    @Override
    public void getTrendRecordingsSuccess(TopRecordingsResponse response) {
        // Page 0 replaces the cached rows instead of adding to them.
        if(currentPage == 0) {
            trendRecording.clear();
        }
        if (response != null) {
            if (response.recordings != null) {
                lastLengthOfResult = response.recordings.size();
                for (Recording rec : response.recordings) {
                    // contains relies on Recording's equals, so rows already present are skipped.
                    if (!trendRecording.contains(rec))
                        trendRecording.add(rec);
                }
                // An empty page sets the adapter's load-more flag and, through lastLengthOfResult
                // being 0, stops further loads from scrolling.
                if(lastLengthOfResult == 0){
                    adapter.setIsLoadmore(true);
                }
                adapter.notifyDataSetChanged();
                // currentPage advances only when recordings is non-null; a null response or list
                // only clears loading.
                currentPage++;
                SharedPreferencesUtils.getSharedPreferencesUtils().setTrendRecording(GsonUtils.serialize(trendRecording));
            }
        }
        loading = false;
    }

    @Override
    public void getTrendRecordingsFailed() {
        // currentPage and lastLengthOfResult are left as they were, so scrolling can ask for the
        // same page again if an earlier page was non-empty.
        adapter.setIsLoadmore(true);
        adapter.notifyDataSetChanged();
        loading = false;
    }
}
