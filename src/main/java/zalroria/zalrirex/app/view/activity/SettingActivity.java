/*
 * Settings screen that loads stored preferences into its controls in initActivity, then writes
 * each user change back through the SharedPreferencesUtils singleton. Radio-button pairs
 * (language, recorder type and video quality) stay mutually exclusive because each listener
 * unchecks its partner, and high quality is allowed only for VIP users. Tap handlers open popups
 * for the lyric line count, the background mode and three lyric colours, or start other screens. A
 * receiver registered in initActivity and unregistered in onDestroy refreshes the login row when a
 * LOGOUT broadcast arrives, using the same check initActivity runs at start.
 */
package zalroria.zalrirex.app.view.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;

import java.util.Date;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.blockuser.BlockUsersActivity;
import zalroria.zalrirex.app.view.cleanup.CleanUpAcitivty;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.otherapp.OtherAppsActivity;
import zalroria.zalrirex.common.ColorPickerDialog;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.loginButton)
    ImageView loginButton;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    /**
     * Buy-VIP dialog, created lazily by showBuyVipDialog and reused on later calls.
     */
    StandardDialog standardDialog;
    @BindView(R.id.rbVietnamese)
    RadioButton rbVietnamese;
    @BindView(R.id.rbEnglish)
    RadioButton rbEnglish;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rbOld)
    RadioButton rbOld;
    @BindView(R.id.rbNew)
    RadioButton rbNew;
    @BindView(R.id.rbHigh)
    RadioButton rbHigh;
    @BindView(R.id.rbLow)
    RadioButton rbLow;
    /**
     * Time in ms of the last tvVersion tap that did not copy. It starts at 0, so under a normal
     * clock the first tap never copies.
     */
    public long lastClickBackButton = 0;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.tvColorMale)
    TextView tvColorMale;
    @BindView(R.id.tvColorDuet)
    TextView tvColorDuet;
    @BindView(R.id.tvColorFemale)
    TextView tvColorFemale;
    @BindView(R.id.tvNumberOfLine)
    TextView tvNumberOfLine;
    @BindView(R.id.lnLyric)
    LinearLayout lnLyric;

    @OnClick({R.id.btnBack, R.id.btnBacks})
    void btnBack() {
        finish();
    }

    /**
     * Kept in a field so onDestroy can unregister the same instance that initActivity registers.
     */
    BroadcastReceiver br;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;

    @Override
    public void initActivity() {
        Utils.setSoundbaronImage(this, imgPlayOnline);
        br = new MyBroadcastReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction("LOGOUT");
        registerReceiver(br, filter);

        name.setText(getResources().getString(R.string.setting_title));
        // Language listeners fire on uncheck as well as check. Only a check to a language that
        // differs from the stored one saves it, sets MainActivity.isChangeLanguage and recreates
        // this screen so the new strings load.
        rbVietnamese.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rbEnglish.setChecked(false);
                if (!"vi".equals(SharedPreferencesUtils.getSharedPreferencesUtils().getLanguage())) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setLanguage("vi");
                    MainActivity.isChangeLanguage = true;
                    recreate();
                }
            }
            setLanguage(this);
        });

        rbEnglish.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rbVietnamese.setChecked(false);
                if (!"en".equals(SharedPreferencesUtils.getSharedPreferencesUtils().getLanguage())) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setLanguage("en");
                    MainActivity.isChangeLanguage = true;
                    recreate();
                }
            }
            setLanguage(this);
        });

        // The record type is saved whenever a button becomes checked, including when initActivity
        // restores the state below.
        rbOld.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rbNew.setChecked(false);
                SharedPreferencesUtils.getSharedPreferencesUtils().setTypeRecord("old");
            }
        });

        rbNew.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rbOld.setChecked(false);
                SharedPreferencesUtils.getSharedPreferencesUtils().setTypeRecord("new");
            }
        });

        // Restoring the state here runs the language listeners registered above. A stored language
        // other than "vi" checks English. If the stored value is not "en" either (say it is
        // unset), the English listener saves "en" and recreates the activity.
        if ("vi".equals(SharedPreferencesUtils.getSharedPreferencesUtils().getLanguage())) {
            rbVietnamese.setChecked(true);
            rbEnglish.setChecked(false);
        } else {
            rbVietnamese.setChecked(false);
            rbEnglish.setChecked(true);
        }
        // Checking a button here runs the record-type listener, which writes the same type back to
        // preferences.
        if (Utils.isNewRecorder()) {
            rbNew.setChecked(true);
            rbOld.setChecked(false);
        } else {
            rbNew.setChecked(false);
            rbOld.setChecked(true);
        }

        // The quality listeners are attached only after this block, so restoring the state here
        // does not run them. A VIP user with stored quality 1 or 2 sees High and one with 0 sees
        // Low; any other value leaves both unchecked. A non-VIP user is forced to 0.
        if (Utils.isVipUser()) {
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getVideoQuality() == 1
                    || SharedPreferencesUtils.getSharedPreferencesUtils().getVideoQuality() == 2) {
                rbHigh.setChecked(true);
            } else if (SharedPreferencesUtils.getSharedPreferencesUtils().getVideoQuality() == 0) {
                rbLow.setChecked(true);
            }
        } else {
            SharedPreferencesUtils.getSharedPreferencesUtils().setVideoQuality(0);
            rbLow.setChecked(true);
        }

        // Fires on uncheck as well as check. For a non-VIP user it reverts the pair to Low, whose
        // listener stores 0, and calls showBuyVipDialog. For a VIP user a check stores 2, a value
        // the restore block treats as High.
        rbHigh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (Utils.isVipUser()) {
                if (isChecked) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setVideoQuality(2);
                    rbLow.setChecked(false);
                }
            } else {
                rbLow.setChecked(true);
                rbHigh.setChecked(false);
                showBuyVipDialog();
            }
        });

        rbLow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SharedPreferencesUtils.getSharedPreferencesUtils().setVideoQuality(0);
                rbHigh.setChecked(false);
            }
        });
        tvVersion.setText(getString(R.string.setting_version) + " " + Utils.getVersionName(this));
        User user = MainActivity.mainUser;
        // A user counts as linked when mainUser exists and has a non-null facebookId.
        // MyBroadcastReceiver and the VIP confirm action use the same test.
        if (user != null && user.facebookId != null) {
            tvStatus.setText(getText(R.string.setting_logout));
            loginButton.setBackgroundResource(R.drawable.icn_switch_on_facebook);
        } else {
            tvStatus.setText(getText(R.string.setting_login));
            loginButton.setBackgroundResource(R.drawable.icn_switch_off_facebook);
        }

        // Lyric settings are hidden when Utils.isYokara() is true.
        if (!Utils.isYokara()) {
            lnLyric.setVisibility(View.VISIBLE);
        } else {
            lnLyric.setVisibility(View.GONE);
        }

        // Stored colours are hex strings in the form that convertToRGB produces. Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        tvColorDuet.setBackgroundColor(Color.parseColor(SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfDuet()));
        tvColorFemale.setBackgroundColor(Color.parseColor(SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfFemale()));
        tvColorMale.setBackgroundColor(Color.parseColor(SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfMale()));

        tvNumberOfLine.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine());
    }

    /**
     * Method shows buy vip dialog
     */
    private void showBuyVipDialog() {
        // The first call only builds the dialog and its confirm action. Later calls show the
        // cached dialog if it is not already showing.
        if (standardDialog == null) {
            standardDialog = new StandardDialog(this, getString(R.string.msg_info_upgrade_to_vip))
                    .setConfirmClickListener(() -> {
                        // If mainUser is null, the user is asked to connect first. Other
                        // exceptions are passed to Utils.handleException.
                        try {
                            // Buying VIP requires a linked user; anyone else is offered the
                            // connect dialog instead.
                            if (MainActivity.mainUser != null && MainActivity.mainUser.facebookId != null) {
                                startActivity(new Intent(SettingActivity.this, GooglePayVIPAcitivty.class));
                            } else {
                                new FacebookConnectDialog(SettingActivity.this).show();
                            }
                        } catch (Exception exception) {
                            Utils.handleException(exception);
                        }
                    });
        } else {
            if (!standardDialog.isShowing()) {
                standardDialog.show();
            }
        }
    }

    //convert from color int to RGB
    public  String convertToRGB(int color) {
        // Builds a lowercase #rrggbb string, dropping alpha and zero-padding each channel. For
        // example, 0xFF0A7BFF gives red "a" → "0a", green "7b" and blue "ff", so the result is
        // "#0a7bff".
        String red = Integer.toHexString(Color.red(color));
        String green = Integer.toHexString(Color.green(color));
        String blue = Integer.toHexString(Color.blue(color));

        return "#"+(red.length() == 1 ? "0"+red : red) + (green.length() == 1 ? "0"+green : green) + (blue.length() == 1 ? "0"+blue : blue);
    }


    @OnClick(R.id.rlNumberOfLine)
    void rlNumberOfLine() {
        // Popup that changes the stored number of lyric lines by one per tap. Each tap re-reads
        // the stored value, so the popup label and the settings row both follow the preference.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.item_number_line, null);
        DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(popupView))
                .create();
        dialogPlus.show();

        TextView tvFontSize = popupView.findViewById(R.id.tvFontSize);
        tvFontSize.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine());

        LinearLayout lnButton = popupView.findViewById(R.id.lnButton);
        // Tapping lnButton or noButton only closes the popup; every change has already been saved
        // by then.
        lnButton.setOnClickListener(v -> dialogPlus.dismiss());


        Button noButton = popupView.findViewById(R.id.noButton);
        noButton.setOnClickListener(v -> dialogPlus.dismiss());

        // The container and its icon carry identical handlers, so a tap on either one works. No
        // limit is applied in this method; from 1, a minus tap stores 0.
        LinearLayout lnMinusFontsize = popupView.findViewById(R.id.lnMinusFontsize);
        lnMinusFontsize.setOnClickListener(v -> {
            int fontSize = SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine() - 1;
            SharedPreferencesUtils.getSharedPreferencesUtils().setNumberOfLine(fontSize);
            tvFontSize.setText("" + fontSize);
            tvNumberOfLine.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine());
        });

        ImageView minus = popupView.findViewById(R.id.minus);
        minus.setOnClickListener(v -> {
            int fontSize = SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine() - 1;
            SharedPreferencesUtils.getSharedPreferencesUtils().setNumberOfLine(fontSize);
            tvFontSize.setText("" + fontSize);
            tvNumberOfLine.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine());
        });

        // Same pairing as minus: the container and the icon both add one and refresh both labels.
        LinearLayout lnPlusFontsize = popupView.findViewById(R.id.lnPlusFontsize);
        lnPlusFontsize.setOnClickListener(v -> {
            int fontSize = SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine() + 1;
            SharedPreferencesUtils.getSharedPreferencesUtils().setNumberOfLine(fontSize);
            tvNumberOfLine.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine());
            tvFontSize.setText("" + fontSize);
        });

        ImageView plus = popupView.findViewById(R.id.plus);
        plus.setOnClickListener(v -> {
            int fontSize = SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine() + 1;
            SharedPreferencesUtils.getSharedPreferencesUtils().setNumberOfLine(fontSize);
            tvNumberOfLine.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine());
            tvFontSize.setText("" + fontSize);
        });
    }


    @OnClick(R.id.rlBackgroundZalrirex)
    void rlBackgroundZalrirex() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.item_background_zalrirex, null);
        DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(popupView))
                .create();
        dialogPlus.show();

        TextView tvDarkMode = popupView.findViewById(R.id.tvDarkMode);
        TextView tvChangeMode = popupView.findViewById(R.id.tvChangeMode);
        // tvDarkMode stores mode 0 and tvChangeMode stores 1. Each tap restyles both labels so
        // that only the chosen one looks selected.
        tvDarkMode.setOnClickListener(v -> {
            SharedPreferencesUtils.getSharedPreferencesUtils().setBackgroundMode(0);

            tvDarkMode.setBackgroundResource(R.drawable.round_button_vip_select);
            tvDarkMode.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.white));

            tvChangeMode.setBackgroundResource(R.drawable.round_button_vip_disselect);
            tvChangeMode.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.blue_sky));
        });
        tvChangeMode.setOnClickListener(v -> {
            SharedPreferencesUtils.getSharedPreferencesUtils().setBackgroundMode(1);
            tvChangeMode.setBackgroundResource(R.drawable.round_button_vip_select);
            tvChangeMode.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.white));

            tvDarkMode.setBackgroundResource(R.drawable.round_button_vip_disselect);
            tvDarkMode.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.blue_sky));
        });
    }

    @OnClick(R.id.rlColorOfDuet)
    void rlColorOfDuet() {
        // The current stored colour seeds the picker. Each change is saved as #rrggbb via
        // convertToRGB, and the swatch is repainted from the saved value. The female and male
        // handlers below follow the same steps.
        int colorId = Color.parseColor(SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfDuet());

        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, colorId);
        colorPickerDialog.setOnColorChangedListener((int color) -> {
            SharedPreferencesUtils.getSharedPreferencesUtils().setColorOfDuet(convertToRGB(color));
            tvColorDuet.setBackgroundColor(Color.parseColor(SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfDuet()));
        });
        colorPickerDialog.show();
    }

    @OnClick(R.id.rlColorOfFemale)
    void rlColorOfFemale() {
        int colorId = Color.parseColor(SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfFemale());

        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, colorId);
        colorPickerDialog.setOnColorChangedListener((int color) -> {
            SharedPreferencesUtils.getSharedPreferencesUtils().setColorOfFemale(convertToRGB(color));
            tvColorFemale.setBackgroundColor(Color.parseColor(SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfFemale()));
        });
        colorPickerDialog.show();
    }

    @OnClick(R.id.rlColorOfMale)
    void rlColorOfMale() {
        int colorId = Color.parseColor(SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfMale());
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, colorId);
        colorPickerDialog.setOnColorChangedListener((int color) -> {
            SharedPreferencesUtils.getSharedPreferencesUtils().setColorOfMale(convertToRGB(color));
            tvColorMale.setBackgroundColor(Color.parseColor(SharedPreferencesUtils.getSharedPreferencesUtils().getColorOfMale()));
        });
        colorPickerDialog.show();
    }

    @OnClick({R.id.tvHotApp})
    void tvHotApp() {
        startActivity((new Intent(SettingActivity.this, OtherAppsActivity.class)));
    }

    @OnClick(R.id.tvHelp)
    void tvHelp() {
        Utils.displayMessage(this, R.string.msg_info_connecting_with_team);
        // Tries the messenger deep link first. When no installed app handles that scheme,
        // startActivity throws ActivityNotFoundException and the web link opens instead.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb-messenger://user/000000000000000"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.me/example.support"));
            startActivity(intent);
        }
    }

    @OnClick(R.id.tvUpdate)
    void tvUpdate() {
        Utils.linkToMarket(this, SharedPreferencesUtils.getSharedPreferencesUtils().getLinkMarket());
    }

    @OnClick(R.id.tvRemoveFile)
    void tvRemoveFile() {
        startActivity(new Intent(this, CleanUpAcitivty.class));
    }

    @OnClick(R.id.tvVersion)
    void tvVersion() {
        String deviceInfo = "Device ID: " + Utils.getUserId(this);
        try {
            // Two taps within 3000 ms copy the device id. For example, a first tap at 10000 ms
            // stores the time and shows a hint, and a tap at 12500 ms (a 2500 ms gap) copies. The
            // time is not updated on a copy, so further taps within 3 s of the first tap also
            // copy.
            if (new Date().getTime() - lastClickBackButton < 3000) {
                // Before API 11 only the text-only android.text.ClipboardManager exists; later
                // versions set a ClipData instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(deviceInfo);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Text", deviceInfo);
                    clipboard.setPrimaryClip(clip);
                }
                Utils.displayMessage(this, R.string.msg_success_copy_device_info);
            } else {
                lastClickBackButton = new Date().getTime();
                Utils.displayMessage(this, R.string.msg_info_copy_device);
            }
        } catch (Exception exception) {
            Utils.handleException(exception);
        }
    }

    /**
     * Inner, non-static class so it can update this activity's views. Because it is registered
     * through registerReceiver without a handler, onReceive runs on the main thread.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            User user = MainActivity.mainUser;
            if (user != null && user.facebookId != null) {
                tvStatus.setText(getText(R.string.setting_logout));
                loginButton.setBackgroundResource(R.drawable.icn_switch_on_facebook);
            } else {
                tvStatus.setText(getText(R.string.setting_login));
                loginButton.setBackgroundResource(R.drawable.icn_switch_off_facebook);
            }
        }
    }


    @OnClick({R.id.loginButton, R.id.rlLogin})
    void rlLogin() {
        // The connect dialog opens whether or not the user is already linked.
        new FacebookConnectDialog(this).show();
    }

    @OnClick(R.id.tvBlockUser)
    void tvBlockUser() {
        startActivity(new Intent(this, BlockUsersActivity.class));
    }

    @OnClick(R.id.tvReportApp)
    void tvReportApp() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.item_report_app_dialog, null);
        DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(popupView))
                .create();

        Button yesButton = popupView.findViewById(R.id.yesButton);
        yesButton.setOnClickListener(v -> {
            dialogPlus.dismiss();
        });

        Button noButton = popupView.findViewById(R.id.noButton);
        noButton.setOnClickListener(v -> {
            dialogPlus.dismiss();
        });

        dialogPlus.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on while this activity is in the foreground; the flag is added again on
        // every resume.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initActivity. Without this call the registered receiver,
        // and the activity it references, would outlive the screen.
        unregisterReceiver(br);
    }
}
