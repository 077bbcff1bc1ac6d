/*
 * Shows the signed-in user's like notifications from Firebase's zalrirex/userLikes node in a
 * ListView, loading them in pages of ten and then watching for new ones. initActivity wires the
 * footer, adapter and scroll listener and then calls reloadNotiComment. GetAllCommentListener
 * appends each page and then swaps the query for a one-item child listener that prepends likes
 * arriving later. EndlessScrollListener asks for the next, older page only when the last page was
 * full and no load is running, and loading, commentNode, indexLast and isFirst carry that shared
 * state. Tapping a row fetches the recording through NotificationPresenter, whose callbacks close
 * the progress dialog and open the player.
 */
package zalroria.zalrirex.app.view.notification;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import zalroria.zalrirex.app.view.adapter.LikeNotificationAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetNotificationsResponse;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;
import zalroria.zalrirex.data.session.response.ViewNotification;

public class LikeNotificationActivity extends BaseActivity implements NotificationView {


    //============ INJECT =============
    @Inject
    NotificationPresenter notificationPresenter;

    //============ VIEWS =============
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.lvComment)
    ListView lvComment;
    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_notification;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setSoundbaronImage(this, imgPlayOnline);

    }
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;

    //============ GLOBAL VARIABLES =============
    int indexLast;
    LikeNotificationAdapter adapter;
    /**
     * True right after a page loads, so the child listener skips its first onChildAdded, which
     * reports the newest existing like that is already in the list.
     */
    boolean isFirst;
    /**
     * Oldest like loaded so far and the paging cursor: null means the next query fetches the
     * newest page. A short page resets it to null once the end is reached.
     */
    ViewNotification commentNode;
    public boolean loading;
    /**
     * Size of the last page; only a value equal to limitPage lets scrolling ask for more.
     */
    public long lastLengthOfResult = 0;
    Query queryRef;
    DatabaseReference userCommentsRef;
    int limitPage = 10;
    public ArrayList<ViewNotification> arrComment;
    ProgressDialog dialog;

    //============ LISTENERS =============
    GetAllCommentListener getAllCommentListener;
    GetOneCommentNotiListener getOneCommentNotiListener;

    @Override
    public void initActivity() {
        notificationPresenter.setView(this);
        name.setText(getResources().getString(R.string.main_message_like));
        //add footer
        View v = getLayoutInflater().inflate(R.layout.loadmore_row, null);
        mFooterViews = new FooterView(v);
        ButterKnife.bind(mFooterViews, v);
        lvComment.addFooterView(v);

        GlideApp.with(getApplicationContext()).asGif().load(R.drawable.loadmore).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(mFooterViews.gifLoadmore);



        mFooterViews.tvErrorText1.setText(R.string.main_message_no_like);
        mFooterViews.tvErrorText2.setText(R.string.msg_empty_des_comment);

        arrComment = new ArrayList<>();
        adapter = new LikeNotificationAdapter(this);
        // Row taps hand the recording id to getRecording.
        adapter.setClickListener(new LikeNotificationAdapter.ClickListener() {
            @Override
            public void onClick(String recordingId) {
                getRecording(recordingId);
            }
        });
        lvComment.setAdapter(adapter);
        lvComment.setOnScrollListener(new EndlessScrollListener());

        getAllCommentListener = new GetAllCommentListener();
        getOneCommentNotiListener = new GetOneCommentNotiListener();
        // Runs after both listeners exist, because reloadNotiComment attaches
        // getAllCommentListener straight away.
        reloadNotiComment();

    }
    /**
     * The progress dialog is built on every tap but shown only when the requested id equals the
     * player's current recording (compareTo returning 0). getRecordingSuccess and
     * getRecordingFailed dismiss it either way.
     */
    public void getRecording(String recordingId) {
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.msg_info_get_link_notification));
        if (MainActivity.zalrirexPlayer.currentRecording != null &&MainActivity.zalrirexPlayer.currentRecording.recordingId != null && MainActivity.zalrirexPlayer.currentRecording.recordingId.compareTo(recordingId) == 0) {
            dialog.show();
        }
        notificationPresenter.getRecording(this, recordingId);
    }

    @OnClick({R.id.lnPlayOnline, R.id.imgPlayOnline})
    void lnPlayOnline() {
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }


    /**
     * Sets loading so that scroll events cannot start a second query while this one is pending.
     * Without a signed-in user that has a facebookId nothing is queried, and the empty view is
     * shown instead.
     */
    public void reloadNotiComment() {

        loading = true;
        mFooterViews.rlLoadmore.setVisibility(View.VISIBLE);
        if (MainActivity.mainUser != null && MainActivity.mainUser.facebookId != null) {

            userCommentsRef = FirebaseDatabase.getInstance()
                    .getReference("zalrirex/userLikes").child(MainActivity.mainUser.facebookId);
            if (commentNode == null) {
                // First page: the ten entries with the greatest dateTime.
                queryRef = userCommentsRef.orderByChild("dateTime").limitToLast(limitPage).endAt("999999999999999");
                queryRef.addValueEventListener(getAllCommentListener);
            } else {
                // The live one-item listener sits on the current queryRef and is detached before
                // the field is replaced, since afterwards it could no longer be removed through
                // queryRef.
                queryRef.removeEventListener(getOneCommentNotiListener);
                // Older page: it ends one below the oldest loaded dateTime so that entry is not
                // fetched again. For example, an oldest value of 5000 gives endAt 4999 and up to
                // ten entries at or below it.
                queryRef = userCommentsRef.orderByChild("dateTime").limitToLast(limitPage).endAt(commentNode.dateTime - 1);
                queryRef.addValueEventListener(getAllCommentListener);
            }

        } else {
            mFooterViews.rlLoadmore.setVisibility(View.GONE);
            mFooterViews.emptyView.setVisibility(View.VISIBLE);
        }

    }

    private class EndlessScrollListener implements AbsListView.OnScrollListener {
        private int visibleThreshold = 5;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            // The check fires once at most five items lie below the last visible one. With ten
            // rows plus the footer, totalItemCount 11, visibleItemCount 6 and firstVisibleItem 0
            // give 5 <= 5.
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                // only a full page means more items may follow
                if (lastLengthOfResult == limitPage) {
                    reloadNotiComment();
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

    }

    @Override
    public void getRecordingSuccess(GetRecordingResponse response) {
        // dialog is always created in getRecording before the presenter is called, so it exists
        // here.
        dialog.dismiss();
        // A response without a recording is reported as a network error.
        if (response.recording != null) {
            Utils.showPlayer(this, response.recording);
        } else {
            Utils.displayMessage(this, getResources().getString(R.string.msg_error_network));
        }

    }

    @Override
    public void getRecordingFailed() {
        dialog.dismiss();
    }

    /**
     * Left empty because this screen reads its list from Firebase rather than through the
     * presenter.
     */
    @Override
    public void getNotificationsSuccess(GetNotificationsResponse response) {

    }

    @Override
    public void getNotificationsFailed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // queryRef stays null when no user was signed in. Both listeners are removed, because
        // either may be attached to the current query.
        if (queryRef != null) {
            queryRef.removeEventListener(getAllCommentListener);
            queryRef.removeEventListener(getOneCommentNotiListener);
        }

    }

    /**
     * Handles one page. Children arrive in ascending dateTime, and each is inserted at a fixed
     * index, which reverses them so the list stays newest first. For example, a first page 3,4,5
     * inserted at 0 becomes 5,4,3, and a following page 1,2 inserted at indexLast 3 gives
     * 5,4,3,2,1.
     */
    private class GetAllCommentListener implements ValueEventListener {

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {

            for (DataSnapshot child : dataSnapshot.getChildren()) {
                ViewNotification comment = child.getValue(ViewNotification.class);
                // Profile image URLs are rewritten to https before display.
                comment.userProfile = comment.userProfile.replace("http://", "https://");
                if (commentNode != null) {
                    arrComment.add(indexLast, comment);
                } else {
                    arrComment.add(0, comment);
                }

            }

            // Page size, compared with limitPage to decide whether an older page may exist.
            lastLengthOfResult = dataSnapshot.getChildrenCount();


            // A non-empty list records its oldest item as the paging cursor and sets isFirst, so
            // the first child event of the live query below is skipped.
            if (arrComment.size() != 0) {
                commentNode = arrComment.get(arrComment.size() - 1);
                indexLast = arrComment.size();
                isFirst = true;
                mFooterViews.emptyView.setVisibility(View.GONE);
            } else {
                mFooterViews.emptyView.setVisibility(View.VISIBLE);
                isFirst = false;
            }
            // A page shorter than limitPage means nothing older remains, so the cursor is dropped.
            if (lastLengthOfResult < limitPage) {
                commentNode = null;
            }

            loading = false;
            mFooterViews.rlLoadmore.setVisibility(View.GONE);


            adapter.setData(arrComment);

            // switch to listening for the newest entry only
            queryRef.removeEventListener(getAllCommentListener);
            queryRef.removeEventListener(getOneCommentNotiListener);
            // A later like becomes the new last child of this query and arrives through
            // onChildAdded.
            queryRef = userCommentsRef.orderByChild("dateTime").limitToLast(1).endAt("999999999999999");
            queryRef.addChildEventListener(getOneCommentNotiListener);

        }

        @Override
        public void onCancelled(DatabaseError databaseError) {

            // Clearing loading lets scrolling try again; lastLengthOfResult keeps its previous
            // value.
            loading = false;
            mFooterViews.rlLoadmore.setVisibility(View.GONE);

        }

    }

    /**
     * Prepends likes that arrive after a page load. The first callback after each attach reports
     * the existing newest entry and is skipped through isFirst. Later ones go to index 0 and raise
     * indexLast by one, so the paging insert point follows them.
     */
    private class GetOneCommentNotiListener implements ChildEventListener {

        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            if (!isFirst) {
                ViewNotification comment = dataSnapshot.getValue(ViewNotification.class);
                comment.userProfile = comment.userProfile.replace("http://", "https://");
                arrComment.add(0, comment);
                indexLast++;
                adapter.setData(arrComment);
            }
            // Cleared after every call, so only the initial report is skipped.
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

    /**
     * Set once in initActivity, then read by reloadNotiComment and both listeners.
     */
    private FooterView mFooterViews;


    /**
     * Holds the footer row: the loading spinner area plus the empty-state view and its two texts.
     */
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

        public FooterView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
