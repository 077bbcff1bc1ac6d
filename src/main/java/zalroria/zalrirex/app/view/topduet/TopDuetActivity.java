/*
 * Shows a paged grid of duet recordings. initActivity wires up the grid and asks TopDuetPresenter
 * for page zero, and the presenter answers through getTopDuetSuccess or getTopDuetFailed. A
 * successful page adds recordings not already held to topDuetRecording, the list the adapter
 * draws, and then advances currentPage. The loading flag is set before each request and cleared in
 * both callbacks. Together with lastLengthOfResult it lets EndlessScrollListener ask for the next
 * page only when no request is pending and the last page was not empty.
 */
package zalroria.zalrirex.app.view.topduet;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.TopDuetRecordingsViewRowAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.AutofitRecyclerView;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.TrendRecordingsResponse;
import zalroria.zalrirex.utils.ResUtils;

public class TopDuetActivity extends BaseActivity implements TopDuetView {

      @Inject
      TopDuetPresenter topDuetPresenter;

      @BindView(R.id.listView)
      AutofitRecyclerView listView;

      @BindView(R.id.imgPlayOnline)
      ImageView imgPlayOnline;

      @BindView(R.id.name)
      TextView name;

      /**
       * Null until initActivity runs, which is why refreshTableView checks it before notifying.
       */
      private TopDuetRecordingsViewRowAdapter adapter = null;

      /**
       * Starts true and is cleared only when a request ends, so scroll events before the first
       * reply cannot start a second request.
       */
      public boolean loading = true;

      public int currentPage = 0;

      /**
       * Size of the last page received, counted before duplicates are dropped; it stays 0 until a
       * page arrives and drops back to 0 on an empty page, which stops scroll-driven loading.
       */
      public int lastLengthOfResult = 0;

      /**
       * The adapter is given this same list, so adding here and then notifying the adapter is how
       * new rows appear.
       */
      public ArrayList<Recording> topDuetRecording = new ArrayList<>();

      @Override
      protected void onResume() {
            super.onResume();
            // Re-applied on every resume, not only when the activity is created.
            Utils.setSoundbaronImage(this, imgPlayOnline);
      }

      @OnClick({R.id.lnPlayOnline, R.id.imgPlayOnline})
      void lnPlayOnline() {
            // Reads the current recording from the static player held by MainActivity at the
            // moment of the click.
            Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
      }

      @OnClick({R.id.lnBack, R.id.btnBack})
      void btnBack() {
            finish();
      }

      @Override
      public void initActivity() {
            name.setText(ResUtils.getString(this, R.string.common_duet));
            // The view must be attached before loadSong, because the presenter's callbacks reach
            // this activity through getView().
            topDuetPresenter.setView(this);
            adapter = new TopDuetRecordingsViewRowAdapter(this, topDuetRecording);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.addOnScrollListener(new EndlessScrollListener());
            listView.addItemDecoration(new VerticalSpaceItemDecoration(20));
            listView.setAdapter(adapter);
            ((GridLayoutManager) listView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                  @Override
                  public int getSpanSize(int position) {
                        // The footer row after the last recording spans the full width
                        if (position == topDuetRecording.size()) {
                              return listView.getSpanCount();
                        }
                        if (position == 0) {
                              return 1;
                        }
                        return 1;
                  }
            });

            // The first request goes out with currentPage 0, so the presenter sends no cursor.
            loadSong();
      }

      public void refreshTableView() {
            if (this.adapter != null) {
                  adapter.notifyDataSetChanged();
            }
      }

      protected void loadSong() {
            // Set before the request leaves so scroll events during the wait do not fire duplicate
            // requests.
            loading = true;
            topDuetPresenter.getTopDuet(this, currentPage);
      }

      @Override
      public int getLayoutId() {
            return R.layout.activity_top_duet;
      }

      @Override
      public void getTopDuetSuccess(TrendRecordingsResponse response) {
            if (response != null && response.recordings != null) {
                  // Counted before filtering, so a page made only of recordings already shown
                  // still counts as non-empty and keeps paging alive.
                  lastLengthOfResult = response.recordings.size();
                  for (Recording record : response.recordings) {
                        // contains uses Recording's equals and scans the whole list, so each new
                        // record costs time linear in the rows already held.
                        if (!topDuetRecording.contains(record))
                              topDuetRecording.add(record);
                  }
                  // For example, a reply with 0 recordings sets lastLengthOfResult to 0, passes
                  // true to setIsLoadmore, and from then on the scroll check never calls loadSong
                  // again.
                  if (lastLengthOfResult == 0) {
                        this.adapter.setIsLoadmore(true);
                  }
                  adapter.notifyDataSetChanged();
                  // Advances only when a reply carries a recording list; a null reply or a failure
                  // leaves the page number unchanged.
                  currentPage++;
            }
            loading =false;
      }

      @Override
      public void getTopDuetFailed() {
            // lastLengthOfResult is left as it was, so if the previous page was non-empty, further
            // scrolling requests the same page again.
            this.adapter.setIsLoadmore(true);
            adapter.notifyDataSetChanged();
            loading = false;
      }

      private class EndlessScrollListener extends RecyclerView.OnScrollListener {
            // The minimum amount of items to have below your current scroll position
            // before loading more.
            private int visibleThreshold = 50;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                  GridLayoutManager linearLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                  int totalItemCount = linearLayoutManager.getItemCount();
                  int firstVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                  int lastVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                  // Loads when the items after the last visible one number no more than
                  // firstVisibleItem plus 50: with 120 items, first 40 and last 60, 60 <= 90
                  // loads; with 200 items, first 10 and last 30, 170 <= 60 does not.
                  if (!loading && (totalItemCount - lastVisibleItem) <= (firstVisibleItem + visibleThreshold) && lastLengthOfResult != 0) {
                        loadSong();
                  }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
      }

      /**
       * Adds the same bottom offset below every item, in pixels, with no exception for the last
       * row; initActivity passes 20.
       */
      public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

            private final int verticalSpaceHeight;

            public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
                  this.verticalSpaceHeight = verticalSpaceHeight;
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                  outRect.bottom = verticalSpaceHeight;
            }
      }
}
