/*
 * Presents a no-title popup of share targets for one Recording and turns each tap into a share of
 * its online URL: clipboard copy, a mail chooser, Messenger, one chat app's send activity, a
 * Facebook link post, the system send intent, or close. Each target has a row and a button, and
 * onClick sends both ids of a pair to the same case. The Facebook and Messenger taps build a
 * PendingRequest and hand it to shareFacebook, which picks a route from a share-type string. The
 * Facebook ShareDialog is built in the constructor, so the Context must be a BaseActivity.
 */
package zalroria.zalrirex.app.view.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yokara.v2.R;

import java.util.List;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.PendingRequest;
import zalroria.zalrirex.data.session.response.Recording;

public class ShareRecordingDialog extends Dialog implements View.OnClickListener {

    private String ADDITIONAL_PERMISSIONS = "publish_actions";
    /**
     * Every share action reads this recording, and its onlineRecordingUrl is the link that each
     * branch shares.
     */
    Recording currentRecording;
    Context mContext;
    /**
     * initShareDialog builds this once, and every shareFacebook call that opens the Facebook
     * dialog reuses it.
     */
    ShareDialog shareDialog;

    public ShareRecordingDialog(Context context, Recording recording) {
        super(context);
        currentRecording = recording;
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mView = (LinearLayout) li.inflate(R.layout.share_dialog, null);

        LinearLayout lnShareFB = mView.findViewById(R.id.lnShareFacebook);
        LinearLayout lnShareMess = mView.findViewById(R.id.lnShareMessenger);
        LinearLayout lnShareEmail = mView.findViewById(R.id.lnShareEmail);
        LinearLayout lnShareNative = mView.findViewById(R.id.lnShareNative);
        LinearLayout lnCopyLink = mView.findViewById(R.id.lnCopyLink);
        LinearLayout lnShareExit = mView.findViewById(R.id.lnShareExit);
        LinearLayout lnShareZalo = mView.findViewById(R.id.lnShareZalo);

        Button btnShareFB = mView.findViewById(R.id.btnShareFacebook);
        Button btnShareMess = mView.findViewById(R.id.btnShareMessenger);
        Button btnShareEmail = mView.findViewById(R.id.btnShareEmail);
        Button btnShareNative = mView.findViewById(R.id.btnShareNative);
        Button btnCopyLink = mView.findViewById(R.id.btnCopyLink);
        Button btnShareExit = mView.findViewById(R.id.btnShareExit);
        Button btnShareZalo = mView.findViewById(R.id.btnShareZalo);

        setContentView(mView);

        lnShareFB.setOnClickListener(this);
        lnShareMess.setOnClickListener(this);
        lnShareEmail.setOnClickListener(this);
        lnShareNative.setOnClickListener(this);
        lnCopyLink.setOnClickListener(this);
        lnShareExit.setOnClickListener(this);
        lnShareZalo.setOnClickListener(this);

        btnShareFB.setOnClickListener(this);
        btnShareMess.setOnClickListener(this);
        btnShareEmail.setOnClickListener(this);
        btnShareNative.setOnClickListener(this);
        btnCopyLink.setOnClickListener(this);
        btnShareExit.setOnClickListener(this);
        btnShareZalo.setOnClickListener(this);

        initShareDialog();
    }

    /**
     * This flag is static, so every instance of this class shares it: show() sets it and dismiss()
     * clears it.
     */
    private static boolean showed;

