/*
 * Gives the sign-in SDK's code int constants for its view ids, taken from R.id. Most names match
 * their id, but some map to an id of a different name, so searching the layouts for the constant's
 * name alone will not find the view. The private constructor blocks instances.
 */
package app;

/** The view ids of the sign-in SDK, by the names its code uses (aliases of R.id). */
public final class ViewIds {
    public static final int tvGender = R.id.tvGender;
    /**
     * fragment_container resolves to contentFrame; the layouts only know the id contentFrame.
     */
    public static final int fragment_container = R.id.contentFrame;

    public static final int bBirthdayInput = R.id.bBirthdayInput;
    public static final int bConfirm = R.id.bConfirm;
    public static final int bOk = R.id.bOk;
    public static final int bPhoneInput = R.id.bPhoneInput;
    public static final int bPhoneTitle = R.id.bPhoneTitle;
    public static final int bgView = R.id.bgView;
    public static final int birthdayLayout = R.id.birthdayLayout;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int btnPolicy = R.id.btnPolicy;
    public static final int captionText = R.id.captionText;
    public static final int container = R.id.container;
    public static final int countryLayout = R.id.countryLayout;
    /**
     * description here is a view id; StringRes has a string constant of the same name, so the
     * class prefix decides which resource is meant.
     */
    public static final int description = R.id.description;
    public static final int dialogContent = R.id.dialogContent;
    public static final int divider = R.id.divider;
    public static final int dividerView = R.id.dividerView;
    public static final int emailLayout = R.id.emailLayout;
    public static final int errorText = R.id.errorText;
    public static final int etEmailInput = R.id.etEmailInput;
    public static final int etFirstNameInput = R.id.etFirstNameInput;
    public static final int etLastnameInput = R.id.etLastnameInput;
    public static final int etPhoneInput = R.id.etPhoneInput;
    public static final int firstnameLayout = R.id.firstnameLayout;
    public static final int footerLayout = R.id.footerLayout;
    public static final int formContainer = R.id.formContainer;
    /**
     * header resolves to iconView, not to the headerContainer, headerLayout or headerRow ids
     * listed around it.
     */
    public static final int header = R.id.iconView;
    public static final int headerContainer = R.id.headerContainer;
    public static final int headerLayout = R.id.headerLayout;
    public static final int headerRow = R.id.headerRow;
    public static final int helperText = R.id.helperText;
    public static final int ibPhoneNumberArrow = R.id.ibPhoneNumberArrow;
    public static final int ibPhoneNumberClear = R.id.ibPhoneNumberClear;
    public static final int labelText = R.id.labelText;
    public static final int lastnameLayout = R.id.lastnameLayout;
    public static final int mainLayout = R.id.mainLayout;
    public static final int messageText = R.id.messageText;
    /**
     * ok resolves to tvAction1, so code that uses ok finds the view the layouts call tvAction1.
     */
    public static final int ok = R.id.tvAction1;
    public static final int optionGroup = R.id.optionGroup;
    /**
     * optionOne is the email choice (radioGetVerifiEmail) and optionTwo the phone choice
     * (radioGetVerifiPhone); swapping them would swap what each option selects.
     */
    public static final int optionOne = R.id.radioGetVerifiEmail;
    public static final int optionTwo = R.id.radioGetVerifiPhone;
    public static final int parentalLayout = R.id.parentalLayout;
    public static final int passwordLayout = R.id.passwordLayout;
    public static final int phoneLayout = R.id.phoneLayout;
    public static final int phoneNumberLayout = R.id.phoneNumberLayout;
    public static final int phoneNumberTextInputLayout = R.id.phoneNumberTextInputLayout;
    public static final int policyLayout = R.id.policyLayout;
    /**
     * The four numbered answers follow this order: 1 Chinese, 2 English, 3 Lao, 4 Vietnamese; code
     * that relies on an answer's number gets that language.
     */
    public static final int radioanswer1 = R.id.rbChinese;
    public static final int radioanswer2 = R.id.rbEnglish;
    public static final int radioanswer3 = R.id.rbLao;
    public static final int radioanswer4 = R.id.rbVNese;
    /**
     * radiogroup resolves to rgLanguage.
     */
    public static final int radiogroup = R.id.rgLanguage;
    public static final int rememberCheckBox = R.id.rememberCheckBox;
    public static final int sIsUnder18 = R.id.sIsUnder18;
    public static final int submitButton = R.id.submitButton;
    public static final int subtitleText = R.id.subtitleText;
    public static final int text = R.id.text;
    public static final int tilBirthday = R.id.tilBirthday;
    public static final int tilEmail = R.id.tilEmail;
    public static final int tilPhoneNumberTitle = R.id.tilPhoneNumberTitle;
    /**
     * title resolves to tvTitle, while titleText below is a separate id, so the two constants
     * reach different views.
     */
    public static final int title = R.id.tvTitle;
    public static final int titleText = R.id.titleText;
    public static final int topLayout = R.id.topLayout;
    public static final int tvCountryChoice = R.id.tvCountryChoice;
    public static final int tvCountryTitle = R.id.tvCountryTitle;
    public static final int tvError = R.id.tvError;
    public static final int tvText = R.id.tvText;
    /**
     * viewDelimeter keeps the spelling of its id; correcting the spelling here alone would break
     * the reference to R.id.viewDelimeter.
     */
    public static final int viewDelimeter = R.id.viewDelimeter;

    private ViewIds() {
    }
}
