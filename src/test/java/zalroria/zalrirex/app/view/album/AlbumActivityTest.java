/*
 * Runs AlbumActivity against the local server and the Firebase Realtime Database. Setup seeds one
 * image under u1 and makes u1 the app's user, and open() waits until the grid holds the add tile
 * plus that image. Adding goes from the add tile's pick intent, through the content resolver's
 * cursor for the picked Uri, to an upload whose URL lands at index 1. Deleting goes through
 * DisplayImageActivity, whose result intent is fed back to the album. The server accepts an upload
 * only with a current FirebaseAuth user, which only the first test sets; teardown signs out and
 * removes u1's data.
 */
package zalroria.zalrirex.app.view.album;

import static org.junit.Assert.assertEquals;
import static start.Device.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.FirebaseDatabase;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.LocalServer;
import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.User;

/**
 * The album of the signed-in user: a picked picture goes to S3 and into the album and shows in the
 * grid; the viewer deletes a photo and the grid drops it. A user whom Firebase has not signed in
 * (the sign-in stand-ins sign nobody in) is refused by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    /**
     * URL of the one seeded image; it sits at index 1 whenever the add tile is shown.
     */
    private static final String OLD = "http://127.0.0.1/old.jpg";

    @Before
    public void start() {
        Clicks.enable();
        LocalServer.start();
        Store.clear();
        // MainActivity is built only for the static state it sets; mainUser is then replaced by a
        // bare User whose facebookId u1 owns the seeded album.
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.mainUser = new User();
        MainActivity.mainUser.facebookId = "u1";
        Map<String, Object> image = new HashMap<>();
        image.put("imageUrl", OLD);
        image.put("dateTime", 1000L);
        // The seed lives under zalrirex/users/u1/images, which u1's album reads and teardown
        // removes.
        FirebaseDatabase.getInstance().getReference("zalrirex/users/u1/images/i1").setValue(image);
    }

    @After
    public void idle() {
        Clicks.endScreens();
        // Only the first test sets a Firebase user, and signing out keeps it from reaching the
        // refusal test.
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference("zalrirex/users/u1").removeValue();
        MainActivity.mainUser = new User();
        // zalrirexPlayer is static on MainActivity and is cleared so that no player built here
        // outlives the test.
        MainActivity.zalrirexPlayer = null;
    }

    private static AlbumActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra("user", MainActivity.mainUser);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        waitFor("two photos", () -> album.dataList.size() == 2);
        // the add tile first, then the photo
        assertEquals("ADDIMAGE", album.dataList.get(0).imageUrl);
        assertEquals(OLD, album.dataList.get(1).imageUrl);
        return album;
    }

    private static View tile(AlbumActivity album, int position) {
        // Exact 1080 by 1920 specs make the RecyclerView create and place its item views; without
        // layout there is no view holder to tap.
        album.listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        album.listView.layout(0, 0, 1080, 1920);
        // The click target is the item view's first child, not the item view itself.
        return ((ViewGroup) album.listView.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
    }

    @Test
    public void aPickedPictureJoinsTheAlbumAndTheViewerDeletesIt() throws Exception {
        // A current Firebase user is what lets the server accept the upload, as the refusal test
        // shows by leaving it out.
        FirebaseAuth.getInstance().setCurrentUserForTest(new SignedIn());
        AlbumActivity album = open();
        ShadowActivity shadow = shadowOf(album);

        File picture = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[2048]);
        }
        Uri picked = Uri.parse("content://gallery.test/images/7");
        // Any query on the picked Uri is answered by Picture, which returns the temp file's path
        // for every column.
        shadowOf(album.getContentResolver()).setCursor(picked, new Picture(picture.getPath()));
        tile(album, 0).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // Delivering RESULT_OK with the picked Uri makes the album read the path and upload the
        // file; the new photo comes in at index 1, ahead of the seeded one.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor("three photos", () -> album.dataList.size() == 3);
        String added = album.dataList.get(1).imageUrl;
        assertTrue(added, added.startsWith(LocalServer.baseUrl()));

        // Idling first lets the grid rebind to three items before tile 1 is looked up.
        ShadowLooper.idleMainLooper();
        tile(album, 1).performClick();
        ShadowActivity.IntentForResult view = shadow.getNextStartedActivityForResult();
        DisplayImageActivity viewer = Robolectric.buildActivity(DisplayImageActivity.class, view.intent).setup().get();
        // Delete shows because the photo belongs to the viewer, and Next shows with the seeded
        // photo still after it.
        assertEquals(View.VISIBLE, viewer.lnDeleteImage.getVisibility());
        assertEquals(View.VISIBLE, viewer.btnNext.getVisibility());
        viewer.btnDeleteImage.performClick();
        // Delete asks for confirmation, and the viewer finishes once yesButton confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        waitFor("the viewer to close", viewer::isFinishing);
        assertTrue(viewer.isFinishing());

        // The viewer's result intent is handed back to the album by hand, as the system would do
        // on return; only then does the grid drop the photo.
        shadow.receiveResult(view.intent, Activity.RESULT_OK, shadowOf(viewer).getResultIntent());
        assertEquals(2, album.dataList.size());
        assertEquals(OLD, album.dataList.get(1).imageUrl);
        // -1 marks that the read has not answered yet, since a real child count is never below
        // zero.
        int[] left = {-1};
        FirebaseDatabase.getInstance().getReference("zalrirex/users/u1/images")
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        left[0] = (int) snapshot.getChildrenCount();
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        waitFor("the photos left", () -> left[0] >= 0);
        // Only the seeded image is left in the database after the delete.
        assertEquals(1, left[0]);
    }

    @Test
    public void withoutAFirebaseUserTheServerRefusesThePhoto() throws Exception {
        // No Firebase user is set here, so the upload goes out unauthenticated.
        AlbumActivity album = open();
        Task<?> add = album.albumPresenter.addImageToAlbumUser(album, LocalServer.baseUrl() + "/a.jpg");
        waitFor("the upload", add::isComplete);
        // The task fails with an error naming UNAUTHENTICATED, and after idling the grid still
        // holds only the add tile and the seeded image.
        assertTrue(String.valueOf(add.getException()), add.getException().getMessage().contains("UNAUTHENTICATED"));
        ShadowLooper.idleMainLooper();
        assertEquals(2, album.dataList.size());
    }

    @Test
    public void anotherUsersAlbumShowsItsOnePhoto() throws Exception {
        User owner = new User();
        owner.facebookId = "u1";
        // The viewer is u9 while the album belongs to u1, so no add tile is shown and the seeded
        // image sits at index 0.
        MainActivity.mainUser.facebookId = "u9";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("user", owner);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        // Waiting for loading to clear as well keeps the empty-view check from running while the
        // load is still in progress.
        waitFor("the photo", () -> album.dataList.size() == 1 && !album.loading);
        assertEquals(OLD, album.dataList.get(0).imageUrl);
        assertEquals(View.GONE, album.emptyView.getVisibility());
    }

    /** Next from an image the user may delete to one he may not hides the save and delete rows. */
    @Test
    public void theNextImageThatIsNotTheUsersOffersNoDelete() {
        // Only the first image is marked deletable; both go in arrImg, with the first at
        // positionSample 0.
        ImageUser own = new ImageUser(OLD, null, 1000L);
        own.isDelete = true;
        ImageUser other = new ImageUser("http://127.0.0.1/other.jpg", null, 2000L);
        ArrayList<ImageUser> images = new ArrayList<>(List.of(own, other));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayImageActivity.class)
                .putExtra("imageUser", own).putExtra("positionSample", 0).putExtra("arrImg", images);
        DisplayImageActivity viewer = Robolectric.buildActivity(DisplayImageActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, viewer.lnDeleteImage.getVisibility());

        viewer.btnNext.performClick();
        assertEquals(View.GONE, viewer.lnDeleteImage.getVisibility());
        assertEquals(View.GONE, viewer.lnSaveImage.getVisibility());
    }

    /** A user whom a real sign-in would have signed in to Firebase. */
    private static class SignedIn extends FirebaseUser {
        @Override
        public String getUid() {
            // Both getUid and the token answer u1, the owner of the seeded album.
            return "u1";
        }

        @Override
        public String getPhoneNumber() {
            return null;
        }

        @Override
        public String getDisplayName() {
            return null;
        }

        @Override
        public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
            return Tasks.forResult(new GetTokenResult("u1"));
        }
    }

    /** What the media store answers for the picked picture: its file. */
    private static class Picture extends BaseCursor {
        private final String path;

        Picture(String path) {
            this.path = path;
        }

        /**
         * The cursor behaves as a one-row result: moveToFirst always succeeds and every column
         * maps to index 0, so the caller reads path whichever column it asks for.
         */
        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public int getColumnIndex(String column) {
            return 0;
        }

        @Override
        public String getString(int column) {
            return path;
        }

        /**
         * No resource stands behind this cursor, so closing it does nothing.
         */
        @Override
        public void close() {
        }
    }
}
