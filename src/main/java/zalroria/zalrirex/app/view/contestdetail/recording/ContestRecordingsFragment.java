/*
 * Shows the recordings entered in the contest held by the hosting ContestDetailsActivity as a list
 * that loads more pages as the user scrolls. initFragment wires the presenter, the adapter and the
 * scroll listener, then requests the first page. The presenter answers through the success and
 * failure callbacks below. Each page is merged into getRecordingsForContest, the one object the
 * adapter is given. Removal requests are queued in pendingRemovals and matched to their responses
 * in the order they were sent.
 */
package zalroria.zalrirex.app.view.contestdetail.recording;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yokara.v2.R;

import javax.inject.Inject;

import java.util.ArrayDeque;

import zalroria.zalrirex.app.view.adapter.RecordingsForContestViewRowAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Contest;
import zalroria.zalrirex.data.session.response.GetRecordingsForContestResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.RemoveRecordingFromContestResponse;

public class ContestRecordingsFragment  extends BaseFragment implements ContestRecordingsView {
    private RecordingsForContestViewRowAdapter adapter;
    /**
     * Starts true so the scroll listener cannot request a page before the first load answers.
     * loadData sets it to true, and both load callbacks set it back to false, so only one page
     * request is in flight at a time.
     */
    private boolean loading = true;
    /**
     * Size of the last recordings page received. Scrolling requests another page only while this
     * is exactly 20, so a short page (for example 7 items) ends the paging.
     */
    public int lastLengthOfResult = 20;
    /**
     * Raised only after a page merges without an exception. The presenter sends the saved cursor
     * only when this is above 0, so page 0 starts from the beginning.
     */
    public int currentPage = 0;
    @Inject
    ContestRecordingsPresenter contestRecordingsPresenter;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progressBarLoading)
    ProgressBar progressBarLoading;
    private Context mContext;
    public Recording deleteRecording;
    /**
     * The success and failure callbacks for removals each poll the head of this queue, so a
     * response is paired with the oldest request still waiting.
     */
    private final ArrayDeque<Recording> pendingRemovals = new ArrayDeque<>();


    /**
     * Accumulates every page. The adapter is always handed this same object, so any change here
     * needs refreshTableView to show.
     */
    GetRecordingsForContestResponse getRecordingsForContest = new GetRecordingsForContestResponse();

    @Override
    public void initFragment() {
        // The hosting activity must be a ContestDetailsActivity, because it is cast to that type
        // here and in the scroll listener to read the contest.
        mContext = getActivity();
        contestRecordingsPresenter.setView(this);
        adapter = new RecordingsForContestViewRowAdapter(mContext);
        adapter.setContest(((ContestDetailsActivity) mContext).contest);
        adapter.setLeaveContestListener(new RecordingsForContestViewRowAdapter.LeaveContestListener() {
            @Override
            public void onLeave(Recording recording) {
                deleteRecording = recording;
                // The recording is queued before the request goes out, so that whichever callback
                // answers finds it at the head.
                pendingRemovals.add(recording);
                contestRecordingsPresenter.removeRecordingFromContest(mContext,((ContestDetailsActivity) mContext).contest.contestId,recording.recordingId);
            }
        });

        listView.setAdapter(adapter);
        listView.setOnScrollListener(new EndlessScrollListener());

        loadData(((ContestDetailsActivity) mContext).contest);
    }

    public void loadData(Contest acontest) {
        loading = true;
        progressBarLoading.setVisibility(View.VISIBLE);
        contestRecordingsPresenter.getRecordingsForContest(mContext, acontest.contestId, currentPage);
    }

    @Override
    public void getContestRecordingSuccess(GetRecordingsForContestResponse response) {
        try {
            // Recordings in myRecordings are marked "ADDED" before they are merged.
            if (response.myRecordings != null) {
                for (Recording r : response.myRecordings) {
                    r.contestStatus = "ADDED";
                }
            }
            if (response.recordings != null) {
                // A null recordings list leaves the previous page size in place, so paging stays
                // enabled or disabled as it was.
                lastLengthOfResult = response.recordings.size();
                for (Recording r : response.recordings) {
                    // contains relies on Recording equality, so a recording that appears again on
                    // a later page is not added twice.
                    if (!getRecordingsForContest.recordings.contains(r)) {
                        getRecordingsForContest.recordings.add(r);
                    }
                }
            }
            if (response.myRecordings != null){
                for (Recording r : response.myRecordings) {
                    if (!getRecordingsForContest.myRecordings.contains(r)) {
                        getRecordingsForContest.myRecordings.add(r);
                    }
                }
            }
            adapter.setData(getRecordingsForContest);
            // Skipped when an exception is thrown above. The exception is reported to Crashlytics,
            // the same page can be requested again, and the loading flag is still cleared below.
            currentPage++;
        } catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        loading = false;
        progressBarLoading.setVisibility(View.INVISIBLE);

    }

    @Override
    public void getContestRecordingFailed() {
        loading = false;
        progressBarLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeRecordingFromContestFailed() {
        // A failed removal leaves the list unchanged. It only drops the oldest pending request and
        // points deleteRecording at the next one, or at null if none remain.
        pendingRemovals.poll();
        deleteRecording = pendingRemovals.peek();
    }

    private class EndlessScrollListener implements AbsListView.OnScrollListener {
        private int visibleThreshold = 10;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
            // Example: totalItemCount 40, visibleItemCount 8, firstVisibleItem 22 gives 32 <= 32,
            // so a load starts when the user is within 10 rows of the end.
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                // End has been reached
                if (lastLengthOfResult == 20){
                    loadData(((ContestDetailsActivity) mContext).contest);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contest_recordings;
    }

    @Override
    public void removeRecordingFromContestSuccess(RemoveRecordingFromContestResponse response) {
        Utils.displayMessage(mContext,response.message);
        // The oldest recording still awaiting a removal response is removed, and the field then
        // points at the next pending one, if any.
        Recording removed = pendingRemovals.poll();
        if (removed != null) {
            getRecordingsForContest.myRecordings.remove(removed);
        }
        deleteRecording = pendingRemovals.peek();
        refreshTableView();
    }

    /**
     * Changes the local list and redraws it without contacting the server.
     */
    public void removeRecording(Recording aRecording){
        getRecordingsForContest.myRecordings.remove(aRecording);
        refreshTableView();
    }

    public void addRecording(Recording aRecording){
        getRecordingsForContest.myRecordings.add(aRecording);
        refreshTableView();

    }

    /**
     * Hands the adapter the same accumulated object again so it redraws from the current lists.
     */
    public void refreshTableView(){
        adapter.setData(getRecordingsForContest);

    }
}
