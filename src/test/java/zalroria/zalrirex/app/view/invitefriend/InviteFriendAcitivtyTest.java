/*
 * Opens the invite screen and toggles contacts through its adapter. It then checks that only
 * contacts left toggled on reach the SMS intent the send button starts. Before each test the
 * user's uid is set, and the SMS body is checked for that number.
 */
package zalroria.zalrirex.app.view.invitefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.yokara.v2.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.Contact;

import static org.robolectric.Shadows.shadowOf;

/**
 * Inviting friends: the ticked numbers, and only those, get an SMS carrying the user's code.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendAcitivtyTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    @Before
    public void start() {
        // mainUser is static, and 123456 is the value the SMS body is later checked to contain.
        MainActivity.mainUser.uid = 123456;
    }

    private static Contact contact(String name, String phone) {
        Contact contact = new Contact();
        contact.name = name;
        contact.phoneNumber = phone;
        return contact;
    }

    @Test
    public void tickedNumbersGetTheInvite() {
        InviteFriendAcitivty invite = Robolectric.buildActivity(InviteFriendAcitivty.class).setup().get();
        Contact minh = contact("Minh", "+84901234567"), hoa = contact("Hoa", "+84907654321");
        // Each toggle flips a contact in or out of contactsSendSMS.
        invite.adapter.toggle(minh);
        invite.adapter.toggle(hoa);
        // A second toggle of the same contact takes it out again, so only one of the two contacts
        // stays in the list.
        invite.adapter.toggle(hoa);
        assertEquals(1, invite.contactsSendSMS.size());

        // Runs pending main-thread work so the screen is settled before the send button is
        // clicked.
        ShadowLooper.idleMainLooper();
        invite.findViewById(R.id.sendContacts).performClick();
        Intent sms = shadowOf(invite).getNextStartedActivity();
        // The smsto URI lists each chosen number followed by a semicolon. One ticked number gives
        // exactly one entry and no second number.
        assertEquals("smsto:+84901234567;", sms.getData().toString());
        assertTrue(sms.getStringExtra("sms_body").contains("123456"));
    }
}
