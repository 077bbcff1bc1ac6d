/*
 * Shows a two-button confirmation dialog with a caller-supplied message. The yes button runs the
 * registered listener and then closes the dialog, and the no button only closes it. Registering
 * the listener through setConfirmClickListener also shows the dialog, so callers build the dialog
 * with its message and call that setter once to display it. Taps outside the dialog do not cancel
 * it.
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
import android.widget.TextView;

import com.yokara.v2.R;

public class AddAndRemoveMCDialog extends Dialog {
    private OnConfirmClickListener confirmClickListener;

    /**
     * Stores the listener and shows the dialog at once. Passing null still shows the dialog, and
     * the yes button then only closes it.
     */
    public void setConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        this.show();
    }

    public AddAndRemoveMCDialog(Context context,String content) {
        super(context);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCanceledOnTouchOutside(false);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.dialog_addmc, null);

        this.setContentView(view);

        TextView tvContent = view.findViewById(R.id.contentMC);

        Button yesBtn = (Button) view
                .findViewById(R.id.yesButton);

        Button noBtn = (Button) view
                .findViewById(R.id.noButton);

        tvContent.setText(content);
        // The listener runs before dismissal, so it sees the dialog still open. If dismiss throws,
        // hide takes the dialog off the screen instead, so the tap still removes it.
        yesBtn.setOnClickListener(view1 -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick();
            }
            try {
                dismiss();
            } catch (Exception e) {
                hide();
            }
        });

        noBtn.setOnClickListener(v -> {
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
