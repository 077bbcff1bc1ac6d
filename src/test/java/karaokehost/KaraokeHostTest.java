/*
 * Checks KaraokeHost.call: for each entry point, the plain host Activity it returns must have
 * started the right SDK screen. Each case reads that intent from the activity's shadow and checks
 * the screen class and extras. The record calls must also leave the host's own listeners
 * registered in KaraokeSdk.
 */
package karaokehost;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.res.KaraokeSdk;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivity;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.RecordActivity;
import zalroria.zalrirex.app.view.Clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The host's entry points: each open call starts its SDK screen with the request and keeps the host's listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KaraokeHostTest {

    @After
    public void end() {
        Clicks.endScreens();
    }

    @Test
    public void recordCallsOpenTheRecordScreenWithTheirPerformanceType() {
        KaraokeHost host = new KaraokeHost();
        // Pairs of call name and expected PERFORMANCE_TYPE; for example, "ask4duet" must open
        // RecordActivity with "ASK4DUET".
        String[][] cases = {{"solo", "SOLO"}, {"duet", "DUET"}, {"ask4duet", "ASK4DUET"}};
        for (String[] c : cases) {
            // Each call builds a new host activity, so the intent read next belongs to this case
            // alone.
            Activity activity = host.call(c[0], KaraokeHost.REQUEST);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(RecordActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(c[1], started.getStringExtra("PERFORMANCE_TYPE"));
            // The request JSON must reach the screen unchanged as RECORD_JSON.
            assertEquals(KaraokeHost.REQUEST, started.getStringExtra("RECORD_JSON"));
        }
        // assertSame checks identity: the SDK keeps the very listener objects of the one host used
        // for all three calls.
        assertSame(host.recordListener, KaraokeSdk.INSTANCE.getKaraokeSDKRecordListener());
        assertSame(host.mixingListener, KaraokeSdk.INSTANCE.getKaraokeSDKMixingListener());
    }

    @Test
    public void editOpensTheEditScreen() {
        Activity activity = new KaraokeHost().call("edit", KaraokeHost.REQUEST);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
    }
}
