/*
 * Tests the dialog shown when the live board's countdown ends. The setup resets the home state and
 * both boards, and creates a fresh mainUser. It then writes a closing hour one hour ahead, in
 * server time, to Firebase, and puts three entries on the board: t1 Lan 30, t2 Minh 90 and t3 Hoa
 * 60. result() opens the board, waits for the entries and the closing time, switches to the live
 * tab, and runs the clock past the hour. The owner of t3 must be told "TOP 2". A user with no
 * entry must see Minh, Hoa and Lan, in score order.
 */
package zalroria.zalrirex.app.view.bxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Calendar;

import zalroria.zalrirex.app.view.bxh.realtime.RankRealtimeFragment;
import zalroria.zalrirex.app.view.dialog.MyRecordingOnTopDialog;
import zalroria.zalrirex.app.view.dialog.TopRecordingDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.data.session.response.User;

/**
 * The live board's result: when the day's countdown ends, a user with a recording on the board is
 * told its place, and any other user is shown the three best singers.
 */
@RunWith(RobolectricTestRunner.class)
public class RankResultTest {

    @Before
    public void start() {
        RecordActivityOfZalrirexTest.home();
        RanksAndTopsTest.clearBoards();
        MainActivity.mainUser = new User();
        // the board closes at the next full hour
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1 - RankActivity.getCurrentTimezoneOffset();
        FirebaseDatabase.getInstance().getReference("ikara/top100Recording/timeExpired").setValue(hour);
        // The scores 30, 90 and 60 make the score order (Minh, Hoa, Lan) differ from the insertion
        // order.
        String[][] entries = {{"t1", "Lan", "30"}, {"t2", "Minh", "90"}, {"t3", "Hoa", "60"}};
        for (String[] e : entries) {
            // top() makes each owner's facebookId "u-" plus the entry id, so t3 belongs to u-t3.
            RanksAndTopsTest.board().child(e[0]).setValue(RanksAndTopsTest.top(e[0], e[1], Long.parseLong(e[2])));
        }
    }

    @After
    public void idle() {
        // Clears the static and Firebase state so the next test starts with empty boards.
        RecordActivityOfZalrirexTest.reset();
        RanksAndTopsTest.clearBoards();
    }

    /** Opens the live board and lets its countdown run out; answers the result dialog. */
    private static Dialog result() throws InterruptedException {
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        RankRealtimeFragment live = RanksAndTopsTest.page(rank, RankRealtimeFragment.class);
        // timeExpired must be nonzero before the countdown is started, or it would have no closing
        // time to count towards.
        start.Device.waitFor("the ranking", () -> live.top100Recordings.size() >= 3 && rank.timeExpired != 0);
        // The latest dialog is noted first, so the later check proves that a new dialog appeared
        // rather than an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        rank.findViewById(R.id.btnRealTime).performClick();
        // Sixty-one minutes is always past the next full hour, whatever the current minute, so the
        // countdown is sure to reach zero.
        ShadowLooper.idleMainLooper(61, TimeUnit.MINUTES);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown != before && shown.isShowing());
        return shown;
    }

    @Test
    public void mySingerIsToldTheirPlace() throws Exception {
        // u-t3 owns t3, whose 60 is second behind Minh's 90, hence "TOP 2".
        MainActivity.mainUser.facebookId = "u-t3";
        Dialog place = result();
        assertTrue(place instanceof MyRecordingOnTopDialog);
        assertEquals("TOP 2", ((TextView) place.findViewById(R.id.textView2)).getText().toString());
        place.dismiss();
    }

    @Test
    public void othersSeeTheThreeBest() throws Exception {
        // mainUser has no facebookId here, so it owns no board entry and gets the top-three
        // dialog.
        Dialog best = result();
        assertTrue(best instanceof TopRecordingDialog);
        assertEquals("Minh", ((TextView) best.findViewById(R.id.txtUserFirst)).getText().toString());
        assertEquals("Hoa", ((TextView) best.findViewById(R.id.txtUserSecond)).getText().toString());
        assertEquals("Lan", ((TextView) best.findViewById(R.id.txtUserThird)).getText().toString());
        best.dismiss();
    }
}
