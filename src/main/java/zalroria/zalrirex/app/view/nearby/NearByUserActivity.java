/*
 * Shows users near the device in a paged ListView. initActivity adds a footer with a loading GIF
 * and an empty-state view, sets the adapter and scroll listener, then loads page 0. loadData shows
 * the spinner and asks NearByUserPresenter for currentPage with the last known location. The
 * presenter answers through getNearbyUsersSuccess or getNearbyUsersFailed, and both hide the
 * spinner and clear loading. EndlessScrollListener asks for the next page only when no load is
 * pending and the previous page was not empty.
 */
package zalroria.zalrirex.app.view.nearby;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AbsListView;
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

import zalroria.zalrirex.app.view.adapter.NearByUserAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetNearbyUsersResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;

public class NearByUserActivity extends BaseActivity implements NearByUserView{
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.name)
    TextView name;

    private NearByUserAdapter adapter;
    /**
     * Users from all pages so far, without duplicates; this same list is handed to the adapter
     * after each success.
     */
    public ArrayList<User> friends = new ArrayList<>();
    /**
     * True from each loadData until a callback arrives; starting true keeps the scroll listener
     * idle before the first reply.
     */
    private boolean loading = true;
    /**
     * Advances only after a non-null reply, so a failed page is requested again. At 0 the
     * presenter sends no cursor or level.
     */
    private int currentPage = 0;
    /**
     * Size of the last page as received, duplicates included. A value of 0 (also the start value)
     * stops further paging.
     */
    private int lastLengthOfResult = 0;

    @Inject
    NearByUserPresenter nearByUserPresenter;

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setSoundbaronImage(this,imgPlayOnline);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby_user;
    }

    @Override
    public void initActivity() {
        nearByUserPresenter.setView(this);
        name.setText(ResUtils.getString(this,R.string.main_user_nearby));
        View footer = getLayoutInflater().inflate(R.layout.loadmore_row, null);
        mFooterViews = new FooterView(footer);
        ButterKnife.bind(mFooterViews, footer);
        listView.addFooterView(footer);
        mFooterViews.tvErrorText1.setText(R.string.msg_empty_no_user);
        mFooterViews.tvErrorText2.setText(R.string.msg_empty_des_comment);
        // DiskCacheStrategy.NONE loads the GIF without storing it in Glide's disk cache.
        GlideApp.with(this).asGif().load(R.drawable.loadmore)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(mFooterViews.gifLoadmore);
        adapter = new NearByUserAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new EndlessScrollListener());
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
        loading = true;
        mFooterViews.rlLoadmore.setVisibility(View.VISIBLE);
        // The location may be null; the request is still sent, only without coordinates.
        nearByUserPresenter.getNearbyUsers(this, lastKnownLocation(), currentPage);
    }

    /**
     * The last location any provider knows, or null without the location permission.
     */
    private Location lastKnownLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only enabled providers are asked, and the first one with a non-null fix wins, in the
        // order the manager lists them.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
        }
        return null;
    }

    @Override
    public void getNearbyUsersSuccess(GetNearbyUsersResponse data) {
        if(data != null) {
            // Counts every user in the reply, so a page of 5 users that are all already known
            // still gives 5 and keeps paging alive.
            lastLengthOfResult = data.users.size();
            for(User user: data.users) {
                // indexOf relies on User.equals, so a user returned on two pages is kept once.
                if(friends.indexOf(user) < 0) {
                    friends.add(user);
                }
            }
            adapter.setData(friends);
            // A null reply leaves the page unchanged, so the next load asks for the same page.
            currentPage++;
        }
        hideLoadmoreAndCheckEmpty();
    }

    private void hideLoadmoreAndCheckEmpty() {
        loading = false;
        mFooterViews.rlLoadmore.setVisibility(View.GONE);
        // The empty view depends on the whole list, so a later empty page does not hide users
        // already shown.
        if (friends.size() == 0) {
            mFooterViews.emptyView.setVisibility(View.VISIBLE);
        } else {
            mFooterViews.emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public void getNearbyUsersFailed() {
        hideLoadmoreAndCheckEmpty();
    }

    private FooterView mFooterViews;

    /**
     * Holder for the footer's views, bound by ButterKnife through
     * NearByUserActivity$FooterView_ViewBinding.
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

        public FooterView(View v) {
            ButterKnife.bind(this, v);
        }
    }

    private class EndlessScrollListener implements AbsListView.OnScrollListener {
        /**
         * Number of rows left below the visible ones at which the next page is requested.
         */
        private int visibleThreshold = 10;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            // Load the next page when near the end of the list and the last page was not empty
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold) && lastLengthOfResult != 0) {
                // Example: with 40 items, 8 visible and first visible 22, 40 - 8 = 32 <= 22 + 10,
                // so a load starts; with first visible 21 it does not.
                loadData();
            }

        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }
}
