/*
 * Shows the users in one of a live room's four lists: admins, banned guests, comment-blocked users
 * or VIPs, chosen by the "type" extra. initActivity reads the extras, sets the header, hands the
 * adapter the shared arrUser list and calls loadData. loadData attaches a value listener to the
 * Firebase Realtime Database node for that type. The listener merges each child into arrUser,
 * refreshes the adapter and detaches after the first snapshot that has a value. Removals done
 * through the presenter come back through deleteAdminOrVipUserSuccess, which drops the user from
 * the same list, and onDestroy detaches the listener if it is still attached.
 */
package zalroria.zalrirex.app.view.chatroom.admin2special;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.AdminAndSpecialAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.User;

public class AdminAndSpecialActivity extends BaseActivity implements AdminAndSpecialView {
    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * Built in initActivity with the list type and room, and given arrUser again after every
     * change to it.
     */
    AdminAndSpecialAdapter adapter;
    @Inject
    public AdminAndSpecialPresenter adminAndSpecialPresenter;
    LiveRoom liveRoom;
    String type;
    /**
     * Read only by EndlessScrollListener, which asks for another load when loading is false and
     * lastLengthOfResult is non-zero.
     */
    public boolean loading;
    public long lastLengthOfResult = 0;
    /**
     * Incremented by EndlessScrollListener before each further load.
     */
    int currentPage = 0;
    @BindView(R.id.name)
    TextView name;
    /**
     * The one list the adapter shows. It is changed in place and passed to setData again after
     * each change, and duplicates are kept out through User equality.
     */
    ArrayList<User> arrUser = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_admin2special;
    }

    @Override
    public void initActivity() {
        // Set first so the presenter's callbacks reach this activity.
        adminAndSpecialPresenter.setView(this);

        Bundle extra = getIntent().getExtras();

        if (extra != null) {
            type = extra.getString("type");
            // The room arrives as a JSON string and is rebuilt with GsonUtils. Together with type,
            // it selects the database node in loadData.
            liveRoom = GsonUtils.deserialize(extra.getString("liveRoom"), LiveRoom.class);

            // A type outside these four cases leaves the header text as the layout defines it.
            switch (type) {
                case "BLOCK":
                    name.setText(getString(R.string.room_banned_guest_header));
                    break;
                case "BLOCKCOMMENT":
                    name.setText(getString(R.string.room_block_user_comment_header));
                    break;
                case "VIP":
                    name.setText(getString(R.string.room_vip));
                    break;
                case "ADMIN":
                    name.setText(getString(R.string.room_manager));
                    break;
            }
        }

        adapter = new AdminAndSpecialAdapter(this, type, liveRoom);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        // The adapter starts with the empty list, and the listener later fills this same instance.
        adapter.setData(arrUser);

        // Created before loadData registers it. onDestroy removes this same instance.
        getAllAdminOrUserRoomListener = new GetAllAdminOrUserRoomListener();

        loadData();
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    GetAllAdminOrUserRoomListener getAllAdminOrUserRoomListener;
    /**
     * Kept in a field so the listener can remove itself and onDestroy can detach it.
     */
    DatabaseReference roomAdminAndVip;

    protected void loadData() {
        // The load-more state is cleared while fetching. onDataChange sets it back to true, even
        // after an exception.
        adapter.setIsLoadmore(false);
        switch (type) {
            case "ADMIN":
                // Each type reads its own node under livestream, keyed by the room id turned into
                // a string. For example, ADMIN with id 42 reads livestream/roomAdminUser/42.
                roomAdminAndVip = FirebaseDatabase.getInstance().getReference("livestream/roomAdminUser").child("" + liveRoom.id);
                break;
            case "BLOCK":
                roomAdminAndVip = FirebaseDatabase.getInstance().getReference("livestream/roomBlockUser").child("" + liveRoom.id);
                break;
            case "BLOCKCOMMENT":
                roomAdminAndVip = FirebaseDatabase.getInstance().getReference("livestream/roomBlockComment").child("" + liveRoom.id);
                break;
            case "VIP":
                roomAdminAndVip = FirebaseDatabase.getInstance().getReference("livestream/roomVipUser").child("" + liveRoom.id);
                break;
        }
        // A value listener fires at once with the current data and again on every change until it
        // is removed.
        roomAdminAndVip.addValueEventListener(getAllAdminOrUserRoomListener);
    }

    private class EndlessScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int totalitemcount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();
            int firstvisibleitem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int visibleitemcount = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            // visibleitemcount actually holds the last visible position. For example, with 30
            // items, first visible 10 and last visible 19, 30 - 19 = 11 <= 20, so another load
            // starts.
            if (!loading && ((totalitemcount - visibleitemcount)) <= (firstvisibleitem + 10)) {
                if (lastLengthOfResult != 0) {
                    currentPage++;
                    loadData();
                }
            }
        }
    }

    private class GetAllAdminOrUserRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                // A missing or empty node leaves the list untouched and keeps the listener
                // attached, so a later write still fills the list.
                if (snapshot.getValue() != null) {
                    for (DataSnapshot data : snapshot.getChildren()) {
                        User user = data.getValue(User.class);

                        // Null children are skipped. contains relies on User.equals to stop a user
                        // from appearing twice when the node is read again.
                        if (user != null && !arrUser.contains(user))
                            arrUser.add(user);
                    }
                    adapter.setData(arrUser);
                    // The listener is detached after the first non-empty read, so later server
                    // changes do not refresh the list. Local removals instead go through
                    // deleteAdminOrVipUserSuccess.
                    roomAdminAndVip.removeEventListener(this);
                }
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
            // This runs whether the snapshot was empty, filled or threw, so the load-more state is
            // always restored.
            adapter.setIsLoadmore(true);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            // On a cancelled read only the error message is shown, and the list keeps whatever it
            // held.
            Utils.displayMessage(AdminAndSpecialActivity.this, error.getMessage());
        }
    }

    @Override
    public void deleteAdminOrVipUserSuccess(User user) {
        // Removal matches by User.equals. If no entry matches, the list is unchanged but the
        // adapter is still refreshed.
        arrUser.remove(user);
        adapter.setData(arrUser);
    }

    @Override
    protected void onDestroy() {
        // Both checks guard the case where initActivity never reached loadData.
        if (roomAdminAndVip != null && getAllAdminOrUserRoomListener != null)
            roomAdminAndVip.removeEventListener(getAllAdminOrUserRoomListener);
        super.onDestroy();
    }
}
