package zalroria.zalrirex.app.view.accountkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.yokara.v2.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zalroria.zalrirex.app.view.Clicks;

import static org.robolectric.Shadows.shadowOf;

/**
 * Phone sign-in: an empty number is refused before anything is sent; a number goes to phone
 * verification, which nobody passes here, so the screen stays on the number and returns nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationAccounkitActivityTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    @Test
    public void emptyNumberIsRefusedAndVerificationFails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationAccounkitActivity.class).putExtra("type", 1);
        InformationAccounkitActivity phone = Robolectric.buildActivity(InformationAccounkitActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, phone.lnEnterPhoneNumber.getVisibility());

        phone.edtPhoneNumber.setText(" 0 ");
        ShadowLooper.idleMainLooper();
        phone.lnAccounkit.performClick();
        assertEquals(phone.getString(R.string.msg_info_enter_phone_number), ShadowToast.getTextOfLatestToast());

        phone.edtPhoneNumber.setText("0901 234 567");
        ShadowLooper.idleMainLooper();
        phone.lnAccounkit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("+84901234567", phone.phoneNumber);
        assertEquals(phone.getString(R.string.msg_error_verify_phone_number), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, phone.lnEnterPhoneNumber.getVisibility());
        assertEquals(View.GONE, phone.lnCode.getVisibility());
        assertFalse(phone.isFinishing());
        assertNull(shadowOf(phone).getResultIntent());
    }
}
