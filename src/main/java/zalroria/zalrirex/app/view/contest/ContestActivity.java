/*
 * Shows the contest list and keeps the last loaded response, so the list can be redrawn without
 * another request. On each resume it either asks ContestPresenter for the contests or feeds the
 * cached response back into the adapter. ContestPresenter answers through getContestsSuccess or
 * getContestsFailed. Tapping a contest opens ContestDetailsActivity for a result with request code
 * 3, and the status that comes back is copied into the matching cached entries. initActivity must
 * run before onResume, because it attaches this view to the presenter and creates the adapter that
 * refreshData uses.
 */
package zalroria.zalrirex.app.view.contest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.yokara.v2.R;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.ContestsAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Contest;
import zalroria.zalrirex.data.session.response.GetContestsResponse;
import zalroria.zalrirex.utils.ResUtils;

public class ContestActivity extends BaseActivity implements ContestView {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progressBarLoading)
    ProgressBar progressBarLoading;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.name)
    TextView name;

    @Inject
    ContestPresenter contestPresenter;
    /**
     * Created in initActivity; both refreshData and getContestsSuccess write into it, so neither
     * may run before initActivity.
     */
    private ContestsAdapter adapter;
    /**
     * Cached response. Null means nothing has loaded yet, and that is the only case in which
     * refreshData sends a request. onActivityResult changes its entries in place.
     */
    public GetContestsResponse contests = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contests;
    }

    @Override
    public void initActivity() {

        // Attached before any request, since the presenter's success and error handlers both call
        // getView().
        contestPresenter.setView(this);
        name.setText(ResUtils.getString(this, R.string.contest_title));

        adapter = new ContestsAdapter(this);
        // Request code 3 is the one onActivityResult checks. The contest goes out as a
        // Serializable extra, which ContestDetailsActivity reads back with getSerializable.
        adapter.setClickContestListener(contest -> {
            Intent intent = new Intent(this, ContestDetailsActivity.class);
            intent.putExtra("contest", contest);
            startActivityForResult(intent, 3);
        });

        listView.setAdapter(adapter);
    }

    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void lnPlayOnline() {
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.setSoundbaronImage(this, imgPlayOnline);

        // onActivityResult is delivered before onResume, so status changes copied into the cache
        // are shown by this call.
        refreshData();
    }


    private void loadData() {
        // Shown here and hidden again in both getContestsSuccess and getContestsFailed.
        progressBarLoading.setVisibility(View.VISIBLE);
        contestPresenter.getContest(this);
    }

    public void refreshData() {
        if (contests == null) {
            loadData();
        } else {
            adapter.setData(contests);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // On the way back the contest comes as a JSON string under "contest", not as a
            // Serializable.
            Contest newContest = GsonUtils.deserialize(bundle.getString("contest"), Contest.class);

            if (newContest != null && contests != null && newContest.status.equals("JOIN")) {

                // indexOf finds the cached entry through Contest.equals, and that entry, not
                // newContest, is updated. For example, a contest at index 2 of futureContests
                // only: that entry becomes JOIN, and the other two lookups return -1 and change
                // nothing.
                int indexx = contests.futureContests.indexOf(newContest);
                if (indexx >= 0) {
                    contests.futureContests.get(indexx).status = "JOIN";
                }

                indexx = contests.currentContest.indexOf(newContest);
                if (indexx >= 0) {
                    contests.currentContest.get(indexx).status = "JOIN";
                }

                indexx = contests.pastContests.indexOf(newContest);
                if (indexx >= 0) {
                    contests.pastContests.get(indexx).status = "JOIN";
                }
            }

            // The same three-list search for WAITFORSTART. Any other status leaves the cache as it
            // is.
            if (newContest != null && contests != null && newContest.status.equals("WAITFORSTART")) {
                int indexx = contests.futureContests.indexOf(newContest);
                if (indexx >= 0) {
                    contests.futureContests.get(indexx).status = "WAITFORSTART";
                }

                indexx = contests.currentContest.indexOf(newContest);
                if (indexx >= 0) {
                    contests.currentContest.get(indexx).status = "WAITFORSTART";
                }

                indexx = contests.pastContests.indexOf(newContest);
                if (indexx >= 0) {
                    contests.pastContests.get(indexx).status = "WAITFORSTART";
                }
            }
        }
    }

    @Override
    public void getContestsSuccess(GetContestsResponse response) {
        // A null response keeps the previous cache and list, but the spinner is still hidden.
        if (response != null) {
            contests = response;
            adapter.setData(response);
        }
        progressBarLoading.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the spinner is hidden here. contests stays null, so the next onResume retries, and the presenter
     * shows the error message.
     */
    @Override
    public void getContestsFailed() {
        progressBarLoading.setVisibility(View.INVISIBLE);
    }
}
