package zalroria.zalrirex.app.view.pkroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import co.zalrirex.stream.GsonUtils;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.User;

/**
 * The PK room, which nothing in the app opens (the start command can, with the extra liveRoom):
 * its owner joins it and starts the battle on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PKRoomActivityTest {

    @Before
    public void signIn() {
        server.LocalServer.start();
        Clicks.enable();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        MainActivity.mainUser = new User();
        MainActivity.mainUser.facebookId = "u1";
        MainActivity.mainUser.name = "Lan";
    }

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static Object read(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        ShadowLooper.idleMainLooper();
        return value[0];
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void ownerJoinsAndStartsTheBattle() throws Exception {
        LiveRoom room = new LiveRoom();
        room.id = 45L;
        room.name = "Duel";
        room.type = LiveRoom.VERSUS;
        room.privacyLevel = "PUBLIC";
        room.whoCanSing = "EVERYONE";
        room.queueLimit = 1L;
        room.expiredDate = 0L;
        room.owner = MainActivity.mainUser;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PKRoomActivity.class)
                .putExtra("liveRoom", GsonUtils.serialize(room));
        PKRoomActivity pk = Robolectric.buildActivity(PKRoomActivity.class, intent).setup().get();
        waitFor(() -> read("livestream/roomUserOnline/45/u1") != null);
        assertEquals("OWNER", MainActivity.mainUser.roomUserType);

        ShadowLooper.idleMainLooper();
        pk.findViewById(R.id.statusPK).performClick();
        waitFor(() -> "START".equals(read("livestream/rooms/45/statusPk")));
    }
}
