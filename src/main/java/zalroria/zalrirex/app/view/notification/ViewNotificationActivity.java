/*
 * Shows who viewed the current user's recordings, read from the Firebase Realtime Database, and
 * opens a tapped recording in the player. reloadNotiComment starts a value query for one page.
 * GetAllViewNotiListener adds that page to arrView, records the paging state, and then replaces
 * the query with a child listener on the newest entry, so new views appear at the top.
 * EndlessScrollListener calls reloadNotiComment again near the bottom of the list. loading,
 * commentNode, indexLast, isFirst and lastLengthOfResult are shared by these listeners.
 */
package zalroria.zalrirex.app.view.notification;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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

import zalroria.zalrirex.app.view.adapter.ViewNotificationAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetNotificationsResponse;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.ViewNotification;

/**
 * Lists views of the current user's recordings, read from zalrirex/userViews/<facebookId> in pages of
 * 10 ordered by dateTime. The newest entry is at the top of the list.
 */
public class ViewNotificationActivity extends BaseActivity implements NotificationView {

    @Inject
    NotificationPresenter notificationPresenter;

    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.lvComment)
    ListView lvComment;

    /**
     * Each listener is created once in initActivity, so removeEventListener can detach it from
     * whichever query queryRef currently holds.
     */
    GetOneViewNotiNotiListener getOneViewNotiNotiListener;
    GetAllViewNotiListener getAllViewNotiListener;
    private FooterView mFooterViews;
    ViewNotificationAdapter adapter;
    /**
     * Holds every loaded entry, newest first, and is passed whole to the adapter after each
     * change.
     */
    public ArrayList<ViewNotification> arrView;

    DatabaseReference userLikeRef;
    Query queryRef;
    /**
     * Set after a non-empty page. The newest-entry query first reports an entry already in the
     * list, and this flag makes onChildAdded skip it.
     */
    boolean isFirst;
    ProgressDialog dialog;
    // For END SCROLL
    public boolean loading;
    /**
     * Child count of the latest page; the scroll listener loads more only when it equals 10, and
     * only while loading is false.
     */
    public long lastLengthOfResult = 0;
    int limitPage = 10;
    /**
     * The oldest entry loaded so far; the next page ends just before its dateTime. Null makes the
     * next query start from the newest entries.
     */
    ViewNotification commentNode;
    /**
     * List size after the last page, plus entries added at the top since. Entries from the next
     * page are inserted from this index.
     */
    int indexLast;
    @BindView(R.id.name)
    TextView name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_notification;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }

    @Override
    public void initActivity() {
        // Attaches this activity to the presenter before the adapter's click listener can start a
        // request.
        notificationPresenter.setView(this);
        name.setText(getResources().getString(R.string.main_message_listen));
        arrView = new ArrayList<ViewNotification>();
        adapter = new ViewNotificationAdapter(this);
        adapter.setClickListener(this::getRecording);
        lvComment.setAdapter(adapter);
        lvComment.setOnScrollListener(new EndlessScrollListener());

        getAllViewNotiListener = new GetAllViewNotiListener();
        getOneViewNotiNotiListener = new GetOneViewNotiNotiListener();
        // The footer holds the spinner and the empty message and stays below all rows.
        View footerLayout = getLayoutInflater().inflate(R.layout.loadmore_row, null);
        mFooterViews = new FooterView(footerLayout);
        ButterKnife.bind(mFooterViews, footerLayout);
        lvComment.addFooterView(footerLayout);
        GlideApp.with(getApplicationContext())
                .asGif()
                .load(R.drawable.loadmore)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(mFooterViews.gifLoadmore);
        mFooterViews.tvErrorText1.setText(R.string.main_message_no_view);
        mFooterViews.tvErrorText2.setText(R.string.msg_empty_des_comment);
        // The first page is requested last, because reloadNotiComment shows the footer's spinner
        // and needs it to exist.
        reloadNotiComment();
    }

    @Override
    public void getNotificationsSuccess(GetNotificationsResponse response) {

    }

    @Override
    public void getNotificationsFailed() {

    }

    /**
     * The dialog is always created but shown only when the tapped recording is the one the player
     * already holds, compared by recordingId. Both callbacks dismiss it, so this method must run
     * before either callback.
     */
    public void getRecording(String recordingId) {
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.msg_info_get_link_notification));
        Recording recording = MainActivity.zalrirexPlayer.currentRecording;
        if (recording != null && recording.recordingId != null && recording.recordingId.compareTo(recordingId) == 0)
            dialog.show();
        notificationPresenter.getRecording(this, recordingId);
    }

    @Override
    public void getRecordingSuccess(GetRecordingResponse response) {
        dialog.dismiss();
        Recording recording = response.recording;
        if (recording != null) {
            Utils.showPlayer(this, recording);
        } else {
            Utils.displayMessage(this, getResources().getString(R.string.msg_error_network));
        }
    }

    @Override
    public void getRecordingFailed() {
        dialog.dismiss();
    }

    // Listener Button
    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void lnPlayOnline() {
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    /**
     * Example: with 10 entries loaded and the oldest at dateTime 5000, the next query takes the
     * last 10 entries with dateTime up to 4999.
     */
    public void reloadNotiComment() {
        loading = true;
        mFooterViews.rlLoadmore.setVisibility(View.VISIBLE);
        if (MainActivity.mainUser != null && MainActivity.mainUser.facebookId != null) {
            // The previous child listener is detached first, so no new-entry events arrive while a
            // page is being added.
            if (queryRef != null)
                queryRef.removeEventListener(getOneViewNotiNotiListener);
            userLikeRef = FirebaseDatabase.getInstance().getReference("zalrirex/userViews").child(MainActivity.mainUser.facebookId);
            if (commentNode == null) {
                queryRef = userLikeRef.orderByChild("dateTime").limitToLast(limitPage).endAt("999999999999999");
                queryRef.addValueEventListener(getAllViewNotiListener);
            } else {
                queryRef = userLikeRef.orderByChild("dateTime").limitToLast(limitPage).endAt(commentNode.dateTime - 1L);
                queryRef.addValueEventListener(getAllViewNotiListener);
            }

        } else {
            // If there is no signed-in user with a facebookId, nothing is queried and the empty
            // view is shown. loading stays true, so the scroll listener does not retry.
            mFooterViews.rlLoadmore.setVisibility(View.GONE);
            mFooterViews.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners are removed because queryRef may hold either one, depending on whether a
        // page is still loading.
        if (queryRef != null) {
            queryRef.removeEventListener(getAllViewNotiListener);
            queryRef.removeEventListener(getOneViewNotiNotiListener);
        }
    }

    private class EndlessScrollListener implements AbsListView.OnScrollListener {
        private int visibleThreshold = 5;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            // Example: 10 rows plus the footer give totalItemCount 11. With 8 rows visible and
            // firstVisibleItem 0, 11 - 8 = 3 is within 5, so the next page loads if the last page
            // had 10 entries.
            if ((!loading && totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) &&
                    lastLengthOfResult == 10L) {
                reloadNotiComment();
            }
        }
    }

    class FooterView {
        @BindView(R.id.rlLoadmore)
        View rlLoadmore;
        @BindView(R.id.gifLoadmore)
        ImageView gifLoadmore;
        @BindView(R.id.emptyView)
        RelativeLayout emptyView;
        @BindView(R.id.tvErrorText1)
        TextView tvErrorText1;
        @BindView(R.id.tvErrorText2)
        TextView tvErrorText2;

        public FooterView(View footerLayout) {
            ButterKnife.bind(this, footerLayout);
        }
    }

    private class GetAllViewNotiListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // Children arrive in ascending dateTime, so inserting each at the same index reverses
            // them. The first page goes in at 0; later pages go in at indexLast, below the rows
            // already loaded.
            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                ViewNotification newcmt = ds.getValue(ViewNotification.class);
                // A null entry returns at once, which leaves loading true and the page query in
                // place.
                if (newcmt == null)
                    return;
                // Profile URLs are switched to https; a null userProfile would throw here.
                newcmt.userProfile = newcmt.userProfile.replace("http://", "https://");
                if (commentNode != null) {
                    arrView.add(indexLast, newcmt);
                } else {
                    arrView.add(0, newcmt);
                }
            }
            lastLengthOfResult = dataSnapshot.getChildrenCount();

            // commentNode becomes the last, and oldest, list entry, and indexLast becomes the list
            // size, where the next page will be inserted.
            if (arrView.size() != 0) {
                commentNode = arrView.get(arrView.size() - 1);
                indexLast = arrView.size();
                isFirst = true;
                mFooterViews.emptyView.setVisibility(View.GONE);
            } else {
                mFooterViews.emptyView.setVisibility(View.VISIBLE);
                isFirst = false;
            }
            // A page with fewer than 10 entries means no older entries remain, so commentNode is
            // cleared.
            if (lastLengthOfResult < 10L) {
                commentNode = null;
            }

            loading = false;
            adapter.setData(arrView);
            mFooterViews.rlLoadmore.setVisibility(View.GONE);
            // Listen to add children
            queryRef.removeEventListener(getAllViewNotiListener);
            // The page query is replaced by one on the single newest entry. Its child listener
            // first reports that entry, which isFirst skips, and then each entry added later.
            queryRef.removeEventListener(getOneViewNotiNotiListener);
            queryRef = userLikeRef.orderByChild("dateTime").limitToLast(1).endAt("999999999999999");
            queryRef.addChildEventListener(getOneViewNotiNotiListener);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Utils.displayMessage(ViewNotificationActivity.this, databaseError.getMessage());
        }
    }

    private class GetOneViewNotiNotiListener implements ChildEventListener {

        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {
            // When the list was empty, isFirst is false, so the first reported entry is added as
            // well.
            if (isFirst == false) {
                ViewNotification newcmt = dataSnapshot.getValue(ViewNotification.class);
                if (newcmt == null)
                    return;
                newcmt.userProfile = newcmt.userProfile.replace("http://", "https://");
                arrView.add(0, newcmt);
                // Moves the insertion point for the next page down by one, keeping it below the
                // last loaded row after a row is added at the top.
                indexLast++;
                adapter.setData(arrView);
            }
            // After the first callback, every new child is added.
            isFirst = false;
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }
}
