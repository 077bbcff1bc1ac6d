/*
 * Shows a paged, endlessly scrolling list of recordings for the user passed in the launching
 * intent under the "user" extra. initActivity wires the list and adapter and requests page 0.
 * loadData asks the presenter for the current page, and the presenter answers through
 * getAsk4DuetSuccess or getAsk4DuetFailed. Both callbacks end in checkEmpty, which clears the
 * loading flag and toggles the empty view. Paging stops once a page comes back with no recordings.
 */
package zalroria.zalrirex.app.view.getaskduet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.GetAsk4DuetRecordingAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;

public class GetAsk4DuetRecordingsActivity extends BaseActivity implements GetAsk4DuetRecordingsView {

    @Inject
    GetAsk4DuetRecordingsPresenter getAsk4DuetRecordingsPresenter;

    @BindView(R.id.lvAsk4Duet)
    RecyclerView lvAsk4Duet;

    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    @BindView(R.id.tvErrorText1)
    TextView tvErrorText1;

    @BindView(R.id.tvErrorText2)
    TextView tvErrorText2;

    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;

    @BindView(R.id.name)
    TextView name;

    /**
     * Set when a request is sent and cleared by checkEmpty on its answer; the scroll listener
     * checks it so scrolling does not start a second request while one is pending.
     */
    public boolean loading;

    /**
     * Backing list shared with the adapter; this class only appends to it, page by page.
     */
    public ArrayList<Recording> arrSong = new ArrayList<>();

    private GetAsk4DuetRecordingAdapter adapter;

    User user;

    /**
     * Page index handed to the presenter; it advances only after a response with a non-null
     * recordings list, and any value above 0 makes the presenter send the stored cursor.
     */
    private int currentPage = 0;

    /**
     * Size of the last page received; it starts at 0, so the scroll listener cannot load before
     * the first page arrives, and a page of 0 recordings stops further paging.
     */
    public long lastLengthOfResult = 0;

    private int visibleThreshold = 10;

    @Override
    protected void onResume() {
        super.onResume();

        Utils.setSoundbaronImage(this, imgPlayOnline);
    }

    @Override
    public void initActivity() {
        getAsk4DuetRecordingsPresenter.setView(this);
        name.setText(ResUtils.getString(this, R.string.main_user_waiting_feat));
        tvErrorText1.setText(R.string.msg_empty_no_recording);
        tvErrorText2.setText(R.string.msg_empty_des_myrecording);
        lvAsk4Duet.setItemAnimator(new DefaultItemAnimator());
        lvAsk4Duet.setLayoutManager(new LinearLayoutManager(this));
        lvAsk4Duet.addOnScrollListener(new EndlessScrollListener());
        adapter = new GetAsk4DuetRecordingAdapter(this, arrSong);
        // Without a "user" extra, user stays null and loadData shows the empty view instead of
        // sending a request.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            user = (User) extras.getSerializable("user");
        }
        lvAsk4Duet.setAdapter(adapter);
        currentPage = 0;
        loadData();
    }

    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void lnPlayOnline() {
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    protected void loadData() {
        if (user == null) {
            checkEmpty();

            return;
        }

        loading = true;

        getAsk4DuetRecordingsPresenter.getAsk4DuetRecordings(user.facebookId, currentPage);
    }

    @Override
    public void getAsk4DuetFailed() {
        checkEmpty();
    }

    @Override
    public void getAsk4DuetSuccess(GetAsk4DuetRecordingsResponse getAsk4DuetRecordingsResponse) {
        if (getAsk4DuetRecordingsResponse != null) {
            if (getAsk4DuetRecordingsResponse.recordings != null) {
                // Counted before duplicates are skipped, so a page whose recordings are all
                // already listed still counts as non-empty and keeps paging going.
                lastLengthOfResult = getAsk4DuetRecordingsResponse.recordings.size();

                for (Recording recording : getAsk4DuetRecordingsResponse.recordings) {
                    if (!arrSong.contains(recording)) {
                        arrSong.add(recording);
                    }
                }

                if (lastLengthOfResult == 0) {
                    adapter.setIsLoadmore(true);
                }

                adapter.notifyDataSetChanged();

                currentPage++;
            }
        }

        // Runs even when the response or its list is null, so the loading flag is cleared whatever
        // the response holds.
        checkEmpty();
    }

    private void checkEmpty() {
        loading = false;

        if (arrSong.size() != 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws the list without fetching; it does nothing before initActivity has created the
     * adapter.
     */
    public void refreshTableView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private class EndlessScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int totalItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();
            int startingPageIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int endingPageIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            // Loads more when the items after the last visible one number no more than the first
            // visible index plus visibleThreshold; with 50 items, first 30 and last 37 gives 13 <=
            // 40 and loads, while first 0 and last 7 gives 43 <= 10 and does not.
            if (!loading && (totalItemCount - endingPageIndex) <= (startingPageIndex + visibleThreshold)) {
                if (lastLengthOfResult != 0) {
                    loadData();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask4_duet_user_recording;
    }
}
