/*
 * Turns a notification's "url" extra into a screen. initActivity reads the URL, takes its host as
 * a keyword and runs one if-else chain that opens the matching activity, with extras built from
 * the JSON in the "parameters" query value. A host that matches no keyword falls through to
 * substring checks on the whole URL, which send it to an external viewer, the in-app web activity
 * or another app. Many branches read static state on MainActivity (mainUser, zalrirexPlayer) to
 * choose between a direct screen, a detour through MainActivity and a connect dialog. The contest
 * branch is the only asynchronous path: it asks the presenter for the contest, then
 * getContestSuccess or getContestFailed opens the details screen or closes.
 */
package zalroria.zalrirex.app.view.handleclicknoti;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import co.zalrirex.stream.GsonUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import zalroria.zalrirex.app.main.MyApplication;
import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.app.view.askduet.AskDuetActivity;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.bxh.RankActivity;
import zalroria.zalrirex.app.view.chatprivate.ChatPrivateAcitivity;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsActivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.player.PlayerActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.common.ZalrirexPlayer;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetContestResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;

/**
 * The presenter calls back into this activity through HandleClickNotificationView, so it also
 * serves as the view for the contest lookup.
 */
public class HandleClickNotificationActivity extends BaseActivity implements HandleClickNotificationView {
    /**
     * Package-private rather than private, so HandleClickNotificationActivity_MembersInjector can
     * assign it directly.
     */
    @Inject
    HandleClickNotificationPresenter handleClickNotificationPresenter;
    /**
     * Holds the "url" extra; the substring checks at the end of the chain read it again.
     */
    String url;

