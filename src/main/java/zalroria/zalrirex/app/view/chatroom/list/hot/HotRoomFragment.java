/*
 * Shows a grid of hot live rooms that loads more pages as the user scrolls. On resume it shows the
 * list cached in SharedPreferencesUtils, resets to page 0 and asks HotRoomsPresenter for fresh
 * data. The presenter answers through getHotLiveRoomsSuccess or getHotLiveRoomsFailed. A success
 * at page 0 replaces the list, later pages append to it, and the whole list is written back to
 * preferences. EndlessScrollListener requests the next page; the loading flag and
 * lastLengthOfResult hold it back, so it stops after a page that has no rooms.
 */
package zalroria.zalrirex.app.view.chatroom.list.hot;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.zalrirex.stream.GsonUtils;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.HotRoomsAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.common.AutofitRecyclerView;
import zalroria.zalrirex.data.session.response.GetTopLiveRoomsResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class HotRoomFragment extends BaseFragment implements HotRoomsView {
    @Inject
    HotRoomsPresenter hotRoomsPresenter;
    @BindView(R.id.listView)
    AutofitRecyclerView listView;
    private HotRoomsAdapter adapter;
    /**
     * The list the adapter shows. onResume replaces it with the cached copy, and the success
     * callback clears and refills that same object in place.
     */
    public ArrayList<LiveRoom> liveRooms = new ArrayList<>();
    /**
     * Blocks a second page request while one is in flight. It is cleared in the success and
     * failure callbacks.
     */
    public boolean loading = false;
    /**
     * Page number of the next request. It is reset to 0 on each resume and goes up only after a
     * successful response, so a failed page is asked for again on the next scroll.
     */
    public int currentPage = 0;
    /**
     * Room count of the last response that carried a room list. The scroll listener loads nothing
     * while it is 0. That covers the start, before any page has arrived, and the end, after an
     * empty page.
     */
    public int lastLengthOfResult = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotroom;
    }

    @Override
    public void initFragment() {
        hotRoomsPresenter.setView(this);
        adapter = new HotRoomsAdapter(getActivity());
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener();
        listView.addOnScrollListener(endlessScrollListener);
        listView.addItemDecoration(new VerticalSpaceItemDecoration(5));
        listView.setAdapter(adapter);
        // The last adapter position gets the full span count, so it fills a whole row; every other
        // item takes one column.
        GridLayoutManager layoutManager = ((GridLayoutManager) listView.getLayoutManager());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == adapter.getItemCount() - 1) {
                    return listView.getSpanCount();
                }
                if (position == adapter.getItemCount() - 1) {
                    return listView.getSpanCount();
                }
                return 1;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        liveRooms = SharedPreferencesUtils.getSharedPreferencesUtils().getHotRoom();
        adapter.setData(liveRooms);
        // Reset before loadData so the response clears the cached list instead of appending to it,
        // and so the presenter sends no cursor.
        currentPage = 0;
        loadData();
    }


    public void loadData() {
        loading = true;
        hotRoomsPresenter.getHotLiveRooms(getActivity(), currentPage);
    }

    @Override
    public void getHotLiveRoomsSuccess(GetTopLiveRoomsResponse getTopLiveRoomsResponse) {
        if (currentPage == 0) {
            liveRooms.clear();
        }
        if (getTopLiveRoomsResponse != null && getTopLiveRoomsResponse.rooms != null) {
            lastLengthOfResult = getTopLiveRoomsResponse.rooms.size();
            liveRooms.addAll(getTopLiveRoomsResponse.rooms);
        }
        // The whole accumulated list is saved as JSON, not just this page, so the next onResume
        // starts from everything loaded so far.
        SharedPreferencesUtils.getSharedPreferencesUtils().setHotRoom(GsonUtils.serialize(liveRooms));
        adapter.setData(liveRooms);
        adapter.setIsLoadmore(true);
        loading = false;
        // Incremented only after the presenter has stored this response, because a request for a
        // page above 0 reuses that response's cursor.
        currentPage++;
    }

    @Override
    public void getHotLiveRoomsFailed() {
        // Only the flags are reset here; the list and currentPage stay as they were.
        adapter.setIsLoadmore(true);
        loading = false;
    }

    private class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private int visibleThreshold = 50;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int totalItemCount = recyclerView.getLayoutManager().getItemCount();
            int firstVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // A load starts when the items after the last visible one number at most the first
            // visible position plus 50. Example: 60 items, first visible 4, last visible 15 gives
            // 45 <= 54, so the next page is requested if none is in flight and the last page was
            // non-empty.
            if (!loading && (totalItemCount - lastVisibleItem) <= (firstVisibleItem + visibleThreshold) && lastLengthOfResult != 0) {
                loadData();
            }

        }
    }

    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpaceHeight;

        VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Only the bottom edge gets the gap, in pixels, so space follows each item and none is
            // added above the first.
            outRect.bottom = verticalSpaceHeight;
        }
    }
}
