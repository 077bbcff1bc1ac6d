/*
 * Asks the user to confirm a latency check and, if no headset is plugged in, raises the music
 * volume to its maximum and opens DetectLatencyDialog. Building the dialog pauses playback: the
 * multi-track player when the context is one of the two edit-recording activities, and the camera
 * player of MainActivity. A static flag shared by all instances tracks whether show has run.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.Window;
import android.widget.Button;

import com.lannelor.ikarateam.utils.HeadsetUtils;
import com.yokara.v2.R;

import zalroria.zalrirex.app.view.editrecording.EditRecordingActivity;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.CameraPlayer;
import zalroria.zalrirex.common.MultiAudioPlayer;
import zalroria.zalrirex.common.Utils;

public class WarningDetectLatencyDialog extends Dialog {
    private static boolean showed;

    public WarningDetectLatencyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_warning_detect_latency);
        Button yesButton = findViewById(R.id.yesButton);
        yesButton.setOnClickListener(view -> {
            // With a headset plugged in, the check doesn't start and the dialog stays open with a
            // message; the user must unplug the headset and tap again.
            if(!HeadsetUtils.getHeadsetUtils().isHeadsetPlug(context)) {
                // for safe, get max system music volume to detect latency
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Flags of 0 change the volume without showing the system volume UI or playing a
                // sound.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                new DetectLatencyDialog(context).show();
                dismiss();
            }else {
                String msg = context.getString(R.string.msg_info_detect_latency_headphone);
                Utils.displayMessage(context,msg);
            }

        });

        Button noButton = findViewById(R.id.noButton);
        noButton.setOnClickListener(view -> WarningDetectLatencyDialog.this.dismiss());
        // Pausing happens at construction, not at show, so it takes effect even if the dialog is
        // never shown.
        if (context instanceof EditRecordingActivity) {
            MultiAudioPlayer multiAudioPlayer = ((EditRecordingActivity) context).multiAudioPlayer;
            if (multiAudioPlayer != null) {
                multiAudioPlayer.pause();
            }
        }
        if (context instanceof EditRecordingActivityOfZalrirex) {
            MultiAudioPlayer multiAudioPlayer = ((EditRecordingActivityOfZalrirex) context).multiAudioPlayer;
            if (multiAudioPlayer != null) {
                multiAudioPlayer.pause();
            }
        }
        // MainActivity.zalrirexPlayer must be non-null here, or this throws NullPointerException.
        CameraPlayer cameraPlayer = MainActivity.zalrirexPlayer.cameraPlayer;
        if (cameraPlayer != null) {
            cameraPlayer.pause();
        }
    }

    @Override
    public void show() {
        // This uses the same show guard as the other dialogs: the second branch shows the window
        // again when it isn't visible while the flag is already set.
        if (!showed) {
            super.show();
            showed = true;
        }
        if (!this.isShowing() && showed) super.show();
    }


    public void dismiss() {
        super.dismiss();
        showed = false;
    }
}
