/*
 * Shows a microphone dialog whose icon follows the input level through setVolume and which reports
 * its dismissal through an optional listener. Tapping the mic area or its label closes it and
 * notifies the listener, while setDismiss closes it without notifying. The dimissIfLive flag
 * carries that choice into dismiss.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yokara.v2.R;

public class VoiceMCDialog extends Dialog {

    ImageView volumeMicMC;
    private VoiceMCDialog.OnDismissListener onDismissListener;
    /**
     * Only the two tap handlers reset this to false, so after setDismiss any later dismiss not
     * started by a tap also skips the listener.
     */
    boolean dimissIfLive;

    public VoiceMCDialog(Context context, long timeSuggest) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_voice_mc, null);
        setContentView(view);
        volumeMicMC = (ImageView) view.findViewById(R.id.volumeMicMC);
        RelativeLayout rlMicVoice = view.findViewById(R.id.rlMicDialog);
        rlMicVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dimissIfLive = false;
                dismiss();
            }
        });
        //tvMic
        TextView tvMicDiaglog = view.findViewById(R.id.tvMic);
        tvMicDiaglog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dimissIfLive = false;
                dismiss();
            }
        });
    }

    public void dismiss() {
        super.dismiss();
        // The listener runs after the window is dismissed, and only when dimissIfLive is false.
        if (onDismissListener != null &&!dimissIfLive) {
            onDismissListener.onDismiss();
        }
    }

    public VoiceMCDialog setDismissListener(VoiceMCDialog.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /**
     * The checks run in order and the last match wins, so v=100 gets speak_1, then speak_2, and
     * stops there. A value of 70 or less keeps speak_0, and 128 or more ends on speak_4.
     */
    public void setVolume(float v) {
        if (v <= 70) {
            this.volumeMicMC.setBackgroundResource(R.drawable.speak_0);
        }
        if (v > 70) {
            this.volumeMicMC.setBackgroundResource(R.drawable.speak_1);
        }
        if (v > 90) {
            this.volumeMicMC.setBackgroundResource(R.drawable.speak_2);
        }
        if (v > 110) {
            this.volumeMicMC.setBackgroundResource(R.drawable.speak_3);
        }
        if (v >= 128) {
            this.volumeMicMC.setBackgroundResource(R.drawable.speak_4);
        }
    }

    /**
     * Setting the flag before dismiss is what stops the listener from being called.
     */
    public void setDismiss(){
        dimissIfLive = true;
        dismiss();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
