/*
 * A ButterKnife-bound fragment, with layout trend_view, for the trend header. initFragment sets up
 * a banner slider, a one-page ViewPager holding a TrendRecordingsFragment, and two horizontal
 * lists of suggested users and live rooms. All three read their data from SharedPreferencesUtils.
 * Click handlers open other activities using mContext. The public methods scrollToTop,
 * refreshTableView and setAdapter* let the host push updates, forwarding to the recordings page or
 * rebuilding a list.
 */
package zalroria.zalrirex.app.view.main.trend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.Slider;

import zalroria.zalrirex.app.view.adapter.RoomSuggestAdapter;
import zalroria.zalrirex.app.view.adapter.SuggestUserTrendAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.bxh.RankActivity;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsActivity;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.topRecording.TopRecordingsActivity;
import zalroria.zalrirex.app.view.topduet.TopDuetActivity;
import zalroria.zalrirex.app.view.topuser.TopUsersActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Banner;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class TrendHeaderFragment extends BaseFragment {

    @BindView(R.id.lvSuggestUser)
    RecyclerView lvSuggestUser;
    @BindView(R.id.lvSuggestLiveRoom)
    RecyclerView lvSuggestLiveRoom;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.sliderLayout)
    Slider sliderLayout;
    @BindView(R.id.suggestLiveRoom)
    LinearLayout suggestLiveRoom;
    @BindView(R.id.suggestUser)
    LinearLayout suggestUser;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;

    /**
     * Set only in initFragment; every click handler and list adapter uses it, so calling them
     * before initFragment passes a null context.
     */
    private Context mContext;


    @Override
    protected int getLayoutId() {
        // This layout must contain every id used by the @BindView fields and @OnClick handlers
        // below.
        return R.layout.trend_view;
    }

    @Override
    public void initFragment() {
        // Must be assigned first, since the code below uses mContext. The click handlers cast
        // it to MainActivity, so this fragment only works when hosted by MainActivity.
        mContext = getContext();
        setupViewPager(viewPager);
        sliderLayout.setAdapter(new Utils.MainSliderAdapter());
        // Auto-advance interval handed to the slider.
        sliderLayout.setInterval(4000);
        sliderLayout.hideIndicators();
        sliderLayout.setOnSlideClickListener(position -> {
            // The clicked position is used as an index into the stored banner list, so it only
            // opens the right link when the slider shows those same banners in the same order. A
            // null or empty list makes the click do nothing.
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getBanners() != null && SharedPreferencesUtils.getSharedPreferencesUtils().getBanners().size() > 0) {
                Intent intent = new Intent(mContext, HandleClickNotificationActivity.class);
                Bundle bundle = new Bundle();
                // The banner's url is passed under the key "url" for
                // HandleClickNotificationActivity to read.
                bundle.putSerializable("url", ((Banner) SharedPreferencesUtils.getSharedPreferencesUtils().getBanners().get(position)).url);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(mContext);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        lvSuggestUser.setLayoutManager(linearLayoutManager4);
        // Runs after the layout manager is set, so the adapter attaches to a list that is already
        // configured.
        setAdapterSuggest();

        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(mContext);
        linearLayoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);
        lvSuggestLiveRoom.setLayoutManager(linearLayoutManager5);
        setAdapterLiveRoom();

    }

    public void setAdapterLiveRoom() {
        // Shows the section only when cached rooms exist; with none, both views keep the
        // visibility the layout gives them. Each call creates a fresh adapter, so it can be called
        // again to pick up newly stored rooms.
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestLiveRoom() != null && SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestLiveRoom().size() > 0) {
            suggestLiveRoom.setVisibility(View.VISIBLE);
            lvSuggestLiveRoom.setVisibility(View.VISIBLE);
            RoomSuggestAdapter roomSuggestAdapter = new RoomSuggestAdapter(mContext, SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestLiveRoom());
            lvSuggestLiveRoom.setAdapter(roomSuggestAdapter);
        }
    }

    public void setAdapterSuggest() {
        // Same rule as setAdapterLiveRoom, applied to the stored suggested users.
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestUsers() != null && SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestUsers().size() > 0) {
            suggestUser.setVisibility(View.VISIBLE);
            lvSuggestUser.setVisibility(View.VISIBLE);
            SuggestUserTrendAdapter suggestUserAdapter = new SuggestUserTrendAdapter(mContext, SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestUsers());
            lvSuggestUser.setAdapter(suggestUserAdapter);

        }
    }

    /**
     * Three separate views in the layout share this single handler.
     */
    @OnClick({R.id.rlSeeMoreSuggestLiveRoom, R.id.tvSeeMore, R.id.imgNext})
    void rlSeeMoreSuggestLiveRoom() {
        // Uses the fragment's own startActivity, while the other handlers call it on mContext.
        startActivity(new Intent(mContext, ListChatRoomsActivity.class));
    }

    @OnClick(R.id.lnRank)
    void lnRank() {
        Intent intent = new Intent(mContext, TopRecordingsActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The ranking and top-user "see more" views all open RankActivity.
     */
    @OnClick({R.id.rlBxh, R.id.tvSeeMoreBxh, R.id.tvBxh, R.id.imgNextBxh, R.id.tvSeeMoreTopUser, R.id.imgSeeMoreUser})
    void tvSeeMoreBxh() {
        Intent intent = new Intent(mContext, RankActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.lnFriend)
    void lnFriend() {
        Intent intent = new Intent(mContext, TopUsersActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.lnDuet)
    void lnDuet() {
        Intent intent = new Intent(mContext, TopDuetActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void imgPlayOnline() {
        // Reads currentRecording from the static player kept on MainActivity at the moment of the
        // click.
        Utils.showPlayerWithChatRoom(mContext, MainActivity.zalrirexPlayer.currentRecording);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The pager uses this fragment's child fragment manager, so its page lives and is restored
        // with this fragment.
        TrendHeaderFragment.ViewPagerAdapter adapter = new TrendHeaderFragment.ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new TrendRecordingsFragment(), getResources().getString(R.string.main_user_recording));
        viewPager.setAdapter(adapter);
        // With a single page, 1 is also the smallest limit ViewPager accepts.
        viewPager.setOffscreenPageLimit(1);
    }

    public void scrollToTop() {
        try {
            // instantiateItem returns the page the adapter already holds at position 0, so this
            // only has an effect once that page exists. Any exception is swallowed, turning the
            // call into a no-op.
            TrendRecordingsFragment trendRecordingsFragment = (TrendRecordingsFragment) ((FragmentStatePagerAdapter) viewPager.getAdapter()).instantiateItem(null, 0);
            trendRecordingsFragment.scrollToTop();
        } catch (Exception ignored) {
        }
    }

    public void refreshTableView() {
        try {
            // The play-online image is updated before the page lookup, so it still changes even if
            // the lookup or cast below throws.
            Utils.setSoundbaronImage(mContext, imgPlayOnline);
            TrendRecordingsFragment trendRecordingsFragment = (TrendRecordingsFragment) ((FragmentStatePagerAdapter) viewPager.getAdapter()).instantiateItem(null, 0);
            trendRecordingsFragment.refreshTableView();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume so the image follows the player state after returning from
        // another screen.
        Utils.setSoundbaronImage(mContext, imgPlayOnline);
    }

    /**
     * Keeps pages and titles in two parallel lists that addFragment appends to together. The same
     * position therefore indexes both, and a position at or above getCount throws
     * IndexOutOfBoundsException.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes only from the fragment list; the title list stays the same length
            // because addFragment appends to both.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * @return POSITION_NONE so pages are recreated on notifyDataSetChanged
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
