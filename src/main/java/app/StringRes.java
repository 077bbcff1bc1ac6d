/*
 * Gives the sign-in SDK's code int constants for its string resources, copied from R.string when
 * the class is initialised. Several constants are aliases of the same resource under different
 * spellings, so callers that use either name get the same text. The private constructor keeps the
 * class from being instantiated.
 */
package app;

/** The strings of the sign-in SDK, by the names its code uses (aliases of R.string). */
public final class StringRes {
    public static final int accountNotCorrect = R.string.cynerix_account_not_correct;
    public static final int phoneEmailUsernameCannotBeBlank = R.string.cynerix_phone_email_username_cannot_be_blank;
    /**
     * The Java name confirm maps to the resource uniid_confirm; the names here need not match the
     * resource names.
     */
    public static final int confirm = R.string.uniid_confirm;
    public static final int sign_with_uniid = R.string.sign_with_uniid;
    public static final int auto_login_confirm = R.string.auto_login_confirm;
    public static final int remember_next_login = R.string.remember_next_login;
    public static final int sign_in_with_another_mobile = R.string.sign_in_with_another_mobile;
    public static final int agree_with = R.string.agree_with;
    public static final int cynerix_term_conditions = R.string.cynerix_term_conditions;
    public static final int term_conditions_content = R.string.term_conditions_content;
    public static final int language_english = R.string.language_english;
    public static final int language_chinese = R.string.language_chinese;
    public static final int language_vietnamese = R.string.language_vietnamese;
    public static final int language_lao = R.string.language_lao;
    public static final int choose_language = R.string.choose_language;
    public static final int language_dialog_action = R.string.language_dialog_action;
    /**
     * title, description and actionOne are the texts of the success dialog, named after their
     * successful_ resources.
     */
    public static final int title = R.string.successful_title;
    public static final int description = R.string.successful_description;
    public static final int actionOne = R.string.successful_action;

    // the screens (p8b)
    public static final int unspecificError = R.string.cynerix_unspecific_error;
    /**
     * unspecificError, unspecific_error and cynerix_unspecific_error all hold the same id, as do
     * the OTP pairs below, so pointing one alias at a new resource leaves the others on the old
     * one.
     */
    public static final int unspecific_error = R.string.cynerix_unspecific_error;
    public static final int cynerix_unspecific_error = R.string.cynerix_unspecific_error;
    public static final int phoneCannotBeBlank = R.string.cynerix_phone_cannot_be_blank;
    public static final int phoneNumberNotCorrect = R.string.cynerix_phone_number_not_correct;
    public static final int otp_cannot_be_blank = R.string.cynerix_otp_cannot_be_blank;
    public static final int cynerix_otp_cannot_be_blank = R.string.cynerix_otp_cannot_be_blank;
    public static final int minimum_length_otp = R.string.cynerix_minimum_length_otp;
    public static final int cynerix_minimum_length_otp = R.string.cynerix_minimum_length_otp;
    public static final int otp_not_correct = R.string.cynerix_otp_not_correct;
    public static final int cynerix_otp_not_correct = R.string.cynerix_otp_not_correct;
    public static final int cynerix_password_cannot_be_blank = R.string.cynerix_password_cannot_be_blank;
    public static final int cynerix_passwordinvalid = R.string.cynerix_passwordinvalid;
    public static final int cynerix_lock_account = R.string.cynerix_lock_account;
    public static final int cynerix_phone_not_exist = R.string.cynerix_phone_not_exist;
    /**
     * The field name says does_not_exist while the resource is cynerix_account_doesnt_exist, so
     * renaming the resource means changing this line too.
     */
    public static final int cynerix_account_does_not_exist = R.string.cynerix_account_doesnt_exist;

    private StringRes() {
    }
}
