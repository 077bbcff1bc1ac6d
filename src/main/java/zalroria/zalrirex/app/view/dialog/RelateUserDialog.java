/*
 * Lets the user pick one of several related accounts. A RecyclerView lists them through
 * RelateUserAdapter, and each way out calls getInforUserConfirm once on the hosting BaseActivity.
 * Picking a row confirms that row's user, while the button, the lnButton area or any other
 * dismissal confirms the user passed in. isClickUser records that a choice was already made, so
 * the dismiss listener does not confirm a second time.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.adapter.RelateUserAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.data.session.response.User;

public class RelateUserDialog extends Dialog {

    public RelateUserDialog(final Context context, final User user, ArrayList<User> list) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not close the dialog, but a back press still cancels it. That reaches
        // the dismiss listener, which confirms the original user.
        setCanceledOnTouchOutside(false);
        mContext = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inf = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout lnNoti = (LinearLayout) inf.inflate(R.layout.dialog_relateuser, null);

        Button  noButton = lnNoti.findViewById(R.id.noButton);
        LinearLayout lnButton = lnNoti.findViewById(R.id.lnButton);
        // The flag is set before dismiss so the dismiss listener skips its own call. The context
        // must be a BaseActivity.
        lnButton.setOnClickListener(view -> {
            isClickUser = true;
            dismiss();
            ((BaseActivity) context).getInforUserConfirm(user);
        });
        noButton.setOnClickListener(view -> {
            isClickUser = true;
            dismiss();
            ((BaseActivity) context).getInforUserConfirm(user);
        });
        // Runs on every dismiss, including cancel. It calls getInforUserConfirm for the original
        // user unless a row or button was picked, then clears the flag for the next showing.
        setOnDismissListener(dialog -> {
            if (!isClickUser)
            ((BaseActivity) context).getInforUserConfirm(user);
            isClickUser = false;
        });
        RecyclerView lvRelateUser = lnNoti.findViewById(R.id.lvRelateUser);
        RelateUserAdapter adapter = new RelateUserAdapter(mContext, list, user);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        lvRelateUser.setAdapter(adapter);
        lvRelateUser.setLayoutManager(layoutManager);
        // A row pick confirms the chosen user rather than the one passed in. The flag then stops
        // the dismiss listener from confirming again.
        adapter.setConfirmConnectListener(confirmedUser -> {
            ((BaseActivity) context).getInforUserConfirm(confirmedUser);
            isClickUser = true;
            dismiss();
        });
        setContentView(lnNoti);
    }
    /**
     * Declared after the constructor. It stays false until a row in the list or a button is picked.
     */
    boolean isClickUser;
    Context mContext;

    /**
     * This static flag is shared by every RelateUserDialog. It follows the same show and dismiss
     * rules as in PKResultDialog: a dialog is shown when the flag is clear or when it is not on
     * screen, and dismiss clears the flag for all instances.
     */
    private static boolean showed = false;

    @Override
    public void show() {
        if (!showed) {
            super.show();
            showed = true;
        }
        if (!isShowing() && showed)
            super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showed = false;
    }
}
