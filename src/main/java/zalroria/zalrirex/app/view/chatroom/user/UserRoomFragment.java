/*
 * Shows a room's online users as a vertical list sorted by score, with a count line. initFragment
 * attaches the presenter and builds the adapter and layout manager. After that the host pushes
 * users in through setValueUser. Tapping the root view asks the host, a chat room or PK room
 * activity, to hide the panel.
 */
package zalroria.zalrirex.app.view.chatroom.user;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.UserOnlineDialogAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.common.LinearLayoutManagerWrapper;
import zalroria.zalrirex.data.session.response.User;

public class UserRoomFragment extends BaseFragment implements UserRoomView {
    private Context mContext;
    @BindView(R.id.lvUserOnline)
    RecyclerView lvUserOnline;
    @BindView(R.id.tvNumberUser)
    TextView tvNumberUser;
    UserOnlineDialogAdapter adapter;
    ArrayList<User> userRoom = new ArrayList<>();
    @Inject
    UserRoomPresenter userRoomPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_useronline;
    }

    @Override
    public void initFragment() {
        userRoomPresenter.setView(this);
        mContext = getActivity();
        // The host must be a FragmentActivity or this cast throws.
        adapter = new UserOnlineDialogAdapter((FragmentActivity) mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManagerWrapper(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvUserOnline.setLayoutManager(linearLayoutManager);
        lvUserOnline.setAdapter(adapter);
    }

    public void setValueUser(ArrayList<User> userRooms) {
        try {
            // Clearing first makes each call replace the list rather than append to it.
            userRoom.clear();
            int positionStart = userRoom.size();
            userRoom.addAll(userRooms);
            // highest score first; missing scores count as zero
            Collections.sort(userRoom, (o1, o2) -> {
                // The comparator writes 0 back into the callers' User objects. For example, scores
                // 5, null, 9 come out as 9, 5, 0.
                if (o1.totalScore == null) {
                    o1.totalScore = 0L;
                }
                if (o2.totalScore == null) {
                    o2.totalScore = 0L;
                }
                return o2.totalScore.compareTo(o1.totalScore);
            });
            adapter.setData(userRoom);
            adapter.notifyDataSetChanged();
            tvNumberUser.setText(userRoom.size() + " " + mContext.getString(R.string.chat_private_online));
        }catch (Exception e){
            Log.e("Collections", e.getMessage());
        }
    }

    @OnClick(R.id.rootView)
    void rootView(){
        // With any other host type the tap does nothing.
        if(mContext instanceof ChatRoomActivity) ((ChatRoomActivity) mContext).hideUserOnline();
        if(mContext instanceof PKRoomActivity) ((PKRoomActivity) mContext).hideUserOnline();
    }
}
