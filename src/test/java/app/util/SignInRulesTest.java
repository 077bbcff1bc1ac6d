/*
 * Calls the static helpers in AppUtilsKtKt with fixed inputs. They check phone numbers, format
 * them, parse query strings, report account errors and check passwords. Only the account test
 * needs a Context, to look up the expected strings.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account, phone number and password rules that the sign-in screens check before a request. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {

    @Test
    public void laoAndVietnamesePhoneNumbersAreAcceptedAndShownWithTheirCountryCode() {
        assertTrue(AppUtilsKtKt.isValidPhoneNumber("2055512345"));
        assertTrue(AppUtilsKtKt.isValidPhoneNumber("0912345678"));
        assertFalse(AppUtilsKtKt.isValidPhoneNumber("12345"));
        assertFalse(AppUtilsKtKt.isValidPhoneNumber(""));
        // A number with +856 is expected split after the code into groups of 4, 3 and 3 digits.
        // The next case shows a bare eight-digit number also getting +856, with its last group one
        // digit long.
        assertEquals("+856 2055 512 345", AppUtilsKtKt.formatPhoneNumber("+8562055512345"));
        assertEquals("+856 2055 512 3", AppUtilsKtKt.formatPhoneNumber("20555123"));
        // This ten-digit number beginning with 0 is expected under +84 instead. A five-digit input
        // comes back unchanged.
        assertEquals("+84 0912 345 678", AppUtilsKtKt.formatPhoneNumber("0912345678"));
        assertEquals("12345", AppUtilsKtKt.formatPhoneNumber("12345"));
    }

    @Test
    public void aLaoNumberStartingWith84KeepsItsDigits() {
        // Even with a leading 84, this eight-digit input is expected under +856 with every digit
        // kept.
        assertEquals("+856 8412 345 6", AppUtilsKtKt.formatPhoneNumber("84123456"));
    }

    @Test
    public void aQueryParameterWithoutValueIsReadAsEmpty() {
        assertEquals("FACEBOOK", AppUtilsKtKt.parseQueryParams("socialType=FACEBOOK&state").get("socialType"));
        // A key with no '=' maps to an empty string, not to a missing entry.
        assertEquals("", AppUtilsKtKt.parseQueryParams("socialType=FACEBOOK&state").get("state"));
    }

    @Test
    public void anAccountIsAUsernameOfEightTo32WordCharactersOrAnEmail() {
        Context context = RuntimeEnvironment.getApplication();
        String notCorrect = context.getString(app.R.string.cynerix_account_not_correct);
        assertEquals(context.getString(app.R.string.cynerix_phone_email_username_cannot_be_blank),
                AppUtilsKtKt.getAccountError(context, ""));
        assertEquals(notCorrect, AppUtilsKtKt.getAccountError(context, "short"));
        assertEquals(notCorrect, AppUtilsKtKt.getAccountError(context, "no spaces allowed"));
        assertEquals("", AppUtilsKtKt.getAccountError(context, "karaoke_fan"));
        assertEquals("", AppUtilsKtKt.getAccountError(context, "karaokefan@gmail.com"));
        // getAccountErrorKey gives the resource name of the error rather than its text. An empty
        // result from getAccountError means the account is accepted.
        assertEquals("cynerix_account_not_correct", AppUtilsKtKt.getAccountErrorKey(context, "short"));
    }

    @Test
    public void aPasswordHasEightCharactersAndNoSpaceOrQuote() {
        // Eight characters is the shortest length accepted. A space or a single quote fails at any
        // length.
        assertTrue(AppUtilsKtKt.isValidPassword("secret12"));
        assertFalse(AppUtilsKtKt.isValidPassword("secret1"));
        assertFalse(AppUtilsKtKt.isValidPassword("secret 12"));
        assertFalse(AppUtilsKtKt.isValidPassword("secret'12"));
    }
}
