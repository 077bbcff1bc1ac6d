/*
 * Drives the create-room screen under Robolectric against the local test server. Every test starts
 * signed in as u1, builds CreateRoomsActivity, types a name and gives the room a picture, either
 * by setting filePath directly or by answering the picker and crop requests. It then clicks create
 * and reads back the LiveRoom that the screen sends as the "liveRoom" extra of the activity it
 * starts. That room is checked against the server's page of the room, the room screen and the room
 * list's "my" tab. Each test that creates a room deletes it from the Store afterwards, so later
 * tests don't find it.
 */
package zalroria.zalrirex.app.view.chatroom.creatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static zalroria.zalrirex.app.view.Clicks.click;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;
import com.yokara.v2.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import co.zalrirex.stream.GsonUtils;
import server.Store;
import start.Device;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsActivity;
import zalroria.zalrirex.app.view.chatroom.list.my.MyRoomFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.LiveRoom;

/**
 * Creating a room asks for a name first, then for a picture, before anything is sent; a created
 * room has its number and its link, opens with its creator as its owner and is listed in the room
 * list's "my" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomsActivityTest {

    @After
    public void idle() {
        Clicks.endScreens();
    }

    @Before
    public void signIn() {
        // Every test begins signed in as u1; the tests that call signInLan sign in again on top of
        // this, and the owner check further down still reads the u1 entry, so Lan's id there is
        // u1.
        Clicks.signIn("u1");
    }

    @Test
    public void roomNeedsANameAndAPicture() {
        CreateRoomsActivity create = Robolectric.buildActivity(CreateRoomsActivity.class).setup().get();
        // A name made only of spaces counts as empty, so the first click stops at the name check
        // and shows the empty-name toast before the picture is looked at.
        create.edtRoomName.setText("   ");
        // Runs whatever is queued on the main looper, so the click sees the screen settled after
        // the text change.
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.btnCreateRoom).performClick();
        assertEquals(create.getString(R.string.msg_error_room_name_empty), ShadowToast.getTextOfLatestToast());

        create.edtRoomName.setText("Evening songs");
        // "Evening songs" has 13 characters, and the counter shows the length against a cap of 50,
        // so it reads "13/50".
        assertEquals("13/50", create.tvRoomNameLength.getText().toString());
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.btnCreateRoom).performClick();
        // With a valid name but no filePath, the click stops at the picture check; isFinishing
        // staying false shows the screen is still open and no room was made.
        assertEquals(create.getString(R.string.msg_error_room_avatar_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    @Test
    public void theCreatorOwnsTheNewRoomAndFindsItUnderMyRooms() throws Exception {
        ChatRoomActivityTest.signInLan();
        CreateRoomsActivity create = Robolectric.buildActivity(CreateRoomsActivity.class).setup().get();
        create.edtRoomName.setText("Lan's room");
        // Setting filePath directly gives the room a picture URL without the picker, crop and
        // upload steps that the gallery test goes through.
        create.filePath = "http://127.0.0.1/thumbnail.jpg";
        click(create.findViewById(R.id.btnCreateRoom));
        start.Device.waitFor("the create screen to close", create::isFinishing);
        // The room screen is the next activity the create screen started; its "liveRoom" extra
        // carries the created room as a string that GsonUtils turns back into a LiveRoom.
        Intent opened = Shadows.shadowOf(create).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), opened.getComponent().getClassName());
        LiveRoom created = GsonUtils.deserialize(opened.getStringExtra("liveRoom"), LiveRoom.class);
        long id = created.id;
        // its number, which the room shows, and its link, which its share rows send: the server's page of the room
        assertNotNull(created.uid);
        // Fetches the room's link over HTTP and reads the whole body as UTF-8; the assert then
        // needs the link to start with the local server's base URL plus "/" and the page to
        // contain the room's name.
        String page = new String(new java.net.URL(created.onlineLiveRoomUrl).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(created.onlineLiveRoomUrl, created.onlineLiveRoomUrl.startsWith(server.LocalServer.baseUrl() + "/") && page.contains("Lan's room"));

        // Building ChatRoomActivity from the same intent enters the new room; the wait ends once
        // the server records u1 in that room as OWNER.
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, opened).setup().get();
        start.Device.waitFor("Lan as the room owner", () -> "OWNER".equals(ChatRoomActivityTest.read("livestream/roomUserOnline/" + id + "/u1/roomUserType")));
        // On entry, tvTotalGift shows the room's name and its number joined by " - ", such as
        // "Lan's room - " followed by uid.
        assertEquals("Lan's room - " + created.uid, ((android.widget.TextView) room.findViewById(R.id.tvTotalGift)).getText().toString());
        room.finish();

        ListChatRoomsActivity list = Robolectric.buildActivity(ListChatRoomsActivity.class).setup().get();
        // Item 2 of the room list's pager is the "my" tab; the wait needs exactly one room there,
        // the one just created, because the signed-in user owns no other.
        MyRoomFragment mine = (MyRoomFragment) ((FragmentStatePagerAdapter) ((ViewPager) list.findViewById(R.id.viewPager)).getAdapter()).getItem(2);
        start.Device.waitFor("the room in my rooms", () -> mine.myLiveRooms.size() == 1);
        assertEquals("Lan's room", mine.myLiveRooms.get(0).name);
        // The room is removed by id so that later tests' room lists don't contain it.
        Store.remove("rooms", r -> r.get("id").getAsLong() == id);
    }

    @Test
    public void aRoomMadePrivateIsCreatedWithItsPin() throws Exception {
        ChatRoomActivityTest.signInLan();
        CreateRoomsActivity create = Robolectric.buildActivity(CreateRoomsActivity.class).setup().get();
        create.edtRoomName.setText("Lan's quiet room");
        create.filePath = "http://127.0.0.1/thumbnail.jpg";
        // Clicking the privacy switch makes the room private, and the pin typed next is sent as
        // its password; the room returned has privacyLevel "PRIVATE" and password "2468".
        click(create.swPrivacy);
        create.pinView.setText("2468");
        click(create.findViewById(R.id.btnCreateRoom));
        start.Device.waitFor("the create screen to close", create::isFinishing);
        LiveRoom created = GsonUtils.deserialize(Shadows.shadowOf(create).getNextStartedActivity().getStringExtra("liveRoom"), LiveRoom.class);
        assertEquals("PRIVATE", created.privacyLevel);
        assertEquals("2468", created.password);
        Store.remove("rooms", r -> r.get("id").getAsLong() == created.id);
    }

    @Test
    public void aRoomIsCreatedWithAPictureFromTheGalleryCroppedOnTheCropScreen() throws Exception {
        Device.setUp();
        ChatRoomActivityTest.signInLan();
        new File(MainActivity.ikarafolder, "imageCrop").mkdirs(); // the app's folders, made at its first start
        // A 600x400 JPEG at quality 90 in the public Pictures folder gives the gallery's answer a
        // real file to point at.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "lan.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CreateRoomsActivity create = Robolectric.buildActivity(CreateRoomsActivity.class).setup().get();
        create.edtRoomName.setText("Lan's room");
        click(create.findViewById(R.id.imvChooseAvatar));
        // Tapping the avatar asks for a picture through an activity started for a result; the test
        // answers that same intent with RESULT_OK and the picture's file Uri, as a gallery would.
        Shadows.shadowOf(create).receiveResult(Shadows.shadowOf(create).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The create screen then starts the crop screen for a result; building CropImageActivity
        // from that intent gives it the source and output the create screen chose.
        Intent cropping = Shadows.shadowOf(create).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get();
        // the crop screen's wait, then Done saves the crop and the screen ends
        Device.until("the crop dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        Device.until("the crop screen to end", crop::isDestroyed);
        // The crop screen's result code and intent go back to the create screen under the cropping
        // request, which starts the upload; the next wait ends once filePath holds a URL on the
        // local server.
        Shadows.shadowOf(create).receiveResult(cropping, Shadows.shadowOf(crop).getResultCode(), Shadows.shadowOf(crop).getResultIntent());
        Device.until("the picture's upload", () -> create.filePath != null && create.filePath.startsWith(server.LocalServer.baseUrl()));
        // Empties the queue of started activities, so the one read after the create click is the
        // room screen.
        while (Shadows.shadowOf(create).getNextStartedActivity() != null) {
            // the picker and the crop screen
        }
        click(create.findViewById(R.id.btnCreateRoom));
        Device.until("the room to be created", create::isFinishing);
        LiveRoom created = GsonUtils.deserialize(Shadows.shadowOf(create).getNextStartedActivity().getStringExtra("liveRoom"), LiveRoom.class);
        // The room's thumbnail is the uploaded picture's URL, the same value filePath held when
        // create was clicked.
        assertEquals(create.filePath, created.thumbnail);
        Store.remove("rooms", r -> r.get("id").getAsLong() == created.id);
    }

    /** A picture still uploading is not yet the room's picture: creating asks for one. */
    @Test
    public void aRoomWaitsForItsPictureToUpload() throws Exception {
        Device.setUp();
        ChatRoomActivityTest.signInLan();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CreateRoomsActivity create = Robolectric.buildActivity(CreateRoomsActivity.class).setup().get();
        create.edtRoomName.setText("Lan's room");
        // Hands the crop result straight to onActivityResult, with the cropped file as
        // EXTRA_OUTPUT, which skips the picker and the crop screen; the upload this starts hasn't
        // finished when create is clicked at once, so the empty-picture toast shows.
        create.onActivityResult(Crop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture)));
        create.findViewById(R.id.btnCreateRoom).performClick();
        assertEquals(create.getString(R.string.msg_error_room_avatar_empty), ShadowToast.getTextOfLatestToast());
        // Waiting for filePath lets the upload end within this test, so it doesn't run on into the
        // next one.
        Device.until("the picture's upload", () -> create.filePath != null);
    }
}
