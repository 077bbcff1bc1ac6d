/*
 * Displays a message in a dialog with a single button that runs an optional callback and then
 * closes the dialog. Calling setConfirmClickListener both registers the callback and shows the
 * dialog. Taps outside do not cancel it.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yokara.v2.R;

public class BannedDialog extends Dialog {
    private OnConfirmClickListener confirmClickListener;

    public void setConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        this.show();
    }

    public BannedDialog(Context context, String content) {
        super(context);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCanceledOnTouchOutside(false);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.dialog_banned, null);

        this.setContentView(layout);

        // The only button is looked up by the id noButton but acts as the confirm action. The
        // inflated root must be a LinearLayout or the cast above fails.
        Button yesButton = (Button) layout
                .findViewById(R.id.noButton);

        TextView descriptionHotApp = (TextView) layout
                .findViewById(R.id.descriptionHotApp);

        descriptionHotApp.setText(content);

        // The callback runs first and the dialog is dismissed after it. If dismiss throws, hide is
        // used instead, so the dialog still leaves the screen.
        yesButton.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick();
            }
            try {
                dismiss();
            } catch (Exception e) {
                hide();
            }
        });

    }

    public interface OnConfirmClickListener {
        public void onClick();
    }

}
