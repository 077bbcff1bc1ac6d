package zalroria.zalrirex.app.view.notification;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.GiftNotificationAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.constant.FirebaseUrl;
import zalroria.zalrirex.data.session.response.GiftNotification;
import zalroria.zalrirex.data.session.response.GetNotificationsResponse;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;

/**
 * The gifts sent to the user's recordings, from the realtime database (userGifts), newest first:
 * pages of ten as the list scrolls, then new gifts as they come; a tap plays the recording.
 * It works as LikeNotificationActivity does for likes.
 */
public class GiftNotificationActivity extends BaseActivity implements NotificationView {
    @Inject
    NotificationPresenter notificationPresenter;

    final int limitPage = 10;
    final ArrayList<GiftNotification> arrGift = new ArrayList<>();
    GiftNotificationAdapter adapter;
    ListView lvComment;
    View rlLoadmore, emptyView;
    boolean loading, isFirst;
    long lastLengthOfResult;
    int indexLast;
    GiftNotification giftNode;
    DatabaseReference userGiftsRef;
    Query queryRef;
    ProgressDialog dialog;
    final PageListener pageListener = new PageListener();
    final NewestListener newestListener = new NewestListener();

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_notification;
    }

    @Override
    public void initActivity() {
        notificationPresenter.setView(this);
        ((TextView) findViewById(R.id.name)).setText(R.string.main_message_gift);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        lvComment = findViewById(R.id.lvComment);
        View footer = getLayoutInflater().inflate(R.layout.loadmore_row, null);
        rlLoadmore = footer.findViewById(R.id.rlLoadmore);
        emptyView = footer.findViewById(R.id.emptyView);
        ((TextView) footer.findViewById(R.id.tvErrorText1)).setText(R.string.main_message_no_gift);
        ((TextView) footer.findViewById(R.id.tvErrorText2)).setText(R.string.msg_empty_des_gift);
        lvComment.addFooterView(footer);
        adapter = new GiftNotificationAdapter(this);
        adapter.setClickListener(this::getRecording);
        lvComment.setAdapter(adapter);
        lvComment.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // only a full page means that older entries may follow
                if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + 5 && lastLengthOfResult == limitPage) {
                    reloadNotiGift();
                }
            }
        });
        reloadNotiGift();
    }

    public void getRecording(String recordingId) {
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.msg_info_get_link_notification));
        dialog.show();
        notificationPresenter.getRecording(this, recordingId);
    }

    /** Loads the next (older) page, or shows the empty view when nobody is signed in. */
    public void reloadNotiGift() {
        loading = true;
        rlLoadmore.setVisibility(View.VISIBLE);
        if (MainActivity.mainUser == null || MainActivity.mainUser.facebookId == null) {
            loading = false;
            rlLoadmore.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        userGiftsRef = FirebaseDatabase.getInstance().getReference(FirebaseUrl.USERGIFTS).child(MainActivity.mainUser.facebookId);
        Query byDate = userGiftsRef.orderByChild("dateTime").limitToLast(limitPage);
        queryRef = giftNode == null ? byDate.endAt("999999999999999") : byDate.endAt(giftNode.dateTime - 1);
        queryRef.addValueEventListener(pageListener);
    }

    @Override
    public void getRecordingSuccess(GetRecordingResponse response) {
        dialog.dismiss();
        if (response.recording != null) {
            Utils.showPlayer(this, response.recording);
        } else {
            Utils.displayMessage(this, getResources().getString(R.string.msg_error_network));
        }
    }

    @Override
    public void getRecordingFailed() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void getNotificationsSuccess(GetNotificationsResponse response) {
    }

    @Override
    public void getNotificationsFailed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (queryRef != null) {
            queryRef.removeEventListener(pageListener);
            queryRef.removeEventListener(newestListener);
        }
    }

    private class PageListener implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // children come oldest first: inserting each at the same index lists them newest first
            for (DataSnapshot child : dataSnapshot.getChildren()) {
                GiftNotification gift = child.getValue(GiftNotification.class);
                if (gift.userProfile != null) {
                    gift.userProfile = gift.userProfile.replace("http://", "https://");
                }
                arrGift.add(giftNode != null ? indexLast : 0, gift);
            }
            lastLengthOfResult = dataSnapshot.getChildrenCount();
            isFirst = !arrGift.isEmpty();
            if (isFirst) {
                giftNode = arrGift.get(arrGift.size() - 1);
                indexLast = arrGift.size();
            }
            emptyView.setVisibility(arrGift.isEmpty() ? View.VISIBLE : View.GONE);
            if (lastLengthOfResult < limitPage) {
                giftNode = null;
            }
            loading = false;
            rlLoadmore.setVisibility(View.GONE);
            adapter.setData(arrGift);
            // from now on only the newest entry is watched; its first call repeats the top row
            queryRef.removeEventListener(pageListener);
            queryRef = userGiftsRef.orderByChild("dateTime").limitToLast(1).endAt("999999999999999");
            queryRef.addChildEventListener(newestListener);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            loading = false;
            rlLoadmore.setVisibility(View.GONE);
        }
    }

    private class NewestListener implements ChildEventListener {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            if (!isFirst) {
                GiftNotification gift = dataSnapshot.getValue(GiftNotification.class);
                arrGift.add(0, gift);
                adapter.setData(arrGift);
            }
            isFirst = false;
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    }
}
