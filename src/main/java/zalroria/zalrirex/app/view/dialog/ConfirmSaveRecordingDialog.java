/*
 * Asks whether to keep a finished recording while animating a score counter, then reports the
 * choice to the hosting record activity. The yes button sets record to true and the no button
 * leaves it false. Both buttons end in dismiss, which stops the counter, calls doneSong(record) on
 * the host, and finishes the host when record is false. A static showed flag, shared by every
 * instance, is set in show and cleared in dismiss.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yokara.v2.R;

import zalroria.zalrirex.app.view.record.RecordActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirex;
import zalroria.zalrirex.common.Utils;

public class ConfirmSaveRecordingDialog extends Dialog {

    private Context context;
    /**
     * Starts false, so any dismissal other than the yes button counts as declining and finishes
     * the host activity. A cancel from an outside tap is one such dismissal.
     */
    private boolean record;
    private static boolean showed;
    private Handler handler = new Handler();
    private TextView score;
    /**
     * count caps the counter at ten ticks. random is the next value displayed: it starts at the
     * result of getRandomInRange(75, 90) and rises by one on each tick.
     */
    private int count = 0;
    private int random = 0;
    public ConfirmSaveRecordingDialog(Context context) {
        super(context);
        this.context = context;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        random = Utils.getRandomInRange(75, 90);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.confirm_save_recording_popup_menu, null);

        this.setContentView(layout);

        Button yesButton = (Button) layout
                .findViewById(R.id.yesButton);
        Button noButton = (Button) layout
                .findViewById(R.id.noButton);
        score = layout.findViewById(R.id.score);
        // The first tick is posted 100 ms after construction, before show is called, so the
        // counter may already be running when the dialog appears.
        handler.postDelayed(updateScoreRunnable, 100);
        yesButton.setOnClickListener(v -> {
            showed = false;
            try {
                record = true;
            } catch (Exception e) {
                Utils.handleException(e);
            }
            try {
                dismiss();
            } catch (Exception e) {
                hide();
            }
        });
        noButton.setOnClickListener(v -> {
            record = false;
            try {
                dismiss();
            } catch (Exception e) {
                hide();
            }
        });
    }

    @Override
    public void show() {
        // When the shared flag is clear, this shows the dialog and sets the flag. When the flag is
        // already set but this dialog is not on screen, it shows the dialog anyway, so a flag left
        // set by another instance does not keep this one hidden.
        if (!showed){
            super.show();
            showed = true;
        }
        if (!isShowing()&&showed){
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showed = false;
        // Removing the callback stops the counter if the dialog closes before all ten ticks have
        // run.
        handler.removeCallbacks(updateScoreRunnable);
        if (context instanceof RecordActivity){
            ((RecordActivity) context).doneSong(record);
        }
        if (context instanceof RecordActivityOfZalrirex){
            ((RecordActivityOfZalrirex) context).doneSong(record);
        }
        // Declining finishes the host only after doneSong has already been called with false.
        if (!record){
            if (context instanceof RecordActivity){
                ((RecordActivity) context).finish();
            }
            if (context instanceof RecordActivityOfZalrirex){
                ((RecordActivityOfZalrirex) context).finish();
            }
        }
    }

    final Runnable updateScoreRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick displays random and then increments it. Starting at 80, the text reads 80
            // through 89 over about one second, and then no further tick is posted.
            if (count < 10) {
                count++;
                score.setText(String.valueOf(random++));
                handler.postDelayed(this, 100);
            }
            else {
                handler.removeCallbacks(updateScoreRunnable);
            }
        }
    };
}
