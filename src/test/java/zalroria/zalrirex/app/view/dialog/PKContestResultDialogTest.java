/*
 * Drives the result dialog of a PK room contest through the Firebase Realtime Database. The test
 * opens the PK room for duel 67, writes a contest with its gift rule and waits for the room to
 * show the contest. It then writes the winners and a result comment, and the room answers by
 * opening PKContestResultDialog. That dialog pairs each winner's name with the prizes for their
 * place. idle() ends screens and clears the signed-in user after each test.
 */
package zalroria.zalrirex.app.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.open;
import static start.Device.waitFor;
import static zalroria.zalrirex.app.view.pkroom.PKRoomActivityTest.duel;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.app.view.Clicks;

/**
 * When a PK room's contest ends, the result comment opens the winners with their prizes, read
 * from the contest's result in the database; cancelling closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PKContestResultDialogTest {

    @Before
    public void signIn() {
        ChatRoomActivityTest.signInLan();
    }

    @After
    public void idle() {
        Clicks.endScreens();
        MainActivity.mainUser = new User();
    }

    /**
     * Builds a map from alternating key and value arguments, so map("a", 1L) gives {a=1}. An odd
     * argument count throws ArrayIndexOutOfBoundsException on the last key, and a non-String key
     * throws ClassCastException.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theContestResultShowsTheWinnersWithTheirPrizes() throws Exception {
        PKRoomActivity pk = open(PKRoomActivity.class, duel(67L));
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        // First place wins 100 icoin and a Rose with no noItem, shown as 1, and second place wins
        // 50 icoin and 2 Roses.
        Map<String, Object> rule = map("firstPrizeIcoin", 100L, "firstPrizeGift1", map("name", "Rose"),
                "secondPrizeIcoin", 50L, "secondPrizeGift1", map("name", "Rose", "noItem", 2L));
        db.getReference("livestream/roomContest/67/8").setValue(map("id", 8L, "name", "Duet cup",
                "status", "NEW", "startTime", System.currentTimeMillis(), "giftRule", rule));
        waitFor("the contest", () -> pk.findViewById(R.id.lnContest).getVisibility() == View.VISIBLE);
        // the server writes the winners, then tells the room
        db.getReference("livestream/roomContest/67/8/result").setValue(map(
                "0", map("facebookId", "u2", "name", "Minh"), "1", map("facebookId", "u3", "name", "Hoa")));
        // A comment whose userType is SHOWPKCONTESTRESULT is what opens the result dialog, and its
        // dateTime lies one second ahead of the current time.
        db.getReference("livestream/roomComments/67/c1").setValue(map("userId", "owner", "userName", "Host",
                "userType", "SHOWPKCONTESTRESULT", "roomType", "COMMENT", "message", "", "dateTime", System.currentTimeMillis() + 1000L));
        waitFor("the result dialog", () -> ShadowDialog.getLatestDialog() instanceof PKContestResultDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // Each prize line joins the prize label and ": ", the icoin amount, a space with the icoin
        // string and ", ", then each gift as count, name and ", ". For first place this gives
        // label, 100, icoin string, then "1 Rose, ".
        String prize = pk.getString(R.string.room_contest_prize) + ": ";
        String icoin = " " + pk.getString(R.string.common_icoin) + ", ";
        assertEquals("Minh", text(result, R.id.txtUserFirst));
        assertEquals(prize + 100 + icoin + "1 Rose, ", text(result, R.id.txtGiftFirst));
        assertEquals("Hoa", text(result, R.id.txtUserSecond));
        assertEquals(prize + 50 + icoin + "2 Rose, ", text(result, R.id.txtGiftSecond));
        // Only two winners were written, so the third place stays hidden.
        assertEquals(View.GONE, result.findViewById(R.id.userThird).getVisibility());
        result.cancel();
        // Lets the dismissal that follows the cancel run before the test checks that the dialog
        // closed.
        ShadowLooper.idleMainLooper();
        assertFalse(result.isShowing());
    }
}
