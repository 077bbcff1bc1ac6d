/*
 * Shows modal alert dialogs that prompt the user to install or update a companion app, and has
 * empty result and session hooks. Both dialogs follow one pattern. The message and button labels
 * come from StringResources.strings.get(). The positive button opens the store page for a fixed
 * package id through AppIdProvider, and the negative button only dismisses.
 */
package app.zalo.sdk.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import app.chat.sdk.core.ui.model.LoginError;
import app.chat.sdk.core.common.util.AppIdProvider;

public class InstallDialogHelper {
    public void onResult(LoginError loginError) {
    }

    public void onSession(AuthSession authSession) {
    }

    public void showInstallDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(StringResources.strings.get().getNotInstalledMessage()).setPositiveButton(StringResources.strings.get().getInstallLabel(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // AlertDialog closes itself after a positive button tap, so no explicit dismiss is
                // needed here.
                AppIdProvider.openAppStore(context, "com.zing.zalo");
            }
        });
        builder.setNegativeButton(StringResources.strings.get().getSkipLabel(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so a back press or an outside tap does nothing and the user must pick a
        // button.
        builder.setCancelable(false).show();
    }

    public void showUpdateDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Built the same way as showInstallDialog, differing only in the message and the positive
        // label.
        builder.setMessage(StringResources.strings.get().getIncompatibleMessage()).setPositiveButton(StringResources.strings.get().getUpdateLabel(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AppIdProvider.openAppStore(context, "com.zing.zalo");
            }
        });
        builder.setNegativeButton(StringResources.strings.get().getSkipLabel(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false).show();
    }
}
