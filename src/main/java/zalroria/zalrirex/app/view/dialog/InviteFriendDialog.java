/*
 * Offers two invite-code actions, getting a code and entering one, in a dialog that back presses
 * and outside taps cannot close. At click time each action checks whether the current user has a
 * Facebook id. If so, it opens the matching activity. If not, it sets a preference asking for the
 * invite dialog after login and opens FacebookConnectDialog instead.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yokara.v2.R;

import zalroria.zalrirex.app.view.entercode.EnterCodeAcitivty;
import zalroria.zalrirex.app.view.invitefriend.InviteFriendAcitivty;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class InviteFriendDialog extends Dialog {

	Button btnGetCode;

	public InviteFriendDialog(final Context context) {
		super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Only the dialog's own buttons and the lnButton area can close it.
		setCancelable(false);
        setCanceledOnTouchOutside(false);


        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_invite_friend, null);
		setContentView(layout);

        btnGetCode = layout.findViewById(R.id.btnGetCode);

		Button btnEnterCode = layout.findViewById(R.id.btnEnterCode);
        btnGetCode.setOnClickListener(view -> {
            dismiss();
            // mainUser is read on every click rather than at construction, so a login made while
            // the dialog is open is seen; mainUser must be non-null.
            if (MainActivity.mainUser.facebookId!=null){
                context.startActivity(new Intent(context, InviteFriendAcitivty.class));
            }else {
                SharedPreferencesUtils.getSharedPreferencesUtils().setShowInviteFriendDialogAfterLogin(true);
                Dialog fbconnectDialog = new FacebookConnectDialog(context);
                fbconnectDialog.show();
            }
        });

        btnEnterCode.setOnClickListener(view -> {
            dismiss();
            if (MainActivity.mainUser.facebookId!=null){
                context.startActivity(new Intent(context, EnterCodeAcitivty.class));
            }else {
                SharedPreferencesUtils.getSharedPreferencesUtils().setShowInviteFriendDialogAfterLogin(true);
                Dialog fbconnectDialog = new FacebookConnectDialog(context);
                fbconnectDialog.show();
            }
        });

		// These use the dialog's findViewById, which finds the views only because setContentView
		// has already run.
		LinearLayout lnButton = findViewById(R.id.lnButton);
		lnButton.setOnClickListener(view -> dismiss());
		
		Button noButton = findViewById(R.id.noButton);
		noButton.setOnClickListener(view -> dismiss());
	}



}
