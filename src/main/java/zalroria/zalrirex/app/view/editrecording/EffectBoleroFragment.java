/*
 * Lets the user adjust the BOLERO vocal effect of the recording held by
 * MainActivity.zalrirexPlayer. initFragment attaches listeners to three sliders and then calls
 * initData, which finds or creates the BOLERO entry in the recording's effect map and loads its
 * values into the sliders. While a slider is dragged, only its counter label changes. On release,
 * the value is written into the effect's parameters, pushed to the camera player and to the host's
 * multiAudioPlayer, and the host's updateStream is called. Bass and treble are stored on a
 * -100..100 scale while their sliders run 0..100, and the tab buttons switch which slider panel is
 * visible.
 */
package zalroria.zalrirex.app.view.editrecording;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yokara.v2.R;

import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.NewEffect;

/**
 * Edit panel for the BOLERO vocal effect. Its host activity must be EditRecordingActivity or
 * EditRecordingActivityOfZalrirex. Echo, bass and treble each have a slider, and only one slider
 * panel is shown at a time.
 */
public class EffectBoleroFragment extends BaseFragment {
    @BindView(R.id.trebleCounter)
    TextView trebleCounter;
    @BindView(R.id.bassCounter)
    TextView bassCounter;
    @BindView(R.id.echoCounter)
    TextView echoCounter;
    @BindView(R.id.seekBarEcho)
    DiscreteSeekBar seekBarEcho;
    @BindView(R.id.seekbarBass)
    DiscreteSeekBar seekbarBass;
    @BindView(R.id.seekBarTreble)
    DiscreteSeekBar seekBarTreble;
    @BindView(R.id.btnEchoBolero)
    Button btnEcho;
    @BindView(R.id.btnBassBolero)
    Button btnBass;
    @BindView(R.id.btnTrebleBolero)
    Button btnTreble;
    @BindView(R.id.rlEchoBolero)
    RelativeLayout rlEcho;
    @BindView(R.id.rlBassBolero)
    RelativeLayout rlBass;
    @BindView(R.id.rlTrebleBolero)
    RelativeLayout rlTreble;

    /**
     * Becomes true only when initData finds an effect named BOLERO in the map, and is reset to
     * false at the start of every initData call.
     */
    boolean isHave;
    /**
     * Host activity captured in initFragment; the slider listeners, initData and the tab handlers
     * all read it, so it must be set before any of them run.
     */
    private Context mContext;

    @Override
    public void initFragment() {
        // Assigned first because initData, called at the end of this method, casts it to the host
        // type.
        mContext=getActivity();
        seekBarEcho.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The counter shows the raw 0..100 position while dragging; nothing reaches
                // playback until the thumb is released.
                int progress = seekBar.getProgress();
                echoCounter.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // Echo is stored and applied as the slider position unchanged, so 60 stays 60. The
                // model write expects an entry under the key BOLERO, which initData puts there
                // when none existed.
                int progress = seekBar.getProgress();
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("BOLERO").parameters.put("ECHO", progress + "");
                MainActivity.zalrirexPlayer.cameraPlayer.setEcho(progress);
                // Only the branch matching the host runs. For a host of neither type, the value
                // still reaches the model and the camera player but no multiAudioPlayer.
                if(mContext instanceof EditRecordingActivity){
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setEcho(progress);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if(mContext instanceof EditRecordingActivityOfZalrirex){
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setEcho(progress);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });
        seekbarBass.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int progress = seekBar.getProgress();
                bassCounter.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // Maps the 0..100 position to -100..100 around a midpoint of 50: position 75 gives
                // (75-50)*2 = 50, position 0 gives -100 and position 50 gives 0. The same mapped
                // value goes to the model, the camera player and the host player.
                int progress = seekBar.getProgress();
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("BOLERO").parameters.put("BASS", (progress - 50) * 2 + "");
                MainActivity.zalrirexPlayer.cameraPlayer.setBass((progress - 50) * 2);
                if(mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setBass((progress - 50) * 2);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if(mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setBass((progress - 50) * 2);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });
        seekBarTreble.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int progress = seekBar.getProgress();
                trebleCounter.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // Treble uses the same mapping as bass, so position 30 gives (30-50)*2 = -40.
                int progress = seekBar.getProgress();
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("BOLERO").parameters.put("TREBLE", (progress - 50) * 2 + "");
                MainActivity.zalrirexPlayer.cameraPlayer.setTreble((progress - 50) * 2);
                if(mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setTreble((progress - 50) * 2);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if(mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setTreble((progress - 50) * 2);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });

        // Runs after all three listeners are attached, so the sliders already have them when
        // initData sets their positions.
        initData();

    }

