/*
 * Shows a grid of live rooms that loads more pages as the user scrolls. On each resume it first
 * shows the rooms cached in shared preferences, then resets to page 0 and asks TopRoomsPresenter
 * for fresh data, which comes back through getTopLiveRoomsSuccess or getTopLiveRoomsFailed. The
 * first page replaces the list and later pages append to it, and the merged list is written back
 * to preferences as JSON. The inner scroll listener requests the next page near the end of the
 * list, but only while no request is pending and the last reply had rooms.
 */
package zalroria.zalrirex.app.view.chatroom.list.top;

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

import zalroria.zalrirex.app.view.adapter.TopRoomsAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.common.AutofitRecyclerView;
import zalroria.zalrirex.data.session.response.GetTopLiveRoomsResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class TopRoomFragment extends BaseFragment implements TopRoomsView {
    @BindView(R.id.listView)
    AutofitRecyclerView listView;
    @Inject
    TopRoomsPresenter topRoomsPresenter;

    private TopRoomsAdapter adapter;
    /**
     * Rooms on screen; replaced by the cached list on resume, cleared when a page-0 reply arrives,
     * and appended to on later pages.
     */
    public ArrayList<LiveRoom> liveRooms = new ArrayList<>();
    /**
     * Set by loadData and cleared by both callbacks, so the scroll listener cannot start a second
     * request while one is pending.
     */
    public boolean loading = false;
    /**
     * Page 0 means the next reply replaces the list and the presenter sends no cursor; incremented
     * on every success.
     */
    public int currentPage = 0;
/**
 * Room count of the last reply that had a room list; 0 stops the scroll listener from paging, and
 * a reply with no rooms leaves the old value.
 */
public int lastLengthOfResult = 0;



    @Override
    public void initFragment() {
        // The presenter reports back through getView(), so the view must be set before any
        // loadData.
        topRoomsPresenter.setView(this);

        adapter = new TopRoomsAdapter(getActivity());

        listView.addOnScrollListener(new EndlessScrollListener());
        // Adds a 5 px gap below every item, using the decoration class defined below.
        listView.addItemDecoration(new VerticalSpaceItemDecoration(5));

        listView.setAdapter(adapter);

        // The last item (load-more row) spans the full width
        ((GridLayoutManager) listView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: with 21 items, position 20 gets every span, so it sits alone on its row
                // while positions 0 to 19 take one span each.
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

        // Shows the cached rooms at once, before any network reply; liveRooms now points at this
        // list, so later clear and addAll act on it.
        liveRooms = SharedPreferencesUtils.getSharedPreferencesUtils().getTopRoom();

        adapter.setData(liveRooms);

        // Resets paging so the reply replaces the cached rooms instead of appending to them.
        currentPage = 0;

        loadData();
    }

    public void loadData() {
        loading = true;
        topRoomsPresenter.getTopLiveRooms(getActivity(), currentPage);
    }


    @Override
    public void getTopLiveRoomsSuccess(GetTopLiveRoomsResponse getTopLiveRoomsResponse) {
        // Only a page-0 reply clears the list, which drops the cached rooms shown on resume before
        // the fresh ones are added.
        if (currentPage == 0) {
            liveRooms.clear();
        }

        // Incremented even when the response is null, so the next request is treated as a later
        // page.
        currentPage ++;

        if (getTopLiveRoomsResponse != null) {
            if (getTopLiveRoomsResponse.rooms != null) {
                lastLengthOfResult = getTopLiveRoomsResponse.rooms.size();

                liveRooms.addAll(getTopLiveRoomsResponse.rooms);
            }
        }

        // Saves the merged list so the next onResume can show it before the network replies.
        SharedPreferencesUtils.getSharedPreferencesUtils().setTopRoom(GsonUtils.serialize(liveRooms));

        adapter.setData(liveRooms);
        adapter.setIsLoadmore(true);
        loading = false;

    }

    @Override
    public void getTopLiveRoomsFailed() {
        // On failure the list and page stay as they are; clearing loading lets a later scroll
        // retry the same page.
        adapter.setIsLoadmore(true);
        loading = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotroom;
    }

    private class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private int visibleThreshold = 50; // The minimum amount of items to have below your current scroll position before loading more.
        int firstVisibleItem, visibleItemCount, totalItemCount;

        private EndlessScrollListener() {
        }

        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {

            totalItemCount = view.getLayoutManager().getItemCount();
            firstVisibleItem = ((GridLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
            visibleItemCount = ((GridLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();

            // Worked example: 100 items, last visible position 40, first visible 30 gives 100 - 40
            // = 60 <= 30 + 50 = 80, so the next page loads if no request is pending and the last
            // reply had rooms.
            if (!loading
                    && (totalItemCount - (visibleItemCount) <= (firstVisibleItem + visibleThreshold))
                    && lastLengthOfResult != 0) {
                loadData();
            }
        }

        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }
    }

    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpaceHeight;

        VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the bottom is set, so each item gets a gap below it and none above or at the
            // sides.
            outRect.bottom = verticalSpaceHeight;
        }
    }

}
