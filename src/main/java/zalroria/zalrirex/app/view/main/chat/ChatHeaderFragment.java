/*
 * Builds a notification header that sits above a pager holding a single ChatFragment page.
 * Clicking a row opens the matching notification, chat room or support screen, and the play button
 * opens the player for the current recording. initFragment connects the injected
 * NotificationPresenter to this view and asks it for page 0 of notifications, whose first entry
 * fills the general row through getNotificationsSuccess. onResume refills the comment, like, view
 * and gift rows from values cached in shared preferences and hides each avatar when nothing is
 * cached. scrollToTop, removeChat and reloadChat look up the page's ChatFragment and pass the call
 * on.
 */
package zalroria.zalrirex.app.view.main.chat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.notification.CommentNotificationActivity;
import zalroria.zalrirex.app.view.notification.GiftNotificationActivity;
import zalroria.zalrirex.app.view.notification.LikeNotificationActivity;
import zalroria.zalrirex.app.view.notification.NotificationActivity;
import zalroria.zalrirex.app.view.notification.NotificationPresenter;
import zalroria.zalrirex.app.view.notification.NotificationView;
import zalroria.zalrirex.app.view.notification.ViewNotificationActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.CommentNotification;
import zalroria.zalrirex.data.session.response.GetNotificationsResponse;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;
import zalroria.zalrirex.data.session.response.GiftNotification;
import zalroria.zalrirex.data.session.response.ListChatPrivateItem;
import zalroria.zalrirex.data.session.response.Notification;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.data.session.response.ViewNotification;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Implements NotificationView so the presenter can call back with notification and recording
 * results; only the notification success callback does anything here.
 */
