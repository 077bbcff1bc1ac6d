/*
 * Shows a no-title prompt with the given text; its confirm button opens a store link through
 * Utils.linkToMarket. When forceUpd is true the prompt is locked: back and outside taps cannot
 * cancel it, the no button is hidden, and confirming leaves it open, so the store link is the only
 * action.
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

import zalroria.zalrirex.common.Utils;

public class ShowHotApp extends Dialog {

    private Button noButton;

    public ShowHotApp(final Context context, String content, final String urlMarket, final boolean forceUpd) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (forceUpd) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } else {
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mView = (LinearLayout) li.inflate(R.layout.dialog_hotapp, null);
        setContentView(mView);

        Button yesButton = mView.findViewById(R.id.yesButton);
        noButton = mView.findViewById(R.id.noButton);
        TextView desc = mView.findViewById(R.id.descriptionHotApp);
        desc.setText(content);

        yesButton.setOnClickListener(view -> {
            Utils.linkToMarket(context, urlMarket);
            // In forced mode the dialog stays up after the store opens, so it is still there when
            // the user comes back.
            if (!forceUpd) {
                dismiss();
            }
        });
        if (forceUpd) {
            noButton.setVisibility(View.GONE);
        } else {
            noButton.setVisibility(View.VISIBLE);
        }
        // This listener is set even when the button is hidden, so it only takes effect in
        // non-forced mode.
        noButton.setOnClickListener(view -> dismiss());
    }

}
