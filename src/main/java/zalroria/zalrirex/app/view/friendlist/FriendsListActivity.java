/*
 * Shows the signed-in user's followed users in a paged list, with a nearby-users header row, a
 * footer holding a loading indicator and empty-state message, and a search box. initActivity()
 * wires the views and, when the user has a Facebook id, asks the presenter for page 0. The
 * presenter answers through getFriendListSuccess, which appends new users and advances the page.
 * Scrolling near the end requests the next page, and pressing enter or search restarts paging with
 * the typed keyword. The loading flag, currentPage and lastLengthOfResult are shared between these
 * callbacks and the scroll listener.
 */
package zalroria.zalrirex.app.view.friendlist;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.FriendsAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.nearby.NearByUserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.ResUtils;

public class FriendsListActivity extends BaseActivity implements FriendsListView {
    @Inject
    FriendsListPresenter friendsListPresenter;
    /**
     * Results accumulated across pages; updateUI appends only users not already present.
     */
    public ArrayList<User> friends = new ArrayList<>();
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.editText1)
    EditText editText1;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.name)
    TextView name;
    private FriendsAdapter adapter;
    /**
     * Starts true so the scroll listener cannot request a page before the first load finishes;
     * only updateUI clears it.
     */
    private boolean loading = true;
    /**
     * Page index passed to the presenter; at 0 the presenter sends no cursor, so results start
     * from the beginning.
     */
    private int currentPage = 0;
    /**
     * Size of the most recent page; 0 stops the scroll listener from asking for more, which ends
     * paging once a page comes back empty.
     */
    private int lastLengthOfResult = 0;
    /**
     * An empty keyword selects the followed-users list, and any other value selects user search.
     */
    private String keyword = "";
    private FooterView mFooterViews;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friends_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }

    @Override
    public void initActivity() {
        this.friendsListPresenter.setView(this);
        name.setText(ResUtils.getString(this, R.string.friendslist_title));
        adapter = new FriendsAdapter(this);
        // header
        View headerView1 = this.getLayoutInflater().inflate(R.layout.header_nearby, null);
        HeaderViews headerViews = new HeaderViews(headerView1);
        ButterKnife.bind(headerViews, headerView1);
        // Header and footer are added before setAdapter, which older Android versions require for
        // ListView.
        listView.addHeaderView(headerView1);

        View footerView = this.getLayoutInflater().inflate(R.layout.loadmore_row, null);
        mFooterViews = new FooterView(footerView);
        ButterKnife.bind(mFooterViews, footerView);
        listView.addFooterView(footerView);

        // load more indicator
        GlideApp.with(this).asGif()
                .load(R.drawable.loadmore)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(mFooterViews.gifLoadmore);

        mFooterViews.tvErrorText1.setText(R.string.msg_empty_no_friends);
        mFooterViews.tvErrorText2.setText(R.string.msg_empty_des_comment);

        // listview
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new EndlessScrollListener());

        // With no signed-in user or no Facebook id, no request is made; the spinner is hidden and
        // the empty view shows unless friends already has entries.
        if (MainActivity.mainUser == null || MainActivity.mainUser.facebookId == null) {
            mFooterViews.rlLoadmore.setVisibility(View.INVISIBLE);
            if (friends.size() != 0) {
                mFooterViews.emptyView.setVisibility(View.GONE);
            } else {
                mFooterViews.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            loadData();
        }

        // Reacts only on key up, so one press searches once. Any exception from search ends the
        // loading state and the key is reported as unhandled.
        editText1.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    try {
                        return search(FriendsListActivity.this);
                    } catch (Exception e) {
                        lastLengthOfResult = 0;
                        updateUI(null);
                        return false;
                    }
                }
            }
            return false;
        });
    }

    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void lnPlayOnline() {
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        KeyboardUtils.hideKeyboard(this, editText1);
        this.finish();
    }

    /**
     * Resets paging before loading, so the new query starts at page 0 with no cursor and old rows
     * leave the list at once. Returning true marks the key event as handled.
     */
    private boolean search(Context context) {
        KeyboardUtils.hideKeyboard(context, editText1);
        // Trimming turns a query of only spaces into an empty keyword, which falls back to the
        // followed-users list.
        keyword = editText1.getText().toString().trim();
        currentPage = 0;
        this.friends.clear();
        this.adapter.notifyDataSetChanged();

        loadData();
        return true;
    }

    /**
     * Sets loading first so the scroll listener will not start an overlapping request while this
     * one is pending. The result arrives later through getFriendListSuccess. MainActivity.mainUser
     * must be set here.
     */
    protected void loadData() {
        this.loading = true;
        mFooterViews.rlLoadmore.setVisibility(View.VISIBLE);
        if (this.keyword.equals("")) {
            this.friendsListPresenter.getFollowingUsers(FriendsListActivity.this, MainActivity.mainUser.facebookId, currentPage);
        } else {
            this.friendsListPresenter.searchUser(FriendsListActivity.this, MainActivity.mainUser.facebookId, this.keyword, currentPage);
        }
    }

    @Override
    public void getFriendListSuccess(ArrayList<User> users) {
        updateUI(users);
    }

    @Override
    public void getFriendListFailed() {

    }

    /**
     * A null argument means no new data: paging state is left alone, but loading ends and the
     * footer switches from the spinner to either nothing or the empty view. For example, with 20
     * users arriving on page 0, lastLengthOfResult becomes 20, unseen users are appended and
     * currentPage goes to 1.
     */
    public void updateUI(List<User> searchUsers) {
        if (searchUsers != null) {
            lastLengthOfResult = searchUsers.size();

            for (User user : searchUsers) {
                // indexOf compares with User.equals, so a user returned on two pages is listed
                // once.
                if (friends.indexOf(user) < 0) {
                    friends.add(user);
                }
            }
            this.adapter.setData(this.friends);

            // Advanced even when every returned user was already present, so the next request asks
            // for the following page.
            currentPage++;
        }

        loading = false;

        mFooterViews.rlLoadmore.setVisibility(View.INVISIBLE);
        if (this.friends.size() != 0) {
            mFooterViews.emptyView.setVisibility(View.GONE);
        } else {
            mFooterViews.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private class EndlessScrollListener implements AbsListView.OnScrollListener {
        /**
         * How many rows from the end the list may be before the next page is requested.
         */
        private int visibleThreshold = 10;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Example: with 50 rows in total (header and footer included), 8 visible and the first
            // visible at 32, 50 - 8 = 42 is <= 32 + 10 = 42, so the next page loads.
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                if (FriendsListActivity.this.lastLengthOfResult != 0) {
                    FriendsListActivity.this.loadData();
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }

    /**
     * Holder for the header row; its click handler is wired by the header's view binding.
     */
    class HeaderViews {
        public HeaderViews(View headerView1) {
            ButterKnife.bind(this, headerView1);
        }

        @OnClick(R.id.lnNearby)
        void lnNearby() {
            try {
                KeyboardUtils.hideKeyboard(FriendsListActivity.this, editText1);
                // Needs MainActivity.mainUser to be non-null. Any exception in this block,
                // including from a null user, goes to Utils.handleException instead of
                // propagating.
                if (MainActivity.mainUser.facebookId != null) {
                    Intent intent = new Intent(FriendsListActivity.this, NearByUserActivity.class);
                    startActivity(intent);
                } else {
                    FacebookConnectDialog dialog = new FacebookConnectDialog(FriendsListActivity.this);
                    dialog.show();
                }

            } catch (Exception e) {
                Utils.handleException(e);
            }
        }
    }

    /**
     * rlLoadmore is the loading row and emptyView the no-friends message; initActivity and
     * updateUI toggle their visibility.
     */
    class FooterView {
        @BindView(R.id.rlLoadmore)
        View rlLoadmore;
        @BindView(R.id.gifLoadmore)
        ImageView gifLoadmore;
        @BindView(R.id.tvErrorText1)
        TextView tvErrorText1;
        @BindView(R.id.tvErrorText2)
        TextView tvErrorText2;
        @BindView(R.id.emptyView)
        RelativeLayout emptyView;

        public FooterView(View footerView) {
            ButterKnife.bind(this, footerView);
        }
    }

}
