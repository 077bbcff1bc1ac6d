package zalroria.zalrirex.app.view.player;

import static zalroria.zalrirex.app.view.player.PlayerActivityTest.click;
import static zalroria.zalrirex.app.view.player.PlayerActivityTest.list;
import static zalroria.zalrirex.app.view.player.PlayerActivityTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.LocalServer;
import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.dialog.EffectDialog;
import zalroria.zalrirex.app.view.holder.MyRecordingViewHolder;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.data.session.response.User;

/**
 * Issue 7: the effect button of the player shows the effects the recording was sung with, as the
 * dialog words them (bass rescaled, denoise level named); slots of absent effects are hidden, and
 * the dialog, once closed, opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerEffectDialogTest {

    private MainActivity main;

    private static JsonObject effect(String name, String... parameters) {
        JsonObject effect = new JsonObject();
        effect.addProperty("name", name);
        JsonObject values = new JsonObject();
        for (int i = 0; i < parameters.length; i += 2) values.addProperty(parameters[i], parameters[i + 1]);
        effect.add("parameters", values);
        return effect;
    }

    @Before
    public void start() {
        Clicks.enable();
        LocalServer.start();
        Store.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String mp3 = LocalServer.baseUrl() + "/files/hoa.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3), new ShadowMediaPlayer.MediaInfo(90000, 0));
        JsonObject song = new JsonObject();
        song.addProperty("_id", 7);
        song.addProperty("songName", "Blue river");
        JsonObject owner = new JsonObject();
        owner.addProperty("facebookId", "u2");
        owner.addProperty("name", "Hoa");
        JsonObject effects = new JsonObject();
        effects.add("KARAOKE", effect("KARAOKE", "ECHO", "30", "BASS", "20"));
        effects.add("DENOISE", effect("DENOISE", "DENOISELEVEL", "MID"));
        JsonObject newEffects = new JsonObject();
        newEffects.add("effects", effects);
        JsonObject recording = new JsonObject();
        recording.addProperty("_id", 501);
        recording.addProperty("recordingId", "rec501");
        recording.addProperty("recordingType", "AUDIO");
        recording.addProperty("performanceType", "SOLO");
        recording.addProperty("statusOfProcessing", 2);
        recording.addProperty("onlineMp3Recording", mp3);
        recording.add("song", song);
        recording.add("owner", owner);
        recording.add("newEffects", newEffects);
        Store.add("recordings", recording);
    }

    @After
    public void idle() {
        ShadowDialog.reset();
        ShadowLooper.idleMainLooper();
        MainActivity.mainUser = new User();
        Store.clear();
    }

    /** As in PlayerActivityTest: the singer's page lists the recording, a tap on its cover opens the player. */
    private PlayerActivity openFromTheSingersPage() throws Exception {
        User hoa = new User();
        hoa.facebookId = "u2";
        hoa.name = "Hoa";
        UserActivity user = Robolectric.buildActivity(UserActivity.class, new Intent(main, UserActivity.class).putExtra("user", hoa)).setup().get();
        MyRecordingViewHolder[] row = new MyRecordingViewHolder[1];
        waitFor(() -> {
            RecyclerView list = list(user.getWindow().getDecorView());
            if (list == null) return false;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof MyRecordingViewHolder) row[0] = (MyRecordingViewHolder) holder;
            }
            return row[0] != null;
        });
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home screen started
        }
        row[0].itemView.findViewById(R.id.avatarSong).performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class, player).setup().get();
        waitFor(() -> MainActivity.zalrirexPlayer.currentRecording != null && MainActivity.zalrirexPlayer.audioVideoPlayer.isPlaying());
        return screen;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theEffectButtonShowsTheRecordingsEffectsAndOpensAgainOnceClosed() throws Exception {
        PlayerActivity screen = openFromTheSingersPage();
        click(screen.findViewById(R.id.lnEffect));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EffectDialog);
        assertTrue(dialog.isShowing());
        assertEquals("Echo : 30\nBass : 60\n", text(dialog, R.id.txtEffect1));
        assertEquals("Denoise : Normal\n", text(dialog, R.id.txtEffect2));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.effect2).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.effect3).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.effect4).getVisibility());

        click(dialog.findViewById(R.id.yesButton));
        assertFalse(dialog.isShowing());
        click(screen.findViewById(R.id.lnEffect));
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
