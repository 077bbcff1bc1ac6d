/*
 * Shows one contest's details in a web view and drives a single button whose label and action
 * follow the contest's status string. initFragment needs bound views and an injected presenter. It
 * takes the contest from the host ContestDetailsActivity, renders its html, attaches itself to the
 * presenter and sets the label. A tap leads to one of three actions depending on status:
 * recordings selection, a web page at actionUrl, or a join request. The presenter reports that
 * request back through joinToContestSuccess or joinToContestFailed. Users without a facebookId get
 * a connect dialog instead.
 */
package zalroria.zalrirex.app.view.contestdetail.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.yokara.v2.R;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsActivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.recordingforcontest.MyRecordingsForContestActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Contest;
import zalroria.zalrirex.data.session.response.JoinToContestResponse;

public class ContestDetailsFragment extends BaseFragment implements ContestDetailsView {

    @Inject
    ContestDetailsPresenter contestDetailsPresenter;

    /**
     * Holds the host activity, which is cast to ContestDetailsActivity in several places, so this
     * fragment only works inside that activity.
     */
    private Context mContext;

    @BindView(R.id.joinContest)
    Button joinContest;

    @BindView(R.id.detailsWebView)
    WebView detailsWebView;

    /**
     * The same object as the activity's contest field, so status changes made here are also seen
     * by the activity.
     */
    private Contest contest;


    @Override
    public void initFragment() {
        mContext = getActivity();
        contestDetailsPresenter.setView(this);
        contest = ((ContestDetailsActivity) mContext).contest;
        // The base URL and history URL are empty, and the contest's html string is rendered as
        // UTF-8 text.
        detailsWebView.loadDataWithBaseURL("", contest.html, "text/html", "UTF-8", "");
        updateData(contest);
    }


    /**
     * Maps status to a label, so "JUDGE" gives contest_judge. Any status not listed falls to
     * contest_join. A null status throws from the string switch.
     */
    public void updateData(Contest contest) {
        switch (contest.status) {
            case "JOIN":
                joinContest.setText(mContext.getResources().getString(R.string.contest_post));
                break;
            case "JUDGE":
                joinContest.setText(mContext.getResources().getString(R.string.contest_judge));
                break;
            case "WAITFORSTART":
                joinContest.setText(mContext.getResources().getString(R.string.contest_wait_for_start));
                break;
            case "END":
                joinContest.setText(mContext.getResources().getString(R.string.contest_end));
                break;
            default:
                joinContest.setText(mContext.getResources().getString(R.string.contest_join));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contest_details;
    }

    @OnClick(R.id.joinContest)
    void joinContest() {
        // Every action requires a facebookId on the shared main user; without one, only the
        // connect dialog opens.
        if (MainActivity.mainUser.facebookId != null) {
            // JOIN is the status set after a successful join, so the recordings picker opens with
            // the contest as JSON. It is started from the activity so the result goes to the
            // activity. Any status not checked here sends a join request instead.
            if (contest.status.equals("JOIN")) {
                Intent intent = new Intent(mContext, MyRecordingsForContestActivity.class);
                intent.putExtra("contest", GsonUtils.serialize(contest));
                ((ContestDetailsActivity) mContext).startActivityForResult(intent, 2);
            } else if (contest.status.equals("WAITFORSTART") || contest.status.equals("JUDGE") || contest.status.equals("END")) {
                // WAITFORSTART, JUDGE and END open contest.actionUrl in ZalrirexWebActivity under
                // the "url" extra.
                Intent intent = new Intent(mContext, ZalrirexWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", contest.actionUrl);
                intent.putExtras(bundle);
                startActivity(intent);
            } else contestDetailsPresenter.joinToContest(mContext, contest.contestId);
        } else {
            new FacebookConnectDialog(mContext).show();
        }

    }

    @Override
    public void joinToContestFailed() {

    }

    @Override
    public void joinToContestSuccess(JoinToContestResponse response) {
        // A null response shows a generic error. Otherwise the server message is shown. Only a
        // returned JOIN or WAITFORSTART updates the contest status and label; any other status
        // leaves both as they were.
        if (response != null) {
            Utils.displayMessage(mContext, response.message);
            if (response.status.equals("JOIN")) {
                contest.status = "JOIN";
                joinContest.setText(mContext.getResources().getString(R.string.contest_post));
            }
            if (response.status.equals("WAITFORSTART")) {
                contest.status = "WAITFORSTART";
                joinContest.setText(mContext.getResources().getString(R.string.contest_wait_for_start));
            }
        } else {
            Utils.displayMessage(mContext, mContext.getResources().getString(R.string.msg_error_invalid));
        }
    }
}
