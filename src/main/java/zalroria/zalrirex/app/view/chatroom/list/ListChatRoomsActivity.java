/*
 * Shows the chat room list screen: a rotating banner slider above a ViewPager of room list
 * fragments for top, hot and own rooms. initActivity attaches the presenter, configures the slider
 * and builds the pager, then adds a listener that restyles the tab labels when the page changes.
 * Tab clicks move the pager, so swiping and tapping end in the same styling code. Other buttons
 * open search, room creation, the player or close the screen. Coming back from room creation with
 * request code 15 reloads all three lists through the fragments the pager currently holds.
 */
package zalroria.zalrirex.app.view.chatroom.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ss.com.bannerslider.Slider;

import zalroria.zalrirex.app.view.chatroom.creatroom.CreateRoomsActivity;
import zalroria.zalrirex.app.view.chatroom.list.hot.HotRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.my.MyRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.top.TopRoomFragment;
import zalroria.zalrirex.app.view.chatroom.search.SearchRoomActivity;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class ListChatRoomsActivity extends HasFragmentInjectorActivity implements ListChatRoomsView {

    @Inject
    public ListChatRoomsPresenter listChatRoomsPresenter;
    @BindView(R.id.tabTop)
    TextView tabTop;
    @BindView(R.id.tabHot)
    TextView tabHot;
    @BindView(R.id.tabMy)
    TextView tabMy;
    @BindView(R.id.tabContest)
    TextView tabContest;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.sliderLayout)
    Slider sliderLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rlCreateRoom)
    RelativeLayout rlCreateRoom;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;

    @Override
    public void initActivity() {
        // The view is attached before anything else, so the presenter has its view for the rest of
        // setup.
        listChatRoomsPresenter.setView(this);
        name.setText(ResUtils.getString(this, R.string.main_message_group_chat));

        rlCreateRoom.setVisibility(View.VISIBLE);
        sliderLayout.setAdapter(new Utils.MainSliderAdapter());
        // Slides advance every 4000 ms.
        sliderLayout.setInterval(4000);
        sliderLayout.hideIndicators();
        sliderLayout.setOnSlideClickListener(position -> {
            // Clicks do nothing while no banners are stored. Otherwise the slide position indexes
            // the stored banner list directly: tapping slide 2 opens the url of
            // getBanners().get(2) in HandleClickNotificationActivity.
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getBanners() != null && SharedPreferencesUtils.getSharedPreferencesUtils().getBanners().size() > 0) {
                Intent intent = new Intent(ListChatRoomsActivity.this, HandleClickNotificationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", SharedPreferencesUtils.getSharedPreferencesUtils().getBanners().get(position).url);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Adding the listener afterwards does not call onPageSelected for the page already shown,
        // so the starting tab look stays as the layout set it.
        setupViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Each branch gives one tab the selected colour and background and the other three the
            // deselected ones. For position 1, tabHot is highlighted and tabTop, tabMy and
            // tabContest are dimmed.
            public void onPageSelected(int position) {
                if (position == 0) {
                    tabTop.setTextColor(ContextCompat.getColor(ListChatRoomsActivity.this, R.color.room_type_title_select));
                    tabHot.setTextColor(ContextCompat.getColor(ListChatRoomsActivity.this, R.color.room_type_title_not_select));
                    tabMy.setTextColor(ContextCompat.getColor(ListChatRoomsActivity.this, R.color.room_type_title_not_select));
                    tabContest.setTextColor(ContextCompat.getColor(ListChatRoomsActivity.this, R.color.room_type_title_not_select));


                    tabTop.setBackgroundResource(R.drawable.round_button_room_bg_select);
                    tabHot.setBackgroundResource(R.drawable.round_button_room_bg_deselect);
                    tabMy.setBackgroundResource(R.drawable.round_button_room_bg_deselect);
                    tabContest.setBackgroundResource(R.drawable.round_button_room_bg_deselect);
                }
                if (position == 1) {
                    tabTop.setTextColor(ContextCompat.getColor(ListChatRoomsActivity.this, R.color.room_type_title_not_select));
                    tabHot.setTextColor(ContextCompat.getColor(ListChatRoomsActivity.this, R.color.room_type_title_select));
                    tabMy.setTextColor(ContextCompat.getColor(ListChatRoomsActivity.this, R.color.room_type_title_not_select));
                    tabContest.setTextColor(ContextCompat.getColor(ListChatRoomsActivity.this, R.color.room_type_title_not_select));


                    tabTop.setBackgroundResource(R.drawable.round_button_room_bg_deselect);
                    tabHot.setBackgroundResource(R.drawable.round_button_room_bg_select);
                    tabMy.setBackgroundResource(R.drawable.round_button_room_bg_deselect);
                    tabContest.setBackgroundResource(R.drawable.round_button_room_bg_deselect);
                }
                if (position == 2) {
                    tabTop.setTextColor(ContextCompat.getColor(ListChatRoomsActivity.this, R.color.room_type_title_not_select));
                    tabHot.setTextColor(ContextCompat.getColor(ListChatRoomsActivity.this, R.color.room_type_title_not_select));
                    tabMy.setTextColor(ContextCompat.getColor(ListChatRoomsActivity.this, R.color.room_type_title_select));
                    tabContest.setTextColor(ContextCompat.getColor(ListChatRoomsActivity.this, R.color.room_type_title_not_select));


                    tabTop.setBackgroundResource(R.drawable.round_button_room_bg_deselect);
                    tabHot.setBackgroundResource(R.drawable.round_button_room_bg_deselect);
                    tabMy.setBackgroundResource(R.drawable.round_button_room_bg_select);
                    tabContest.setBackgroundResource(R.drawable.round_button_room_bg_deselect);
                }
            }
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * Pages are added in the order Top, Hot, My, at positions 0, 1 and 2. The tab click handlers,
     * onPageSelected and the casts in onActivityResult all depend on that order.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TopRoomFragment(), getResources().getString(R.string.topuser_day));
        adapter.addFragment(new HotRoomFragment(), getResources().getString(R.string.main_user_recording));
        adapter.addFragment(new MyRoomFragment(), getResources().getString(R.string.main_user_info));
        viewPager.setAdapter(adapter);
        // With a limit of 3, every page in this three-page pager stays created while the user
        // swipes, so none loses its state.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by page position. addFragment
     * appends to both, so they always have the same length.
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

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * POSITION_NONE tells the pager that every page has changed, so notifyDataSetChanged
         * rebuilds all pages instead of reusing them.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @OnClick({R.id.lnPlayOnline, R.id.tvOnline})
    void lnPlayOnline() {
        // Opens the player with the current recording held in the static MainActivity.zalrirexPlayer.
        Utils.showPlayerWithChatRoom(ListChatRoomsActivity.this, MainActivity.zalrirexPlayer.currentRecording);
    }

    /**
     * Any of these three clickable views opens room search.
     */
    @OnClick({2131297849, 2131296915, 2131298224})
    void searchSong() {
        Intent songInfoActivity = new Intent(ListChatRoomsActivity.this, SearchRoomActivity.class);
        startActivity(songInfoActivity);
    }

    @OnClick(R.id.tabMy)
    void tabMy() {
        // Position 2 is MyRoomFragment, following the order in setupViewPager.
        viewPager.setCurrentItem(2);
    }

    @OnClick(R.id.tabHot)
    void tabHot() {
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.tabTop)
    void tabTop() {
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.tabContest)
    void tabContest() {
        viewPager.setCurrentItem(3);
    }

    @OnClick(R.id.rlCreateRoom)
    void rlCreateRoom() {
        // The "NORMAL" type is passed to the create screen. Request code 15 is what
        // onActivityResult checks to reload the lists.
        Intent intent = new Intent(ListChatRoomsActivity.this, CreateRoomsActivity.class);
        intent.putExtra("type", "NORMAL");
        startActivityForResult(intent, 15);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reload below checks only the request code, so it also runs when room creation is
        // cancelled.
        super.onActivityResult(requestCode, resultCode, data);

        // Reload every list after returning from room creation
        if (requestCode == 15) {
            // instantiateItem returns the fragments the pager currently shows, so loadData runs on
            // the attached pages. The casts rely on the order set in setupViewPager.
            FragmentStatePagerAdapter viewPagerAdapter = (FragmentStatePagerAdapter) viewPager.getAdapter();
            ((TopRoomFragment) viewPagerAdapter.instantiateItem(viewPager, 0)).loadData();
            ((HotRoomFragment) viewPagerAdapter.instantiateItem(viewPager, 1)).loadData();
            ((MyRoomFragment) viewPagerAdapter.instantiateItem(viewPager, 2)).loadData();
        }
    }

    @OnClick({R.id.ivLeft, R.id.back})
    void btnBack() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen on while this activity is in the foreground. The flag is added again on
        // every resume and is not cleared here.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The player image is refreshed on every resume, so it follows playback that changed while
        // another screen was shown.
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_listchatrooms;
    }

}
