/*
 * Shows a coin payment history list for the user id that Utils.getUserId returns. initActivity
 * sets the title and description texts, attaches the screen to the injected presenter and asks it
 * to load the history. The presenter later calls back getIcoinHistorySuccess or
 * getIcoinHistoryFailed. Clicking the description opens CoinPayAcitivty, the back views close the
 * screen, and the play-online views open the player with the current recording of MainActivity's
 * static player.
 */
package zalroria.zalrirex.app.view.historyicoin;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.HistoryAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.coinpay.CoinPayAcitivty;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetIcoinHistoryResponse;
import zalroria.zalrirex.utils.ResUtils;

public class HistoryCoinPayAcitivty extends BaseActivity implements HistoryCoinPayView {
    @BindView(R.id.lvHistory)
    RecyclerView lvHistory;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.desIcoin)
    TextView desIcoin;
    @BindView(R.id.name)
    TextView name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_coinpay;
    }

    /**
     * Set through HistoryCoinPayAcitivty_MembersInjector, and it must already be set when
     * initActivity runs.
     */
    @Inject
    HistoryCoinPayPresenter historyCoinPayPresenter;

    @Override
    public void initActivity() {
        name.setText(ResUtils.getString(this, R.string.history_title));
        // setView has to come before getIcoinHistory because the presenter reaches this screen
        // through getView() in both its success and error callbacks.
        historyCoinPayPresenter.setView(this);
        historyCoinPayPresenter.getIcoinHistory(this);
        desIcoin.setText(R.string.history_icoin);
    }

    @Override
    public void getIcoinHistorySuccess(GetIcoinHistoryResponse response) {
        // A null response leaves the list without an adapter, so nothing is shown. Each non-null
        // response builds a fresh adapter and layout manager, replacing any earlier ones.
        if (response != null) {
            HistoryAdapter adapter = new HistoryAdapter(this, response.history);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            lvHistory.setAdapter(adapter);
            lvHistory.setLayoutManager(layoutManager);
        }
    }

    /**
     * Left empty; on error the presenter also passes the exception to showMessage right after this
     * call.
     */
    @Override
    public void getIcoinHistoryFailed() {

    }

    @OnClick(R.id.desIcoin)
    void desIcoin() {
        Intent intent = new Intent(this, CoinPayAcitivty.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the play-online image is refreshed each time the screen comes
        // back to the front.
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }

    @OnClick({R.id.lnPlayOnline, R.id.imgPlayOnline})
    void lnPlayOnline() {
        // Reads the shared player's current recording at click time, so MainActivity.zalrirexPlayer
        // must be set by then.
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.btnBack, R.id.lnBack})
    void btnBack() {
        finish();
    }
}