    /**
     * This casts mContext to BaseActivity, so a constructor Context of any other type throws
     * ClassCastException here. The result comes back through the activity's callbackManager;
     * success and error each show a short message, and cancel shows nothing.
     */
    public void initShareDialog() {
        shareDialog = new ShareDialog((BaseActivity) mContext);
        shareDialog.registerCallback(((BaseActivity) mContext).callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Utils.displayMessage(mContext, "Shared successfully");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {
                Utils.displayMessage(mContext, "Can't share");
            }
        });
    }

    /**
     * If the flag is clear, it shows the dialog and sets the flag. If the flag is already set, for
     * example by another instance, but this dialog is not showing, the second check shows it. If
     * both are true it does nothing, so calling show on an open dialog has no effect.
     */
    public void show() {
        if (!showed) {
            super.show();
            showed = true;
        }
        if (!isShowing() && showed)
            super.show();
    }

    @Override
    public void dismiss() {
        // Clearing the class-wide flag after closing makes the next show() of any instance take
        // the first branch.
        super.dismiss();
        showed = false;
    }

    @SuppressLint({"NewApi", "DefaultLocale"})
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View view) {
        // Any exception in a branch is logged to Crashlytics and reported to the user. The dialog
        // then stays open, because that branch's dismiss is skipped.
        try {
            switch (view.getId()) {
                case R.id.btnCopyLink:
                case R.id.lnCopyLink: {
                    // Below API 11 only the legacy text ClipboardManager exists. From API 11 the
                    // ClipData form is used, with the song name as its label.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mContext
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(currentRecording.onlineRecordingUrl);
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mContext
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        android.content.ClipData clip = android.content.ClipData.newPlainText(currentRecording.song.songName,
                                currentRecording.onlineRecordingUrl);
                        clipboard.setPrimaryClip(clip);
                    }
                    Utils.displayMessage(mContext, R.string.msg_success_already_copy_to_clipboard);
                    this.dismiss();
                    break;
                }
                case R.id.btnShareEmail:
                case R.id.lnShareEmail: {
                    // ACTION_SEND with type message/rfc822 limits the chooser to apps that handle
                    // mail.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("message/rfc822");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                    // The subject joins the song name and yourName behind fixed labels, and the
                    // body is only the URL.
                    i.putExtra(Intent.EXTRA_SUBJECT, "Bài thu: " + currentRecording.song.songName + " - Trình bày: " + currentRecording.yourName);
                    i.putExtra(Intent.EXTRA_TEXT, currentRecording.onlineRecordingUrl);
                    // A missing mail app is caught here rather than by the outer catch, so the
                    // dialog still closes after the message.
                    try {
                        mContext.startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Utils.displayMessage(mContext, R.string.msg_error_no_email_client);
                    }
                    this.dismiss();
                    break;
                }
                case R.id.btnShareMessenger:
                case R.id.lnShareMessenger: {
                    // The caption is set only when song is non-null. The description falls back to
                    // the to-be-updated string when the recording has no message.
                    PendingRequest pendingRequest = new PendingRequest();
                    pendingRequest.link = currentRecording.onlineRecordingUrl;
                    if (currentRecording.song != null) {
                        pendingRequest.caption = currentRecording.song.songName;
                    }
                    if (currentRecording.message != null) {
                        pendingRequest.description = currentRecording.message;
                    } else {
                        pendingRequest.description = mContext.getString(R.string.common_tobeupdate);
                    }
                    // MESSENGER matches neither named type in shareFacebook, so it goes to that
                    // method's last branch; no friend ids are passed.
                    shareFacebook(pendingRequest, "MESSENGER", null);
                    this.dismiss();
                    break;
                }
                case R.id.btnShareZalo:
                case R.id.lnShareZalo: {
                    // If the package is not installed, a message is shown and the dialog still
                    // closes below.
                    if (Utils.isAppInstalled(mContext, "com.zing.zalo")) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, currentRecording.onlineRecordingUrl);
                        // Get the list of all available apps of native android
                        // share dialog
                        PackageManager packManager = mContext.getPackageManager();
                        // This lists every activity that accepts a plain-text ACTION_SEND, then
                        // keeps the first one whose class name equals the named share activity
                        // (compareTo == 0 means the strings are equal).
                        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(shareIntent, 0);
                        ResolveInfo resInfo = null;
                        // Iterate the in the list to find Zalo app
                        for (ResolveInfo resolveInfo : resolvedInfoList) {

                            if ("com.zing.zalo.ui.TempShareViaActivity".compareTo(resolveInfo.activityInfo.name) == 0) {
                                resInfo = resolveInfo;
                                break;
                            }
                        }
                        // If no activity matches, the dialog closes with no message and returns
                        // before the shared dismiss below.
                        if (resInfo == null) {
                            this.dismiss();
                            return;
                        }

                        ActivityInfo activity = resInfo.activityInfo;
                        // Zalo's package name and share activity
                        ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);

                        // The found component makes the intent explicit, so that activity opens
                        // directly instead of a chooser. The flags start it in a new task and
                        // reset that task if needed.
                        shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // Application can start new task
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        shareIntent.setComponent(name);
                        mContext.startActivity(shareIntent);
                    } else {
                        Utils.displayMessage(mContext, R.string.msg_error_zalo_not_exist);
                    }
                    this.dismiss();
                    break;
                }
                case R.id.btnShareFacebook:
                case R.id.lnShareFacebook: {
                    PendingRequest pendingRequest = new PendingRequest();
                    pendingRequest.link = currentRecording.onlineRecordingUrl;
                    // Unlike the Messenger case, song is read here without a null check. A null
                    // song throws, the outer catch reports it, and the dialog stays open.
                    pendingRequest.caption = currentRecording.song.songName;
                    if (currentRecording.message != null) {
                        pendingRequest.description = currentRecording.message;
                    } else {
                        pendingRequest.description = mContext.getString(R.string.common_tobeupdate);
                    }
                    shareFacebook(pendingRequest, "WALLPOST", null);
                    this.dismiss();
                    break;
                }
                case R.id.lnShareNative:
                case R.id.btnShareNative: {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, currentRecording.onlineRecordingUrl);
                    sendIntent.setType("text/plain");
                    // No chooser wraps this intent. If no app handles it, the exception reaches
                    // the outer catch and the dialog stays open.
                    mContext.startActivity(sendIntent);
                    this.dismiss();
                    break;
                }
                case R.id.lnShareExit:
                case R.id.btnShareExit: {
                    // If dismiss throws, hide() still takes the dialog off screen, but the static
                    // showed flag then stays set.
                    try {
                        this.dismiss();
                    } catch (Exception ex) {
                        this.hide();
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(ex.getMessage());
            Utils.displayMessage(mContext, "Can't share");
        }
    }

    /**
     * Builds one ShareLinkContent from the request (caption as title, description, link as URL,
     * picture as image, plus people ids) and sends it according to shareType. AUTOWALLPOST posts
     * directly through ShareApi when canPublish is true, and otherwise uses the dialog if it can
     * show. WALLPOST uses the dialog or falls back to a store prompt. Any other value opens the
     * Messenger share URI or a store prompt.
     */
    public void shareFacebook(PendingRequest request, String shareType, List<String> selectedFriendIds) {
        ShareLinkContent content = new ShareLinkContent.Builder().setContentTitle(request.caption)
                .setContentDescription(request.description).setContentUrl(Uri.parse(request.link))
                .setPeopleIds(selectedFriendIds).setImageUrl(Uri.parse(request.picture)).build();
        // This path shows no message at all when the token lacks the permission and the dialog
        // cannot show.
        if (shareType.equals("AUTOWALLPOST")) {
            if (canPublish()) {
                // This posts without UI. Results arrive through this callback, not through the
                // shareDialog callback registered in initShareDialog.
                ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Utils.displayMessage(mContext,
                                mContext.getResources().getString(R.string.msg_success_post_facebook));
                    }

                    @Override
                    public void onCancel() {
                        Utils.displayMessage(mContext,
                                mContext.getResources().getString(R.string.msg_success_cancel_post_facebook));
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Utils.displayMessage(mContext, error.getMessage());
                    }
                });
            } else {
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    shareDialog.show(content);
                }
            }

        } else if (shareType.equals("WALLPOST")) {
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                shareDialog.show(content);
            } else {
                // Builds a StandardDialog whose confirm action opens the Facebook app's store
                // listing through a market URI.
                new StandardDialog(mContext, mContext.getString(R.string.msg_info_must_use_facebook))
                        .setConfirmClickListener(new StandardDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(Intent.ACTION_VIEW)
                                        .setData(Uri.parse("market://details?id=com.facebook.katana"));
                                mContext.startActivity(intent);
                            }
                        });
            }
        } else {
            // This branch handles every other type, including MESSENGER from onClick. When the
            // Messenger package is installed, it opens a fb-messenger share URI that carries the
            // link and an app_id parameter.
            if (Utils.isAppInstalled(mContext, "com.facebook.orca")) {
                Uri uri = Uri.parse("fb-messenger://share?link=" + request.link + "&app_id=" + "YOUR_FACEBOOK_APP_ID");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            } else {
                // The same store prompt as above, but for the Messenger package.
                new StandardDialog(mContext, mContext.getString(R.string.msg_info_must_use_facebook))
                        .setConfirmClickListener(new StandardDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(Intent.ACTION_VIEW)
                                        .setData(Uri.parse("market://details?id=com.facebook.orca"));
                                mContext.startActivity(intent);
                            }
                        });
            }

        }
    }

    /**
     * Returns true only when a current access token exists and its permission set contains
     * publish_actions. A null token returns false without reading any permissions.
     */
    private boolean canPublish() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null && accessToken.getPermissions().contains(ADDITIONAL_PERMISSIONS)) {
            return true;
        }
        return false;
    }

}
