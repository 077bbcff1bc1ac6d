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
import zalroria.zalrirex.app.view.main.MainActivity;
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
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void signIn() {
        Clicks.enable();
        server.LocalServer.start();
        MainActivity.mainUser = new User();
        MainActivity.mainUser.facebookId = "u1";
        MainActivity.mainUser.name = "Lan";
        hoa = new User();
        hoa.facebookId = "u2";
        hoa.name = "Hoa";
    }

    @Test
    public void sentMessageShowsAndPresenceIsRead() throws Exception {
        Map<String, Object> online = new HashMap<>();
        online.put("connected", true);
        online.put("lastOnline", 0L);
        FirebaseDatabase.getInstance().getReference("zalrirex/users/u2/onlineStatus").setValue(online);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatPrivateAcitivity.class)
                .putExtra("user", hoa).putExtra("isRead", true);
        ChatPrivateAcitivity chat = Robolectric.buildActivity(ChatPrivateAcitivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Hoa", chat.name.getText().toString());
        assertEquals(chat.getString(R.string.chat_private_online), chat.timeAgo.getText().toString());

        chat.emojiconEditText.setText("");
        assertFalse(chat.submitButton.isEnabled());

        chat.emojiconEditText.setText("Hi Hoa");
        assertTrue(chat.submitButton.isEnabled());
        ShadowLooper.idleMainLooper();
        chat.submitButton.performClick();
        assertEquals("", chat.emojiconEditText.getText().toString());
        for (int i = 0; i < 150 && chat.arrChat.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, chat.arrChat.size());
        assertEquals("Hi Hoa", chat.arrChat.get(0).message);
        assertEquals("u1", chat.arrChat.get(0).userId);
    }
}
