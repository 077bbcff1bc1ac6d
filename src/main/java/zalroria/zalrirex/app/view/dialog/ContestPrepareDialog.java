/*
 * Shows a dialog naming an upcoming live-room contest and the time left until it starts, split
 * across four single-digit text views. The remaining time is computed once, when the constructor
 * calls startTimer. A static showed flag shared by all instances is set by show and cleared by
 * dismiss.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.yokara.v2.R;

import java.util.Date;

import zalroria.zalrirex.data.session.response.LiveRoomContest;

public class ContestPrepareDialog extends Dialog {
    private static boolean showed;
    public ContestPrepareDialog(Context context, LiveRoomContest item) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(R.layout.dialog_contest_prepare);
        tvSecond1 = findViewById(R.id.tvSecond1);
        tvSecond2 = findViewById(R.id.tvSecond2);
        tvMinute1 = findViewById(R.id.tvMinute1);
        tvMinute2 = findViewById(R.id.tvMinute2);
        tvNameContest = findViewById(R.id.tvNameContest);

        // The contest name appears in quotes after a fixed prefix.
        tvNameContest.setText("Cu\u1ed9c thi: \"" + item.name + "\"");
        startTimer(item);

    }

    TextView tvNameContest, tvSecond1, tvSecond2, tvMinute1, tvMinute2;

    public void startTimer(LiveRoomContest item) {
        // startTime is subtracted from the current epoch time in milliseconds, so it must also be
        // in epoch milliseconds. Dividing by 1000 truncates the difference to whole seconds.
        long time = (new Date()).getTime();
        long startTime = item.startTime;
        int s = (int) ((startTime - time)/1000);
        // second holds s/60 and minute holds the remainder s - second*60. With 125 seconds left,
        // second is 2 and minute is 5.
        int second = s/60;
        int minute = s - second*60;
        // Values of 10 or more are split into a tens digit and a units digit, so 25 becomes 2 and
        // 5. Smaller values get a leading 0.
        if (second>=10){
            tvSecond1.setText("" + second/10);
            tvSecond2.setText("" + second%10);
        }else {
            tvSecond1.setText("" + 0);
            tvSecond2.setText("" + second);
        }
        if (minute>=10){
            tvMinute1.setText("" + minute/10);
            tvMinute2.setText("" + minute%10);
        }else {
            tvMinute1.setText("" + 0);
            tvMinute2.setText("" + minute);
        }
    }

    @Override
    public void show() {
        // Shows the dialog when the shared flag is clear. It also shows the dialog when the flag
        // is set but this instance is not on screen.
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
    }
}