    /**
     * The presenter must get its view before the contest branch calls getContest, so setView comes
     * first. Each branch that hands off to another screen calls finish() itself. The
     * toprecordings, wallet, getvip and dialog branches do not call it.
     */
    @Override
    public void initActivity() {
        try {
            handleClickNotificationPresenter.setView(this);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // If the extras have no "url", the else at the bottom finishes the activity at
                // once.
                url = bundle.getString("url");
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    String comparing = uri.getHost();
                    // getQueryParameter decodes the value, so in that example the user branch
                    // receives the JSON text {"name":"A"}.
                    String parameters = uri.getQueryParameter("parameters");
                    // compareTo returns 0 only on an exact, case-sensitive match. A URL with no
                    // host gives null here, and compareTo(null) throws a NullPointerException that
                    // the outer catch records before finishing.
                    if ("toprecordings".compareTo(comparing) == 0) {
                        Intent i = new Intent(this, RankActivity.class);
                        startActivity(i);
                    } else if ("buyicoinvnpay".compareTo(comparing) == 0) {
                        // The five buyicoin* hosts differ only in the "typeDeeplink" value, which
                        // is always the host string itself.
                        Intent intent = new Intent(this, WalletAcitivty.class);
                        Bundle b = new Bundle();
                        b.putString("typeDeeplink", "buyicoinvnpay");
                        intent.putExtras(b);
                        startActivity(intent);
                    } else if ("buyicoiniap".compareTo(comparing) == 0) {
                        Intent intent = new Intent(this, WalletAcitivty.class);
                        Bundle b = new Bundle();
                        b.putString("typeDeeplink", "buyicoiniap");
                        intent.putExtras(b);
                        startActivity(intent);
                    } else if ("buyicoinmobilecard".compareTo(comparing) == 0) {
                        Intent intent = new Intent(this, WalletAcitivty.class);
                        Bundle b = new Bundle();
                        b.putString("typeDeeplink", "buyicoinmobilecard");
                        intent.putExtras(b);
                        startActivity(intent);
                    } else if ("buyicoinmomo".compareTo(comparing) == 0) {
                        Intent intent = new Intent(this, WalletAcitivty.class);
                        Bundle b = new Bundle();
                        b.putString("typeDeeplink", "buyicoinmomo");
                        intent.putExtras(b);
                        startActivity(intent);
                    } else if ("buyicoinvietcombank".compareTo(comparing) == 0) {
                        Intent intent = new Intent(this, WalletAcitivty.class);
                        Bundle b = new Bundle();
                        b.putString("typeDeeplink", "buyicoinvietcombank");
                        intent.putExtras(b);
                        startActivity(intent);
                    } else if ("buyicoin".compareTo(comparing) == 0) {
                        // A null MainActivity.mainUser throws here and ends in the outer catch.
                        // With no facebookId, the dialog is shown on MyApplication.activity rather
                        // than on this activity.
                        if (MainActivity.mainUser.facebookId != null) {
                            Intent i = new Intent(this, WalletAcitivty.class);
                            startActivity(i);
                        } else {
                            FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(MyApplication.activity);
                            facebookConnectDialog.show();
                        }
                    } else if ("getvip".compareTo(comparing) == 0) {
                        if (MainActivity.mainUser.facebookId != null) {
                            Intent i = new Intent(this, GooglePayVIPAcitivty.class);
                            startActivity(i);
                        } else {
                            FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(MyApplication.activity);
                            facebookConnectDialog.show();
                        }
                    } else if ("liverooms".compareTo(comparing) == 0) {
                        // The lifecycle callback reports the activity in front. The list is
                        // started only when it is not already showing, and this activity finishes
                        // in either case.
                        boolean isListChatRoomRuning = ((MyApplication) getApplication()).activityLifeCycleCallback.getCurrentActivity() instanceof ListChatRoomsActivity;

                        if (!isListChatRoomRuning) {
                            Intent intent = new Intent(this, ListChatRoomsActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    } else if ("liveroom".compareTo(comparing) == 0) {
                        if (MainActivity.mainUser.facebookId != null) {
                            // The room is parsed and then serialized back, so ChatRoomActivity
                            // gets it as a JSON string under "liveRoom" rather than as a
                            // Serializable.
                            LiveRoom liveRoom = GsonUtils.deserialize(parameters, LiveRoom.class);
                            Intent intent = new Intent(this, ChatRoomActivity.class);
                            Bundle b = new Bundle();
                            b.putString("liveRoom", GsonUtils.serialize(liveRoom));
                            intent.putExtras(b);
                            startActivity(intent);
                            finish();
                        } else {
                            FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(MyApplication.activity);
                            facebookConnectDialog.show();
                        }
                    } else if ("singsong".compareTo(comparing) == 0) {
                        Song song = GsonUtils.deserialize(parameters, Song.class);
                        Intent intent = null;
                        // Utils.isYokara() decides which of the two recording-type screens
                        // receives the song.
                        if (Utils.isYokara()) {
                            intent = new Intent(this,
                                    ChooseTypeRecordingActivity.class);
                        } else {
                            intent = new Intent(this,
                                    ChooseTypeRecordingActivityOfZalrirex.class);
                        }
                        Bundle b = new Bundle();
                        // The song arrives with no owner object, so a User carrying only
                        // singerName as its name is attached before the song is put as a
                        // Serializable.
                        User user = new User();
                        user.name = song.singerName;
                        song.owner = user;
                        b.putSerializable("song", song);
                        intent.putExtras(b);
                        startActivity(intent);
                        finish();
                    } else if ("singrecording".compareTo(comparing) == 0) {
                        Recording recording = GsonUtils.deserialize(parameters, Recording.class);
                        Intent intent = new Intent(this, AskDuetActivity.class);
                        Bundle b = new Bundle();
                        b.putString("recording", GsonUtils.serialize(recording));
                        intent.putExtras(b);
                        startActivity(intent);
                        finish();
                    } else if ("contest".compareTo(comparing) == 0) {
                        try {
                            // The parameters must be a JSON object. Without a "contestId" key
                            // nothing is started and the activity stays open.
                            JSONObject jsonObject = new JSONObject(parameters);
                            if (jsonObject.has("contestId")) {
                                String cid = jsonObject.getString("contestId");
                                // The contest is fetched asynchronously. The screen changes only
                                // when the presenter calls getContestSuccess or getContestFailed.
                                handleClickNotificationPresenter.getContest(this, cid);
                            }
                        } catch (JSONException e) {
                            // A malformed parameters string is recorded and swallowed here instead
                            // of reaching the outer catch, so the activity is not finished.
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                    } else if ("recording".compareTo(comparing) == 0) {
                        Recording recording = GsonUtils.deserialize(parameters, Recording.class);
                        // If the shared player already exists, the recording plays at once and
                        // PlayerActivity opens. Otherwise MainActivity receives a "type" of
                        // "recording" plus the recording as JSON.
                        ZalrirexPlayer zalrirexPlayer = MainActivity.zalrirexPlayer;
                        if (zalrirexPlayer != null) {
                            // isAddSurface is cleared before playOnlineRecordingRef is called on
                            // the shared player.
                            zalrirexPlayer.audioVideoPlayer.isAddSurface = false;
                            zalrirexPlayer.playOnlineRecordingRef(recording);
                            Intent i = new Intent(this, PlayerActivity.class);
                            // CLEAR_TOP removes any activities above an existing PlayerActivity in
                            // the task.
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        } else {
                            Intent i = new Intent(this, MainActivity.class);
                            Bundle b = new Bundle();
                            b.putString("type", "recording");
                            b.putString("recording", GsonUtils.serialize(recording));
                            i.putExtras(b);
                            startActivity(i);
                            finish();
                        }
                    } else if ("user".compareTo(comparing) == 0) {
                        User user = GsonUtils.deserialize(parameters, User.class);
                        // A null MainActivity.zalrirexPlayer sends the user through MainActivity with
                        // "type" = "user" instead of opening UserActivity directly.
                        if (MainActivity.zalrirexPlayer != null) {
                            Intent i = new Intent(this, UserActivity.class);
                            // As with the player, CLEAR_TOP reuses an existing UserActivity by
                            // clearing everything above it.
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Bundle b = new Bundle();
                            b.putSerializable("user", user);
                            i.putExtras(b);
                            startActivity(i);
                            finish();
                        } else {
                            Intent i = new Intent(this, MainActivity.class);
                            Bundle b = new Bundle();
                            b.putString("type", "user");
                            b.putSerializable("user", user);
                            i.putExtras(b);
                            startActivity(i);
                            finish();
                        }
                    } else if ("privatechat".compareTo(comparing) == 0) {
                        User user = GsonUtils.deserialize(parameters, User.class);
                        // There are two gates. A missing player sends the user through
                        // MainActivity with "type" = "privatechat". Only when the player exists is
                        // facebookId checked, and a missing id opens the dialog on this activity.
                        if (MainActivity.zalrirexPlayer != null) {
                            if (MainActivity.mainUser.facebookId != null) {
                                Intent i = new Intent(this, ChatPrivateAcitivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Bundle b = new Bundle();
                                b.putSerializable("user", user);
                                i.putExtras(b);
                                startActivity(i);
                                finish();
                            } else {
                                FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(this);
                                facebookConnectDialog.show();
                            }
                        } else {
                            Intent i = new Intent(this, MainActivity.class);
                            Bundle b = new Bundle();
                            b.putString("type", "privatechat");
                            b.putSerializable("user", user);
                            i.putExtras(b);
                            startActivity(i);
                            finish();
                        }
                    } else if (url.contains("https://play.google.com/store/account/subscriptions")) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                        finish();
                    } else if (url.contains("http://") || url.contains("https://")) {
                        Intent intent = new Intent(this, ZalrirexWebActivity.class);
                        Bundle b = new Bundle();
                        b.putString("url", url);
                        // For that example, isHideMore is false and shop is true. Other http URLs
                        // get isHideMore true and no "shop" key.
                        if (url.contains("ikarastore.com")) {
                            b.putBoolean("isHideMore", false);
                            b.putBoolean("shop", true);
                        } else {
                            b.putBoolean("isHideMore", true);
                        }
                        intent.putExtras(b);
                        startActivity(intent);
                        finish();
                    } else {
                        // For non-http URLs that contain "zalrirex", the user goes to the net.ukara
                        // app, or to its market page.
                        if (url.contains("zalrirex")) {
                            // Even when the package is installed, getLaunchIntentForPackage can
                            // return null, so the market URL serves as a fallback.
                            if (Utils.isAppInstalled(this, "net.ukara")) {
                                Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("net.ukara");
                                if (LaunchIntent == null) {
                                    LaunchIntent = new Intent(Intent.ACTION_VIEW);
                                    LaunchIntent.setData(Uri.parse("market://details?id=net.ukara"));
                                }
                                // NEW_TASK lets the other app's activity start in its own task.
                                LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(LaunchIntent);
                            } else {
                                Utils.linkToMarket(this, "market://details?id=net.ukara");
                            }
                            finish();
                        } else {
                            // Unlike the http branch, this path always sets shop to true. Only
                            // isHideMore depends on ikarastore.com.
                            Intent intent = new Intent(this, ZalrirexWebActivity.class);
                            Bundle b = new Bundle();
                            b.putString("url", url);
                            b.putBoolean("shop", true);
                            if (url.contains("ikarastore.com")) {
                                b.putBoolean("isHideMore", false);
                            } else {
                                b.putBoolean("isHideMore", true);
                            }
                            intent.putExtras(b);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            finish();
        }
    }

    /**
     * response.contest becomes the "contest" extra of ContestDetailsActivity, and this activity
     * closes behind it.
     */
    @Override
    public void getContestSuccess(GetContestResponse response) {
        Intent intent = new Intent(this, ContestDetailsActivity.class);
        intent.putExtra("contest", response.contest);
        startActivity(intent);
        finish();
    }

    /**
     * On failure the activity only closes. The presenter then calls showMessage with the error.
     */
    @Override
    public void getContestFailed() {
        finish();
    }
}
