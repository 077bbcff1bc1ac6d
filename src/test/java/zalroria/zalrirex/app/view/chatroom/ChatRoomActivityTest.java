package zalroria.zalrirex.app.view.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import co.zalrirex.stream.GsonUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.User;

/**
 * Entering a private room of someone else: a wrong password keeps the door shut, the right one
 * joins the room on the server, which lists the user online.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void signIn() {
        server.LocalServer.start();
        Clicks.enable();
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
        assertEquals("", chat.pinView.getText().toString());

        chat.pinView.setText("1234");
        assertEquals(View.GONE, chat.rlPinView.getVisibility());
        Object[] online = new Object[1];
        for (int i = 0; i < 100 && online[0] == null; i++) {
            Thread.sleep(20);
            FirebaseDatabase.getInstance().getReference("livestream/roomUserOnline").child("42").child("u1")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            online[0] = snapshot.getValue();
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                        }
                    });
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("the server has the user online in the room", online[0]);
        ShadowLooper.idleMainLooper();
        chat.findViewById(R.id.tvClosePassword).performClick();
        assertTrue(chat.isFinishing());
    }
}
