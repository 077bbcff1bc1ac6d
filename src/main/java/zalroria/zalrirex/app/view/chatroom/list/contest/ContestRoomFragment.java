/*
 * Shows live-room contests in a grid list. initFragment registers this fragment as the presenter's
 * view and builds the adapter, so it must run before onResume uses either. Each onResume first
 * redraws the last held response and then asks ContestRoomsPresenter for fresh data. The presenter
 * answers through getAllLiveRoomContestsSuccess or getAllLiveRoomContestsFailed.
 */
package zalroria.zalrirex.app.view.chatroom.list.contest;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yokara.v2.R;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.LiveRoomContestsAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.common.AutofitRecyclerView;
import zalroria.zalrirex.data.session.response.GetAllLiveRoomContestsResponse;

public class ContestRoomFragment extends BaseFragment implements ContestRoomsView {

    @Inject
    ContestRoomsPresenter contestRoomsPresenter;
    @BindView(R.id.listView)
    AutofitRecyclerView listView;
    private LiveRoomContestsAdapter adapter;
    /**
     * Starts as an empty response so the first onResume has something to hand to setData before
     * any request returns.
     */
    public GetAllLiveRoomContestsResponse getAllLiveRoomContestsResponse = new GetAllLiveRoomContestsResponse();

    @Override
    protected int getLayoutId() {
        // listView in this layout is cast to GridLayoutManager below, so the layout must give it a
        // grid layout manager.
        return R.layout.fragment_hotroom;
    }

    @Override
    public void initFragment() {
        contestRoomsPresenter.setView(this);
        adapter = new LiveRoomContestsAdapter(getActivity());
        // Adds 5 pixels below every item.
        listView.addItemDecoration(new VerticalSpaceItemDecoration(5));
        listView.setAdapter(adapter);

        ((GridLayoutManager) listView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == adapter.getItemCount() - 1) {
                    return listView.getSpanCount();
                } else if (adapter.getItemViewType(position) == 0) {
                    return listView.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.setData(getAllLiveRoomContestsResponse);
        loadData();
    }

    public void loadData() {
        contestRoomsPresenter.getAllLiveRoomContests(getActivity());
    }

    @Override
    public void getAllLiveRoomContestsFailed() {
        // Failure sets the same load-more flag as success but leaves the current data in place.
        adapter.setIsLoadmore(true);
    }

    @Override
    public void getAllLiveRoomContestsSuccess(GetAllLiveRoomContestsResponse response) {
        // Kept so that the next onResume can show this response while the new request runs.
        getAllLiveRoomContestsResponse = response;
        adapter.setData(response);
        adapter.setIsLoadmore(true);
    }

    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpaceHeight;

        VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the bottom offset is set, so the other sides keep the values passed in.
            outRect.bottom = verticalSpaceHeight;
        }
    }
}
