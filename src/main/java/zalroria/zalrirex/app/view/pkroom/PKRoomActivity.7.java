package zalroria.zalrirex.app.view.pkroom;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import co.zalrirex.stream.GsonUtils;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;
import java.util.List;

import javax.inject.Inject;
import zalroria.zalrirex.app.view.chatroom.info.RoomInfoActivity;
import zalroria.zalrirex.app.view.dialog.ChooseLyricDialogViewRowAdapter;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.lyrics.KaraokeDisplay;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.request.PendingRequest;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class PKRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, PKRoomsView {

    @BindView(R.id.rlOrderSong)
    public RelativeLayout rlOrderSong;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.btnMore)
    Button  btnMore;

    @Inject
    public PKRoomPresenter pkRoomPresenter;

    KaraokeDisplay karaokeDisplay;

    /**
     * This default background id is what btnMore passes to RoomInfoActivity.
     */
    String stringBackGroundId = "BACKGROUND3";

    ShareDialog shareDialog;

    boolean isSelect = false;
    boolean isFontsize = false;

    Song songKaraoke;

    /**
     * Opens the lyric options sheet; both the egg view and btnLyric lead here.
     */
    @OnClick({R.id.egg, R.id.btnLyric})
    void btnLyric() {
        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = li.inflate(R.layout.item_lyric_option, null);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(myView))
                .setOnDismissListener(dialogInterface -> {
                    // This listener runs on every dismissal, including back presses and taps
                    // outside the sheet. The flags record which row closed it. The follow-up
                    // dialog opens only after this sheet is gone, so the two sheets never stack.
                    // Both flags are cleared afterwards, so a later plain dismissal opens nothing.
                    if (isSelect) {
                        showChooseLyricDialog();
                    }
                    if (isFontsize) {
                        showFontSizeDialog();
                    }
                    isSelect = false;
                    isFontsize = false;
                })
                .create();
        dialog.show();
        LinearLayout lnFontSize = (LinearLayout) myView.findViewById(R.id.lnFontSize);
        lnFontSize.setOnClickListener(view -> {
            isFontsize = true;
            dialog.dismiss();
        });
        LinearLayout lnSelect = (LinearLayout) myView.findViewById(R.id.lnSelect);
        lnSelect.setOnClickListener(view -> {
            isSelect = true;
            dialog.dismiss();
        });
        ((LinearLayout) myView.findViewById(R.id.lnEdit)).setVisibility(View.GONE);
    }

    /**
     * show fontsize dialog
     */
    public void showFontSizeDialog() {
        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = li.inflate(R.layout.item_font_size, null);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(myView))
                .create();
        dialog.show();
        TextView tvFontSize = (TextView) myView.findViewById(R.id.tvFontSize);
        // The label shows the display's current size when the dialog opens.
        tvFontSize.setText(karaokeDisplay.getFontSize() + "");
        ((LinearLayout) myView.findViewById(R.id.lnButton)).setOnClickListener(view -> dialog.dismiss());
        ((Button) myView.findViewById(R.id.noButton)).setOnClickListener(view -> dialog.dismiss());
        ((LinearLayout) myView.findViewById(R.id.lnMinusFontsize)).setOnClickListener(view -> {
            // All four size handlers follow one order: save the size, update the label, apply it
            // to the display, then reset so the lyrics redraw at the new size. Each step moves by
            // 5, so 30 becomes 25 here and 35 on the plus side. The row and its inner label do the
            // same thing, so the whole row is clickable.
            int fontSize = karaokeDisplay.getFontSize() - 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricPKRoom(fontSize);
            tvFontSize.setText(fontSize + "");
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });
        ((TextView) myView.findViewById(R.id.minusFontsize)).setOnClickListener(view -> {
            int fontSize = karaokeDisplay.getFontSize() - 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricPKRoom(fontSize);
            tvFontSize.setText(fontSize + "");
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });
        ((LinearLayout) myView.findViewById(R.id.lnPlusFontsize)).setOnClickListener(view -> {
            int fontSize = karaokeDisplay.getFontSize() + 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricPKRoom(fontSize);
            tvFontSize.setText(fontSize + "");
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });
        ((TextView) myView.findViewById(R.id.plusFontsize)).setOnClickListener(view -> {
            int fontSize = karaokeDisplay.getFontSize() + 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricPKRoom(fontSize);
            tvFontSize.setText(fontSize + "");
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });
    }

    /**
     * show choose lyric dialog
     */
    public void showChooseLyricDialog() {
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setAdapter(new ChooseLyricDialogViewRowAdapter(this, songKaraoke.lyrics))
                .setOnItemClickListener((dialog1, item, view, position) -> {
                    // selectedLyric must be set before getLyric, because the lookup passes its
                    // key.
                    songKaraoke.selectedLyric = songKaraoke.lyrics.get(position);
                    pkRoomPresenter.getLyric(this, songKaraoke.selectedLyric.key, true);
                    dialog1.dismiss();
                })
                .create();
        // The dialog is built first but shown only when there are at least two lyrics. With zero
        // or one there is nothing to choose, so the call does nothing visible.
        if (songKaraoke.lyrics != null && songKaraoke.lyrics.size() > 1) {
            dialog.show();
        }
    }

    private String ADDITIONAL_PERMISSIONS = "publish_actions";

    public LiveRoom liveRoom;

    /**
     * Each share target has a button, a row and a label, all wired to the same action. Every
     * handler dismisses the sheet first so it is gone before the next screen opens.
     */
    @OnClick({R.id.share1, R.id.btnShare})
    void btnShare() {
        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = li.inflate(R.layout.item_share_room_dialog, null);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(myView))
                .create();
        dialog.show();
        //share facebook
        final Button btnShareFacebook = (Button) myView.findViewById(R.id.btnShareFacebook);
        LinearLayout lnShareFacebook = (LinearLayout) myView.findViewById(R.id.lnShareFacebook);
        TextView tvShareFacebook = (TextView) myView.findViewById(R.id.tvShareFacebook);
        btnShareFacebook.setOnClickListener(view -> {
            dialog.dismiss();
            shareFBLiveRoom();
        });
        lnShareFacebook.setOnClickListener(view -> {
            dialog.dismiss();
            shareFBLiveRoom();
        });
        tvShareFacebook.setOnClickListener(view -> {
            dialog.dismiss();
            shareFBLiveRoom();
        });
        //share messenger
        final Button btnShareMessenger = (Button) myView.findViewById(R.id.btnShareMessenger);
        LinearLayout lnShareMessenger = (LinearLayout) myView.findViewById(R.id.lnShareMessenger);
        TextView tvShareMessenger = (TextView) myView.findViewById(R.id.tvShareMessenger);
        btnShareMessenger.setOnClickListener(view -> {
            dialog.dismiss();
            shareMessengerLiveRoom();
        });
        lnShareMessenger.setOnClickListener(view -> {
            dialog.dismiss();
            shareMessengerLiveRoom();
        });
        tvShareMessenger.setOnClickListener(view -> {
            dialog.dismiss();
            shareMessengerLiveRoom();
        });
        //share email
        final Button btnShareEmail = (Button) myView.findViewById(R.id.btnShareEmail);
        LinearLayout lnShareEmail = (LinearLayout) myView.findViewById(R.id.lnShareEmail);
        TextView tvShareEmail = (TextView) myView.findViewById(R.id.tvShareEmail);
        btnShareEmail.setOnClickListener(view -> {
            dialog.dismiss();
            shareEmailLiveRoom();
        });
        lnShareEmail.setOnClickListener(view -> {
            dialog.dismiss();
            shareEmailLiveRoom();
        });
        tvShareEmail.setOnClickListener(view -> {
            dialog.dismiss();
            shareEmailLiveRoom();
        });
        //share native
        final Button btnShareNative = (Button) myView.findViewById(R.id.btnShareNative);
        LinearLayout lnShareNative = (LinearLayout) myView.findViewById(R.id.lnShareNative);
        TextView tvShareNative = (TextView) myView.findViewById(R.id.tvShareNative);
        btnShareNative.setOnClickListener(view -> {
            dialog.dismiss();
            shareNativeLiveRoom();
        });
        lnShareNative.setOnClickListener(view -> {
            dialog.dismiss();
            shareNativeLiveRoom();
        });
        tvShareNative.setOnClickListener(view -> {
            dialog.dismiss();
            shareNativeLiveRoom();
        });
        //link copy
        final Button btnCopyLink = (Button) myView.findViewById(R.id.btnCopyLink);
        LinearLayout lnCopyLink = (LinearLayout) myView.findViewById(R.id.lnCopyLink);
        TextView tvCopyLink = (TextView) myView.findViewById(R.id.tvCopyLink);
        btnCopyLink.setOnClickListener(view -> {
            dialog.dismiss();
            copyLinkLiveRoom();
        });
        lnCopyLink.setOnClickListener(view -> {
            dialog.dismiss();
            copyLinkLiveRoom();
        });
        tvCopyLink.setOnClickListener(view -> {
            dialog.dismiss();
            copyLinkLiveRoom();
        });
        //share Zalo
        final Button btnShareZalo = (Button) myView.findViewById(R.id.btnShareZalo);
        LinearLayout lnShareZalo = (LinearLayout) myView.findViewById(R.id.lnShareZalo);
        TextView tvShareZalo = (TextView) myView.findViewById(R.id.tvShareZalo);
        btnShareZalo.setOnClickListener(view -> {
            dialog.dismiss();
            shareZaloLiveRoom();
        });
        lnShareZalo.setOnClickListener(view -> {
            dialog.dismiss();
            shareZaloLiveRoom();
        });
        tvShareZalo.setOnClickListener(view -> {
            dialog.dismiss();
            shareZaloLiveRoom();
        });
        //cancle
        TextView btnCancle = (TextView) myView.findViewById(R.id.btnCancle);
        btnCancle.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * share live room facebook
     */
    void shareFBLiveRoom() {
        // Only link, caption and description are filled in; picture keeps whatever PendingRequest
        // starts with. peopleIds is passed as null.
        final PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.link = liveRoom.onlineLiveRoomUrl;
        pendingRequest.caption = liveRoom.name;
        pendingRequest.description = liveRoom.description;
        shareFacebook(pendingRequest, "WALLPOST", null);
    }

    /**
     * share live room messenger
     */
    void shareMessengerLiveRoom() {
        final PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.link = liveRoom.onlineLiveRoomUrl;
        pendingRequest.caption = liveRoom.name;
        pendingRequest.description = liveRoom.description;
        shareFacebook(pendingRequest, "MESSENGER", null);
    }

    /**
     * share live room email
     */
    void shareEmailLiveRoom() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
        // EXTRA_EMAIL holds a single empty address, so the user fills in the recipient. The
        // subject reads liveRoom.owner.name, so owner must be set. With the "message/rfc822" type
        // the chooser is meant for mail apps. If none exists, the catch shows an error instead of
        // the call throwing.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mời bạn vào phòng live " + liveRoom.name + " - Chủ phòng: " + liveRoom.owner.name);
        emailIntent.putExtra(Intent.EXTRA_TEXT, liveRoom.onlineLiveRoomUrl);
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Utils.displayMessage(this, R.string.msg_error_no_email_client);
        }
    }

    /**
     * share live room native
     */
    void shareNativeLiveRoom() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, liveRoom.onlineLiveRoomUrl);
        sendIntent.setType("text/plain");
        // This sends plain text with no chooser title and no catch, unlike the email route.
        startActivity(sendIntent);
    }

    /**
     * share live room zalo
     */
    void shareZaloLiveRoom() {
        // Only the resolved activity whose class name exactly equals activityToShare is launched.
        // If the package is installed but no match is found, the loop ends without starting
        // anything and without a message.
        if (Utils.isAppInstalled(this, "com.zing.zalo")) {
            final String activityToShare = "com.zing.zalo.ui.TempShareViaActivity";
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, liveRoom.onlineLiveRoomUrl);
            final PackageManager pm = this.getPackageManager();
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0); //found all app list for sharing
            for (final ResolveInfo app : resolveInfos) {
                // A non-zero compareTo means the names differ, so this entry is skipped.
                if ((activityToShare.compareTo(app.activityInfo.name)) != 0) {
                    continue;
                }
                ComponentName name = new ComponentName(app.activityInfo.applicationInfo.packageName, app.activityInfo.name);
                // The launcher category and new-task flags are added only after a match is found,
                // right before the intent is pinned to that component.
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(name);
                startActivity(intent);
                break;
            }
        } else {
            Utils.displayMessage(this, R.string.msg_error_zalo_not_exist);
        }
    }

    /**
     * copy live room link
     */
    @SuppressWarnings("deprecation")
    void copyLinkLiveRoom() {
        // Before API 11 only the older text clipboard exists; that use is why deprecation warnings
        // are suppressed. Newer devices store a ClipData labelled with the room name. The success
        // message shows on both paths.
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(liveRoom.onlineLiveRoomUrl);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText(liveRoom.name, liveRoom.onlineLiveRoomUrl);
            clipboard.setPrimaryClip(clip);
        }
        Utils.displayMessage(this, R.string.msg_success_already_copy_to_clipboard);
    }

    /**
     * check accessing
     */
    private boolean canPublish() {
        // Returns true only when a current token exists and it was granted the permission in
        // ADDITIONAL_PERMISSIONS. A missing token counts as no permission.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            return false;
        }
        if (accessToken.getPermissions().contains(ADDITIONAL_PERMISSIONS)) {
            return true;
        }
        return false;
    }

    /**
     * This must run before shareFacebook takes a dialog route, because those routes call
     * shareDialog.show. A cancelled share shows no message.
     */
    public void initShareDialog() {
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Utils.displayMessage(PKRoomActivity.this, "Shared successfully");
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Utils.displayMessage(PKRoomActivity.this, "Can't share");
            }
        });
    }

    /**
     * share facebook
     */
    public void shareFacebook(PendingRequest pendingRequest, String shareType, List<String> peopleIds) {
        ShareLinkContent shareContent = new ShareLinkContent.Builder()
                .setContentTitle(pendingRequest.caption)
                .setContentDescription(pendingRequest.description)
                .setContentUrl(Uri.parse(pendingRequest.link))
                .setPeopleIds(peopleIds)
                .setImageUrl(Uri.parse(pendingRequest.picture))
                .build();
        // shareType decides the route. "AUTOWALLPOST" posts directly through ShareApi when
        // publishing is allowed, falls back to the share dialog otherwise, and does nothing if
        // that dialog cannot show. "WALLPOST" uses the share dialog or offers the store page. Any
        // other value, such as "MESSENGER", takes the deep-link branch.
        if (shareType.equals("AUTOWALLPOST")) {
            if (canPublish()) {
                ShareApi.share(shareContent, new FacebookCallback<Sharer.Result>() {

                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Utils.displayMessage(PKRoomActivity.this, getResources().getString(R.string.msg_success_post_facebook));
                    }

                    @Override
                    public void onCancel() {
                        Utils.displayMessage(PKRoomActivity.this, getResources().getString(R.string.msg_success_cancel_post_facebook));

                    }

                    @Override
                    public void onError(FacebookException error) {
                        Utils.displayMessage(PKRoomActivity.this, error.getMessage());
                    }
                });
            } else if (ShareDialog.canShow(ShareLinkContent.class)) {
                shareDialog.show(shareContent);
            }
        } else if (shareType.equals("WALLPOST")) {
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                shareDialog.show(shareContent);
            } else {
                new StandardDialog(PKRoomActivity.this, this.getString(R.string.msg_info_must_use_facebook)).setConfirmClickListener(() -> {
                    Intent it = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.facebook.katana"));
                    startActivity(it);
                });
            }
        } else {
            if (Utils.isAppInstalled(this, "com.facebook.orca")) {
                Uri uri = Uri.parse("fb-messenger://share?link=" + pendingRequest.link + "&app_id=" + "YOUR_FACEBOOK_APP_ID");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {
                new StandardDialog(PKRoomActivity.this, this.getString(R.string.msg_info_must_use_facebook)).setConfirmClickListener(() -> {
                    Intent it = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.facebook.orca"));
                    startActivity(it);
                });
            }
        }
    }


    @OnClick({R.id.rlCancel, R.id.btnBack})
    void btnBack() {
        // Back only hides the order-song panel. When the panel is already hidden, this does
        // nothing and the activity stays open. Leaving the room goes through btnBackRoom.
        if (rlOrderSong.getVisibility() == View.VISIBLE) {
            rlOrderSong.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rlBackRoom, R.id.btnBackRoom})
    void btnBackRoom() {
        onBack();
    }

    @OnClick({R.id.more, R.id.btnMore})
    void btnMore() {
        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = li.inflate(R.layout.item_room_dialog, null);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(myView))
                .create();
        dialog.show();
        TextView tvRoomInfo = (TextView) myView.findViewById(R.id.tvRoomInfo);
        tvRoomInfo.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(PKRoomActivity.this, RoomInfoActivity.class);
            Bundle bundle = new Bundle();
            // The room travels as a Gson JSON string, next to the background id. The bundle keys
            // are used exactly as spelled, including "backgroudId". Request code 17 identifies
            // this launch when its result returns.
            bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
            bundle.putString("backgroudId", stringBackGroundId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 17);
        });

        TextView tvRoomSmall = (TextView) myView.findViewById(R.id.tvRoomSmall);
        // The dialog is passed along so the handler can close it.
        tvRoomSmall.setOnClickListener(view -> onRoomSmallClick(dialog, view));

        TextView tvContestInfo = (TextView) myView.findViewById(R.id.tvContestInfo);
        // Contest info is always made visible here, and tapping it only closes the sheet.
        tvContestInfo.setVisibility(View.VISIBLE);
        tvContestInfo.setOnClickListener(view -> dialog.dismiss());
    }

}
