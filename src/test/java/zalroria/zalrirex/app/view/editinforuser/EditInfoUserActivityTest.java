/*
 * Covers name and avatar editing on the profile screen under Robolectric. @Before signs in u1
 * through Clicks, empties Store and gives the returned user the name Lan and phone sign-in. Each
 * test builds EditInfoUserActivity and taps the name to open the edit box. It then checks
 * MainActivity.mainUser, the screen's views and the users record in Store. @After signs out of
 * Firebase, ends open screens and puts a blank User back as mainUser.
 */
package zalroria.zalrirex.app.view.editinforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.soundcloud.android.crop.Crop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import server.LocalServer;
import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.accountkit.InformationAccounkitActivity;
import zalroria.zalrirex.app.view.accountkit.InformationAccounkitActivityTest;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.User;

/**
 * Editing the profile: a user who signed in by phone renames themself on the server; an empty name
 * is not sent and the screen closes; a name that comes from another sign-in cannot be edited.
 */
@RunWith(RobolectricTestRunner.class)
public class EditInfoUserActivityTest {

    @Before
    public void start() {
        User lan = Clicks.signIn("u1");
        // Store is cleared after the sign-in, so me() finds a users record only once a rename has
        // been sent.
        Store.clear();
        lan.name = "Lan";
        lan.authenticationMethod = "FIREBASE-PHONENUMBER";
    }

    @After
    public void idle() {
        FirebaseAuth.getInstance().signOut();
        Clicks.endScreens();
        MainActivity.mainUser = new User();
    }

    /**
     * Builds the screen, checks that it shows the current name, then taps the name. The looper is
     * idled so that the tap's posted work has run, and the edit box is shown or hidden, before the
     * caller checks it.
     */
    private static EditInfoUserActivity rename() {
        EditInfoUserActivity edit = Robolectric.buildActivity(EditInfoUserActivity.class).setup().get();
        assertEquals("Lan", edit.myname.getText().toString());
        edit.myname.performClick();
        ShadowLooper.idleMainLooper();
        return edit;
    }

    /**
     * Finds this device's users record by userId, skipping records with no userId field so get()
     * is never called on a missing key. It returns null when no rename has reached Store.
     */
    private static JsonObject me() {
        String id = Utils.getUserId(RuntimeEnvironment.getApplication());
        return Store.first("users", u -> u.has("userId") && id.equals(u.get("userId").getAsString()));
    }

    @Test
    public void aNewNameIsSaved() throws Exception {
        EditInfoUserActivity edit = rename();
        assertEquals(View.VISIBLE, edit.layoutEdit.getVisibility());
        assertEquals("Lan", edit.edtEdit.getText().toString());
        // The spaces around the name are trimmed before sending, so the saved name is "Lan Anh".
        edit.edtEdit.setText(" Lan Anh ");
        // Back while the edit box is open sends the new name. The update finishes off the main
        // thread, hence the wait.
        edit.onBackPressed();
        start.Device.waitFor("the new name", () -> "Lan Anh".equals(MainActivity.mainUser.name));
        assertEquals("Lan Anh", MainActivity.mainUser.name);
        assertEquals("Lan Anh", edit.myname.getText().toString());
        assertEquals("Lan Anh", me().get("name").getAsString());
        assertEquals(View.GONE, edit.layoutEdit.getVisibility());
    }

    @Test
    public void aUserSignedInByPhoneFromTheMeTabEditsTheName() throws Exception {
        // Starts signed out, so the name comes from the phone sign-in and not from @Before's user.
        MainActivity.mainUser = new User();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectItem(4);
        ShadowLooper.idleMainLooper();
        Intent open = new Intent(main, InformationAccounkitActivity.class);
        InformationAccounkitActivity phone = Robolectric.buildActivity(InformationAccounkitActivity.class, open).setup().get();
        // The number is typed in local form; the assert below shows the account's name is the same
        // number in international form, +84901234567.
        InformationAccounkitActivityTest.signIn(phone, "0901 234 567");
        // the Me tab takes the account that the server answers for this device
        start.Device.waitFor("the server's account", () -> MainActivity.mainUser.authenticationMethod != null);
        assertEquals("+84901234567", MainActivity.mainUser.name);
        EditInfoUserActivity edit = Robolectric.buildActivity(EditInfoUserActivity.class).setup().get();
        edit.myname.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, edit.layoutEdit.getVisibility());
        assertEquals("+84901234567", edit.edtEdit.getText().toString());
    }

    @Test
    public void anEmptyNameIsNotSent() throws Exception {
        EditInfoUserActivity edit = rename();
        // Whitespace alone counts as empty, so back only finishes the screen.
        edit.edtEdit.setText("   ");
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        // Gives any background send time to run before the checks, so a send that should not
        // happen would show in Store.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals("Lan", MainActivity.mainUser.name);
        assertNull(me());
    }

    @Test
    public void aFacebookNameCannotBeEdited() {
        // With this sign-in method, the edit box stays hidden after the tap.
        MainActivity.mainUser.authenticationMethod = "FACEBOOK";
        EditInfoUserActivity edit = rename();
        assertEquals(View.GONE, edit.layoutEdit.getVisibility());
    }

    /** An avatar that does not upload hides the avatar's spinner and says so. */
    @Test
    public void aFailedAvatarUploadHidesTheSpinnerAndSaysSo() throws Exception {
        // A real 400x400 JPEG in the cache folder, so the crop result points at a readable image.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "refused.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the store refuses this picture
        LocalServer.route("/zalrirex-data/users/u1/avatar/refused.jpg", r -> LocalServer.Response.error(403, "AccessDenied"));
        EditInfoUserActivity edit = Robolectric.buildActivity(EditInfoUserActivity.class).setup().get();
        // Passes a crop result directly, as the crop screen would return it. The upload starts and
        // shows the avatar spinner.
        edit.onActivityResult(Crop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture)));
        assertEquals(View.VISIBLE, edit.progressAvatar.getVisibility());
        start.Device.waitFor("the error", () -> ShadowDialog.getLatestDialog() instanceof StandardDialog);
        assertEquals(View.GONE, edit.progressAvatar.getVisibility());
    }
}
