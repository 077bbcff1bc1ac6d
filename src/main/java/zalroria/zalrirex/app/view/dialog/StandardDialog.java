/*
 * Shows a warning dialog with a title, an optional image, a confirm button and two cancel targets.
 * Callers construct it and then call a listener setter, which stores the callback, shows the
 * dialog and returns it for chaining. Each button, and a cancel by back press or outside touch,
 * runs the stored callback if one is set and then dismisses. A static flag shared by all instances
 * records whether show has run.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yokara.v2.R;

import zalroria.zalrirex.common.Utils;

public class StandardDialog extends Dialog {
    Button yesButton;
    ImageView imageContent;
    private OnConfirmClickListener confirmClickListener;
    private OnCancelClickListener cancelClickListener;
    /**
     * Static, so every StandardDialog shares one value; the constructors and dismiss set it false,
     * and show sets it true.
     */
    private static boolean showed;

    /**
     * Storing the callback and showing the dialog are one step, so choose the callback before the
     * dialog appears.
     */
    public StandardDialog setConfirmClickListener(OnConfirmClickListener confirmClickListener) {

        this.confirmClickListener = confirmClickListener;
        show();
        return this;
    }

    public void setYesButton(int stringId) {
        yesButton.setText(stringId);
    }

    /**
     * Shows first, then relabels the yes button to the common OK string and reveals the image; the
     * image stays visible until dismiss hides it.
     */
    public StandardDialog setConfirmClickListenerShowImage(OnConfirmClickListener confirmClickListener, int resourceId) {
        this.confirmClickListener = confirmClickListener;
        try{
            show();
        }catch (WindowManager.BadTokenException e){
            Utils.handleException(e);
        }

        yesButton.setText(R.string.common_ok);

        imageContent.setVisibility(View.VISIBLE);
        imageContent.setImageResource(resourceId);
        return this;
    }

    /**
     * Callbacks may be set in either order, since a second show on an already visible dialog does
     * nothing.
     */
    public StandardDialog setCancelClickListener(OnCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        try{
            show();
        }catch (WindowManager.BadTokenException e){
            Utils.handleException(e);
        }
        return this;
    }

    public StandardDialog(Context context, String titleStr) {
        super(context);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        showed = false;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_warning);

        // Back press and outside touch cancel the dialog, so they run the same cancel callback as
        // the no button.
        setOnCancelListener(dialog -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick();
            }
            StandardDialog.this.dismiss();
        });

        imageContent = (ImageView) findViewById(R.id.imageContent);
        TextView txtWarning = findViewById(R.id.textView2);
        txtWarning.setText(titleStr);

        yesButton = (Button) findViewById(R.id.yesButton);
        yesButton.setOnClickListener(view -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick();
            }
            StandardDialog.this.dismiss();
        });

        LinearLayout lnHuyTaoPassBtn = findViewById(R.id.lnButton);
        lnHuyTaoPassBtn.setOnClickListener(view -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick();
            }
            StandardDialog.this.dismiss();
        });

        // lnButton above and this no button both act as cancel.
        Button noButton = findViewById(R.id.noButton);
        noButton.setOnClickListener(view -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick();
            }
            StandardDialog.this.dismiss();
        });
    }
    public StandardDialog(Context context, Spanned titleStr) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        showed = false;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_warning);

        setOnCancelListener(dialog -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick();
            }
            StandardDialog.this.dismiss();
        });

        imageContent = (ImageView) findViewById(R.id.imageContent);
        TextView txtWarning = findViewById(R.id.textView2);
        txtWarning.setText(titleStr);

        yesButton = (Button) findViewById(R.id.yesButton);
        yesButton.setOnClickListener(view -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick();
            }
            StandardDialog.this.dismiss();
        });

        LinearLayout lnHuyTaoPassBtn = findViewById(R.id.lnButton);
        lnHuyTaoPassBtn.setOnClickListener(view -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick();
            }
            StandardDialog.this.dismiss();
        });

        Button noButton = findViewById(R.id.noButton);
        noButton.setOnClickListener(view -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick();
            }
            StandardDialog.this.dismiss();
        });
    }

    /**
     * Shows whenever the window isn't visible. With the flag false, super.show runs and the flag
     * is set; if that show succeeded, isShowing is true and the second branch is skipped, but if
     * it threw BadTokenException, the second branch tries once more. With the flag already true
     * from another instance, only the second branch runs.
     */
    public void show() {
        if (!showed){
            try {
                super.show();
            } catch (WindowManager.BadTokenException e) {
                Utils.handleException(e);
            }
            showed = true;
        }
        if (!this.isShowing() && showed) {
            try {
                super.show();
            } catch (WindowManager.BadTokenException e) {
                Utils.handleException(e);
            }
        }
    }

    /**
     * Hiding the image keeps a reused dialog from carrying over the picture, and clearing the
     * shared flag makes the next show take its first branch.
     */
    public void dismiss() {
        super.dismiss();
        imageContent.setVisibility(View.GONE);
        showed = false;
    }

    public interface OnConfirmClickListener {
        void onClick();
    }

    public interface OnCancelClickListener {
        void onClick();
    }
}
