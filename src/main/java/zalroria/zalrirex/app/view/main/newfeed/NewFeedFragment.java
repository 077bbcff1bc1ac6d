/*
 * Shows a paged vertical list of recordings fetched through NewFeedPresenter, first filled from a
 * copy cached in shared preferences. initFragment wires the presenter, scroll listener and
 * adapter, then requests page currentPageAll. loadDataAll marks loading and asks the presenter for
 * a page, and the presenter answers through the three callbacks below. Those callbacks merge new
 * recordings, move the page forward, save the list back to preferences and clear loading. The
 * loading flag and lastLengthOfResult keep the scroll listener from starting a request while one
 * is pending or after an empty page.
 */
package zalroria.zalrirex.app.view.main.newfeed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.zalrirex.stream.GsonUtils;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.DiscoverAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.GetNewFeedResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class NewFeedFragment extends BaseFragment implements NewFeedView{

   Context mContext;
 DiscoverAdapter adapter;
  /// check loading in a scroller list
  public boolean loading;
  /// current page all
  public int currentPageAll = 0;

  /// adapter data
  public ArrayList<Recording> arrDiscover = new ArrayList<>();

  /// use when load more discover
  public long lastLengthOfResult = 0;

  /**
   * Set by NewFeedFragment_MembersInjector; it must be in place before initFragment calls setView.
   */
  @Inject
  NewFeedPresenter newFeedPresenter;

  @BindView(R.id.lvOther) RecyclerView lvOther;

  /**
   * Only index 0 acts: it goes back to the first page and reloads, and the old items stay on
   * screen until the response clears them.
   */
  public void switchItem(int index) {
    if (index == 0) {
      currentPageAll = 0;
      loadDataAll();
    }
  }

  @Override public void initFragment() {
    mContext = getActivity();
    newFeedPresenter.setView(this);
    lvOther.addOnScrollListener(new EndlessScrollListener());

    // restore the cached feed, if any
    ArrayList<Recording> arrayList = SharedPreferencesUtils.getSharedPreferencesUtils().getDiscover();
    // A null cache means nothing was saved before, so the list starts empty rather than null.
    if (arrayList != null) {
      arrDiscover = arrayList;
    }else{
      arrDiscover = new ArrayList<>();
    }
    adapter = new DiscoverAdapter(getContext(), arrDiscover);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    lvOther.setLayoutManager(linearLayoutManager);
    lvOther.setAdapter(adapter);
    loadDataAll();
  }

  public void refreshTableView() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  public void scrollToTop() {
    LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) lvOther.getLayoutManager());
    if (linearLayoutManager != null) {
      linearLayoutManager.scrollToPositionWithOffset(0, 0);
    }
  }

  // EVENTS
  /// load data when scroll
  private class EndlessScrollListener extends RecyclerView.OnScrollListener {

    @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      // Example: 40 items with positions 25 to 30 visible gives 40-30=10 <= 25+10, so a load
      // starts; with 0 to 5 visible, 35 <= 10 fails. lastLengthOfResult is 0 until the first page
      // arrives and again after an empty page, which blocks loading in both cases.
      int totalItemCount = recyclerView.getLayoutManager().getItemCount();
      int firstVisibleItem =
          (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
      int lastVisibleItem =
          (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());

      if (!loading) {
        if ((totalItemCount - lastVisibleItem) <= (firstVisibleItem + 10) && lastLengthOfResult != 0) {
          loadDataAll();
        }
      }
    }

    @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }
  }

  protected void loadDataAll() {
    // Only a first-page request sets the adapter on lvOther again; later pages add to the list
    // already shown.
    if (currentPageAll == 0){
      lvOther.setAdapter(adapter);
    }
    loading = true;
    adapter.setIsLoadmore(false);
    newFeedPresenter.getNewFeedsAll(mContext,currentPageAll);
  }

  public void loadDataOwn() {
  }

  // ---------------------------------------------------------------------------------------
  //   interface service
  @Override
  public void getNewFeedAllSuccess(GetNewFeedResponse response) {
    // A first-page reply replaces the list, cached items included, and this happens even if the
    // response is null.
    if (currentPageAll == 0) {
      arrDiscover.clear();
    }
    if (response != null) {
      lastLengthOfResult = response.recordings.size();
      for (Recording resultJSON : response.recordings) {

        // indexOf relies on Recording.equals, so a recording already present from an earlier page
        // or the cache is skipped.
        int indexItem = arrDiscover.indexOf(resultJSON);
        if (indexItem == -1) {
          arrDiscover.add(resultJSON);
        }
      }
      adapter.notifyDataSetChanged();

      // The page advances only on a non-null response; a null one leaves the same page to be
      // requested next time.
      currentPageAll++;
    }
    // An empty list after the merge makes the shared player show its suggestion.
    if (arrDiscover.size() ==0) {
      MainActivity.zalrirexPlayer.showSuggestUserNewFeed();
    }
    // When the response was null, lastLengthOfResult keeps its previous value, so this choice
    // follows the last real page.
    if (lastLengthOfResult == 0) {
      adapter.setIsLoadmore(true);
    }
    else {
      adapter.setIsLoadmore(false);
    }
    // Saving the whole merged list is what initFragment reads back as its cache next time.
    SharedPreferencesUtils.getSharedPreferencesUtils().setDiscover(GsonUtils.serialize(arrDiscover));
   loading = false;
  }

  @Override
  public void getNewFeedOwnSuccess(GetNewFeedResponse response) {
    // Same merge as getNewFeedAllSuccess, but it never clears the list, leaves currentPageAll
    // unchanged and skips the empty-list suggestion.
    if (response != null) {
      lastLengthOfResult = response.recordings.size();
      for (Recording resultJSON : response.recordings) {

        int indexItem = arrDiscover.indexOf(resultJSON);
        if (indexItem == -1) {
          arrDiscover.add(resultJSON);
        }
      }
      adapter.notifyDataSetChanged();
    }
    if (lastLengthOfResult == 0) {
      adapter.setIsLoadmore(true);
    }
    else {
      adapter.setIsLoadmore(false);
    }
    loading = false;
    SharedPreferencesUtils.getSharedPreferencesUtils().setDiscover(GsonUtils.serialize(arrDiscover));
  }

  /**
   * Failure leaves currentPageAll and lastLengthOfResult as they were, so the next scroll past the
   * threshold retries the same page.
   */
  @Override public void getNewFeedFailed() {
    adapter.setIsLoadmore(false);
    loading = false;
  }



  @Override protected int getLayoutId() {
    return R.layout.fragment_discover;
  }


}
