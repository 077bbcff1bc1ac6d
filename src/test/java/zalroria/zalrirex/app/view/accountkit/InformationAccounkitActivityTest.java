/*
 * Tests phone sign-in on InformationAccounkitActivity. The signedOut rule runs before and after
 * every test, with no user signed in and an empty server. The Firebase sign-out in @After clears
 * the auth state that the rule does not reset. printedCode captures System.out during the code
 * request and pulls out the six-digit code printed next to the normalized number; signIn enters
 * that code. The launcher tests follow the app's own path: the "me" tab, the sign-in dialog, its
 * mobile button, then the phone screen built from the intent the home screen started.
 */
package zalroria.zalrirex.app.view.accountkit;

import static org.junit.Assert.assertEquals;
import static start.Device.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Store;
import start.Device;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsActivity;
import zalroria.zalrirex.app.view.chatroom.list.top.TopRoomFragment;
import zalroria.zalrirex.app.view.main.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Phone sign-in: an empty number is refused before anything is sent; a number gets a one-time code,
 * printed on the console. From the launcher's sign-in dialog, a wrong code is refused and the right
 * one signs the number's user in, who may then open a room.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationAccounkitActivityTest {

    /**
     * Clicks.signedOut resets the user and the Store around each test and ends any screens left
     * open.
     */
    @Rule
    public final TestRule frame = Clicks.signedOut();

    /**
     * FirebaseAuth's current user outlives the test, so it is signed out here; otherwise the next
     * test would start signed in.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void emptyNumberIsRefusedAndANumberGetsACode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationAccounkitActivity.class).putExtra("type", 1);
        InformationAccounkitActivity phone = Robolectric.buildActivity(InformationAccounkitActivity.class, intent).setup().get();
        // The number entry shows first, before any code has been requested.
        assertEquals(View.VISIBLE, phone.lnEnterPhoneNumber.getVisibility());

        // The main looper runs after each setText, so anything the text change posted has run
        // before the click. An entry of spaces around a single zero is refused with the
        // enter-number toast.
        phone.edtPhoneNumber.setText(" 0 ");
        ShadowLooper.idleMainLooper();
        phone.lnAccounkit.performClick();
        assertEquals(phone.getString(R.string.msg_info_enter_phone_number), ShadowToast.getTextOfLatestToast());

        // "0901 234 567" becomes "+84901234567": the spaces are removed and the leading 0 becomes
        // +84. The code entry then appears.
        phone.edtPhoneNumber.setText("0901 234 567");
        ShadowLooper.idleMainLooper();
        phone.lnAccounkit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("+84901234567", phone.phoneNumber);
        assertEquals(View.VISIBLE, phone.lnCode.getVisibility());
        // The screen stays open with no result set, because the sign-in needs the code first.
        assertFalse(phone.isFinishing());
        assertNull(shadowOf(phone).getResultIntent());
    }

    /** Signs the number in on the phone screen with the code that the console printed. */
    public static void signIn(InformationAccounkitActivity phone, String number) {
        // Clicks.click is used because verifiButton goes through the debouncer.
        phone.edtCode.setText(printedCode(phone, number));
        Clicks.click(phone.verifiButton);
    }

    /** Asks the phone screen for a code for the number; answers the code that the console printed. */
    private static String printedCode(InformationAccounkitActivity phone, String number) {
        // System.out is swapped out only for the click, and finally restores it even if the click
        // throws. phoneNumber is read after the click, so the pattern matches the normalized form,
        // for example "+84901234567: 123456". On failure the assertion message shows everything
        // that was printed.
        phone.edtPhoneNumber.setText(number);
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Clicks.click(phone.lnAccounkit);
        } finally {
            System.setOut(console);
        }
        Matcher code = Pattern.compile(Pattern.quote(phone.phoneNumber) + ": (\\d{6})").matcher(printed.toString());
        assertTrue(printed.toString(), code.find());
        return code.group(1);
    }

    @Test
    public void signsInFromTheLauncherWithThePrintedCodeAndOpensARoom() throws Exception {
        // The controller is kept so that the launcher can be destroyed at the end of the test.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = launcher.get();
        main.selectItem(4);
        ShadowLooper.idleMainLooper();
        View me = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        Clicks.click(me.findViewById(R.id.btnLogin));
        Clicks.click(ShadowDialog.getLatestDialog().findViewById(R.id.mobile_button));
        // Robolectric only records the start, so the phone screen is built from the recorded
        // intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<InformationAccounkitActivity> screen = Robolectric.buildActivity(InformationAccounkitActivity.class, open).setup();
        InformationAccounkitActivity phone = screen.get();

        String code = printedCode(phone, "0901 234 567");

        // The wrong code always differs from the printed one: 111111 when the printed code is
        // 000000, otherwise 000000.
        phone.edtCode.setText(code.equals("000000") ? "111111" : "000000");
        Clicks.click(phone.verifiButton);
        assertEquals(phone.getString(R.string.msg_error_verify_code), ShadowToast.getTextOfLatestToast());
        // After a refused code, neither Firebase nor the app's user is signed in.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(MainActivity.mainUser.facebookId);

        phone.edtCode.setText(code);
        Clicks.click(phone.verifiButton);
        // The sign-in finishes asynchronously, so the test waits until mainUser has an id. That id
        // must equal the Firebase uid.
        waitFor("the sign-in", () -> MainActivity.mainUser.facebookId != null);
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), MainActivity.mainUser.facebookId);
        // A successful sign-in shows the cover on the phone screen and the user section of the
        // "me" tab.
        assertEquals(View.VISIBLE, phone.layoutCover.getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.rlUser).getVisibility());

        // A public room is stored on the server, so the room list has one row to load.
        JsonObject room = new JsonObject();
        room.addProperty("id", 7002L);
        room.addProperty("name", "Morning songs");
        room.addProperty("status", "NEW");
        room.addProperty("privacyLevel", "PUBLIC");
        room.addProperty("noOnlineMembers", 0);
        Store.add("rooms", room);
        ActivityController<ListChatRoomsActivity> rooms = Robolectric.buildActivity(ListChatRoomsActivity.class).setup();
        ListChatRoomsActivity list = rooms.get();
        ViewPager pages = list.findViewById(R.id.viewPager);
        TopRoomFragment top = (TopRoomFragment) ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(0);
        // Rooms arrive asynchronously, so the test waits until the fragment's liveRooms holds this
        // room.
        waitFor("the room", () -> top.liveRooms.stream().anyMatch(r -> "Morning songs".equals(r.name)));
        RecyclerView shown = top.getView().findViewById(R.id.listView);
        // Laying out the list creates its rows; child 0 is taken to be the room just stored.
        shown.layout(0, 0, 1000, 2000);
        shown.getChildAt(0).findViewById(R.id.chatRoomRow).performClick();
        assertEquals(ChatRoomActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The screens are destroyed in the reverse of the order they were opened.
        rooms.destroy();
        screen.destroy();
        launcher.destroy();
    }

    /** What others did while the user was away shows on the Messages tab's first rows right after signing in. */
    @Test
    public void theMessagesTabsFirstRowsFillRightAfterSigningIn() throws Exception {
        // The same path as the previous test leads from the "me" tab to the phone screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectItem(4);
        ShadowLooper.idleMainLooper();
        Clicks.click(main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.btnLogin));
        Clicks.click(ShadowDialog.getLatestDialog().findViewById(R.id.mobile_button));
        InformationAccounkitActivity phone = Robolectric.buildActivity(InformationAccounkitActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Device.frames(1); // the phone screen shows over the home screen
        signIn(phone, "0901 234 567");
        // The visible cover marks a completed sign-in, as the previous test asserts.
        waitFor("the phone sign-in", () -> phone.layoutCover.getVisibility() == View.VISIBLE);
        Map<String, Object> lan = Map.of("userName", "Lan", "userProfile", "", "recordingName", "Blue river",
                "message", "Lovely voice", "giftName", "Rose", "giftNoItem", 1L, "dateTime", 1000L);
        // One entry goes into each of the four feeds, under zalrirex/<feed>/<uid>/n1. The entries
        // are written only after sign-in because the path needs the user's id.
        for (String feed : new String[]{"userViews", "userLikes", "userComments", "userGifts"}) {
            FirebaseDatabase.getInstance().getReference("zalrirex/" + feed + "/" + MainActivity.mainUser.facebookId + "/n1").setValue(lan);
        }
        // Done ends the phone screen; the test waits until it is destroyed before switching tabs.
        Clicks.click(phone.findViewById(R.id.btnDone));
        Device.until("the phone screen to end", phone::isDestroyed);
        // Tab 3 is the Messages tab.
        main.selectItem(3);
        ShadowLooper.idleMainLooper();
        View messages = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        // Each of the four description rows, one per feed, must begin with the userName in the
        // written entry followed by a space.
        Device.until("the Messages tab's rows", () -> Arrays.stream(new int[]{R.id.descriptionView, R.id.descriptionLike, R.id.descriptionComment, R.id.descriptionGift})
                .allMatch(row -> ((TextView) messages.findViewById(row)).getText().toString().startsWith("Lan ")));
    }
}
