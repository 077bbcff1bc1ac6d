/*
 * Shows a short list of trending recordings. initFragment restores the last saved list from
 * SharedPreferencesUtils so the list has content at once, then asks TrendRecordingsPresenter for
 * the page in currentPage. The presenter reports back through getTrendRecordingsSuccess or
 * getTrendRecordingsFailed; these update the trendRecording list that the adapter also reads,
 * refresh the adapter and clear loading. The list is capped at six entries and is saved back after
 * each success whose response carries recordings.
 */
package zalroria.zalrirex.app.view.main.trend;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.zalrirex.stream.GsonUtils;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.TrendRecordingsViewRowAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.common.AutofitRecyclerView;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.TopRecordingsResponse;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class TrendRecordingsFragment extends BaseFragment  implements TrendRecordingsView {

    @BindView(R.id.listView)
    AutofitRecyclerView listView;
    private TrendRecordingsViewRowAdapter adapter = null;

    /**
     * Set by loadSong and cleared by either callback.
     */
    public boolean loading = false;

    /**
     * When 0, the success callback clears the list first and the presenter sends no cursor.
     */
    public int currentPage = 0;
    private Context mContext = null;
    /**
     * The adapter keeps this same list instance, so after initFragment it must be changed in place
     * with clear and add, not reassigned, or the adapter would keep showing the old list.
     */
    public ArrayList<Recording> trendRecording = new ArrayList<>();

    @Inject
    TrendRecordingsPresenter trendRecordingsPresenter;

    @Override
    public void initFragment() {
        // The view must be set before loadSong, because the presenter's callbacks call getView().
        trendRecordingsPresenter.setView(this);
        mContext = getActivity();
        // A null result, for example when nothing has been saved yet, falls back to an empty list.
        trendRecording = SharedPreferencesUtils.getSharedPreferencesUtils().getTrendRecording();
        if (trendRecording ==null)
            trendRecording =new ArrayList<>();
        adapter = new TrendRecordingsViewRowAdapter(mContext,  trendRecording);
        listView.setAdapter(adapter);
        listView.setItemAnimator(new DefaultItemAnimator());
        // Adds 5 pixels below each item.
        listView.addItemDecoration(new VerticalSpaceItemDecoration(5));
        loadSong();
    }

    public void refreshTableView() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void scrollToTop() {
        // The cast needs a LinearLayoutManager or a subclass of it; the null check covers a list
        // that has no layout manager yet.
        LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    protected void loadSong() {
        loading = true;
        trendRecordingsPresenter.getTrendRecordings(mContext, currentPage);
    }

    @Override
    public void getTrendRecordingsSuccess(TopRecordingsResponse respone) {
        // A first-page response replaces the cached items instead of appending to them.
        if (currentPage == 0)
            trendRecording.clear();
        if (respone != null && respone.recordings != null) {
            for (Recording rec : respone.recordings) {
                // contains relies on Recording.equals to skip duplicates, and adding stops once
                // six items are held. For example, ten distinct recordings on page 0 leave only
                // the first six in the list.
                if (!trendRecording.contains(rec) && trendRecording.size() <6)
                {
                    trendRecording.add(rec);
                }
            }
            // Only a response with recordings is saved, so a null or empty body leaves the saved
            // cache unchanged.
            SharedPreferencesUtils.getSharedPreferencesUtils().setTrendRecording(GsonUtils.serialize(trendRecording));
        }
        adapter.notifyDataSetChanged();
        loading = false;
    }

    @Override
    public void getTrendRecordingsFailed() {
        // The adapter still shows whatever the list already holds, such as the cached items.
        adapter.notifyDataSetChanged();
        loading = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trendrecording;
    }

    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpaceHeight;

        VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the bottom edge gets space, so items are separated, with none above the first
            // item.
            outRect.bottom = verticalSpaceHeight;
        }
    }
}
