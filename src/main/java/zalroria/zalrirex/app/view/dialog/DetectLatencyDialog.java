/*
 * Measures audio latency with LatencyTestController and applies the result to the current
 * recording. The constructor builds the layout, then calls initLatencyTest to configure GlobParam,
 * initialize IKAudioServer and create a controller with progress and result callbacks, and then
 * calls startTest. Progress updates a bar and a percentage label. A nonzero result shifts the
 * recording's delay values, saves the new latency into the stored LatencyInfo and tells an editing
 * host to refresh its delay. A cancel, the no button, a result and an initialization error each
 * destroy the controller's server and clear the field.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannelor.ikarateam.audio.IKSystemAudioInfo;
import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.parms.GlobParam;
import com.lannelor.ikarateam.audio.parms.LatencyInfo;
import com.lannelor.ikarateam.audio.server.IKAudioServer;
import com.lannelor.ikarateam.controller.LatencyTestController;
import com.lannelor.ikarateam.utils.IKSystemAudioInfoUtils;
import com.yokara.v2.R;

import zalroria.zalrirex.app.view.editrecording.EditRecordingActivity;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class DetectLatencyDialog extends Dialog {
    Context mContext;
    ProgressBar progressBar;
    TextView tvProgress;
    /**
     * Null whenever no test is running. Each exit path checks the field before calling
     * destroyServer and then clears it, so a later exit does not destroy the server a second time.
     */
    private LatencyTestController latencyTestController;

    public DetectLatencyDialog(Context context) {
        super(context);
        this.mContext = context;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(R.layout.dialog_detect_latency);
        this.progressBar = findViewById(R.id.progressBar);
        this.tvProgress = findViewById(R.id.tvProgress);
        // Closing through the no button stops the test without the error message that a cancel
        // shows, because dismiss does not trigger the cancel listener.
        findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (latencyTestController != null) {
                    latencyTestController.destroyServer();
                }
                latencyTestController = null;
                dismiss();
            }
        });

        this.setCanceledOnTouchOutside(true);
        // A cancel from an outside tap or the back key stops the test and tells the user that
        // detection failed.
        this.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (latencyTestController != null) {
                    latencyTestController.destroyServer();
                }
                latencyTestController = null;
                Utils.displayMessage(context, context.getString(R.string.msg_error_detect_latency));
            }
        });

        // Because the test starts in the constructor, it runs as soon as the dialog is built, even
        // before show is called.
        initLatencyTest();
        startTest();
    }

    public void initLatencyTest() {
        // Destroying any earlier controller first means a repeated call does not leave an old
        // server running.
        if (latencyTestController != null) {
            latencyTestController.destroyServer();
        }
        IKSystemAudioInfo audioInfo = IKSystemAudioInfoUtils.getSmSystemAudioInfo();
        try {
            latencyTestController = new LatencyTestController();
            GlobParam globParam = GlobParam.getInstance();
            globParam.setOSSdkVersion(Build.VERSION.SDK_INT);
            globParam.setAudioStreamType(audioInfo.getStreamType());
            globParam.setRecorderChannel(audioInfo.getRecordChannelCount());
            IKAudioServer.globalInit(globParam);

            latencyTestController.setUpdateProgressListener(new LatencyTestController.RunnableInterface() {
                // Progress update: current value out of max value
                @Override
                public void onProgress(long currentValue, long maxValue) {
                    // Scales progress to a whole percentage, so 30 of 120 gives 25. The bar and
                    // the label both receive that same figure.
                    progressBar.setProgress((int) (currentValue * 100 / maxValue));
                    tvProgress.setText((int) (currentValue * 100 / maxValue) + "%");
                }

                // Test finished with the measured latency; 0 means failure
                @Override
                public void onResult(int latency) {
                    // The server is released first in every result case, before the zero check.
                    if (latencyTestController != null) {
                        latencyTestController.destroyServer();
                        latencyTestController = null;
                    }
                    if (latency == 0) {
                        Utils.displayMessage(mContext, mContext.getString(R.string.msg_error_detect_latency));
                        dismiss();
                        return;
                    }
                    // The measured value is negated before use, so a reported 120 is handled as
                    // -120.
                    latency = -latency;

                    // Both the recording's delay and its new-effects delay shift by the difference
                    // between the new latency and the stored one. With a stored -100 and a new
                    // -120, each drops by 20. The stored latency is read here, before the save
                    // below replaces it. MainActivity.zalrirexPlayer.currentRecording must be
                    // non-null when a result arrives.
                    MainActivity.zalrirexPlayer.currentRecording
                            .delay += (latency - SharedPreferencesUtils.getSharedPreferencesUtils().getLatency());
                    MainActivity.zalrirexPlayer.currentRecording
                            .newEffects.delay += (latency - SharedPreferencesUtils.getSharedPreferencesUtils().getLatency());
                    try {
                        // Only the third LatencyInfo value is new; the plug and default values are
                        // read back from the stored info and carried over. If this save fails, the
                        // error goes to handleException and the success message still shows.
                        SharedPreferencesUtils.getSharedPreferencesUtils()
                                .setLatencyInfo(new LatencyInfo(
                                        SharedPreferencesUtils
                                                .getSharedPreferencesUtils()
                                                .getLatencyInfo()
                                                .getLatencyPlug(),
                                        SharedPreferencesUtils
                                                .getSharedPreferencesUtils()
                                                .getLatencyInfo()
                                                .getLatencyDefault(),
                                        latency));
                    } catch (Exception e) {
                        Utils.handleException(e);
                    }
                    Utils.displayMessage(mContext, mContext.getString(R.string.msg_success_detect_latency));
                    // Either editing host gets setDelayVip so its delay control reflects the
                    // shifted values. Any other host gets only the message.
                    if (mContext instanceof EditRecordingActivity){
                        ((EditRecordingActivity) mContext).setDelayVip();
                    }
                    if (mContext instanceof EditRecordingActivityOfZalrirex){
                        ((EditRecordingActivityOfZalrirex) mContext).setDelayVip();
                    }
                    dismiss();
                }
            });
            if (latencyTestController != null) {
                int latency = (int) SharedPreferencesUtils.getSharedPreferencesUtils().getLatency();
                // The stored latency is passed in as the starting value, together with the
                // device's sample rate and buffer size.
                latencyTestController.init(
                        audioInfo.getSamplerate(),
                        2,
                        audioInfo.getBufferSize(),
                        latency
                );
            }
        } catch (IKAudioException e) {
            // On an audio initialization error, the partly built controller is torn down and the
            // dialog closes with the failure message. This can happen inside the constructor,
            // before show is called.
            e.printStackTrace();
            if (latencyTestController != null) {
                latencyTestController.destroyServer();
            }
            latencyTestController = null;
            Utils.displayMessage(mContext, mContext.getString(R.string.msg_error_detect_latency));
            dismiss();

        }
    }

    public void startTest() {
        // Does nothing when initialization failed and left the controller null.
        if (latencyTestController != null) {
            latencyTestController.startRecordAndTimer();
        }
    }
}
