/*
 * Builds the discover header shown above the main feed: a banner slider, a spinner that filters
 * the feed, a horizontal list of suggested users with add-friend buttons, an academy list, and
 * shortcut buttons that open the friends, contest, store, web and player screens. initFragment
 * wires all of this once the views are bound. The single NewFeedFragment page lives in viewPager
 * and is reached through the pager adapter when the filter changes and when scrollToTop or
 * refreshTableView is called. An add-friend click goes from the suggest adapter to
 * NewFeedHeaderPresenter.addFriend, and the result comes back through addFriendSuccess or
 * addFriendFailed. Banners and suggested users are read from SharedPreferencesUtils, and
 * MainActivity's static zalrirexPlayer and mainUser serve as shared state.
 */
package zalroria.zalrirex.app.view.main.newfeed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ss.com.bannerslider.Slider;

import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.app.view.adapter.AcademyAdapter;
import zalroria.zalrirex.app.view.adapter.SuggestUserAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.contest.ContestActivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.friendlist.FriendsListActivity;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.AcademyResponse;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.data.session.response.Banner;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Implements NewFeedHeaderView so the presenter can report add-friend results back to this
 * fragment.
 */
public class NewFeedHeaderFragment extends BaseFragment implements NewFeedHeaderView {
    /**
     * Filled in by NewFeedHeaderFragment_MembersInjector, and it must be set before initFragment
     * runs, because initFragment calls setView on it first.
     */
    @Inject
    NewFeedHeaderPresenter newFeedHeaderPresenter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.progressSuggestUser)
    ProgressBar progressSuggestUser;
    @BindView(R.id.lvSuggestUser)
    RecyclerView lvSuggestUser;
    @BindView(R.id.suggestUser)
    LinearLayout suggestUser;
    @BindView(R.id.lvAcademy)
    RecyclerView lvAcademy;
    @BindView(R.id.zalrirexAcademy)
    LinearLayout zalrirexAcademy;
    @BindView(R.id.spinnerPackage)
    Spinner spinnerPackage;
    /**
     * Spinner labels, where index 0 is the "all" entry and index 1 is the "own" entry; the
     * selected index is passed unchanged to NewFeedFragment.switchItem, so the order of this list
     * is the order of the feed's modes.
     */
    ArrayList<String> categoriesPackage;
    ArrayAdapter<String> dataAdapterPackage;
    @BindView(R.id.discoverType)
    TextView discoverType;
    @BindView(R.id.sliderLayout)
    Slider sliderLayout;

    /**
     * Assigned only when setAdapterSuggest finds saved suggested users; the add-friend callbacks
     * use it, and they only follow a click made inside this adapter.
     */
    SuggestUserAdapter suggestUserAdapter;

    /**
     * Host context captured in initFragment; it is null until then, and every click handler and
     * adapter below relies on it.
     */
    private Context mContext;

    @Override
    public void initFragment() {
        // Attaches the view first so that any presenter callback already has somewhere to go.
        newFeedHeaderPresenter.setView(this);
        // The permission check casts mContext to MainActivity. This must be set before it, and the
        // host must be MainActivity.
        mContext = getContext();
        setupViewPager(viewPager);
        Utils.setSoundbaronImage(mContext, imgPlayOnline);
        // Labels are added in the order the feed expects its mode indexes, so "all" is 0 and "own"
        // is 1.
        categoriesPackage = new ArrayList<>();
        categoriesPackage.add(ResUtils.getString(mContext, R.string.main_discover_spiner_all));
        categoriesPackage.add(ResUtils.getString(mContext, R.string.main_discover_spiner_own));
        discoverType.setText(getString(R.string.main_discover));
        // The same row layout serves both the closed spinner and its dropdown.
        dataAdapterPackage = new ArrayAdapter<>(mContext, R.layout.spiner_discover_item, categoriesPackage);
        dataAdapterPackage.setDropDownViewResource(R.layout.spiner_discover_item);
        spinnerPackage.setAdapter(dataAdapterPackage);
        sliderLayout.setAdapter(new Utils.MainSliderAdapter());
        sliderLayout.setInterval(4000);
        sliderLayout.hideIndicators();
        // The slide position is used directly as an index into the saved banner list, so the
        // slider's slides and the saved banners are expected to be in the same order; the banner's
        // url is handed to HandleClickNotificationActivity under the key "url".
        sliderLayout.setOnSlideClickListener(position -> {
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getBanners() != null && SharedPreferencesUtils.getSharedPreferencesUtils().getBanners().size() > 0) {
                Intent intent = new Intent(mContext, HandleClickNotificationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", ((Banner) SharedPreferencesUtils.getSharedPreferencesUtils().getBanners().get(position)).url);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // Asks for fine location through Dexter; on a grant the shared player updates its
        // location, a denial leaves it alone, and onSameThread delivers these callbacks on the
        // thread that started the check.
        Dexter.withActivity((MainActivity) mContext)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        MainActivity.zalrirexPlayer.updateLocation();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Skips any custom explanation and lets the system permission prompt go
                        // ahead.
                        token.continuePermissionRequest();
                    }
                }).onSameThread()
                .check();
        // Fills the suggested-user row from whatever is already saved, without waiting for a
        // reload.
        setAdapterSuggest();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discoverheader;
    }

    @OnItemSelected(R.id.spinnerPackage)
    public void spinnerItemSelected(Spinner spinner, int position) {
        ((TextView) spinner.getChildAt(0)).setTextColor(Color.TRANSPARENT);
        discoverType.setText(categoriesPackage.get(position));
        // instantiateItem on a FragmentStatePagerAdapter returns the page fragment it already
        // holds for position 0, so the call reaches the live NewFeedFragment.
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) viewPager.getAdapter();
        // The spinner can report a selection before the pager has an adapter, so the feed is only
        // told when an adapter exists.
        if (adapter != null) {
            ((NewFeedFragment) adapter.instantiateItem(null, 0)).switchItem(position);
        }
    }

    @OnClick(R.id.refreshUser)
    void refreshUser() {
        lvSuggestUser.setVisibility(View.INVISIBLE);
        progressSuggestUser.setVisibility(View.VISIBLE);
        MainActivity.zalrirexPlayer.reloadSuggestUser();
    }

    @OnClick(R.id.lnFriendList)
    void lnFriendList() {
        Intent intent = new Intent(mContext, FriendsListActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.rlSeeMoreAcademy, R.id.tvSeeMoreAcademy, R.id.imgNextAcademy})
    void rlSeeMoreAcademy() {
        Intent intent = new Intent(mContext, ZalrirexWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://academy.example");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.lnContest)
    void lnContest() {
        // Entering the contest needs a linked facebookId on the main user; without one, the
        // connect dialog is shown instead.
        if (MainActivity.mainUser.facebookId != null) {
            Intent intent = new Intent(mContext, ContestActivity.class);
            mContext.startActivity(intent);
        } else {
            new FacebookConnectDialog(mContext).show();
        }
    }

    @OnClick(R.id.lnStore)
    void lnStore() {
        Intent intent = new Intent(mContext, ZalrirexWebActivity.class);
        Bundle bundle = new Bundle();
        // The user id from Utils.getUserId is appended as the device_id query parameter, and the
        // "shop" flag tells ZalrirexWebActivity that the page is the store.
        bundle.putString("url", "https://store.example/mobile.php?hidechatbox=true&route=common/home&device_id=" + Utils.getUserId(mContext));
        bundle.putBoolean("shop", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void imgPlayOnline() {
        // Opens the player and chat room on whatever recording the shared player holds at the time
        // of the click.
        Utils.showPlayerWithChatRoom(mContext, MainActivity.zalrirexPlayer.currentRecording);
    }

    /**
     * Does nothing when no suggestions are saved, so the visibility set by refreshUser stays as it
     * was; otherwise it shows the section and builds a new adapter from the saved list, replacing
     * any previous one.
     */
    public void setAdapterSuggest() {
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestUsers() != null && SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestUsers().size() > 0) {
            suggestUser.setVisibility(View.VISIBLE);
            lvSuggestUser.setVisibility(View.VISIBLE);
            progressSuggestUser.setVisibility(View.GONE);
            suggestUserAdapter = new SuggestUserAdapter(mContext, SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestUsers());
            suggestUserAdapter.setClickSuggestListener(user -> {
                // Passes the whole user along with its facebookId so the result callbacks know
                // which row to update.
                newFeedHeaderPresenter.addFriend(mContext, user.facebookId, user);
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            lvSuggestUser.setAdapter(suggestUserAdapter);
            lvSuggestUser.setLayoutManager(layoutManager);
        }
    }

    /**
     * A null or empty list hides the whole academy section; otherwise the section is shown and the
     * list is laid out horizontally.
     */
    public void setAdapterAcademy(ArrayList<AcademyResponse> academyResponses) {
        if (academyResponses != null && academyResponses.size() > 0) {
            zalrirexAcademy.setVisibility(View.VISIBLE);
            AcademyAdapter adapter = new AcademyAdapter(mContext, academyResponses);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            lvAcademy.setAdapter(adapter);
            lvAcademy.setLayoutManager(layoutManager);
        } else {
            zalrirexAcademy.setVisibility(View.GONE);
        }
    }

    @Override
    public void addFriendFailed() {
        // The adapter resets the row that was waiting on the request.
        suggestUserAdapter.addFriendFailed();
    }

    @Override
    public void addFriendSuccess(AddFriendResponse response, User user) {
        // Adds the new friend to the duet search users before the row is updated.
        Utils.addUserForSearchDuet(user);
        suggestUserAdapter.addFriendSuccess(response, user);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Pager adapter that keeps pages and titles in two parallel lists, so index i in each list
     * belongs to the same page; getItem returns the stored instance and does not build a new one.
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
            return mFragmentList.size();
        }

        /**
         * Keeps both lists the same length, which getPageTitle relies on when it uses a page's
         * position.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Reports every page as changed, so a notifyDataSetChanged makes the pager destroy its
         * pages and rebuild them.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Uses this fragment's child fragment manager, so the page lives and is restored with this
     * fragment. The offscreen limit of 1 is the smallest value ViewPager accepts.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new NewFeedFragment(), getResources().getString(R.string.main_user_recording));
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
    }

    /**
     * Forwards a scroll-to-top request to the feed page; if the pager or its adapter is not ready,
     * the call throws and the catch turns it into a no-op.
     */
    public void scrollToTop() {
        try {

            FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) viewPager.getAdapter();
            ((NewFeedFragment) adapter.instantiateItem(null, 0)).scrollToTop();
        } catch (Exception ex) {
        }
    }

    /**
     * Refreshes the play-online image first, then asks the feed page to reload its list, with the
     * same no-op behaviour as scrollToTop when the pager is not ready.
     */
    public void refreshTableView() {
        try {
            Utils.setSoundbaronImage(mContext, imgPlayOnline);
            FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) viewPager.getAdapter();
            ((NewFeedFragment) adapter.instantiateItem(null, 0)).refreshTableView();
        } catch (Exception ex) {
        }
    }
}
