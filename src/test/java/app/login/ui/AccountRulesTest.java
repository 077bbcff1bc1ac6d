package app.login.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the sign-in screens check before asking the server: what an account name may be
 * (a phone number of 7 to 13 digits, an email or a username), a password and a one-time code.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void accountNameIsAPhoneAnEmailOrAUsername() {
        LoginViewModel login = new LoginViewModel(app);
        // typed name -> the error's key, or the account type it is taken as
        String[][] cases = {
                {"", "cynerix_phone_cannot_be_blank"},
                {"   ", "cynerix_phone_cannot_be_blank"},
                {"205 5512345", "cynerix_phone_number_not_correct"},
                {"1234567", "cynerix_phone_number_not_correct"},
                {"2055512345", "Phone"},
                {" 2055512345 ", "Phone"},
                {"someone@example.com", "Email"},
                {"user_name1", "Email"},
        };
        for (String[] c : cases) {
            login.getUserName().setValue(c[0]);
            login.setAccountType("");
            boolean valid = login.isValidForSubmit();
            assertEquals(c[0], c[1], valid ? login.getAccountType() : login.getResult().getValue().getTag());
        }
    }

    @Test
    public void passwordAndCodeRules() {
        app.auth.login.LoginViewModel account = new app.auth.login.LoginViewModel(app);
        String[][] passwords = {
                {"", "false"}, {"abcdefg", "false"}, {"abc defgh", "false"}, {"abcd'efgh", "false"}, {"abcdefgh", "true"},
        };
        for (String[] c : passwords) {
            account.getPassword().setValue(c[0]);
            assertEquals(c[0], Boolean.parseBoolean(c[1]), account.validatePassword());
        }
        String[][] codes = {{"", "false"}, {" 12345 ", "false"}, {"12345", "false"}, {"123456", "true"}};
        for (String[] c : codes) {
            account.getOtp().setValue(c[0]);
            assertEquals(c[0], Boolean.parseBoolean(c[1]), account.validateOtp());
        }
    }
}
