/*
 * Shows a title and message taken from string resource ids, or the texts already in the layout
 * when titleId is null, with one button that closes it.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yokara.v2.R;

public class NewFeaturesDialog extends Dialog {

	public NewFeaturesDialog(Context context, Integer titleId, Integer messageId) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.new_features_dialog, null);
		Button exit = layout.findViewById(R.id.exit);
		// messageId is read only when titleId is non-null, and then it must be non-null too,
		// because setText(int) unboxes it.
		if (titleId != null) {
			TextView tvTitle = layout.findViewById(R.id.textView1);
			tvTitle.setText(titleId);

			TextView tvMessage = layout.findViewById(R.id.textView2);
			tvMessage.setText(messageId);
		}

		setContentView(layout);

		exit.setOnClickListener(v -> {
			dismiss();
		});
	}
}
