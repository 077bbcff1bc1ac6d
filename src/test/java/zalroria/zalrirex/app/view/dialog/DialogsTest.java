/*
 * Tests the shared dialogs against the local test server. start() stores one phone-model record
 * and lets MainActivity fetch its latency into shared preferences. It then puts a recording with a
 * delay of 100 on the static player and opens an EnterCodeAcitivty that hosts every dialog. Tests
 * read results through Robolectric shadows: the latest dialog, the latest toast, the clipboard and
 * the next started activity. idle() ends screens and resets the static user and player after each
 * test.
 */
package zalroria.zalrirex.app.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.gson.JsonObject;

import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import zalroria.zalrirex.app.view.entercode.EnterCodeAcitivty;
import zalroria.zalrirex.app.view.invitefriend.InviteFriendAcitivty;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.utils.SharedPreferencesUtils;
import zalroria.zalrirex.data.session.response.NewEffects;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.app.view.Clicks;

/**
 * The shared dialogs: the latency test measures the phone's delay and moves the recording's delay
 * by it (not with headphones on); the confirm dialog runs its yes and no actions; sharing copies a
 * recording's link or hands it to another app; the invitation dialog opens invitations and codes
 * for a signed-in user and asks a new user to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Host screen for every dialog, and also the source of the string resources that the toasts
     * are compared with.
     */
    private Activity activity;

    @Before
    public void start() throws InterruptedException {
        server.LocalServer.start();
        // Empties the stores so that the latencies lookup finds only the record added below.
        Store.clear();
        // what the server knows of this phone model's sound
        JsonObject phone = new JsonObject();
        phone.addProperty("model", Build.MODEL);
        // Each sound field is first set to 0 so the record carries all of them, and the lines
        // after overwrite the ones the tests depend on.
        for (String field : new String[]{"latencyDefault", "latencyPlug", "sampleRate", "earback", "streamType", "featureEarback", "channelCount"}) {
            phone.addProperty(field, 0);
        }
        phone.addProperty("latencyDefault", 150);
        phone.addProperty("sampleRate", 48000);
        phone.addProperty("channelCount", 1);
        phone.addProperty("streamType", 3);
        Store.add("latencies", phone);
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity fetches the latency record in the background and the dialogs read it from
        // preferences, so setup must not go on until it is saved.
        start.Device.waitFor("the latency", () -> SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo() != null);
        MainActivity.mainUser = new User();
        Recording recording = new Recording();
        recording.recordingId = "r1";
        recording.onlineRecordingUrl = "http://127.0.0.1/r1";
        recording.song = new Song();
        recording.song.songName = "Hello Vietnam";
        recording.newEffects = new NewEffects();
        // Both delays start at 100 because the latency test checks that both move by the same
        // amount.
        recording.delay = 100;
        recording.newEffects.delay = 100;
        MainActivity.zalrirexPlayer.currentRecording = recording;
        activity = Robolectric.buildActivity(EnterCodeAcitivty.class).setup().get();
    }

    @After
    public void idle() {
        Clicks.endScreens();
        MainActivity.mainUser = new User();
        MainActivity.zalrirexPlayer = null;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void theLatencyTestMovesTheRecordingsDelay() {
        Recording recording = MainActivity.zalrirexPlayer.currentRecording;
        // Comes from the record's latencyDefault of 150, as asserted below.
        long before = SharedPreferencesUtils.getSharedPreferencesUtils().getLatency();
        WarningDetectLatencyDialog warning = new WarningDetectLatencyDialog(activity);
        warning.show();
        click(warning, R.id.yesButton);
        assertFalse(warning.isShowing());
        Dialog test = ShadowDialog.getLatestDialog();
        assertTrue(test instanceof DetectLatencyDialog);
        // Advances the main looper by 11 seconds of simulated time so the measuring dialog can
        // finish without a real wait.
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals(activity.getString(R.string.msg_success_detect_latency), ShadowToast.getTextOfLatestToast());
        assertFalse(test.isShowing());
        assertEquals(150, before);
        long measured = SharedPreferencesUtils.getSharedPreferencesUtils().getLatency();
        assertTrue(measured < 0);
        // The delay shifts by the difference between the new and old latency: with a measured
        // latency of -20 it becomes 100 + (-20) - 150 = -70.
        assertEquals(100 + measured - before, recording.delay);
        assertEquals(100 + measured - before, recording.newEffects.delay);
    }

    @Test
    public void theLatencyTestWantsTheHeadphonesOff() {
        // A sticky ACTION_HEADSET_PLUG broadcast with state 1 reports wired headphones as plugged
        // in, which the warning checks when yes is tapped.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        WarningDetectLatencyDialog warning = new WarningDetectLatencyDialog(activity);
        warning.show();
        click(warning, R.id.yesButton);
        assertEquals(activity.getString(R.string.msg_info_detect_latency_headphone), ShadowToast.getTextOfLatestToast());
        // Refusing to measure keeps the warning open and leaves the recording's delay at 100.
        assertTrue(warning.isShowing());
        assertEquals(100, MainActivity.zalrirexPlayer.currentRecording.delay);
    }

    @Test
    public void theConfirmDialogRunsItsAnswers() {
        // Uses an array because the lambdas can only capture an effectively final reference: index
        // 0 counts yes answers and index 1 counts no answers.
        int[] answers = {0, 0};
        // No show() is called, so the test takes the dialog from ShadowDialog as the one the
        // constructor displayed.
        new StandardDialog(activity, "Delete?").setConfirmClickListener(() -> answers[0]++)
                .setCancelClickListener(() -> answers[1]++);
        click(ShadowDialog.getLatestDialog(), R.id.yesButton);
        new StandardDialog(activity, "Delete?").setConfirmClickListener(() -> answers[0]++)
                .setCancelClickListener(() -> answers[1]++);
        Dialog second = ShadowDialog.getLatestDialog();
        click(second, R.id.noButton);
        // Each listener ran exactly once: yes on the first dialog and no on the second.
        assertEquals(1, answers[0]);
        assertEquals(1, answers[1]);
        assertFalse(second.isShowing());
    }

    @Test
    public void sharingCopiesTheLinkOrHandsItOn() {
        Recording recording = MainActivity.zalrirexPlayer.currentRecording;
        ShareRecordingDialog share = new ShareRecordingDialog(activity, recording);
        share.show();
        click(share, R.id.btnCopyLink);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the recording's onlineRecordingUrl, and copying closes the dialog.
        assertEquals("http://127.0.0.1/r1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(share.isShowing());

        // A second dialog is needed because the first one closed after copying.
        ShareRecordingDialog again = new ShareRecordingDialog(activity, recording);
        again.show();
        click(again, R.id.btnShareNative);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("http://127.0.0.1/r1", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void invitationsNeedASignedInUser() {
        InviteFriendDialog invite = new InviteFriendDialog(activity);
        invite.show();
        click(invite, R.id.btnGetCode);
        // mainUser has no facebookId yet, so getting a code asks for sign-in instead of opening a
        // screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FacebookConnectDialog);

        // With a facebookId set, both buttons open their screens, and a fresh dialog is shown for
        // each button.
        MainActivity.mainUser.facebookId = "u1";
        invite = new InviteFriendDialog(activity);
        invite.show();
        click(invite, R.id.btnGetCode);
        assertEquals(InviteFriendAcitivty.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        invite = new InviteFriendDialog(activity);
        invite.show();
        click(invite, R.id.btnEnterCode);
        assertEquals(EnterCodeAcitivty.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
