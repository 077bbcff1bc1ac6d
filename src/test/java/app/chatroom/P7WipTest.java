package app.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import app.res.KaraokeSdk;
import app.sdk.core.R;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomFragment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class P7WipTest {
    private final KaraokeRoomTest.HostListener host = new KaraokeRoomTest.HostListener();

    @Before
    public void startSdk() {
        server.LocalServer.start();
        KaraokeSdk.INSTANCE.initSDK(RuntimeEnvironment.getApplication(), "host.app");
    }

    @Test
    public void debugSeat() throws Exception {
        zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity chat = KaraokeRoomTest.open(host, KaraokeRoomTest.request(7191L, "TALK", null));
        zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.TalkRoomNewFragment room = (zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.TalkRoomNewFragment) KaraokeRoomTest.current(chat);
        KaraokeRoomTest.awaitValue("livestream/roomUserOnline/7191/u1");
        androidx.recyclerview.widget.RecyclerView chairs = room.binding.listChairView.findViewById(R.id.rvChair);
        System.out.println("P7DBG before: w=" + chairs.getWidth() + " children=" + chairs.getChildCount() + " layoutReq=" + chairs.isLayoutRequested() + " holder2=" + chairs.findViewHolderForAdapterPosition(2));
        chairs.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvChair).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        TalkRoomTest.await("livestream/roomChair/7191/chair3", v -> String.valueOf(v).contains("name=Lan"));
        for (int i = 0; i < 20; i++) { Thread.sleep(20); org.robolectric.shadows.ShadowLooper.idleMainLooper(); }
        System.out.println("P7DBG after: arrayChair=" + room.getArrayChair() + " viewSeats=" + room.binding.listChairView.getArrayUserChair());
        System.out.println("P7DBG chairObs active=" + new androidx.lifecycle.ViewModelProvider(room, room.getFactory()).get(app.chatroom.viewmodel.TalkRoomViewModel.class).getGetChairObserve().hasActiveObservers() + " value=" + new androidx.lifecycle.ViewModelProvider(room, room.getFactory()).get(app.chatroom.viewmodel.TalkRoomViewModel.class).getGetChairObserve().getValue() + " unlucky=" + new androidx.lifecycle.ViewModelProvider(room, room.getFactory()).get(app.chatroom.viewmodel.TalkRoomViewModel.class).getGetUnLuckyObserve().getValue());
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey().getName().contains("Dispatcher") || e.getKey().getName().contains("worker")) {
                StackTraceElement[] st = e.getValue();
                System.out.println("P7DBG thread " + e.getKey().getName() + " " + e.getKey().getState() + " " + (st.length > 0 ? st[0] : "") + " | " + (st.length > 3 ? st[3] : "") + " | " + (st.length > 8 ? st[8] : ""));
            }
        }
        System.out.println("P7DBG after: w=" + chairs.getWidth() + " children=" + chairs.getChildCount() + " layoutReq=" + chairs.isLayoutRequested() + " holder2=" + chairs.findViewHolderForAdapterPosition(2) + " hasPending=" + chairs.hasPendingAdapterUpdates());
        android.view.View item = chairs.findViewHolderForAdapterPosition(2).itemView;
        System.out.println("P7DBG name=" + ((android.widget.TextView) item.findViewById(R.id.tvNameUserChair)).getText());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        item = chairs.findViewHolderForAdapterPosition(2).itemView;
        System.out.println("P7DBG name after idleFor=" + ((android.widget.TextView) item.findViewById(R.id.tvNameUserChair)).getText());
    }

    @Test
    public void theFreeMcSeatIsTakenAndOnlyTheMcHasTheMcMicrophone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatRoomFragment room = (ChatRoomFragment) KaraokeRoomTest.current(KaraokeRoomTest.open(host, KaraokeRoomTest.request(7501L, "KARA", null)));
        KaraokeRoomTest.awaitValue("livestream/roomUserOnline/7501/u1");
        View seat = room.binding.otherUserLiveView.findViewById(R.id.btnSeatMC);
        View mcMicrophone = room.binding.footerView.findViewById(R.id.rlMicroMC);
        // Minh holds the MC seat (taken from his phone): Lan's tap on it opens his profile, and she has no MC microphone.
        Map<String, Object> minh = new HashMap<>();
        minh.put("facebookId", "p7mc");
        minh.put("name", "Minh");
        FirebaseDatabase.getInstance().getReference("livestream/roomUserScore/7501/p7mc").setValue(minh);
        FirebaseDatabase.getInstance().getReference("livestream/rooms/7501/mcInfo").setValue(minh);
        TalkRoomTest.await("livestream/rooms/7501/mcInfo", v -> room.getMcInfo() != null);
        Dialog before = ShadowDialog.getLatestDialog();
        seat.performClick();
        assertNotNull("Minh's profile", KaraokeRoomTest.nextDialog(before).findViewById(R.id.addFriend));
        assertEquals(View.GONE, mcMicrophone.getVisibility());

        // Minh leaves the seat; Lan takes it: the room shows her as its MC, with the MC microphone.
        FirebaseDatabase.getInstance().getReference("livestream/rooms/7501/mcInfo").removeValue();
        TalkRoomTest.await("livestream/rooms/7501/mcInfo", v -> room.getMcInfo() == null);
        seat.performClick();
        Object mc = TalkRoomTest.await("livestream/rooms/7501/mcInfo", v -> String.valueOf(v).contains("facebookId=u1"));
        assertTrue(String.valueOf(mc), String.valueOf(mc).contains("name=Lan"));
        TalkRoomTest.await("livestream/rooms/7501/mcInfo", v -> mcMicrophone.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mcMicrophone.getVisibility());
        mcMicrophone.performClick();
        assertEquals(Boolean.TRUE, TalkRoomTest.await("livestream/rooms/7501/isMC", Boolean.TRUE::equals));
    }
}
