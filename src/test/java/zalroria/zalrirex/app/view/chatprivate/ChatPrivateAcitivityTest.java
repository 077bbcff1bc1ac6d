/*
 * Robolectric tests of the private chat screen, run from a signed-in u1 towards u2. A static
 * helper signs in u1 and builds u2 as the partner, and a second helper starts the screen with an
 * intent naming that partner. The test writes u2's presence to the Firebase database before
 * opening, so the header can show it. It then drives the message input and send button, and waits
 * for the sent message to come back into the screen's list.
 */
package zalroria.zalrirex.app.view.chatprivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.firebase.database.FirebaseDatabase;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.data.session.response.User;

/**
 * A private chat: an empty message cannot be sent, a sent one comes back from the chat tree and
 * shows, and the other user's presence shows under the name.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPrivateAcitivityTest {
    private User hoa;

    @After
    public void idle() {
        Clicks.endScreens();
    }

    @Before
    public void signIn() {
        // Kept in a field because the test opens the chat with this same user object.
        hoa = signInLanWithHoa();
    }

    /** Signs Lan (u1) in and gives Hoa (u2), whom she chats with; shared by ChatBlockTest. */
    static User signInLanWithHoa() {
        // The name is set on the object that signIn returns, so the signed-in side has a display
        // name as well.
        Clicks.signIn("u1").name = "Lan";
        User hoa = new User();
        hoa.facebookId = "u2";
        hoa.name = "Hoa";
        return hoa;
    }

    /** Opens the private chat with the other user, already read. */
    static ChatPrivateAcitivity open(User other) {
        // isRead true opens the chat as already read. setup() runs the lifecycle up to resumed,
        // and the idle that follows lets posted main-thread work finish before the caller inspects
        // views.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatPrivateAcitivity.class)
                .putExtra("user", other).putExtra("isRead", true);
        ChatPrivateAcitivity chat = Robolectric.buildActivity(ChatPrivateAcitivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return chat;
    }

    @Test
    public void sentMessageShowsAndPresenceIsRead() throws Exception {
        Map<String, Object> online = new HashMap<>();
        online.put("connected", true);
        online.put("lastOnline", 0L);
        // Written before the screen opens, so its first read of u2's status path already finds
        // connected set to true, which the header shows as the online text.
        FirebaseDatabase.getInstance().getReference("zalrirex/users/u2/onlineStatus").setValue(online);
        ChatPrivateAcitivity chat = open(hoa);
        assertEquals("Hoa", chat.name.getText().toString());
        assertEquals(chat.getString(R.string.chat_private_online), chat.timeAgo.getText().toString());

        // Empty text must leave the send button disabled, and the non-empty text that follows must
        // enable it.
        chat.emojiconEditText.setText("");
        assertFalse(chat.submitButton.isEnabled());

        chat.emojiconEditText.setText("Hi Hoa");
        assertTrue(chat.submitButton.isEnabled());
        // Runs any work posted by the text change before the click.
        ShadowLooper.idleMainLooper();
        chat.submitButton.performClick();
        // The input is cleared at once, while the message appears only after it comes back through
        // the database, so the test waits for it.
        assertEquals("", chat.emojiconEditText.getText().toString());
        start.Device.waitFor("the message", () -> !chat.arrChat.isEmpty());
        // Exactly one entry shows the message was not added once locally and again from the
        // database.
        assertEquals(1, chat.arrChat.size());
        assertEquals("Hi Hoa", chat.arrChat.get(0).message);
        assertEquals("u1", chat.arrChat.get(0).userId);
    }
}
