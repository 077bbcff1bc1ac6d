/*
 * Shows the user's own live rooms and recently visited rooms in one grid, and lets the user
 * restore a room. On resume both lists are shown from SharedPreferencesUtils and then refreshed
 * through MyRoomsPresenter, which sends the stored recent room ids. A successful response replaces
 * each list it carries, and both lists are saved back to preferences. A restore tap goes to the
 * presenter, and a response with status OK reloads both lists.
 */
package zalroria.zalrirex.app.view.chatroom.list.my;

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

import zalroria.zalrirex.app.view.adapter.MyRoomsAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.common.AutofitRecyclerView;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetMyAndRecentLiveRoomsResponse;
import zalroria.zalrirex.data.session.response.JoinLiveRoomContestResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class MyRoomFragment extends BaseFragment implements MyRoomsView {
    @Inject
    MyRoomsPresenter myRoomsPresenter;
    @BindView(R.id.listView)
    AutofitRecyclerView listView;
    private MyRoomsAdapter adapter;
    public ArrayList<LiveRoom> myLiveRooms = new ArrayList<>();
    public ArrayList<LiveRoom> recentLiveRooms = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Reuses the hot-room layout, which provides the listView grid this class binds.
        return R.layout.fragment_hotroom;
    }

    @Override
    public void initFragment() {
        myRoomsPresenter.setView(this);
        adapter = new MyRoomsAdapter(getActivity());
        listView.setAdapter(adapter);
        // Restore taps in the adapter send the room id to the presenter. The outcome arrives in
        // restoreLiveRoomSuccess or restoreLiveRoomFailed.
        adapter.setOnRestoreListener(new MyRoomsAdapter.OnRestoreListener() {
            @Override
            public void onClick(LiveRoom liveRoom) {
                myRoomsPresenter.restoreLiveRoom(getActivity(),liveRoom.id);
            }
        });
        listView.addItemDecoration(new VerticalSpaceItemDecoration(5));
        GridLayoutManager layoutManager = ((GridLayoutManager) listView.getLayoutManager());
        // Position 0 and the last position each fill a whole row; every other item takes one
        // column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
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
        myLiveRooms = SharedPreferencesUtils.getSharedPreferencesUtils().getMyLiveRoom();
        recentLiveRooms = SharedPreferencesUtils.getSharedPreferencesUtils().getRecentRoom();
        // The cached lists are shown first, so the grid is not empty while the request runs.
        adapter.setData(myLiveRooms,recentLiveRooms);
        loadData();
    }


    public void loadData() {
        // Load-more is switched off for the duration of the request, and both result callbacks
        // switch it back on.
        adapter.setIsLoadmore(false);
        myRoomsPresenter.getMyAndRecentLiveRooms(getActivity(), SharedPreferencesUtils.getSharedPreferencesUtils().getListRecentLiveRooms());
    }

    @Override
    public void getMyAndRecentLiveRoomsFailed() {
        adapter.setIsLoadmore(true);
    }

    @Override
    public void getMyAndRecentLiveRoomsSuccess(GetMyAndRecentLiveRoomsResponse getTopLiveRoomsResponse) {
        // A missing response or a null list keeps the cached list for that part, and that list is
        // still saved and shown below. Example: a response with myLiveRooms set and
        // recentLiveRooms null replaces only the own-rooms list.
        if (getTopLiveRoomsResponse != null) {
            if (getTopLiveRoomsResponse.myLiveRooms != null) {
                myLiveRooms = getTopLiveRoomsResponse.myLiveRooms;
            }
            if (getTopLiveRoomsResponse.recentLiveRooms != null) {
                recentLiveRooms = getTopLiveRoomsResponse.recentLiveRooms;
            }
        }
        SharedPreferencesUtils.getSharedPreferencesUtils().setMyLiveRoom(GsonUtils.serialize(myLiveRooms));
        SharedPreferencesUtils.getSharedPreferencesUtils().setRecentRoom(GsonUtils.serialize(recentLiveRooms));
        adapter.setData(myLiveRooms,recentLiveRooms);
        adapter.setIsLoadmore(true);
    }

    @Override
    public void restoreLiveRoomSuccess(JoinLiveRoomContestResponse response) {
        if(response!=null) {
            Utils.displayMessage(getActivity(),response.message);
            // The server message is shown whenever a response arrives, but only status OK triggers
            // a reload.
            if(response.status.equals("OK")){
                loadData();
            }
        }
    }

    @Override
    public void restoreLiveRoomFailed() {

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
