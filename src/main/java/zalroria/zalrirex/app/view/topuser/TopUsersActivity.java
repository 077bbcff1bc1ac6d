/*
 * Shows a paged ranking of users. The Day, Week and Month buttons select type 0, 1 or 2.
 * initActivity adds a footer row that holds a loading GIF and an empty state, and loadData asks
 * TopUsersPresenter for a page. The presenter answers through getTopUsersSuccess or
 * getTopUsersFailed, and both end in hideLoadmoreAndCheckEmpty. The fields loading, currentPage,
 * lastLengthOfResult and type tie these steps together. A tab switch resets the page and the list.
 * Scrolling near the end requests the next page. Each successful response appends users not
 * already listed and advances the page.
 */
package zalroria.zalrirex.app.view.topuser;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.TopUserAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.TopUsersResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;

public class TopUsersActivity extends BaseActivity implements TopUsersView {
    /**
     * Created in initActivity, so the tab handlers, loadData and the callbacks all assume
     * initActivity has already run.
     */
    private FooterView mFooterViews;
    private TopUserAdapter adapter;
    /**
     * Collects the rows of every page loaded for the current tab and is passed whole to the
     * adapter. A tab switch clears it.
     */
    public ArrayList<User> friends = new ArrayList<User>();

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.btnDay)
    Button btnDay;

    @BindView(R.id.btnWeek)
    Button btnWeek;

    @BindView(R.id.btnMonth)
    Button btnMonth;

    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;

    /**
     * Starts true so that the scroll listener cannot request a page before the first response.
     * loadData sets it to true, and hideLoadmoreAndCheckEmpty sets it to false.
     */
    private boolean loading = true;
    /**
     * Zero means the next request is a first page, and the presenter sends a cursor only when this
     * is above zero.
     */
    private int currentPage = 0;
    /**
     * Size of the last successful page. It starts at 0, so scrolling cannot load more until a
     * non-empty page arrives, and an empty page stops further scroll loads.
     */
    private int lastLengthOfResult = 0;
    /**
     * Starts at 0 to match the loadData(0) call in initActivity, so tapping Day first does
     * nothing.
     */
    int type = 0;

    @OnClick(R.id.btnDay)
    void btnDay() {
        // Tapping the tab that is already selected does nothing, so it neither resets the list nor
        // sends a duplicate request.
        if (type != 0) {
            mFooterViews.emptyView.setVisibility(View.GONE);
            btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_select);
            btnDay.setTextColor(ContextCompat.getColor(this, R.color.white));

            btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_unselect);
            btnWeek.setTextColor(ContextCompat.getColor(this, R.color.blue_sky));

            btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_unselect);
            btnMonth.setTextColor(ContextCompat.getColor(this, R.color.blue_sky));

            // The page is reset before loadData so that the presenter treats the request as a
            // first page. The list is cleared and the adapter notified so that the old tab's rows
            // disappear at once.
            currentPage = 0;
            friends.clear();
            adapter.notifyDataSetChanged();
            type = 0;
            loadData(0);
        }
    }

    @OnClick(R.id.btnWeek)
    void btnWeek() {
        if (type != 1) {
            mFooterViews.emptyView.setVisibility(View.GONE);
            btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_unselect);
            btnDay.setTextColor(ContextCompat.getColor(this, R.color.blue_sky));

            btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_select);
            btnWeek.setTextColor(ContextCompat.getColor(this, R.color.white));

            btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_unselect);
            btnMonth.setTextColor(ContextCompat.getColor(this, R.color.blue_sky));

            currentPage = 0;
            friends.clear();
            adapter.notifyDataSetChanged();

            type = 1;
            loadData(1);
        }
    }

    @OnClick(R.id.btnMonth)
    void btnMonth() {
        if (type != 2) {
            mFooterViews.emptyView.setVisibility(View.GONE);
            btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_unselect);
            btnDay.setTextColor(ContextCompat.getColor(this, R.color.blue_sky));

            btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_unselect);
            btnWeek.setTextColor(ContextCompat.getColor(this, R.color.blue_sky));

            btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_select);
            btnMonth.setTextColor(ContextCompat.getColor(this, R.color.white));

            currentPage = 0;
            friends.clear();
            adapter.notifyDataSetChanged();

            type = 2;
            loadData(2);
        }
    }

    @OnClick({R.id.lnPlayOnline, R.id.imgPlayOnline})
    void lnPlayOnline() {
        // Plays whatever recording the shared player in MainActivity currently holds.
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    protected void loadData(int type) {
        // Set before the request goes out, so that scroll callbacks during the request cannot
        // queue another page.
        loading = true;
        mFooterViews.rlLoadmore.setVisibility(View.VISIBLE);
        // Sends currentPage, which only the success callback advances.
        topUserPresenter.getTopUser(this, type, currentPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the play-online image is refreshed each time.
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }

    @Inject
    TopUsersPresenter topUserPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_user;
    }

    @Override
    public void initActivity() {
        // The view is attached before the first loadData, so the presenter has a view to call
        // back.
        topUserPresenter.setView(this);
        name.setText(ResUtils.getString(this, R.string.topuser_title));
        // Inflated with no parent; addFooterView below attaches it to the list.
        View view = getLayoutInflater().inflate(R.layout.loadmore_row, null);
        mFooterViews = new FooterView(view);
        ButterKnife.bind(mFooterViews, view);
        // The footer is added before setAdapter, which older platform versions require for
        // footers.
        listView.addFooterView(view);
        // Loaded with this activity, so the request follows its lifecycle and is cleared when it
        // is destroyed.
        GlideApp.with(this).asGif().load(R.drawable.loadmore)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(mFooterViews.gifLoadmore);
        mFooterViews.tvErrorText1.setText(R.string.msg_empty_no_user);
        mFooterViews.tvErrorText2.setText(R.string.msg_empty_des_comment);

        adapter = new TopUserAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new EndlessScrollListener());

        loadData(0);
    }

    private class EndlessScrollListener implements AbsListView.OnScrollListener {
        /**
         * Number of rows before the end at which the next page is requested.
         */
        private int visibleThreshold = 10;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The footer row counts in totalItemCount. For example, 30 users plus the footer give
            // 31 items; with 8 visible, 31 − 8 = 23 ≤ first + 10 once the first visible row
            // reaches 13, and a load starts if none is running and the last page was non-empty.
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold) && lastLengthOfResult != 0) {
                // Each branch reloads with the current tab's type. type only ever holds 0, 1 or 2,
                // so exactly one branch runs.
                if (type == 0) {
                    loadData(0);
                }
                if (type == 1) {
                    loadData(1);
                }
                if (type == 2) {
                    loadData(2);
                }
            }
        }
    }

    /**
     * Holder for the footer row's views: the loading indicator, the GIF, the empty state and its
     * two texts.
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

        public FooterView(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    @Override
    public void getTopUsersSuccess(TopUsersResponse rs) {
        if (rs != null) {
            // Counts the raw page before duplicates are dropped, so a page made only of users
            // already listed still lets scrolling continue.
            lastLengthOfResult = rs.users.size();
            for (int i = 0; i < rs.users.size(); i++) {
                // Users already listed from an earlier page are skipped, using User's equals.
                if (!friends.contains(rs.users.get(i)))
                    friends.add(rs.users.get(i));
            }
            adapter.setData(friends);
            // The page advances only on a non-null response. After a failure the next scroll asks
            // for the same page again.
            currentPage++;
        }
        hideLoadmoreAndCheckEmpty();
    }

    @Override
    public void getTopUsersFailed() {
        hideLoadmoreAndCheckEmpty();
    }

    private void hideLoadmoreAndCheckEmpty() {
        loading = false;
        // The empty state shows only when nothing has been collected, for example when a first
        // page fails or returns no users.
        if (friends.size() != 0) {
            mFooterViews.emptyView.setVisibility(View.GONE);
        } else {
            mFooterViews.emptyView.setVisibility(View.VISIBLE);
        }
        mFooterViews.rlLoadmore.setVisibility(View.GONE);
    }

}
