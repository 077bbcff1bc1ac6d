/*
 * Shows the signed-in user's own profile screen: a header with name, avatar, blurred cover,
 * counters and badges, and a ViewPager with two child pages, recordings at position 0 and album at
 * position 1. initFragment builds the pager once, and each onResume re-reads the static
 * MainActivity.mainUser to choose between the login button and the profile block, based on whether
 * facebookId is null. Public methods reach the child pages by position through instantiateItem, so
 * their casts depend on the tab order set in setupViewPager. Click handlers open other activities
 * or the connect dialog, branching on facebookId and on VIP status.
 */
package zalroria.zalrirex.app.view.main.user;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import zalroria.zalrirex.app.view.activity.LevelAcitivty;
import zalroria.zalrirex.app.view.activity.OptionOfVIPAcitivty;
import zalroria.zalrirex.app.view.activity.SettingActivity;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.editinforuser.EditInfoUserActivity;
import zalroria.zalrirex.app.view.followeruser.FollowerActivity;
import zalroria.zalrirex.app.view.followinguser.FollowingActivity;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.user.album.MyAlbumFragment;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class MyInfomationFragment extends BaseFragment {

    @BindView(R.id.tvUid)
    TextView tvUid;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.imgStateVip)
    ImageView imgStateVip;
    @BindView(R.id.myname)
    TextView myname;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.imgEditProfile)
    ImageView imgEditProfile;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvNoFan)
    TextView tvNoFan;
    @BindView(R.id.tvNoSub)
    TextView tvNoSub;
    @BindView(R.id.tvNoLevel)
    TextView tvNoLevel;
    @BindView(R.id.btnSetting)
    Button btnSetting;
    @BindView(R.id.lnMore)
    LinearLayout lnMore;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.imgGender)
    ImageView imgGender;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.tvSignature)
    TextView tvSignature;
    @BindView(R.id.frameAvatar)
    ImageView frameAvatar;
    @BindView(R.id.rlUser)
    RelativeLayout rlUser;
    @BindView(R.id.lnSetting)
    LinearLayout lnSetting;
    @BindView(R.id.layoutGradient)
    LinearLayout layoutGradient;


    /**
     * The last User given to reloadMyInformation; updateProfileInfo renders from this field, not
     * from mainUser, and copies only uid back into mainUser.
     */
    User user;
    /**
     * Set from getActivity() in initFragment and later cast to MainActivity in updateProfileInfo,
     * so the host activity must be a MainActivity.
     */
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.myinformation_view;
    }

    @Override
    public void initFragment() {
        // Uses the bound views, so it relies on them already being bound. The adapter is set
        // inside setupViewPager before setupWithViewPager, so the tabs take their titles from
        // getPageTitle.
        mContext = getActivity();

        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        lnMore.setVisibility(View.GONE);

        // The cover shows a blurred placeholder until a profile image loads. BlurTransformation
        // takes a radius of 25 and a sampling factor of 3, the same values used for the cover
        // everywhere in this class.
        GlideApp.with(mContext)
                .load(R.drawable.placeholder_rectangular)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(cover);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Uses this fragment's child FragmentManager, so the nested pages follow this fragment's view.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        // The insertion order fixes the page indices: index 0 is cast to MyRecordingFragment and
        // index 1 to MyAlbumFragment in every lookup below, so reordering these calls breaks those
        // casts.
        adapter.addFragment(new MyRecordingFragment(), getResources().getString(R.string.main_user_recording));
        adapter.addFragment(new MyAlbumFragment(), getResources().getString(R.string.main_user_info));

        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both child fragments alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * On a FragmentStatePagerAdapter, instantiateItem returns the page fragment already attached
     * at that position, or otherwise obtains one through getItem. The call is then forwarded to
     * the album page.
     */
    public void removeImage(ImageUser imageUser ) {
        ((MyAlbumFragment)((ViewPagerAdapter) viewPager.getAdapter()).instantiateItem(viewPager, 1)).removeImage(imageUser);
    }

    public void reloadImage() {
        ((MyAlbumFragment)((ViewPagerAdapter) viewPager.getAdapter()).instantiateItem(viewPager, 1)).reloadImage();
    }

    /**
     * Holds titles and fragments in two parallel lists filled only by addFragment, so index i of
     * each list describes the same page. getItem hands back the stored instance rather than
     * creating a new one.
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
         * POSITION_NONE tells the pager that every page has changed whenever notifyDataSetChanged
         * runs, so existing pages are removed and instantiated again.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-renders the header from whatever mainUser holds each time the screen returns to the
        // foreground, then refreshes the recordings page.
        reloadMyInformation(MainActivity.mainUser);
        Utils.setSoundbaronImage(mContext, imgPlayOnline);
        refreshTableView();
    }

    /**
     * Switches between the login button and the profile block, then restarts the recordings list:
     * it clears the static list and resets the page's paging fields before fillData runs. The
     * header fields themselves are not re-rendered here.
     */
    public void getInformationAfterLogin() {
        if (MainActivity.mainUser.facebookId == null) {
            btnLogin.setVisibility(View.VISIBLE);
            rlUser.setVisibility(View.GONE);
        } else {
            rlUser.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
        }

        ViewPagerAdapter adapter = (ViewPagerAdapter) viewPager.getAdapter();
        // The counters must be reset before fillData so that loading starts again from the first
        // page instead of continuing from earlier state.
        MyRecordingFragment.myRecordings.clear();
        ((MyRecordingFragment) adapter.instantiateItem(viewPager, 0)).currentPageAPI = 0;
        ((MyRecordingFragment) adapter.instantiateItem(viewPager, 0)).lastLengthOfResultSQL = 20;
        ((MyRecordingFragment) adapter.instantiateItem(viewPager, 0)).currentPageSQL = 0;
        ((MyRecordingFragment) adapter.instantiateItem(viewPager, 0)).fillData();
    }

    public void reloadMyInformation(User user) {
        // Assigned before the null check, so a call made while mainUser is null leaves this.user
        // null. In that case updateProfileInfo returns early if it is reached.
        this.user = user;
        if (MainActivity.mainUser == null) {
            MainActivity.mainUser = new User();
            MainActivity.mainUser.userId = Utils.getUserId(mContext);
        }
        // With no facebookId, the gradient and the profile block are hidden and the cover falls
        // back to the blurred default image.
        if (MainActivity.mainUser.facebookId == null) {
            btnLogin.setVisibility(View.VISIBLE);
            layoutGradient.setVisibility(View.GONE);
            rlUser.setVisibility(View.GONE);
            GlideApp.with(mContext)
                    .load(R.drawable.feed_default_cover)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(cover);
        } else {
            layoutGradient.setVisibility(View.VISIBLE);

            rlUser.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
            updateProfileInfo();
        }
    }

    /**
     * Forwards to the album page at index 1.
     */
    public void showOneImage( String image) {
        ((MyAlbumFragment)((ViewPagerAdapter) viewPager.getAdapter()).instantiateItem(viewPager, 1)).showOneImage(image);
    }

    /**
     * Fills every header field from this.user. Absent name or location values show the
     * common_tobeupdate text instead.
     */
    private void updateProfileInfo() {
        if (user == null) {
            return;
        }
        String name = user.name;
        if (name != null) {
            myname.setText(name);
        } else {
            myname.setText(getResources().getString(R.string.common_tobeupdate));
        }
        if (user.frameUrl != null ) {
            GlideApp.with(mContext)
                    .load(user.frameUrl)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(frameAvatar);
            // INVISIBLE, unlike GONE, keeps the frame's space in the layout when there is no frame
            // URL.
            frameAvatar.setVisibility(View.VISIBLE);
        } else {
            frameAvatar.setVisibility(View.INVISIBLE);
        }
        // When profileImageLink is null, neither image is loaded here, so the avatar and cover
        // keep whatever they last showed.
        if (user.profileImageLink != null) {
            // The flag is cleared before loading, so the cache bypass happens only once. On that
            // pass skipMemoryCache(true) makes Glide fetch the link again instead of reusing a
            // bitmap held in memory for the same link.
            if (SharedPreferencesUtils.getSharedPreferencesUtils().reloadAvatarUser()) {
                SharedPreferencesUtils.getSharedPreferencesUtils().setReloadAvatarUser(false);
                GlideApp.with(mContext).load(user.profileImageLink)
                        .apply(new RequestOptions().circleCrop().skipMemoryCache(true))
                        .placeholder(R.drawable.placeholder_circle)
                        .into(avatar);
                // The cover is the same profile image blurred. If that load fails, it shows
                // feed_default_cover.
                GlideApp.with(mContext)
                        .load(user.profileImageLink)
                        .skipMemoryCache(true)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))
                                .error(R.drawable.feed_default_cover))
                        .into(cover);
            } else {
                GlideApp.with(mContext).load(user.profileImageLink)
                        .apply(new RequestOptions().circleCrop())
                        .placeholder(R.drawable.placeholder_circle)
                        .into(avatar);
                GlideApp.with(mContext)
                        .load(user.profileImageLink)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))
                                .error(R.drawable.feed_default_cover))
                        .into(cover);
            }
        }
        tvUid.setVisibility(View.VISIBLE);
        // Copies uid back into mainUser, which the tvUid click handler reads when copying the id.
        if (user.uid != null) {
            tvUid.setText(String.format(ResUtils.getString(mContext, R.string.main_user_id), String.valueOf(user.uid)));
            MainActivity.mainUser.uid = user.uid;
        } else {
            tvUid.setText("");
        }
        String signature = user.signature;
        if (signature != null) {
            // A null signature and an empty one both show the default message.
            if (TextUtils.isEmpty(signature)) {
                tvSignature.setText(getString(R.string.common_default_message));
            } else {
                tvSignature.setText(user.signature);
            }
        } else {
            tvSignature.setText(getString(R.string.common_default_message));
        }

        imgStateVip.setVisibility(View.VISIBLE);
        // The VIP badge depends on Utils.isVipUser(), not on any field of user.
        if (Utils.isVipUser()) {
            imgStateVip.setBackgroundResource(R.drawable.main_vip);
        } else {
            imgStateVip.setBackgroundResource(R.drawable.main_getvip);
        }

        String location = user.location;
        if (location != null) {
            tvLocation.setText(location);
        } else {
            tvLocation.setText(getString(R.string.common_tobeupdate));
        }

        tvNoFan.setText(String.valueOf(user.followedNo));
        tvNoSub.setText(String.valueOf(user.followingNo));

        Long level = user.level;
        // A missing level is shown as "1".
        if (level != null) {
            tvNoLevel.setText(String.valueOf(level));
        } else {
            tvNoLevel.setText("1");
        }

        imgGender.setVisibility(View.VISIBLE);
        // Calling equals on the literal is null-safe when gender is null. Any value other than the
        // two literals hides the gender icon.
        if ("female".equals(user.gender)) {
            imgGender.setBackgroundResource(R.drawable.gender_female);
        } else if ("male".equals(user.gender)) {
            imgGender.setBackgroundResource(R.drawable.gender_male);
        } else {
            imgGender.setVisibility(View.GONE);
        }
        // measure(0,0) passes UNSPECIFIED specs, so getMeasuredWidth gives the text's natural
        // width. The name is then capped at the x value of Utils.getSize minus the dp_215
        // dimension. For example, with x 1080 px and the dimension at 600 px the cap is 480, so a
        // 700 px name gets width 480 and a 300 px name keeps 300. The cast requires myname's
        // parent to be a LinearLayout.
        myname.measure(0,0);
        if (myname.getMeasuredWidth() > Utils.getSize((MainActivity)mContext).x - (int)getResources().getDimension(R.dimen.dp_215)) {
            LinearLayout.LayoutParams lP = (LinearLayout.LayoutParams) myname.getLayoutParams();
            lP.width = Utils.getSize((MainActivity)mContext).x - (int)getResources().getDimension(R.dimen.dp_215);
            myname.setLayoutParams(lP);
        } else {
            LinearLayout.LayoutParams lP = (LinearLayout.LayoutParams) myname.getLayoutParams();
            lP.width = myname.getMeasuredWidth();
            myname.setLayoutParams(lP);
        }
    }


    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void lnPlayOnline() {
        // Opens the player for the current recording of the shared MainActivity.zalrirexPlayer.
        Utils.showPlayerWithChatRoom(mContext, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick(R.id.lnLevel)
    void lnLevel() {
        Intent intent = new Intent(mContext, LevelAcitivty.class);
        Bundle bundle = new Bundle();
        // Passes the whole mainUser as a Serializable under the key "user".
        bundle.putSerializable("user", MainActivity.mainUser);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Tapping the gender icon, the edit icon, the signature or the name all open the profile
     * editor.
     */
    @OnClick({R.id.imgGender, R.id.imgEditProfile, R.id.tvSignature, R.id.myname})
    void imgEditProfile() {
        Intent intent = new Intent(mContext, EditInfoUserActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.lnSetting, R.id.btnSetting})
    void btnSetting() {
        startActivity(new Intent(mContext, SettingActivity.class));
    }

    @OnClick(R.id.tvUid)
    void tvUid() {
        // Without facebookId, the connect dialog is shown instead of copying the id.
        if (MainActivity.mainUser.facebookId == null) {
            FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(mContext);
            facebookConnectDialog.show();
        } else {
            // Built by string concatenation, so a null uid becomes the text "null".
            String id = "" + MainActivity.mainUser.uid;
            try {
                // Below Honeycomb only android.text.ClipboardManager exists; later versions use
                // ClipData with the content clipboard.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(id);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("Text", id);
                    clipboard.setPrimaryClip(clip);
                }
                // Shown only when copying did not throw, because any exception jumps to
                // Utils.handleException.
                Utils.displayMessage(getContext(), R.string.msg_info_copy_id);
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }
    }

    @OnClick(R.id.btnLogin)
    void btnLogin() {
        // Does nothing once a facebookId is present.
        if (MainActivity.mainUser.facebookId == null) {
            FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(mContext);
            facebookConnectDialog.show();
        }
    }

    @OnClick(R.id.lnFollowing)
    void lnFollowing() {
        Intent intent = new Intent(mContext, FollowingActivity.class);
        Bundle bundle = new Bundle();
        // The follow lists get the facebookId under the key "facebookId". It is put even when it
        // is null.
        bundle.putSerializable("facebookId", MainActivity.mainUser.facebookId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.lnFollower)
    void lnFollower() {
        Intent intent = new Intent(mContext, FollowerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("facebookId", MainActivity.mainUser.facebookId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick({R.id.imgUpgradeVip, R.id.imgStateVip})
    void imgStateVip() {
        // Non-VIP users who are logged in go to the purchase screen, non-VIP users who are logged
        // out get the connect dialog, and VIP users go to the VIP options screen.
        if (!Utils.isVipUser()) {
            if (MainActivity.mainUser.facebookId != null) {
                startActivity(new Intent(mContext, GooglePayVIPAcitivty.class));
            } else {
                FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(mContext);
                facebookConnectDialog.show();
            }
        } else {
            startActivity(new Intent(mContext, OptionOfVIPAcitivty.class));
        }
    }


    public void scrollToTop() {
        // Has no effect while viewPager is null, for example before the views are bound. Otherwise
        // both pages are scrolled to the top.
        if (viewPager != null) {
            ViewPagerAdapter adapter = (ViewPagerAdapter) viewPager.getAdapter();
            ((MyRecordingFragment) adapter.instantiateItem(viewPager, 0)).scrollToTop();
            ((MyAlbumFragment) adapter.instantiateItem(viewPager, 1)).scrollToTop();
        }
    }

    public void refreshTableView() {
        // Only the recordings page is refreshed. The play icon is updated even when viewPager is
        // null.
        if (viewPager != null) {
            ViewPagerAdapter adapter = (ViewPagerAdapter) viewPager.getAdapter();
            ((MyRecordingFragment) adapter.instantiateItem(viewPager, 0)).refreshTableView();
        }
        Utils.setSoundbaronImage(mContext, imgPlayOnline);
    }
}