    /**
     * Any exception is recorded to Crashlytics and printed, and the sliders keep whatever was set
     * before it. That covers a host of neither expected type, a missing parameter or a non-numeric
     * value.
     */
    public void initData() {
        try {
            isHave = false;
            // Matches on each effect's name field, not its map key. If several entries carried
            // that name, each would be loaded in turn and the last would stay on the sliders.
            for (String key : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {

                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect.name.compareTo("BOLERO") == 0) {
                    isHave = true;
                    setValueEchoBassTreble(newEffect);
                }
            }
            // A BOLERO effect is added only when none exists, and only then are the five other
            // effects removed through the host. Reopening the panel with BOLERO present leaves
            // other effects untouched.
            if (!isHave) {
                if(mContext instanceof EditRecordingActivity) {
                    // When the host holds a boleroOld, it is put back under its own name.
                    // Otherwise a default is built with bass 0, treble 0 and echo 60, which loads
                    // as echo slider 60 and bass and treble sliders at their midpoint of 50.
                    if (((EditRecordingActivity) mContext).boleroOld == null) {
                        NewEffect newEffect = new NewEffect();
                        newEffect.name = "BOLERO";
                        newEffect.type = "VOCAL";
                        newEffect.preset = "DEFAULT";
                        newEffect.parameters.put("BASS", "0");
                        newEffect.parameters.put("TREBLE", "0");
                        newEffect.parameters.put("ECHO", "60");
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                        setValueEchoBassTreble(newEffect);
                    } else {
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(((EditRecordingActivity) mContext).boleroOld.name, ((EditRecordingActivity) mContext).boleroOld);
                        setValueEchoBassTreble(((EditRecordingActivity) mContext).boleroOld);
                    }
                    ((EditRecordingActivity) mContext).removeKaraokeEffect();
                    ((EditRecordingActivity) mContext).removeStudioEffect();
                    ((EditRecordingActivity) mContext).removeLiveEffect();
                    ((EditRecordingActivity) mContext).removeSuperbassEffect();
                    ((EditRecordingActivity) mContext).removeRemixEffect();
                }
                else {
                    // Same steps for the other host; any host that is not an EditRecordingActivity
                    // is cast here.
                    if (((EditRecordingActivityOfZalrirex) mContext).boleroOld == null) {
                        NewEffect newEffect = new NewEffect();
                        newEffect.name = "BOLERO";
                        newEffect.type = "VOCAL";
                        newEffect.preset = "DEFAULT";
                        newEffect.parameters.put("BASS", "0");
                        newEffect.parameters.put("TREBLE", "0");
                        newEffect.parameters.put("ECHO", "60");
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                        setValueEchoBassTreble(newEffect);
                    } else {
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(((EditRecordingActivityOfZalrirex) mContext).boleroOld.name, ((EditRecordingActivityOfZalrirex) mContext).boleroOld);
                        setValueEchoBassTreble(((EditRecordingActivityOfZalrirex) mContext).boleroOld);
                    }
                    ((EditRecordingActivityOfZalrirex) mContext).removeKaraokeEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeStudioEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeLiveEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeSuperbassEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeRemixEffect();
                }
            }
        }
        catch(Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void setValueEchoBassTreble(NewEffect newEffect) {



        // Each bar gets its max before its progress, so stored values are placed on a 0..100
        // range. Only bars and labels change here; playback is updated by the release handlers.
        seekBarEcho.setMax(100);
        seekBarEcho.setProgress(Integer.parseInt(newEffect.parameters.get("ECHO")));
        echoCounter.setText(newEffect.parameters.get("ECHO"));

        seekbarBass.setMax(100);
        // Inverse of the listener mapping, stored/2+50, so stored 50 gives 75. Integer division
        // truncates toward zero: stored 5 loads as 52 and is saved back as 4 if the bar is
        // released unchanged, and stored -5 loads as 48.
        seekbarBass.setProgress((Integer.parseInt(newEffect.parameters.get("BASS")))/2 +50);
        // The label repeats the computed position rather than the stored value, matching what
        // onProgressChanged shows during a drag.
        bassCounter.setText((Integer.parseInt(newEffect.parameters.get("BASS"))) / 2 + 50 + "");

        seekBarTreble.setMax(100);
        seekBarTreble.setProgress((Integer.parseInt(newEffect.parameters.get("TREBLE")))/2 +50);
        trebleCounter.setText((Integer.parseInt(newEffect.parameters.get("TREBLE"))) / 2 + 50 + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_effect_bolero;
    }

    /**
     * The empty click handler makes lnTab clickable, so taps on it end here and do nothing.
     */
    @OnClick(R.id.lnTab)
    void lnTab(){};

    @OnClick({R.id.btnCloseEffect, R.id.lnCloseEffect})
    void btnBack() {
        // Any host that is not EditRecordingActivity is cast to EditRecordingActivityOfZalrirex.
        if(mContext instanceof EditRecordingActivity){
            ((EditRecordingActivity) mContext).hideEffectDetail();
        }
        else{
            ((EditRecordingActivityOfZalrirex) mContext).hideEffectDetail();
        }
    }

    /**
     * Each tab handler shows its own panel and hides the other two with GONE, so they take no
     * layout space. Its button gets the selected drawable and bgTextTabAutotune text, while the
     * other two get unselect drawables and white text.
     */
    @OnClick(R.id.btnEchoBolero)
    void btnEchoBolero(){
        rlEcho.setVisibility(View.VISIBLE);
        rlBass.setVisibility(View.GONE);
        rlTreble.setVisibility(View.GONE);

        btnEcho.setBackgroundResource(R.drawable.round_tab_autotune_left);
        btnBass.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnTreble.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);

        btnEcho.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnBass.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTreble.setTextColor(ContextCompat.getColor(mContext, R.color.white));

    }

    /**
     * Middle tab selects the bass panel and uses the mid drawable.
     */
    @OnClick(R.id.btnBassBolero)
    void btnBassBolero(){
        rlEcho.setVisibility(View.GONE);
        rlBass.setVisibility(View.VISIBLE);
        rlTreble.setVisibility(View.GONE);

        btnEcho.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnBass.setBackgroundResource(R.drawable.round_tab_autotune_mid);
        btnTreble.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);

        btnEcho.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnBass.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnTreble.setTextColor(ContextCompat.getColor(mContext, R.color.white));

    }

    /**
     * Right tab selects the treble panel and uses the right drawable.
     */
    @OnClick(R.id.btnTrebleBolero)
    void btnTrebleBolero(){
        rlEcho.setVisibility(View.GONE);
        rlBass.setVisibility(View.GONE);
        rlTreble.setVisibility(View.VISIBLE);

        btnEcho.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnBass.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnTreble.setBackgroundResource(R.drawable.round_tab_autotune_right);


        btnEcho.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnBass.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTreble.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
    }
}
