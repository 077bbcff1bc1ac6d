/*
 * Drives the referral-code screen through three inputs and a repeat, reading each outcome from the
 * latest toast. The blank code's refusal is asserted right after the click. The server's replies
 * are awaited with answer(), which watches for the toast text to change from a given one. Each
 * expected text becomes the baseline for the next wait, so the steps must keep this order and each
 * must expect a different message.
 */
package zalroria.zalrirex.app.view.entercode;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;

/**
 * Entering a friend's referral code: an empty code is refused on the phone, a code nobody has is
 * refused by the server, another user's code is accepted once.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterCodeAcitivtyTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    @Before
    public void start() {
        // The stored user whose uid is 123456 is the code that later counts as accepted, while
        // 999999 matches no record in the store.
        MainActivity.mainUser.phoneNumber = "+84901234567";
        JsonObject friend = new JsonObject();
        friend.addProperty("uid", "123456");
        friend.addProperty("name", "Minh");
        Store.add("users", friend);
    }

    /**
     * Polls until the newest toast differs from the given text, then returns it; String.valueOf
     * turns a missing toast into "null", so the comparison never fails on null, but a reply with
     * the same text as before could not be told apart.
     */
    private static String answer(String before) throws InterruptedException {
        start.Device.waitFor("the answer", () -> !String.valueOf(before).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void codesAreChecked() throws Exception {
        EnterCodeAcitivty enter = Robolectric.buildActivity(EnterCodeAcitivty.class).setup().get();
        // Spaces only count as an empty code, so it is refused on the phone and the toast can be
        // read at once.
        enter.edtCode.setText("  ");
        ShadowLooper.idleMainLooper();
        enter.findViewById(R.id.btnEnterCode).performClick();
        String empty = enter.getString(R.string.msg_error_enter_code);
        assertEquals(empty, ShadowToast.getTextOfLatestToast());

        enter.edtCode.setText("999999");
        ShadowLooper.idleMainLooper();
        enter.findViewById(R.id.btnEnterCode).performClick();
        String wrong = answer(empty);
        assertEquals("This code does not exist", wrong);

        enter.edtCode.setText("123456");
        ShadowLooper.idleMainLooper();
        enter.findViewById(R.id.btnEnterCode).performClick();
        String accepted = answer(wrong);
        assertEquals("Code accepted", accepted);

        ShadowLooper.idleMainLooper();

        // The accepted code entered a second time is refused as already used, so a code is only
        // taken once per user.
        enter.findViewById(R.id.btnEnterCode).performClick();
        assertEquals("You have already entered a code", answer(accepted));
    }
}
