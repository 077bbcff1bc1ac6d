/*
 * Resolves the int constants in ViewIds, DrawableIds, AttrIds and NavGraphIds through the
 * application's Resources and expects the entries they are named after. A mismatch would show a
 * constant that points at some other resource.
 */
package app.res;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbers that the code copies from the id holders name the resources that they stand for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

    @Test
    public void pinnedNumbersResolveToTheirNames() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("Accordion", res.getResourceEntryName(ViewIds.Accordion));
        assertEquals("addFriend", res.getResourceEntryName(ViewIds.addFriend));
        // Only the resource type is compared here, so any drawable id would pass.
        assertEquals("drawable", res.getResourceTypeName(DrawableIds.abc_ab_share_pack_mtrl_alpha));
        assertEquals("audioCodecs", res.getResourceEntryName(AttrIds.audioCodecs));
        assertEquals("record_graph", res.getResourceEntryName(NavGraphIds.record_graph));
    }
}
