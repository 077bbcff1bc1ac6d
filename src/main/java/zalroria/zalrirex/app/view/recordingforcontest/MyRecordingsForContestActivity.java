/*
 * Shows the user's recordings for one contest in a paged list and lets the user add a recording to
 * that contest or withdraw it. The contest arrives as JSON in the intent extras. initActivity
 * decodes it, attaches the presenter and adapter, and requests page 0. Scrolling requests further
 * pages while the last page came back full, and each reply merges new recordings and switches
 * between the list and an empty-state panel. A successful add or remove ends the activity and
 * returns the chosen recording and the action as its result.
 */
package zalroria.zalrirex.app.view.recordingforcontest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.SelectRecordingForContestViewRowAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.AddRecordingToContestResponse;
import zalroria.zalrirex.data.session.response.Contest;
import zalroria.zalrirex.data.session.response.MyRecordingsForContestResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.RemoveRecordingFromContestResponse;
import zalroria.zalrirex.utils.ResUtils;

public class MyRecordingsForContestActivity extends BaseActivity implements MyRecordingsForContestView {

    @BindView(R.id.progressBarLoading)
    ProgressBar progressBarLoading;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.noRecordings)
    TextView noRecordings;

    @BindView(R.id.rlNoRecording)
    RelativeLayout rlNoRecording;

    @BindView(R.id.rlRecording)
    RelativeLayout rlRecording;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;

    private SelectRecordingForContestViewRowAdapter adapter = null;

    @Inject
    MyRecordingsForContestPresenter myRecordingsForContestPresenter;

    /**
     * Accumulates every page loaded so far, and the adapter is always handed this same list.
     */
    public ArrayList<Recording> recordingList = new ArrayList<>();

    /**
     * Guards against overlapping page requests: loadData sets it, and every success or failure
     * reply clears it.
     */
    private boolean loading = true;

    private Contest contest;

    int current_page = 0;

    /**
     * Size of the last non-null page. Starting at 20 lets the first scroll check pass. A shorter
     * page, for example 7 recordings, stops all further scroll-triggered loads.
     */
    private int lastLengthOfResult = 20;

    /**
     * How many rows may remain beyond the visible ones before the next page is requested.
     */
    private int visibleThreshold = 10;

    private Context context = null;

    @Override
    public void initActivity() {
        name.setText(ResUtils.getString(this, R.string.contest_list_recordings));
        Utils.setSoundbaronImage(this, imgPlayOnline);
        Bundle extras = getIntent().getExtras();
        // The extras and the contest key must both be present, because every request below reads
        // contest.contestId.
        contest = GsonUtils.deserialize(extras.getString("contest"), Contest.class);
        // The view is attached before loadData runs so the presenter's replies reach this
        // activity.
        myRecordingsForContestPresenter.setView(this);
        adapter = new SelectRecordingForContestViewRowAdapter(this, contest);
        adapter.setAddAndLeaveContestListener(new SelectRecordingForContestViewRowAdapter.AddAndLeaveContestListener() {
            @Override
            public void onLeave(Recording recording) {
                // The tapped recording is remembered so the success callbacks can return it in the
                // result.
                recordingSelect = recording;
                myRecordingsForContestPresenter.removeRecordingFromContest(MyRecordingsForContestActivity.this, contest.contestId, recording.recordingId);
            }

            @Override
            public void onAdd(Recording recording) {
                recordingSelect = recording;
                myRecordingsForContestPresenter.addRecordingToContest(MyRecordingsForContestActivity.this, contest.contestId, recording.recordingId);
            }
        });
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new EndlessScrollListener());
        loadData();
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    @OnClick(R.id.btnSing)
    void btnSing() {
        // Sets a static flag on MainActivity, then starts it with CLEAR_TOP. If MainActivity is
        // already in the task, this finishes every activity above it, this one included.
        MainActivity.isClickSingContest = true;
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    // Loads more recordings when the list nears its end and the last page was full.
    private class EndlessScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Example: 30 rows loaded, 8 visible, first visible row 12. Then 30 - 8 = 22 <= 12 +
            // 10 = 22, so the next page loads. The loading flag blocks repeats while that request
            // is in flight.
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold) && lastLengthOfResult == 20) {
                loadData();
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {

        }
    }

    protected void loadData() {
        loading = true;
        progressBarLoading.setVisibility(View.VISIBLE);
        myRecordingsForContestPresenter.myRecordingsForContest(this, contest.contestId, current_page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recording_for_contest;
    }

    @Override
    public void getMyRecordingsForContestSuccess(MyRecordingsForContestResponse response) {
        // A null recordings list leaves current_page and lastLengthOfResult unchanged, so the same
        // page number is sent again on the next qualifying scroll.
        if (response.recordings != null) {
            lastLengthOfResult = response.recordings.size();
            for (Recording recording : response.recordings) {
                // contains relies on Recording's equals to skip rows already shown, so a recording
                // returned on two pages appears only once.
                if (!recordingList.contains(recording)) {
                    recordingList.add(recording);
                }
            }
            // Advanced once per non-null page, even if every row in it was a duplicate.
            current_page++;
            adapter.setData(recordingList);
            // The empty-state panel appears only when nothing at all has been collected, and its
            // message includes the contest start date.
            if (recordingList.size() == 0) {
                noRecordings.setText(String.format(getResources().getString(R.string.msg_info_recording_contest), Utils.dateTimeConvertForContest(contest.startDate)));
                rlNoRecording.setVisibility(View.VISIBLE);
                rlRecording.setVisibility(View.GONE);
            } else {
                rlRecording.setVisibility(View.VISIBLE);
                rlNoRecording.setVisibility(View.GONE);
            }
            progressBarLoading.setVisibility(View.GONE);
        }
        // Cleared on both branches so that scrolling can trigger the next request.
        loading = false;
        progressBarLoading.setVisibility(View.GONE);
    }

    @Override
    public void getMyRecordingsForContestFailed() {
        loading = false;
        progressBarLoading.setVisibility(View.GONE);
    }

    /**
     * Set by the adapter listener just before an add or remove call, and read only by the two
     * success callbacks.
     */
    Recording recordingSelect;

    @Override
    public void removeRecordingFromContestSuccess(RemoveRecordingFromContestResponse response) {
        Utils.displayMessage(this, response.message);
        Bundle bundle = new Bundle();
        // The caller receives the recording as JSON under selected_recording and the action under
        // type: REMOVE here, ADD in the add callback.
        bundle.putString("selected_recording", GsonUtils.serialize(recordingSelect));
        bundle.putString("type", "REMOVE");
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void removeRecordingFromContestFailed() {
        // Closes without calling setResult, so the caller gets RESULT_CANCELED and no extras. The
        // presenter calls showMessage right after this returns.
        finish();
    }

    @Override
    public void addRecordingToContestSuccess(AddRecordingToContestResponse response) {
        Utils.displayMessage(this, response.message);
        Bundle bundle = new Bundle();
        bundle.putString("selected_recording", GsonUtils.serialize(recordingSelect));
        bundle.putString("type", "ADD");
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void addRecordingToContestFailed() {
        finish();
    }
}
