/*
 * Binds ImageAdapter tiles by hand on a plain Activity and checks which screen each tap starts for
 * a result. Element 0 of the data is the add tile, marked by its ADDIMAGE url, and the photos
 * follow it.
 */
package zalroria.zalrirex.app.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import zalroria.zalrirex.app.view.album.DisplayImageActivity;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.app.view.Clicks;

/** The album tiles: the add-photo tile picks a picture, a photo opens the viewer on the photos alone. */
@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {

    @After
    public void end() {
        Clicks.endScreens();
    }

    @Test
    public void theAddTileAsksForAPictureAndAPhotoOpensTheViewerWithoutIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ImageUser> images = new ArrayList<>();
        ImageUser add = new ImageUser();
        add.imageUrl = "ADDIMAGE";
        images.add(add);
        images.add(new ImageUser("http://127.0.0.1/a.jpg", "a", 1));
        images.add(new ImageUser("http://127.0.0.1/b.jpg", "b", 2));
        ImageAdapter adapter = new ImageAdapter(activity, null);
        adapter.setData(images);
        ShadowActivity shadow = shadowOf(activity);

        // View holders are created and bound by hand with no RecyclerView to lay them out; the
        // FrameLayout parent only supplies a context.
        ImageAdapter.ImageViewHolder addTile = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(addTile, 0);
        addTile.imageView.performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick goes out with request code 5, while the viewer below is started with 9.
        assertEquals(5, pick.requestCode);

        ImageAdapter.ImageViewHolder photo = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(photo, 2);
        photo.imageView.performClick();
        ShadowActivity.IntentForResult open = shadow.getNextStartedActivityForResult();
        assertEquals(DisplayImageActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(9, open.requestCode);
        @SuppressWarnings("unchecked")
        ArrayList<ImageUser> shown = (ArrayList<ImageUser>) open.intent.getSerializableExtra("arrImg");
        // The viewer gets only the two photos because the add tile is dropped, so adapter position
        // 2 becomes index 1 in positionSample.
        assertEquals(2, shown.size());
        assertFalse(shown.contains(add));
        assertEquals(1, open.intent.getIntExtra("positionSample", -1));
    }
}
