/*
 * Runs the gift inventory against the local server with mainUser u1 holding 0 coins; passing that
 * user as the "user" extra gives the owner's view. The first test checks the empty state. The
 * second stores a sellable gift and a holding of three, sells two through the dialog, and reads
 * the new balance from both mainUser and the screen. signIn does not clear the store, so that test
 * removes its records in finally to keep them out of other tests.
 */
package zalroria.zalrirex.app.view.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.User;

/**
 * The gift inventory of a user who bought nothing: the server lists no gift, the screen says so,
 * and the owner sees the coin balance (0). Gifts that the user holds are sold for coins.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftsAcitivtyTest {

    @Before
    public void signIn() {
        server.LocalServer.start();
        Clicks.enable();
        MainActivity.mainUser = new User();
        MainActivity.mainUser.facebookId = "u1";
        // Starting at 0 makes the balance after the sale equal to the sale's price.
        MainActivity.mainUser.totalIcoin = 0L;
    }

    @After
    public void idle() {
        Clicks.endScreens();
    }

    @Test
    public void anOwnInventoryWithoutGiftsSaysSo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftsAcitivty.class)
                .putExtra("user", MainActivity.mainUser);
        GiftsAcitivty gifts = Robolectric.buildActivity(GiftsAcitivty.class, intent).setup().get();
        View empty = gifts.findViewById(R.id.emptyView);
        View loading = gifts.findViewById(R.id.progressBarLoading);
        // The progress bar is hidden once the reply is handled, so the later checks see the loaded
        // state.
        start.Device.waitFor("the gifts", () -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(gifts.getString(R.string.msg_empty_no_gift), ((TextView) gifts.findViewById(R.id.tvErrorText1)).getText().toString());
        assertEquals(View.VISIBLE, gifts.findViewById(R.id.rlXu).getVisibility());
        assertTrue(((TextView) gifts.findViewById(R.id.valueXu)).getText().toString().startsWith("0"));
    }

    @Test
    public void theOwnerSellsHeldGiftsForCoins() throws Exception {
        JsonObject heart = new JsonObject();
        heart.addProperty("id", "heart-9");
        heart.addProperty("name", "Heart");
        heart.addProperty("sellPrice", 10);
        Store.add("gifts", heart);
        JsonObject held = new JsonObject();
        // The holding carries both the phone's userId and the facebookId u1, so a lookup by either
        // finds it.
        held.addProperty("userId", Utils.getUserId(RuntimeEnvironment.getApplication()));
        held.addProperty("facebookId", "u1");
        held.addProperty("giftId", "heart-9");
        held.addProperty("noItem", 3);
        Store.add("userGifts", held);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftsAcitivty.class)
                    .putExtra("user", MainActivity.mainUser);
            GiftsAcitivty gifts = Robolectric.buildActivity(GiftsAcitivty.class, intent).setup().get();
            RecyclerView list = gifts.findViewById(R.id.listView);
            start.Device.waitFor("the gift", () -> list.getAdapter().getItemCount() == 1);
            // Giving the list a fixed size makes it lay out and create its rows, so getChildAt(0)
            // has a view to read.
            list.layout(0, 0, 1000, 2000);
            assertEquals("x3", ((TextView) list.getChildAt(0).findViewById(R.id.noRow)).getText().toString());

            list.getChildAt(0).findViewById(R.id.avatarItem).performClick();
            Dialog sell = ShadowDialog.getLatestDialog();
            // One press of plus takes the amount to 2, so the dialog starts at 1; the price is 2 ×
            // sellPrice 10 = 20.
            sell.findViewById(R.id.plus).performClick();
            assertEquals("20", ((TextView) sell.findViewById(R.id.priceRow)).getText().toString());
            sell.findViewById(R.id.yesButton).performClick();
            // The sale goes through the server, so the test waits for the balance: 0 + 20 = 20.
            start.Device.waitFor("the coins", () -> MainActivity.mainUser.totalIcoin == 20L);
            assertEquals("20", ((TextView) gifts.findViewById(R.id.valueXu)).getText().toString());
            // 3 held − 2 sold = 1, both in the screen's list and in the stored holding; the second
            // check reads the held object itself, so the server changed that object in place.
            assertEquals(1L, (long) gifts.gifts.get(0).noItem);
            assertEquals(1L, held.get("noItem").getAsLong());
        } finally {
            // Matching by equals removes only the records this test added, along with any accounts
            // row for the same userId.
            Store.remove("gifts", heart::equals);
            Store.remove("userGifts", held::equals);
            Store.remove("accounts", a -> held.get("userId").equals(a.get("userId")));
        }
    }
}
