/*
 * Decides when to ask for an app rating and shows the rating dialogs. onStart records the
 * first-launch time once, counts launches in private SharedPreferences and copies both plus the
 * opt-out flag into static fields. showRateDialogIfNeeded reads only those fields, so onStart must
 * run first in the process. The dialog appears once launches reach LAUNCH_TIMES or INSTALL_DAYS
 * have passed, unless the user opted out, which the store button and both follow-up buttons
 * record.
 */
package zalroria.zalrirex.common;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.yokara.v2.R;

import java.util.Date;

public class RateThisApp {
    private static final String TAG = "RateThisApp";

    /**
     * Preference file name
     */
    private static final String PREF_NAME = "RateThisApp";

    /**
     * Key for storing the "date of first launch", in Long
     */
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    /**
     * Key for storing the "launch times", in Integer
     */
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    /**
     * Key for storing the "opt out" flag of Rate This App dialog, in Boolean
     */
    private static final String KEY_OPT_OUT = "rta_opt_out";

    /**
     * Minimum Days before asking a user to rate.
     */
    public static final int INSTALL_DAYS = 7;



    /**
     * Counted launches include the current one, so the 10th call to onStart already qualifies.
     */
    public static final int LAUNCH_TIMES = 10;

    /**
     * With this false, log writes nothing.
     */
    public static final boolean DEBUG = false;

    /**
     * Defaults before onStart: install time is class-load time, no launches, not opted out.
     */
    private static Date mInstallDate = new Date();
    private static int mLaunchTimes = 0;
    private static boolean mOptOut = false;

    /**
     * Call this API when the launcher activity is launched.<br>
     * It is better to call this API in onStart() of the launcher activity.
     * @param mContext Context
     */
    public static void onStart(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // If it is the first launch, save the date in shared preference.
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0L) {
            Date now = new Date();
            editor.putLong(KEY_INSTALL_DATE, now.getTime());
            log("First install: " + now.toString());
        }

        // Increment launch times
        int launchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        launchTimes++;
        editor.putInt(KEY_LAUNCH_TIMES, launchTimes);
        log("Launch times; " + launchTimes);

        // commit writes synchronously, and the values are then read back from the same preferences
        // into the static fields.
        editor.commit();

        mInstallDate = new Date(pref.getLong(KEY_INSTALL_DATE, 0));
        mLaunchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        mOptOut = pref.getBoolean(KEY_OPT_OUT, false);

        printStatus(mContext);
    }

    /**
     * Show the rate dialog if the criteria is satisfied
     * @param context
     * @param title
     */
    public static void showRateDialogIfNeeded(Context context, String title) {
        if (shouldShowRateDialog()) {
            showRateDialog(context, title);
        }
    }

    /**
     * Check whether the rate dialog should be shown or not.
     */
    private static boolean shouldShowRateDialog() {
        // Opt-out wins over both thresholds; either threshold alone is enough.
        if (mOptOut) {
            return false;
        } else {
            if (mLaunchTimes >= LAUNCH_TIMES) {
                return true;
            }
            // 7 days is 604,800,000 ms; the final 1000L makes the product a long.
            long threshold = INSTALL_DAYS * 24 * 60 * 60 * 1000L;	// msec
            if (new Date().getTime() - mInstallDate.getTime() >= threshold) {
                return true;
            }
            return false;
        }
    }

    public static void showRateDialog(final Context mContext, String title) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_apps_dialog);
        ((TextView) dialog.findViewById(R.id.description)).setText(R.string.dialog_rate_app);
        Button yesButton = dialog.findViewById(R.id.yesButton);
        // Opens the store app by market URI; if no app handles it, the web store page is opened
        // instead, then opt-out is stored.
        yesButton.setOnClickListener(v -> {
            dialog.dismiss();
            Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen off the back stack, and the other two flags open
            // it as a separate task.
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                mContext.startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
            }
            setOptOut(mContext, true);
        });

        Button noButton = dialog.findViewById(R.id.noButton);
        // Declining opens a second dialog that reuses the same layout with a different message;
        // this button stores no opt-out itself, so closing that dialog without a button leaves the
        // prompt eligible again.
        noButton.setOnClickListener(v -> {
            dialog.dismiss();
            final Dialog commentDialog = new Dialog(mContext);
            commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            commentDialog.setContentView(R.layout.rate_apps_dialog);
            ((TextView) commentDialog.findViewById(R.id.description)).setText(R.string.dialog_rate_app_comment);
            Button commentYesButton = commentDialog.findViewById(R.id.yesButton);
            // Opt-out is stored even when no app can open the link and the exception is ignored.
            commentYesButton.setOnClickListener(v1 -> {
                commentDialog.dismiss();
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.me/example.page")));
                }catch (ActivityNotFoundException e){

                }
                setOptOut(mContext, true);
            });

            Button commentNoButton = commentDialog.findViewById(R.id.noButton);
            commentNoButton.setOnClickListener(v12 -> {
                setOptOut(mContext, true);
                commentDialog.dismiss();
            });
            commentDialog.show();
        });
        dialog.show();
    }

    /**
     * Clear data in shared preferences.
     * @param context
     */
    private static void clearSharedPreferences(Context context) {
        // Resets the date and launch count but keeps the opt-out flag; the static fields change
        // only at the next onStart.
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(KEY_INSTALL_DATE);
        editor.remove(KEY_LAUNCH_TIMES);
        editor.commit();
    }


    /**
     * The static mOptOut is not updated here, so shouldShowRateDialog sees the change only after
     * the next onStart.
     */
    private static void setOptOut(Context context, boolean optOut) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_OPT_OUT, optOut);
        editor.commit();
    }


    /**
     * Reads the stored values, not the static fields.
     */
    private static void printStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        log("*** RateThisApp Status ***");
        log("Install Date: " + new Date(pref.getLong(KEY_INSTALL_DATE, 0)));
        log("Launch Times: " + pref.getInt(KEY_LAUNCH_TIMES, 0));
        log("Opt out: " + pref.getBoolean(KEY_OPT_OUT, false));
    }

    private static void log(String message) {
        if (DEBUG)
            Log.v(TAG, message);
    }
}
