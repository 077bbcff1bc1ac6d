/*
 * Lists the user's notifications in a RecyclerView, fetched page by page through
 * NotificationPresenter with a zero-based page counter. initActivity sets up the adapter and
 * scroll listener and requests page 0. getNotificationsSuccess appends entries not already
 * present, advances currentPage and clears loading through checkLoadmore. The scroll listener asks
 * for the next page while no request is pending and the last page was not empty. Tapping a
 * notification fetches its recording, and the result opens the player.
 */
package zalroria.zalrirex.app.view.notification;

import android.app.ProgressDialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.NotificationAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetNotificationsResponse;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;
import zalroria.zalrirex.data.session.response.Notification;
import zalroria.zalrirex.utils.ResUtils;

public class NotificationActivity extends BaseActivity implements NotificationView {


//============ INJECT =============
    @Inject
    NotificationPresenter notificationPresenter;

    //============ VIEWS =============
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.listView)
    RecyclerView listView;

    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    /**
     * The adapter is given this same list in initActivity, so changes here only need
     * notifyDataSetChanged.
     */
    public ArrayList<Notification> notifications = new ArrayList<>();
    public int currentPage = 0;
    private NotificationAdapter adapter;
    /**
     * Starts at 20 rather than 0 so the scroll listener may request before any page has returned;
     * a value of 0 stops paging.
     */
    public long lastLengthOfResult = 20;
    public boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setSoundbaronImage(this, imgPlayOnline);

    }

    @Override
    public void initActivity() {
        notificationPresenter.setView(this);
        name.setText(ResUtils.getString(this, R.string.main_message_notification));

        listView.addOnScrollListener(new EndlessScrollListener());
        adapter = new NotificationAdapter(this, notifications);
        // Taps hand the recording id to getRecording.
        adapter.setClickListener(this::getRecording);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(lm);
        listView.setAdapter(adapter);
        loadSongs();
    }

    ProgressDialog dialog;
    /**
     * The dialog is created on every tap but shown only when the id equals the player's current
     * recording; both presenter callbacks dismiss it.
     */
    public void getRecording(String recordingId) {
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.msg_info_get_link_notification));
        if (MainActivity.zalrirexPlayer.currentRecording != null &&MainActivity.zalrirexPlayer.currentRecording.recordingId != null && MainActivity.zalrirexPlayer.currentRecording.recordingId.compareTo(recordingId) == 0) {
            dialog.show();
        }
        notificationPresenter.getRecording(this, recordingId);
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
        dialog.dismiss();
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
     * Requests currentPage, which only a successful response advances, so a failed or null result
     * asks for the same page again next time.
     */
    private void loadSongs() {
        loading = true;
        adapter.setIsLoadmore(false);
        notificationPresenter.getNotifications(this, currentPage);
    }

    @Override
    public void getNotificationsFailed() {
        checkLoadmore();
    }

    /**
     * Passes true to the adapter only when the last page came back with 0 items. A failure keeps
     * the previous count.
     */
    private void checkLoadmore() {
        loading = false;
        if (lastLengthOfResult == 0) {
            adapter.setIsLoadmore(true);
        } else {
            adapter.setIsLoadmore(false);
        }
    }

    @Override
    public void getNotificationsSuccess(GetNotificationsResponse response) {
        // Page 0 replaces the list instead of appending to it.
        if (currentPage == 0) {
            notifications.clear();
        }
        // A null response leaves currentPage and lastLengthOfResult unchanged.
        if (response != null) {
            lastLengthOfResult = response.notifications.size();
            for (Notification notification : response.notifications) {
                // contains relies on Notification's equals, so an entry already listed, such as
                // one that shifted between pages, is not added twice.
                if (!notifications.contains(notification)) {
                    notifications.add(notification);
                }
            }
            adapter.notifyDataSetChanged();
            currentPage++;
        }
        checkLoadmore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing before initActivity creates the adapter.
     */
    public void refreshTableView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Relies on the LinearLayoutManager set in initActivity.
     */
    public void scrollToTop () {
        ((LinearLayoutManager)listView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    private class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private int visibleThreshold = 50;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int totalItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            // This holds the last visible position, not a count. With 20 items, first visible 0
            // and last visible 7, the check is 20 - 7 = 13 <= 0 + 50, so the next page is asked
            // for.
            int visibleItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                // an empty last page means there is nothing more to load
                if (lastLengthOfResult != 0) {
                    loadSongs();
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView view, int scrollState) {
        }
    }
}