public class ChatHeaderFragment extends BaseFragment implements NotificationView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Avatar for the comment row, shown only while a first comment notification is cached.
     */
    @BindView(R.id.avatarUserComment)
    ImageView avatarUserComment;

    @BindView(R.id.avatarUserLike)
    ImageView avatarUserLike;

    @BindView(R.id.avatarUserView)
    ImageView avatarUserView;

    @BindView(R.id.avatarUserNotificaiton)
    ImageView avatarUserNotificaiton;

    @BindView(R.id.avatarUserGift)
    ImageView avatarUserGift;

    /**
     * Shows the app launcher icon, loaded once in initFragment.
     */
    @BindView(R.id.avatarZalrirex)
    ImageView avatarZalrirex;

    @BindView(R.id.descriptionComment)
    TextView descriptionComment;

    @BindView(R.id.descriptionLike)
    TextView descriptionLike;

    @BindView(R.id.descriptionView)
    TextView descriptionView;

    @BindView(R.id.descriptionNotificaiton)
    TextView descriptionNotificaiton;

    @BindView(R.id.descriptionGift)
    TextView descriptionGift;

    /**
     * Play button; onResume refreshes its image through Utils.setSoundbaronImage, and a click
     * opens the player.
     */
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;

    /**
     * Set by ChatHeaderFragment_MembersInjector; it must be injected before initFragment calls
     * setView on it.
     */
    @Inject
    NotificationPresenter notificationPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notificationheader;
    }

    public ChatHeaderFragment() {
    }

    /**
     * Each row click below opens its own screen with a plain intent that carries no extras.
     */
    @OnClick(R.id.lnLike)
    void lnLike() {
        Intent intent = new Intent(getActivity(), LikeNotificationActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.lnComment)
    void lnComment() {
        Intent intent = new Intent(getActivity(), CommentNotificationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.lnView)
    void lnView() {
        Intent intent = new Intent(getActivity(), ViewNotificationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.lnGift)
    void lnGift() {
        Intent intent = new Intent(getActivity(), GiftNotificationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.lnNotificaiton)
    void lnNotificaiton() {
        Intent intent = new Intent(getActivity(), NotificationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.lnChatroom)
    void lnChatroom() {
        Intent intent = new Intent(getActivity(), ListChatRoomsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.lnChatwithYokara)
    void lnChatwithYokara() {
        // Support chat works only when the messenger app package is installed; otherwise a message
        // asks the user to install and use it.
        if (Utils.isAppInstalled(getActivity(), "com.facebook.orca")) {
            Utils.displayMessage(getActivity(), R.string.msg_info_connecting_with_team);
            // VIP users and other users get different support targets. Each first tries the app's
            // own URI scheme and, if no activity handles it, falls back to an https link.
            if (Utils.isVipUser()) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb-messenger://user/VIP_SUPPORT_PAGE_ID"));
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/example.vip.support"));
                    getActivity().startActivity(intent);
                }
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb-messenger://user/SUPPORT_PAGE_ID"));
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/example.support"));
                    getActivity().startActivity(intent);
                }
            }
        } else {
            Utils.displayMessage(getActivity(), getActivity().getString(R.string.msg_info_must_use_messenger));
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the image loads tied to this fragment while it is stopped.
        GlideApp.with(this).pauseRequests();
    }

    @OnClick({R.id.imgPlayOnline, R.id.playOnline})
    void lnPlayOnline() {
        // Opens the player with its chat room for whatever recording the shared player in
        // MainActivity holds at the moment.
        Utils.showPlayerWithChatRoom(getActivity(), MainActivity.zalrirexPlayer.currentRecording);
    }

    @Override
    public void initFragment() {
        // The view is set before the request so the presenter has somewhere to deliver the result;
        // page 0 is the first page of notifications.
        notificationPresenter.setView(this);
        setupViewPager(viewPager);
        GlideApp.with(this).load(R.drawable.ic_launcher).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.placeholder_circle).into(avatarZalrirex);
        notificationPresenter.getNotifications(getActivity(), 0);


    }


    @Override
    public void getNotificationsSuccess(GetNotificationsResponse response) {
        // Any exception while filling the row is caught and dropped, leaving the row as it was.
        try {
            if (response != null) {
                // Only the first notification is shown; an empty list leaves the row unchanged,
                // and a null response is skipped.
                if (response.notifications.size() < 1) return;
                Notification notification = response.notifications.get(0);
                descriptionNotificaiton.setText(notification.message);
                GlideApp.with(this).load(notification.thumbnailUrl).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.facebook_user).into(avatarUserNotificaiton);
                // The avatar becomes visible only after a notification has been loaded into it.
                avatarUserNotificaiton.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {

        }

    }

    /**
     * A failed request leaves the general row unchanged; the recording callbacks below are not
     * used by this header.
     */
    @Override
    public void getNotificationsFailed() {

    }

    @Override
    public void getRecordingSuccess(GetRecordingResponse recordingResponse) {

    }

    @Override
    public void getRecordingFailed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the play image and the four cached first notifications, so changes
        // saved to the cache while the user was away show on return.
        Utils.setSoundbaronImage(getActivity(), imgPlayOnline);
        setFirstNotiComment(SharedPreferencesUtils.getSharedPreferencesUtils().getFirstComment());
        setFirstNotiLike(SharedPreferencesUtils.getSharedPreferencesUtils().getFirstLike());
        setFirstNotiView(SharedPreferencesUtils.getSharedPreferencesUtils().getFirstView());
        setFirstNotiGift(SharedPreferencesUtils.getSharedPreferencesUtils().getFirstGift());

    }

    /**
     * Fills the comment row from the cached first comment notification, or hides its avatar when
     * none is cached; in that case the text is left as it was.
     */
    public void setFirstNotiComment(CommentNotification commentNotification) {
        if (commentNotification != null) {
            avatarUserComment.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(commentNotification.userProfile).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.placeholder_circle).into(avatarUserComment);
            // A null parentCommentId picks the top-level comment text and any other value picks
            // the reply text; both formats take userName, message and recordingName in that order.
            if (commentNotification.parentCommentId == null) {
                descriptionComment.setText(String.format(getString(R.string.msg_info_notification_first_comment), commentNotification.userName, commentNotification.message, commentNotification.recordingName));
            } else {
                descriptionComment.setText(String.format(getString(R.string.msg_info_notification_first_comment_reply), commentNotification.userName, commentNotification.message, commentNotification.recordingName));
            }


        } else avatarUserComment.setVisibility(View.GONE);

    }

    /**
     * The like row is filled from a ViewNotification, the same type the view row uses, with
     * userName and recordingName as format arguments.
     */
    public void setFirstNotiLike(ViewNotification viewNotification) {
        if (viewNotification != null) {
            avatarUserLike.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(viewNotification.userProfile).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.placeholder_circle).into(avatarUserLike);
            descriptionLike.setText(String.format(getString(R.string.msg_info_notification_first_like), viewNotification.userName, viewNotification.recordingName));

        } else avatarUserLike.setVisibility(View.GONE);

    }

    /**
     * Same pattern as the like row, but with the view avatar and the view text.
     */
    public void setFirstNotiView(ViewNotification viewNotification) {
        if (viewNotification != null) {
            avatarUserView.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(viewNotification.userProfile).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.placeholder_circle).into(avatarUserView);
            descriptionView.setText(String.format(getString(R.string.msg_info_notification_first_view), viewNotification.userName, viewNotification.recordingName));
        } else avatarUserView.setVisibility(View.GONE);
    }

    public void setFirstNotiGift(GiftNotification giftNotification) {
        if (giftNotification != null) {
            avatarUserGift.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(giftNotification.userProfile).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.placeholder_circle).into(avatarUserGift);
            // The gift text takes four arguments in order: userName, giftNoItem, giftName and
            // recordingName.
            descriptionGift.setText(String.format(getString(R.string.msg_info_notification_first_gift), giftNotification.userName, giftNotification.giftNoItem, giftNotification.giftName, giftNotification.recordingName));
        } else avatarUserGift.setVisibility(View.GONE);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The pager gets a single ChatFragment page, and the lookups below depend on it sitting at
        // position 0.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new ChatFragment(), getResources().getString(R.string.main_user_recording));
        viewPager.setAdapter(adapter);
        // 1 is the smallest offscreen limit that ViewPager accepts.
        viewPager.setOffscreenPageLimit(1);
    }

    public void scrollToTop() {
        // instantiateItem returns the page instance the pager holds, so these calls reach the
        // fragment on screen.
        FragmentStatePagerAdapter adapter = ((FragmentStatePagerAdapter) viewPager.getAdapter());
        ((ChatFragment) adapter.instantiateItem(viewPager, 0)).scrollToTop();
    }

    public void removeChat(User user) {
        // Same page lookup as scrollToTop; the chat list on that page drops the entries for the
        // given user.
        FragmentStatePagerAdapter adapter = ((FragmentStatePagerAdapter) viewPager.getAdapter());
        ((ChatFragment) adapter.instantiateItem(viewPager, 0)).removeChat(user);
    }

    public void reloadChat(ListChatPrivateItem chatItem) {
        // Same page lookup; the changed chat is handed to ChatFragment.reloadChat.
        FragmentStatePagerAdapter adapter = ((FragmentStatePagerAdapter) viewPager.getAdapter());
        ((ChatFragment) adapter.instantiateItem(viewPager, 0)).reloadChat(chatItem);
    }

    /**
     * Holds the pager's pages and titles in two lists that addFragment keeps in step.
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

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as gone whenever the adapter is
            // notified, so the pages are rebuilt then.
            return POSITION_NONE;
        }

        /**
         * Add pages before setAdapter; getCount reads the list size directly, so any later add
         * needs notifyDataSetChanged.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the list that addFragment fills; here the single page is titled
            // with the main_user_recording string.
            return mFragmentTitleList.get(position);
        }
    }



}
