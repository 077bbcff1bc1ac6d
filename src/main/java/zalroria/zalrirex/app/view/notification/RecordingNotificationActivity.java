/*
 * reload attaches PageListener to a query for up to ten entries ordered by dateTime, ending just
 * below the oldest entry shown. PageListener merges that page into items, then replaces itself
 * with NewestListener on a one-entry query for the newest entry, which prepends entries that
 * arrive afterwards. The scroll listener, reload and both listeners share loading, lastNode,
 * indexLast, lastLengthOfResult and isFirst, and at most one listener is meant to sit on queryRef
 * at a time. initActivity must run before reload, because reload uses the footer views it creates.
 */
package zalroria.zalrirex.app.view.notification;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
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

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetNotificationsResponse;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;

/**
 * What the user's recordings got (comments, gifts), from the realtime database under path/facebookId,
 * newest first: pages of ten as the list scrolls, then new entries as they come; a tap plays the
 * recording. It works as LikeNotificationActivity does for likes; each subclass gives its path, its
 * entry class, its adapter and its texts.
 */
public abstract class RecordingNotificationActivity<T> extends BaseActivity implements NotificationView {
    @Inject
    NotificationPresenter notificationPresenter;

    /**
     * Page size, and also the test for more data: only a page of exactly this many entries lets
     * scrolling load another.
     */
    final int limitPage = 10;
    final ArrayList<T> items = new ArrayList<>();
    private final String path;
    private final Class<T> type;
    private final int title, emptyText1, emptyText2;
    BaseAdapter adapter;
    ListView lvComment;
    View rlLoadmore, emptyView;
    /**
     * loading blocks a second reload while a page is pending; isFirst is true after a non-empty
     * page, so that NewestListener drops its initial callback.
     */
    boolean loading, isFirst;
    /**
     * Child count of the last page received; the scroll listener reloads only when it equals
     * limitPage.
     */
    long lastLengthOfResult;
    /**
     * Index in items where the next, older page is inserted: the list size after the last page,
     * plus one for each entry prepended since. Example: a first page of 10 gives 10, and one new
     * arrival makes it 11, still the end of the list.
     */
    int indexLast;
    /**
     * Oldest entry shown; the next page ends one unit below its dateTime. Null means the query
     * starts from the newest entry.
     */
    T lastNode;
    DatabaseReference userRef;
    Query queryRef;
    ProgressDialog dialog;
    final PageListener pageListener = new PageListener();
    final NewestListener newestListener = new NewestListener();

    /**
     * path is the database root read under the user's facebookId, type is the class each child is
     * read into, and the three ints are string resource ids.
     */
    RecordingNotificationActivity(String path, Class<T> type, int title, int emptyText1, int emptyText2) {
        this.path = path;
        this.type = type;
        this.title = title;
        this.emptyText1 = emptyText1;
        this.emptyText2 = emptyText2;
    }

    /** The list's adapter over items, its rows' taps handed to getRecording. */
    abstract BaseAdapter newAdapter(ArrayList<T> items);

    /**
     * The entry's dateTime value, which bounds the query for the next, older page.
     */
    abstract long dateTime(T item);

    /** Loads the sender's picture over https. */
    abstract void secureProfile(T item);

    static String https(String url) {
        return url == null ? null : url.replace("http://", "https://");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_notification;
    }

