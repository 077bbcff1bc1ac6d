/*
 * Steps a recording's delay up or down. Each new value goes to the camera player and, when the
 * host is one of the two edit activities, to that activity's audio player and stream. initFragment
 * must run first: it caches the host context that every click handler and onBackPressed rely on,
 * shows the current value and decides whether the latency-detection entry is offered. Closing
 * saves the shared recording and asks the host to hide this panel.
 */
package zalroria.zalrirex.app.view.editrecording;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.dialog.WarningDetectLatencyDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;

/**
 * Panel that steps the recording delay by 30 per tap. It reads and writes the shared
 * MainActivity.zalrirexPlayer.currentRecording, so each change reaches both players and is what
 * onBackPressed later stores.
 */
public class EditDelayFragment extends BaseFragment {


    @BindView(R.id.delay)
    TextView delay;
    @BindView(R.id.detectLatency)
    TextView detectLatency;

    /**
     * Host context cached by initFragment; the instanceof checks in the delay handlers and the
     * casts in onBackPressed pick the host activity from it.
     */
    Context mContext;

    @OnClick({R.id.lnCloseDelay, R.id.btnCloseDelay})
    void btnBack() {
        onBackPressed();
    }
    /**
     * The bound click listener makes this view clickable, so taps on it are absorbed here and do
     * nothing.
     */
    @OnClick(R.id.lnDelayView)
    void lnDelayView() {
    }
    @OnClick(R.id.detectLatency)
    void detectLatency() {
        new WarningDetectLatencyDialog(getContext()).show();
    }


    @OnClick({R.id.minusDelay, R.id.lnMinusDelay, R.id.minus})
    void minusDelay() {
        // The compound assignment changes the shared field and yields the new value, e.g. 120
        // becomes 90; no lower bound is applied, so 0 becomes -30.
        int delayMinus = MainActivity.zalrirexPlayer.currentRecording.delay -= 30;
        delay.setText(String.valueOf(delayMinus));
        // The effects copy is kept equal to the recording's delay, and the camera player receives
        // that copy.
        MainActivity.zalrirexPlayer.currentRecording.newEffects.delay = MainActivity.zalrirexPlayer.currentRecording.delay;
        int delayMu = MainActivity.zalrirexPlayer.currentRecording.newEffects.delay;
        MainActivity.zalrirexPlayer.cameraPlayer.setDelay(delayMu);

        // The two host checks are separate ifs; in a host of neither type only the camera player
        // is updated.
        if (mContext instanceof EditRecordingActivity) {
            EditRecordingActivity editRecordingActivity = (EditRecordingActivity) mContext;
            editRecordingActivity.multiAudioPlayer.setDelay(MainActivity.zalrirexPlayer.currentRecording.delay);
            editRecordingActivity.updateStream();
        }
        if (mContext instanceof EditRecordingActivityOfZalrirex) {
            EditRecordingActivityOfZalrirex editRecordingActivity = (EditRecordingActivityOfZalrirex) mContext;
            editRecordingActivity.multiAudioPlayer.setDelay(MainActivity.zalrirexPlayer.currentRecording.delay);
            editRecordingActivity.updateStream();
        }

    }

    @OnClick({R.id.plusDelay, R.id.lnPlusDelay, R.id.plus})
    void plusDelay() {
        // Mirror of minusDelay with +30, e.g. 90 becomes 120; no upper bound is applied.
        int delayPlus = MainActivity.zalrirexPlayer.currentRecording.delay += 30;
        delay.setText(String.valueOf(delayPlus));
        MainActivity.zalrirexPlayer.currentRecording.newEffects.delay = MainActivity.zalrirexPlayer.currentRecording.delay;
        int delayMu = MainActivity.zalrirexPlayer.currentRecording.newEffects.delay;

        MainActivity.zalrirexPlayer.cameraPlayer.setDelay(delayMu);


        if (mContext instanceof EditRecordingActivity) {
            EditRecordingActivity editRecordingActivity = (EditRecordingActivity) mContext;
            editRecordingActivity.multiAudioPlayer.setDelay(MainActivity.zalrirexPlayer.currentRecording.delay);
            editRecordingActivity.updateStream();

        }
        if (mContext instanceof EditRecordingActivityOfZalrirex) {
            EditRecordingActivityOfZalrirex editRecordingActivity = (EditRecordingActivityOfZalrirex) mContext;
            editRecordingActivity.multiAudioPlayer.setDelay(MainActivity.zalrirexPlayer.currentRecording.delay);
            editRecordingActivity.updateStream();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_delay;
    }

    @Override
    public void initFragment() {
        // Must be set before any click handler or onBackPressed runs, since they all read it.
        mContext = getContext();
        setDelay();
        // The detect-latency entry shows only for recordings with newRecordTech set and users who
        // are not VIP; every other case hides it.
        if (MainActivity.zalrirexPlayer.currentRecording.newRecordTech) {
            if (Utils.isVipUser()) {
                detectLatency.setVisibility(View.GONE);
            } else {
                detectLatency.setVisibility(View.VISIBLE);
            }
        } else {
            detectLatency.setVisibility(View.GONE);
        }


    }


    public void onBackPressed() {
        // The recording is stored before the panel is hidden, so the saved row holds the latest
        // delay.
        Utils.insertOrUpdateRecording(mContext, MainActivity.zalrirexPlayer.currentRecording);
        // Any host that is not EditRecordingActivity is cast to EditRecordingActivityOfZalrirex.
        if (mContext instanceof EditRecordingActivity) {
            ((EditRecordingActivity) mContext).hideEffectDetail();

        } else {
            ((EditRecordingActivityOfZalrirex) mContext).hideEffectDetail();

        }
    }

    public void setDelay() {
        // The field is null before binding and after unbind, and in either state the call does
        // nothing.
        if (delay != null) {
            delay.setText(String.valueOf(MainActivity.zalrirexPlayer.currentRecording.delay));
        }
    }


    @OnClick({R.id.vocalFasterTooltip, R.id.lnVocalFasterTooltip})
    void vocalFasterTooltip() {
        // Both tooltip handlers build a StandardDialog from a string resource and a drawable,
        // passing an empty confirm action.
        String msg = getString(R.string.msg_info_vocal_faster);
        StandardDialog standardDialog = new StandardDialog(mContext, msg);
        standardDialog.setConfirmClickListenerShowImage(() -> {
        }, R.drawable.vocal_faster);
    }

    @OnClick({R.id.vocalSlowerTooltip, R.id.lnVocalSlowerTooltip})
    void vocalSlowerTooltip() {
        String msg = getString(R.string.msg_info_vocal_slower);
        StandardDialog standardDialog = new StandardDialog(mContext, msg);
        standardDialog.setConfirmClickListenerShowImage(() -> {
        }, R.drawable.vocal_slower);
    }


}
