/*
 * Shows a dialog with a caller-supplied title, message and yes-button label, plus a no button. The
 * yes button runs the listener registered through setConfirmClickListener, which also shows the
 * dialog, and then closes the dialog. The no button only closes it. When donate is true the yes
 * button is hidden, which leaves only the close action.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yokara.v2.R;

public class BlockChatDialog extends Dialog {
    private OnConfirmClickListener confirmClickListener;

    public void setConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        this.show();
    }

    public BlockChatDialog(Context context, String title, String content, String yes, boolean donate) {
        super(context);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.dialog_blockchat, null);

        this.setContentView(layout);

        Button yesButton = (Button) layout
                .findViewById(R.id.yesButton);
        Button noButton = (Button) layout
                .findViewById(R.id.noButton);

        TextView descriptionHotApp = (TextView) layout
                .findViewById(R.id.description);

        // The title view is looked up with an id from com.mukesh.R rather than the app's own R
        // class. The inflated layout must contain a view with that id, or titleTxt is null and
        // setText fails.
        TextView titleTxt = (TextView) layout
                .findViewById(com.mukesh.R.id.title);

        titleTxt.setText(title);
        descriptionHotApp.setText(content);
        yesButton.setText(yes);
        // The listener is still attached to the hidden button, so when donate is true no tap can
        // trigger the callback.
        if (donate){
            yesButton.setVisibility(View.GONE);
        }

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
        // Closing through the no button skips the listener entirely. If dismiss throws, hide is
        // the fallback.
        noButton.setOnClickListener(v -> {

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