    @Override
    public void initActivity() {
        notificationPresenter.setView(this);
        ((TextView) findViewById(R.id.name)).setText(title);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        lvComment = findViewById(R.id.lvComment);
        // The footer holds both the loading row and the empty view, so both show below the last
        // entry.
        View footer = getLayoutInflater().inflate(R.layout.loadmore_row, null);
        rlLoadmore = footer.findViewById(R.id.rlLoadmore);
        emptyView = footer.findViewById(R.id.emptyView);
        ((TextView) footer.findViewById(R.id.tvErrorText1)).setText(emptyText1);
        ((TextView) footer.findViewById(R.id.tvErrorText2)).setText(emptyText2);
        lvComment.addFooterView(footer);
        adapter = newAdapter(items);
        lvComment.setAdapter(adapter);
        lvComment.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // only a full page means that older entries may follow
                if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + 5 && lastLengthOfResult == limitPage) {
                    // Example: with 30 rows counted (the footer included) and 10 visible, a load
                    // starts once the first visible row is at index 15 or later.
                    reload();
                }
            }
        });
        reload();
    }

    /**
     * The progress dialog stays up until the presenter answers through getRecordingSuccess or
     * getRecordingFailed.
     */
    public void getRecording(String recordingId) {
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.msg_info_get_link_notification));
        dialog.show();
        notificationPresenter.getRecording(this, recordingId);
    }

    /** Loads the next (older) page, or shows the empty view when nobody is signed in. */
    public void reload() {
        loading = true;
        rlLoadmore.setVisibility(View.VISIBLE);
        // With no signed-in user or no facebookId there is nothing to query, so the empty view
        // shows and loading is cleared at once.
        if (MainActivity.mainUser == null || MainActivity.mainUser.facebookId == null) {
            loading = false;
            rlLoadmore.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // Detaches the newest-entry listener from the previous query before queryRef is replaced,
        // so it does not keep prepending entries while a page loads.
        if (queryRef != null) {
            queryRef.removeEventListener(newestListener);
        }
        userRef = FirebaseDatabase.getInstance().getReference(path).child(MainActivity.mainUser.facebookId);
        Query byDate = userRef.orderByChild("dateTime").limitToLast(limitPage);
        // limitToLast picks the ten highest dateTime values at or below the end bound. Example: if
        // the oldest entry shown has dateTime 1000, the next page covers entries up to 999, so
        // that entry is not fetched twice.
        queryRef = lastNode == null ? byDate.endAt("999999999999999") : byDate.endAt(dateTime(lastNode) - 1);
        queryRef.addValueEventListener(pageListener);
    }

    @Override
    public void getRecordingSuccess(GetRecordingResponse response) {
        dialog.dismiss();
        // A response without a recording is reported as a network error instead of opening the
        // player.
        if (response.recording != null) {
            Utils.showPlayer(this, response.recording);
        } else {
            Utils.displayMessage(this, getResources().getString(R.string.msg_error_network));
        }
    }

    @Override
    public void getRecordingFailed() {
        // dialog is null if getRecording was never called on this screen.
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
        // Either listener may be attached at this point, depending on whether a page or the
        // newest-entry watch was active.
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
                T item = child.getValue(type);
                secureProfile(item);
                // Example: a later page with dates 5, 6 and 7 inserted at indexLast 10 ends up as
                // 7, 6, 5 at positions 10 to 12. The first page goes in at 0.
                items.add(lastNode != null ? indexLast : 0, item);
            }
            // A page shorter than limitPage means the oldest entries have been reached.
            lastLengthOfResult = dataSnapshot.getChildrenCount();
            isFirst = !items.isEmpty();
            if (isFirst) {
                // The last item is the oldest one shown, and the next page starts below it;
                // indexLast moves to the end of the list.
                lastNode = items.get(items.size() - 1);
                indexLast = items.size();
            }
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            // Once a short page ends paging, the scroll listener never reloads, because
            // lastLengthOfResult is below limitPage.
            if (lastLengthOfResult < limitPage) {
                lastNode = null;
            }
            loading = false;
            rlLoadmore.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            // from now on only the newest entry is watched; its first call repeats the top row
            queryRef.removeEventListener(pageListener);
            queryRef = userRef.orderByChild("dateTime").limitToLast(1).endAt("999999999999999");
            queryRef.addChildEventListener(newestListener);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // Clearing loading lets a later scroll retry the page.
            loading = false;
            rlLoadmore.setVisibility(View.GONE);
        }
    }

    private class NewestListener implements ChildEventListener {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            // After an empty page isFirst is false, so the very first arrival is shown, since
            // nothing is listed yet.
            if (!isFirst) {
                T item = dataSnapshot.getValue(type);
                secureProfile(item);
                items.add(0, item);
                // Keeps the insertion point for older pages at the end of the list after this
                // entry shifts everything down by one.
                indexLast++;
                adapter.notifyDataSetChanged();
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
