/*
 * Screen that lists trending recordings page by page. initActivity attaches the screen to the
 * presenter, creates the adapter and requests page 0. The scroll listener asks for the next page
 * when the user nears the end, guarded by the loading flag so only one request is pending at a
 * time. Success appends unseen recordings, advances currentPage and records how many arrived, and
 * an empty page stops further scroll loading. A broadcast receiver redraws the list on each
 * PLAYSTOPCHANGE broadcast and is unregistered in onDestroy.
 */
package zalroria.zalrirex.app.view.topRecording;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.TopRecordingsViewRowAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.AutofitRecyclerView;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.TrendRecordingsResponse;
import zalroria.zalrirex.utils.ResUtils;

public class TopRecordingsActivity extends BaseActivity implements  TopRecordingView {
    @Inject
    TopRecordingPresenter topRecordingPresenter;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.listView)
    AutofitRecyclerView listView;
    @BindView(R.id.name)
    TextView name;

    private TopRecordingsViewRowAdapter adapter = null;
    /**
     * True from the moment a request is sent until either callback clears it; it starts true
     * because initActivity loads at once.
     */
    public boolean loading = true;
    /**
     * Counts the pages received; 0 tells the presenter to send no cursor.
     */
    public int currentPage = 0;
    public ArrayList<Recording> recordings = new ArrayList<>();
    /**
     * Size of the last page; it starts non-zero so scrolling may load, and 0 blocks the scroll
     * listener.
     */
    public int lastLengthOfResult = 20;


    @Override
    public void getTrendRecordingsSuccess(TrendRecordingsResponse response) {
        if(response != null){
            if(response.recordings != null){
                lastLengthOfResult = response.recordings.size();
                for(Recording result : response.recordings)
                {
                    // Duplicates are judged by Recording's equals, so a page that overlaps earlier
                    // ones adds only its new items.
                    if(!recordings.contains(result))
                        recordings.add(result);
                }

                refreshTableView();
                // Advanced only when the response carried a recording list.
                currentPage++;
            }
            // When the response has no list, this still checks the size left over from the
            // previous page.
            if (lastLengthOfResult == 0) {
                adapter.setIsLoadmore(true);
            }

            loading = false;
        }
    }

    @Override
    public void getTrendRecordingsFailed() {
        refreshTableView();
        adapter.setIsLoadmore(false);
        loading = false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_top_recording;
    }
    @Override
    protected void onResume() {
        super.onResume();
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }
    @Override
    public void initActivity() {
        // The view must be attached before loadSong, because the presenter reports back through
        // it.
        topRecordingPresenter.setView(this);
        //init data
        name.setText(ResUtils.getString(this, R.string.trend_suggest));


        br = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PLAYSTOPCHANGE");
        registerReceiver(br, intentFilter);

        listView.addOnScrollListener(new EndlessScrollListener());

        // Created before the first load so that the callbacks, which call adapter without a null
        // check, have one.
        adapter = new TopRecordingsViewRowAdapter(this, recordings);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new EndlessScrollListener());
        loadSong();
    }

    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void lnPlayOnline() {
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    private class EndlessScrollListener extends RecyclerView.OnScrollListener {

        private int visibleThreshold = 50;

        public EndlessScrollListener() {}

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int visibleItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            // Example: with 30 items and visible positions 0 to 7, 30 - 7 = 23 is at most 0 + 50,
            // so the next page loads; with 200 items showing 10 to 17, 183 exceeds 60 and nothing
            // happens.
            if (!loading && (visibleItemCount - lastVisibleItem <= firstVisibleItem + visibleThreshold) && lastLengthOfResult != 0) {
                loadSong();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }
    }

    BroadcastReceiver br;
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshTableView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initActivity.
        unregisterReceiver(br);
    }

    public void refreshTableView() {
        // The null check covers a broadcast that arrives before the adapter exists, since the
        // receiver is registered first.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void loadSong() {
        // Set before the request so that scroll events during the wait do not start a second one.
        loading = true;
        topRecordingPresenter.getTrendRecordings(this, currentPage);
    }
}
