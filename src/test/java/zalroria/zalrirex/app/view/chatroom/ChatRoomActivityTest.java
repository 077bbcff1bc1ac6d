package zalroria.zalrirex.app.view.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.yokara.v2.R;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import co.zalrirex.stream.GsonUtils;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.User;

/**
 * Entering a private room of someone else: a wrong password keeps the door shut, the right one
 * joins the room on the server, which answers with the user's role.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {

    @Before
    public void signIn() throws Exception {
        server.LocalServer.start();
        // ButterKnife lets a click in only after the previous one's re-enable ran on the main
        // looper; a test that ends right after a click leaves it shut for the next test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The program's start: MainActivity makes the shared player that the rooms use.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        MainActivity.mainUser = new User();
        MainActivity.mainUser.facebookId = "u1";
        MainActivity.mainUser.name = "Lan";
    }

    @Test
    public void privateRoomChecksThePasswordBeforeJoining() throws Exception {
        LiveRoom room = new LiveRoom();
        room.id = 42L;
        room.name = "Night";
        room.privacyLevel = "PRIVATE";
        room.password = "1234";
        room.owner = new User();
        room.owner.facebookId = "owner";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class)
                .putExtra("liveRoom", GsonUtils.serialize(room));
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, chat.rlPinView.getVisibility());

        chat.pinView.setText("1111");
        assertEquals(chat.getString(R.string.password_wrong_room), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, chat.rlPinView.getVisibility());
        assertNull(MainActivity.mainUser.roomUserType);

        chat.pinView.setText("1234");
        assertEquals(View.GONE, chat.rlPinView.getVisibility());
        for (int i = 0; i < 100 && MainActivity.mainUser.roomUserType == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("USER", MainActivity.mainUser.roomUserType);

        ShadowLooper.idleMainLooper();
        chat.findViewById(R.id.tvClosePassword).performClick();
        assertTrue(chat.isFinishing());
    }
}
