/*
 * Shows another user's profile page: header details, a two-page pager with that user's recordings
 * and album, and actions to follow, unfollow, block, unblock, report and message. initActivity
 * builds the screen with the actions disabled, then reads the User passed under the "user" extra
 * and hands it to updateProfileInfo, which fills the header, enables the actions and forwards the
 * user to the album page. Follow, block and message actions need MainActivity.mainUser to have a
 * facebookId; without one they show a Facebook connect dialog instead. UserPresenter answers
 * through the UserView methods here, recording results go to the first pager page, and a
 * "PLAYSTOPCHANGE" broadcast refreshes that page until onDestroy unregisters the receiver.
 */
package zalroria.zalrirex.app.view.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

import zalroria.zalrirex.app.view.activity.LevelAcitivty;
import zalroria.zalrirex.app.view.chatprivate.ChatPrivateAcitivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.followeruser.FollowerActivity;
import zalroria.zalrirex.app.view.followinguser.FollowingActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.user.album.UserAlbumFragment;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.request.BlockNickResponse;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.data.session.response.GetRecordingsResponse;
import zalroria.zalrirex.data.session.response.RemoveFriendResponse;
import zalroria.zalrirex.data.session.response.UnblockNickResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class UserActivity extends HasFragmentInjectorActivity implements UserView {

    @Inject
    UserPresenter userPresenter;

    /**
     * The profile being shown. initActivity sets it from the intent and updateProfileInfo replaces
     * it. The follow and block actions change its friendStatus in place. The click handlers read
     * it directly, so it must be non-null before any header action is tapped.
     */
    public User user;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.myname)
    TextView myname;
    @BindView(R.id.frameAvatar)
    ImageView frameAvatar;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.tvUid)
    TextView tvUid;
    @BindView(R.id.imgEditProfile)
    ImageView imgEditProfile;
    @BindView(R.id.imgGender)
    ImageView imgGender;
    @BindView(R.id.tvSignature)
    TextView tvSignature;
    @BindView(R.id.tvNoLevel)
    TextView tvNoLevel;
    @BindView(R.id.tvNoFan)
    TextView tvNoFan;
    @BindView(R.id.tvNoSub)
    TextView tvNoSub;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.layoutGradient)
    LinearLayout layoutGradient;
    @BindView(R.id.imgSendMessage)
    ImageView imgSendMessage;
    @BindView(R.id.sendMessage)
    Button sendMessage;
    @BindView(R.id.imgAddFriend)
    ImageView imgAddFriend;
    @BindView(R.id.addFriend)
    Button addFriend;

    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;

    @BindView(R.id.lnSendMessage)
    LinearLayout lnSendMessage;
    @BindView(R.id.lnAddFriend)
    LinearLayout lnAddFriend;

    @BindView(R.id.rlUser)
    RelativeLayout rlUser;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.lnMore)
    LinearLayout lnMore;
    @BindView(R.id.lnSetting)
    LinearLayout lnSetting;
    @BindView(R.id.cover)
    ImageView cover;

    /**
     * Report reason and free-text detail chosen in the report dialog. They outlive the dialog, so
     * lnMore resets title each time it opens and the Yes handler recomputes description.
     */
    String title, description;
    /**
     * Kept so onDestroy can unregister the same receiver instance that initActivity registered.
     */
    BroadcastReceiver broadcastReceiver;

    @Override
    public void initActivity() {
        // The presenter must know its view before any request is made, since every result comes
        // back through the UserView methods of this class.
        userPresenter.setView(this);
        broadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PLAYSTOPCHANGE");
        // Paired with unregisterReceiver in onDestroy; each "PLAYSTOPCHANGE" broadcast reloads the
        // recordings page through refreshTableView.
        registerReceiver(broadcastReceiver, intentFilter);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        lnSetting.setVisibility(View.GONE);
        rlUser.setVisibility(View.VISIBLE);
        btnLogin.setVisibility(View.GONE);
        lnMore.setVisibility(View.VISIBLE);
        imgGender.setVisibility(View.GONE);
        imgEditProfile.setVisibility(View.GONE);
        // The pager and its fragments must exist before updateProfileInfo runs, because that
        // method fetches the album page from the adapter at index 1.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Blurred default cover, shown until updateProfileInfo loads a blurred copy of the user's
        // profile image with the same transformation.
        GlideApp.with(getApplicationContext())
                .load(R.drawable.feed_default_cover)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(cover);
        // Actions stay disabled until a user is loaded; updateProfileInfo is the only place that
        // enables them again.
        lnSendMessage.setEnabled(false);
        imgSendMessage.setEnabled(false);
        sendMessage.setEnabled(false);
        addFriend.setEnabled(false);
        imgAddFriend.setEnabled(false);
        lnAddFriend.setEnabled(false);
        // With no extras, or no "user" entry, the screen keeps its empty, disabled state and the
        // user field stays null.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            user = (User) data.getSerializable("user");
            if (user != null) {
                updateProfileInfo(user);
            }
        }
    }

    /**
     * Opens the followers list for the shown user, identified by facebookId under the "facebookId"
     * key; lnFollowing uses the same key for the following list.
     */
    @OnClick(R.id.lnFollower)
    void lnFollower() {
        Intent intent = new Intent(this, FollowerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("facebookId", user.facebookId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.lnFollowing)
    void lnFollowing() {
        Intent intent = new Intent(this, FollowingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("facebookId", user.facebookId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Builds and shows a dialog that either reports the shown user or blocks them. Listeners on
     * the reason buttons set title, with the first reason as the default. Tapping Block user hides
     * the reasons and checks the hidden block option, and tapping Report user reverses that. Yes
     * then either blocks, when the viewer has a facebookId, or files a "USER" report through
     * basePresenter, and dismisses the dialog in every case.
     */
    @OnClick({
            R.id.lnMore,
            R.id.lnMoreUser
    })
    void lnMore() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View ve = inflater.inflate(R.layout.item_report_user_dialog, null);
        DialogPlusBuilder builder = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(ve));
        DialogPlus dialogPlus = builder.create();
        RadioGroup rdgRport = ve.findViewById(R.id.rdgUserReport);
        RadioButton rdgBlockUser = ve.findViewById(R.id.rbDetailBlockUser);
        EditText edtOrther = ve.findViewById(R.id.edtOther);
        RadioButton rdt1 = ve.findViewById(R.id.rdtOne);
        rdt1.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                title = rdt1.getText().toString();
            }
        });
        // Default reason, so a report sent without touching the radio buttons still carries the
        // first option's text.
        title = rdt1.getText().toString();
        RadioButton rdt2 = ve.findViewById(R.id.rdtTwo);
        rdt2.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                title = rdt2.getText().toString();
            }
        });
        RadioButton rdt3 = ve.findViewById(R.id.rdtThird);
        rdt3.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                title = rdt3.getText().toString();
            }
        });
        // Only the "other" option reveals the free-text field, and it is the only case in which a
        // description is sent.
        RadioButton rdt4 = ve.findViewById(R.id.rdtOther);
        rdt4.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                title = rdt4.getText().toString();
                edtOrther.setVisibility(View.VISIBLE);
                // The description is read again when Yes is pressed.
                description = edtOrther.getText().toString();
            } else {
                edtOrther.setVisibility(View.GONE);
            }
        });
        // Switching back to report mode also unchecks the block option, so Yes files a report
        // instead of blocking.
        TextView tvReportUser = ve.findViewById(R.id.tvReportUser);
        tvReportUser.setOnClickListener(v -> {
            rdgRport.setVisibility(View.VISIBLE);
            rdgBlockUser.setVisibility(View.GONE);
            rdgBlockUser.setChecked(false);
        });
        TextView tvBlockUser = ve.findViewById(R.id.tvBlockUser);
        // A user who is already blocked gets no block option; unblocking goes through the
        // add-friend button instead.
        if ("BLOCKED".equals(user.friendStatus)) {
            tvBlockUser.setVisibility(View.GONE);
        } else {
            tvBlockUser.setVisibility(View.VISIBLE);
        }

        // rdgBlockUser acts as a hidden mode flag: when checked, Yes blocks the user, and when
        // unchecked, Yes sends a report.
        tvBlockUser.setOnClickListener(v -> {
            rdgRport.setVisibility(View.GONE);
            rdgBlockUser.setVisibility(View.VISIBLE);
            rdgBlockUser.setChecked(true);
        });
        Button btnYes = ve.findViewById(R.id.yesButton);
        btnYes.setOnClickListener(v -> {
            if (rdgBlockUser.isChecked()) {
                if (MainActivity.mainUser.facebookId != null) {
                    userPresenter.blockNick(this, this.user.facebookId);
                } else {
                    FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(this);
                    facebookConnectDialog.show();
                }
            } else {
                // The typed text is read at send time, so edits made after choosing "other" are
                // included; any other reason sends a null description.
                description = rdt4.isChecked() ? edtOrther.getText().toString() : null;
                basePresenter.reportIssue(this, "USER", title, description, user.facebookId);
            }
            // The dialog closes even when the Facebook connect dialog was shown instead of a block
            // request being sent.
            dialogPlus.dismiss();
        });
        Button btnNo = ve.findViewById(R.id.noButton);
        btnNo.setOnClickListener(v -> {
            dialogPlus.dismiss();
        });
        dialogPlus.show();
    }

    /**
     * Only an "OK" status counts as success. The user is appended to the blocked list kept in
     * shared preferences unless equals already finds it there, and the whole list is written back
     * as JSON. The button then switches to its unblock state, and friendStatus becomes "BLOCKED"
     * so the next tap on it unblocks.
     */
    @Override
    public void blockNickSuccess(BlockNickResponse blockNickResponse) {
        if (blockNickResponse != null && "OK".equals(blockNickResponse.status)) {
            ArrayList<User> blockUsers = SharedPreferencesUtils.getSharedPreferencesUtils().getBlockedUsers();
            if (!blockUsers.contains(user)) {
                blockUsers.add(user);
            }
            SharedPreferencesUtils.getSharedPreferencesUtils().setBlockedUsers(GsonUtils.serialize(blockUsers));
            addFriend.setText(getResources().getString(R.string.common_unblock_user));
            imgAddFriend.setBackgroundResource(R.drawable.user_status_unblock);
            user.friendStatus = "BLOCKED";
        }
    }

    /**
     * The recording calls all go to adapter item 0, which setupViewPager fills with a
     * UserRecordingFragment. getItem returns that stored instance, so the cast holds only as long
     * as that page order is kept.
     */
    public void refreshTableView() {
        ((UserRecordingFragment) ((ViewPagerAdapter) viewPager.getAdapter()).getItem(0)).refreshTableView();
    }

    /**
     * Presenter results for recordings are passed straight to the recordings page, which renders
     * them itself.
     */
    @Override
    public void getRecordingsSuccess(GetRecordingsResponse getRecordingsResponse) {
        ((UserRecordingFragment) ((ViewPagerAdapter) viewPager.getAdapter()).getItem(0)).getRecordingsSuccess(getRecordingsResponse);
    }

    @Override
    public void getRecordingsFailed() {
        ((UserRecordingFragment) ((ViewPagerAdapter) viewPager.getAdapter()).getItem(0)).getRecordingsFailed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances registerReceiver in initActivity; the receiver is an inner class that calls
        // back into this activity.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume, together with refreshing imgPlayOnline through Utils each
        // time the screen comes back.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }

    @OnClick({R.id.lnPlay, R.id.imgPlayOnline})
    void lnPlayOnline() {
        // Opens the player for whatever recording the shared MainActivity player currently holds.
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    /**
     * Passes the whole User object, not only its id, to the level screen.
     */
    @OnClick(R.id.LnLevel)
    void lnLevel() {
        Intent intent = new Intent(this, LevelAcitivty.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Chat needs a Facebook-linked viewer; without a facebookId only the connect dialog is shown.
     */
    @OnClick({
            R.id.sendMessage,
            R.id.imgSendMessage,
            R.id.lnSendMessage
    })
    void sendMessage() {
        if (MainActivity.mainUser.facebookId != null) {
            Intent intent = new Intent(this, ChatPrivateAcitivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", this.user);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(this);
            facebookConnectDialog.show();
        }
    }

    /**
     * Removes the user from the stored blocked list, matching by User.equals as blockNickSuccess
     * does, and shows the server's message. friendStatus was already set to "NOTFRIEND" by
     * addFriend when the request was sent.
     */
    @Override
    public void unblockNickSuccess(UnblockNickResponse unblockNickResponse) {
        ArrayList<User> blockedUsers = SharedPreferencesUtils.getSharedPreferencesUtils().getBlockedUsers();
        blockedUsers.remove(user);
        SharedPreferencesUtils.getSharedPreferencesUtils().setBlockedUsers(GsonUtils.serialize(blockedUsers));
        Utils.displayMessage(this, unblockNickResponse.message);
    }

    /**
     * Acts on friendStatus: FRIEND sends removeFriend, BLOCKED sends unBlockNick, and NOTFRIEND
     * sends addFriend. The label, icon and friendStatus change at once, before any reply: FRIEND
     * and BLOCKED both become NOTFRIEND, and NOTFRIEND becomes FRIEND. friendStatus must be
     * non-null, since switching on a null String throws NullPointerException, and
     * updateProfileInfo replaces null with "NOTFRIEND". Any other value does nothing.
     */
    @OnClick({
            R.id.addFriend,
            R.id.imgAddFriend,
            R.id.lnAddFriend
    })
    void addFriend() {
        if (MainActivity.mainUser.facebookId != null) {
            switch (user.friendStatus) {
                case "FRIEND":
                    userPresenter.removeFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, user.facebookId);
                    user.friendStatus = "NOTFRIEND";
                    addFriend.setText(getResources().getString(R.string.user_follow));
                    imgAddFriend.setBackgroundResource(R.drawable.user_status_notfriend);
                    break;
                case "BLOCKED":
                    userPresenter.unBlockNick(this, user.facebookId);
                    user.friendStatus = "NOTFRIEND";
                    addFriend.setText(getResources().getString(R.string.user_follow));
                    imgAddFriend.setBackgroundResource(R.drawable.user_status_notfriend);
                    break;
                case "NOTFRIEND":
                    userPresenter.addFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, user.facebookId);
                    user.friendStatus = "FRIEND";
                    addFriend.setText(getResources().getString(R.string.user_unfollow));
                    imgAddFriend.setBackgroundResource(R.drawable.user_status_friend);
                    break;
            }
        } else {
            FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(this);
            facebookConnectDialog.show();
        }
    }

    @Override
    public void removeFriendSuccess(RemoveFriendResponse removeFriendResponse) {
        // Runs only on the presenter's success callback, so the duet search list changes after the
        // server replies, while the button has already changed.
        Utils.removeUserForSearchDuet(user);
    }

    @Override
    public void addFriendSuccess(AddFriendResponse addFriendResponse) {
        Utils.addUserForSearchDuet(user);
    }

    /**
     * Other code relies on this page order: index 0 must be UserRecordingFragment and index 1
     * UserAlbumFragment. An offscreen limit of 2 keeps both pages attached while switching tabs.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new UserRecordingFragment(), getResources().getString(R.string.main_user_recording));
        adapter.addFragment(new UserAlbumFragment(), getResources().getString(R.string.main_user_info));
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Keeps the fragment instances created once in setupViewPager and returns those same instances
     * from getItem, which lets the activity cast them and call into them directly.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Each call hands the current user to the fragment as its "user" argument, but only while
         * the fragment is not yet added. After that it keeps its earlier arguments, and later
         * profile data reaches the album page through setUserInfo instead.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            Fragment fragment = mFragmentList.get(position);
            if (!fragment.isAdded()) {
                fragment.setArguments(bundle);
            }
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
         * POSITION_NONE makes the pager treat every page as changed whenever notifyDataSetChanged
         * is called, so all pages are rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Registered for "PLAYSTOPCHANGE"; every such broadcast reloads the recordings page, whatever
     * the intent contains.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshTableView();
        }
    }

    /**
     * Fills the header from mUser, enables the message and add-friend actions, and finally passes
     * the user to the album page at adapter index 1. The add-friend row is shown or hidden based
     * on the user field before mUser is assigned, so that field must already be non-null;
     * initActivity sets it to the same object first. A null mUser returns after the actions are
     * enabled, leaving the header empty.
     */
    public void updateProfileInfo(User mUser) {
        imgGender.setVisibility(View.VISIBLE);
        imgEditProfile.setVisibility(View.VISIBLE);
        layoutGradient.setVisibility(View.VISIBLE);
        lnSendMessage.setEnabled(true);
        imgSendMessage.setEnabled(true);
        sendMessage.setEnabled(true);
        addFriend.setEnabled(true);
        imgAddFriend.setEnabled(true);
        lnAddFriend.setEnabled(true);
        if (user.facebookId == null) {
            lnAddFriend.setVisibility(View.GONE);
        } else {
            lnAddFriend.setVisibility(View.VISIBLE);
        }
        user = mUser;
        if (user == null) {
            return;
        }
        if (mUser.name != null) {
            myname.setText(user.name);
        } else {
            myname.setText(getResources().getString(R.string.common_tobeupdate));
        }
        // The toolbar's back controls only appear once a profile is shown, and both of them close
        // the activity.
        ImageView imgToolbar = findViewById(R.id.imgToolbar);
        RelativeLayout btnBackToolbar = findViewById(R.id.btnBackToolbar);
        btnBackToolbar.setVisibility(View.VISIBLE);
        imgToolbar.setVisibility(View.VISIBLE);
        btnBackToolbar.setOnClickListener(view -> {
            finish();
        });
        imgToolbar.setOnClickListener(view -> {
            finish();
        });
        // Frame, avatar and cover are loaded only when there is a profile image. Without one, the
        // cover keeps the default blur from initActivity and the frame keeps its previous
        // visibility.
        if (user.profileImageLink != null) {
            if (user.frameUrl != null) {
                GlideApp.with(getApplicationContext())
                        .load(user.frameUrl)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(frameAvatar);
                frameAvatar.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the frame's space in the layout.
                frameAvatar.setVisibility(View.INVISIBLE);
            }
            GlideApp.with(getApplicationContext())
                    .load(user.profileImageLink)
                    .apply(new RequestOptions()
                            .circleCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder_circle))
                    .into(avatar);
            GlideApp.with(getApplicationContext())
                    .load(user.profileImageLink)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(cover);
        }
        tvUid.setVisibility(View.VISIBLE);
        imgGender.setVisibility(View.VISIBLE);
        // A non-null uid is formatted into the main_user_id string; a missing uid leaves the label
        // blank.
        if (user.uid != null) {
            tvUid.setText(String.format(ResUtils.getString(this, R.string.main_user_id), String.valueOf(user.uid)));
        } else {
            tvUid.setText("");
        }
        // The edit icon stays invisible on this screen, overriding the VISIBLE set at the top of
        // the method.
        imgEditProfile.setVisibility(View.INVISIBLE);
        if (user.signature != null) {
            tvSignature.setText(user.signature);
        } else {
            tvSignature.setText(getString(R.string.common_default_message_user));
        }
        // A missing level is shown as "1".
        if (user.level != null) {
            tvNoLevel.setText(String.valueOf(user.level));
        } else {
            tvNoLevel.setText("1");
        }
        tvNoFan.setText(String.valueOf(user.followedNo));
        tvNoSub.setText(String.valueOf(user.followingNo));
        if (user.location != null) {
            tvLocation.setText(user.location);
        } else {
            tvLocation.setText(getString(R.string.common_tobeupdate));
        }
        // Normalising null here lets the switch below and later switches in addFriend run. Only
        // FRIEND, BLOCKED and NOTFRIEND change the button; any other value leaves it as it was.
        if (user.friendStatus == null) {
            user.friendStatus = "NOTFRIEND";
        }
        switch (user.friendStatus) {
            case "FRIEND":
                addFriend.setText(getResources().getString(R.string.user_unfollow));
                imgAddFriend.setBackgroundResource(R.drawable.user_status_friend);
                break;
            case "BLOCKED":
                addFriend.setText(getResources().getString(R.string.common_unblock_user));
                imgAddFriend.setBackgroundResource(R.drawable.user_status_unblock);
                break;
            case "NOTFRIEND":
                addFriend.setText(getResources().getString(R.string.user_follow));
                imgAddFriend.setBackgroundResource(R.drawable.user_status_notfriend);
                break;
        }
        // Only the exact string "female" selects the female icon; null or any other value shows
        // the male icon.
        if (user.gender != null && user.gender.compareTo("female") == 0) {
            imgGender.setBackgroundResource(R.drawable.gender_female);
        } else {
            imgGender.setBackgroundResource(R.drawable.gender_male);
        }
        // Cap the name width so it leaves room for the surrounding header views
        myname.measure(0, 0);
        // measure(0, 0) passes unspecified specs, so the measured width is the name's natural
        // width, capped at the screen width minus dp_165. For example, with a 1080 px screen and
        // dp_165 at 495 px the cap is 585 px: a name measuring 700 px is set to 585 px, and one of
        // 400 px keeps 400 px.
        if (myname.getMeasuredWidth() > Utils.getSize(this).x - (int) getResources().getDimension(R.dimen.dp_165)) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) myname.getLayoutParams();
            lp.width = Utils.getSize(this).x - (int) getResources().getDimension(R.dimen.dp_165);
            myname.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) myname.getLayoutParams();
            lp.width = myname.getMeasuredWidth();
            myname.setLayoutParams(lp);
        }
        ((UserAlbumFragment) ((ViewPagerAdapter) viewPager.getAdapter()).getItem(1)).setUserInfo(user);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }
}
