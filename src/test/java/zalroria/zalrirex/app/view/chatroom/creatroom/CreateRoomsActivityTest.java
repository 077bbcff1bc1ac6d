package zalroria.zalrirex.app.view.chatroom.creatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zalroria.zalrirex.app.view.Clicks;

/**
 * Creating a room asks for a name first, then for a picture, before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomsActivityTest {

    @After
    public void idle() {
        Clicks.endScreens();
    }

    @Before
    public void signIn() {
        Clicks.signIn("u1");
    }

    @Test
    public void roomNeedsANameAndAPicture() {
        CreateRoomsActivity create = Robolectric.buildActivity(CreateRoomsActivity.class).setup().get();
        create.edtRoomName.setText("   ");
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.btnCreateRoom).performClick();
        assertEquals(create.getString(R.string.msg_error_room_name_empty), ShadowToast.getTextOfLatestToast());

        create.edtRoomName.setText("Evening songs");
        assertEquals("13/50", create.tvRoomNameLength.getText().toString());
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.btnCreateRoom).performClick();
        assertEquals(create.getString(R.string.msg_error_room_avatar_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }
}
