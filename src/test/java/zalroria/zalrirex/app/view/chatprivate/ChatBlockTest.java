/*
 * Tests blocking in a private chat between Lan (u1) and Hoa (u2). Each test signs Lan in with Hoa
 * and clears the store. Afterwards it ends the screens, deletes the u1-u2 chat node in Firebase
 * and resets mainUser. The first test opens the chat menu, taps the block row and confirms the
 * question. It then waits until the phone's blocked list holds u2 and checks for exactly one
 * server block record. The second test marks u1 as write-limited before opening, so the banned bar
 * shows. Sending then brings up a notice with no confirm button, and the message is neither added
 * nor cleared from the field.
 */
package zalroria.zalrirex.app.view.chatprivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import server.Store;
import zalroria.zalrirex.app.view.dialog.BlockChatDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.SharedPreferencesUtils;
import zalroria.zalrirex.app.view.Clicks;

/**
 * Blocking in a private chat: the chat's menu blocks the other user after asking (the server keeps
 * the block and the phone its list of blocked users); a user whom the other has blocked cannot
 * send, and is only told so.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatBlockTest {
    /**
     * The other user returned by the sign-in helper, passed to open() to start the chat with them.
     */
    private User hoa;

    @Before
    public void signIn() {
        hoa = ChatPrivateAcitivityTest.signInLanWithHoa();
        // Runs after sign-in, so the blocks collection starts empty and the single record counted
        // later comes from this test.
        Store.clear();
    }

    @After
    public void idle() {
        Clicks.endScreens();
        // Deleting the chat node keeps the writeLimit flag from carrying over into the next test.
        FirebaseDatabase.getInstance().getReference("zalrirex/privateChats/u1-u2").removeValue();
        MainActivity.mainUser = new User();
    }

    /**
     * Depth-first search that keeps the last view with the id in tree order. A match in a later
     * child replaces an earlier one, so a view added after the screen's own views wins.
     */
    private static View last(View view, int id) {
        View found = view.getId() == id ? view : null;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inner = last(group.getChildAt(i), id);
                if (inner != null) found = inner;
            }
        }
        return found;
    }

    @Test
    public void theMenuBlocksAfterAsking() throws Exception {
        ChatPrivateAcitivity chat = ChatPrivateAcitivityTest.open(hoa);
        chat.findViewById(R.id.btnMore).performClick();
        // Lets the menu attach its views before the search for its row.
        ShadowLooper.idleMainLooper();
        // the menu's row (DialogPlus lays its view over the screen, after the screen's own views)
        last(chat.getWindow().getDecorView(), R.id.lnBanned).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof BlockChatDialog);
        // The title view's id comes from the com.mukesh library's R class, not the app's.
        assertEquals(chat.getString(R.string.dialog_block_chat), ((TextView) ask.findViewById(com.mukesh.R.id.title)).getText().toString());
        ask.findViewById(R.id.yesButton).performClick();
        // Confirming closes the dialog at once, while the block is saved later, hence the wait
        // that follows.
        assertFalse(ask.isShowing());
        start.Device.waitFor("the block", () -> !SharedPreferencesUtils.getSharedPreferencesUtils().getBlockedUsers().isEmpty());
        assertEquals("u2", SharedPreferencesUtils.getSharedPreferencesUtils().getBlockedUsers().get(0).facebookId);
        // Exactly one block for u2, since the store was cleared before the test.
        assertEquals(1, Store.find("blocks", b -> "u2".equals(b.get("blockedUserId").getAsString())).size());
    }

    @Test
    public void whomTheOtherBlockedCannotSend() throws Exception {
        // Written before the chat opens, so the screen sees the limit from the start.
        FirebaseDatabase.getInstance().getReference("zalrirex/privateChats/u1-u2/properties/writeLimit/u1").setValue(true);
        ChatPrivateAcitivity chat = ChatPrivateAcitivityTest.open(hoa);
        assertEquals(View.VISIBLE, chat.banned.getVisibility());
        chat.emojiconEditText.setText("Hi Hoa");
        chat.submitButton.performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof BlockChatDialog);
        // The confirm button is hidden: this dialog is only a notice, with nothing to confirm.
        assertEquals(View.GONE, notice.findViewById(R.id.yesButton).getVisibility());
        // The notice is formatted with the other user's name, "Hoa".
        assertEquals(chat.getString(R.string.dialog_user_block_chat_mes, "Hoa"),
                ((TextView) notice.findViewById(R.id.description)).getText().toString());
        // The sleep and idle give any send time to happen before checking that no message was
        // added and the typed text is still there.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(chat.arrChat.isEmpty());
        assertEquals("Hi Hoa", chat.emojiconEditText.getText().toString());
    }
}
