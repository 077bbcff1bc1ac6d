/*
 * Binds the REMIX vocal-effect editor to the current recording held by
 * MainActivity.zalrirexPlayer, whose newEffects.effects map stores each effect's parameters as
 * strings. initFragment installs the slider listeners and then calls initData. initData either
 * loads an existing REMIX entry into the ticks and sliders, or inserts one (the host's remixOld or
 * a default) and asks the host to drop the other vocal effects. Later flanger taps and slider
 * releases write into that same REMIX entry, push the value to the players, and ask the host to
 * update the stream, while the four tab buttons only switch which sub-panel is shown.
 */
package zalroria.zalrirex.app.view.editrecording;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Editor panel for the REMIX vocal effect: flanger type, echo, bass and treble. It only works
 * inside EditRecordingActivity or EditRecordingActivityOfZalrirex. Some branches cast to the second
 * one without checking, so any other host context throws ClassCastException.
 */
public class EffectRemixFragment extends BaseFragment {

    /**
     * Tab buttons; each tab handler below restyles all four, so exactly one of them looks selected
     * after any tab tap.
     */
    @BindView(R.id.btnFlangerType)
    Button btnFlangerType;
    @BindView(R.id.btnEchoRemix)
    Button btnEcho;
    @BindView(R.id.btnBassRemix)
    Button btnBass;
    @BindView(R.id.btnTrebleRemix)
    Button btnTreble;

    /**
     * Sub-panels for echo, bass and treble; lnFlangerType is the fourth, and each tab handler
     * shows one of the four and hides the rest.
     */
    @BindView(R.id.rlEchoRemix)
    RelativeLayout rlEcho;
    @BindView(R.id.rlBassRemix)
    RelativeLayout rlBass;
    @BindView(R.id.rlTrebleRemix)
    RelativeLayout rlTreble;

    @BindView(R.id.lnFlangerType)
    LinearLayout lnFlangerType;

    /**
     * Check marks for the three flanger types; softSelect, classicSelect and slowbassSelect each
     * show one and hide the other two.
     */
    @BindView(R.id.tick_soft)
    ImageView tick_soft;
    @BindView(R.id.tick_classic)
    ImageView tick_classic;
    @BindView(R.id.tick_slowbass)
    ImageView tick_slowbass;

    /**
     * Sliders whose max is set to 100 in setValueEchoBassTreble; echo keeps the raw progress when
     * stored, while bass and treble are rescaled.
     */
    @BindView(R.id.seekBarEcho)
    DiscreteSeekBar seekBarEcho;
    @BindView(R.id.seekbarBass)
    DiscreteSeekBar seekbarBass;
    @BindView(R.id.seekBarTreble)
    DiscreteSeekBar seekBarTreble;

    /**
     * Counters mirror the slider progress on the 0..100 scale, not the stored bass or treble
     * value.
     */
    @BindView(R.id.echoCounter)
    TextView echoCounter;
    @BindView(R.id.bassCounter)
    TextView bassCounter;
    @BindView(R.id.trebleCounter)
    TextView trebleCounter;
    /**
     * Set by initData: true once a REMIX entry was found in the recording's effect map during its
     * scan.
     */
    boolean isHave;
    /**
     * Host activity, captured in initFragment; the host casts and the ContextCompat colour lookups
     * in the tab handlers all depend on it, so those handlers need initFragment to have run first.
     */
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_effect_remix;
    }

    @Override
    public void initFragment() {
        mContext = getActivity();
        // Each slider listener updates its counter on every move, but only writes to the recording
        // and the players in onStopTrackingTouch, so a drag triggers one updateStream on release
        // rather than one per step.
        seekBarEcho.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int val = seekBar.getProgress();
                echoCounter.setText(String.valueOf(val));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int val = seekBar.getProgress();
                // Echo is stored unscaled, e.g. progress 40 is written as "40", the same as the
                // default. The "REMIX" lookup relies on initData having put that entry under its
                // name beforehand; otherwise get returns null and this line throws.
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("REMIX").parameters.put("ECHO", "" + val);
                // The same value goes to the camera player and then to the host's multi-track
                // player, followed by the host's updateStream. A host of neither activity class
                // gets only the recording and camera updates.
                MainActivity.zalrirexPlayer.cameraPlayer.setEcho(val);
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setEcho(val);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setEcho(val);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }

            }
        });
        seekbarBass.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int val = seekBar.getProgress();
                // Bass and treble counters show raw progress, so a neutral setting (stored 0)
                // reads 50.
                bassCounter.setText(String.valueOf(val));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // Worked example: progress 75 becomes (75 - 50) * 2 = 50; progress 0 gives -100
                // and progress 100 gives 100.
                int val = seekBar.getProgress();
                // Progress 0..100 is stored as -100..100
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("REMIX").parameters.put("BASS", "" + (val - 50) * 2);
                // The camera player and host player receive the rescaled value, not the raw
                // progress, so both match the string just stored.
                MainActivity.zalrirexPlayer.cameraPlayer.setBass((val - 50) * 2);
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setBass((val - 50) * 2);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setBass((val - 50) * 2);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });
        seekBarTreble.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int val = seekBar.getProgress();
                trebleCounter.setText(String.valueOf(val));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int val = seekBar.getProgress();
                // Treble uses the same mapping as bass, e.g. progress 30 is stored and applied as
                // (30 - 50) * 2 = -40.
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("REMIX").parameters.put("TREBLE", "" + (val - 50) * 2);
                MainActivity.zalrirexPlayer.cameraPlayer.setTreble((val - 50) * 2);
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setTreble((val - 50) * 2);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setTreble((val - 50) * 2);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });
        // Runs after the listeners are attached; any onProgressChanged call this triggers only
        // touches the counters, which setValueEchoBassTreble sets anyway.
        initData();
    }

    /**
     * Loads or creates the REMIX entry. Matching is by each entry's name field rather than by the
     * map key, and every match re-applies the ticks and sliders.
     */
    public void initData() {
        try {
            isHave = false;
            for (String key : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {
                final NewEffect e = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (e.name.compareTo("REMIX") == 0) {
                    isHave = true;
                    // Only the three known FLANGERTYPE strings move a tick; any other string
                    // leaves the ticks as the layout set them.
                    if (e.parameters.get("FLANGERTYPE").compareTo("SOFTFLANGER") == 0) {
                        softSelect();
                    }
                    if (e.parameters.get("FLANGERTYPE").compareTo("CLASSICFLANGER") == 0) {
                        classicSelect();
                    }
                    if (e.parameters.get("FLANGERTYPE").compareTo("SLOWBASSFLANGER") == 0) {
                        slowbassSelect();
                    }
                    setValueEchoBassTreble(e);
                }
            }
            // When no REMIX entry exists, a remixOld kept by the host is reinserted; only when
            // there is none is a fresh default built.
            if (!isHave) {
                if (mContext instanceof EditRecordingActivity) {
                    if (((EditRecordingActivity) mContext).remixOld == null) {
                        final NewEffect values = new NewEffect();
                        values.name = "REMIX";
                        values.type = "VOCAL";
                        values.preset = "DEFAULT";
                        // Defaults: classic flanger, bass and treble 0 (shown as 50, the slider
                        // centre), echo 40.
                        values.parameters.put("FLANGERTYPE", "CLASSICFLANGER");
                        values.parameters.put("BASS", "0");
                        values.parameters.put("TREBLE", "0");
                        values.parameters.put("ECHO", "40");
                        // Stored under its name, "REMIX", which is the key that the slider and
                        // flanger handlers look up later.
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(values.name, values);
                        setValueEchoBassTreble(values);
                    } else {
                        // The host's remixOld object itself goes into the map, so later parameter
                        // edits made through the map also change that object.
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(((EditRecordingActivity) mContext).remixOld.name, ((EditRecordingActivity) mContext).remixOld);
                        setValueEchoBassTreble(((EditRecordingActivity) mContext).remixOld);
                    }
                    ((EditRecordingActivity) mContext).removeKaraokeEffect();
                    ((EditRecordingActivity) mContext).removeStudioEffect();
                    ((EditRecordingActivity) mContext).removeLiveEffect();
                    ((EditRecordingActivity) mContext).removeSuperbassEffect();
                    ((EditRecordingActivity) mContext).removeBoleroEffect();
                } else {
                    // This branch assumes the host is EditRecordingActivityOfZalrirex. Any other
                    // context throws here and ends up in the catch.
                    if (((EditRecordingActivityOfZalrirex) mContext).remixOld == null) {
                        final NewEffect values = new NewEffect();
                        values.name = "REMIX";
                        values.type = "VOCAL";
                        values.preset = "DEFAULT";
                        values.parameters.put("FLANGERTYPE", "CLASSICFLANGER");
                        values.parameters.put("BASS", "0");
                        values.parameters.put("TREBLE", "0");
                        values.parameters.put("ECHO", "40");
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(values.name, values);
                        setValueEchoBassTreble(values);
                    } else {
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(((EditRecordingActivityOfZalrirex) mContext).remixOld.name, ((EditRecordingActivityOfZalrirex) mContext).remixOld);
                        setValueEchoBassTreble(((EditRecordingActivityOfZalrirex) mContext).remixOld);
                    }
                    ((EditRecordingActivityOfZalrirex) mContext).removeKaraokeEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeStudioEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeLiveEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeSuperbassEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeBoleroEffect();
                }
            }
        } catch (Exception e) {
            // Any exception in the scan or setup lands here, such as a missing parameter key or a
            // non-numeric value reaching Integer.parseInt. The panel stays as far as it got and
            // the fragment keeps running.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Copies a stored effect into the three sliders and counters; it reads only ECHO, BASS and
     * TREBLE, never FLANGERTYPE.
     */
    private void setValueEchoBassTreble(NewEffect e) {
        // The max is set before setProgress so the stored value is applied against the 0..100
        // range.
        seekBarEcho.setMax(100);
        seekBarEcho.setProgress(Integer.parseInt(e.parameters.get("ECHO")));
        echoCounter.setText(e.parameters.get("ECHO"));

        // Stored -100..100 values are shown as 0..100
        seekbarBass.setMax(100);
        // Worked example: stored BASS 50 gives 50 / 2 + 50 = 75, undoing the save mapping. Integer
        // division truncates toward zero, so an odd value such as -3 gives -1 + 50 = 49.
        seekbarBass.setProgress(Integer.parseInt(e.parameters.get("BASS")) / 2 + 50);
        bassCounter.setText("" + (Integer.parseInt(e.parameters.get("BASS")) / 2 + 50));

        seekBarTreble.setMax(100);
        seekBarTreble.setProgress(Integer.parseInt(e.parameters.get("TREBLE")) / 2 + 50);
        trebleCounter.setText("" + (Integer.parseInt(e.parameters.get("TREBLE")) / 2 + 50));

    }

    /**
     * Closes this panel by asking the host to hide the effect detail view.
     */
    @OnClick({2131297150, 2131296493})
    void btnBack() {
        if (mContext instanceof EditRecordingActivity) {
            ((EditRecordingActivity) mContext).hideEffectDetail();
        } else {
            ((EditRecordingActivityOfZalrirex) mContext).hideEffectDetail();
        }
    }

    @OnClick({R.id.rlEchoRemix})
    void rlEchoRemix() {

    }

    @OnClick({R.id.rlBassRemix})
    void rlBassRemix() {

    }

    @OnClick({R.id.rlTrebleRemix})
    void rlTrebleRemix() {

    }

    /**
     * Each flanger row updates its tick first, then writes the chosen type into the REMIX entry
     * and rebuilds the stream. Unlike the sliders, it does not call the camera or multi-track
     * players directly.
     */
    @OnClick({R.id.rlSoft})
    void rlSoft() {
        softSelect();
        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("REMIX").parameters.put("FLANGERTYPE", "SOFTFLANGER");
        updateStream();
    }

    @OnClick({R.id.rlClassic})
    void rlClassic() {
        classicSelect();
        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("REMIX").parameters.put("FLANGERTYPE", "CLASSICFLANGER");
        updateStream();
    }

    @OnClick({R.id.rlSlowbass})
    void rlSlowbass() {
        slowbassSelect();
        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("REMIX").parameters.put("FLANGERTYPE", "SLOWBASSFLANGER");
        updateStream();
    }

    /**
     * Shared by the three flanger rows; only the host's updateStream is called here, with no
     * player setters.
     */
    private void updateStream() {
        if (mContext instanceof EditRecordingActivity) {
            ((EditRecordingActivity) mContext).updateStream();
        } else {
            ((EditRecordingActivityOfZalrirex) mContext).updateStream();
        }
    }

    @OnClick(R.id.lnFlangerType)
    void lnFlangerType() {

    }

    @OnClick(R.id.lnTab)
    void lnTab() {

    }

    /**
     * Tick helpers: each one sets all three tick visibilities, so the result never depends on the
     * previous selection.
     */
    private void softSelect() {
        tick_soft.setVisibility(View.VISIBLE);
        tick_classic.setVisibility(View.GONE);
        tick_slowbass.setVisibility(View.GONE);
    }

    private void classicSelect() {
        tick_soft.setVisibility(View.GONE);
        tick_classic.setVisibility(View.VISIBLE);
        tick_slowbass.setVisibility(View.GONE);
    }

    private void slowbassSelect() {
        tick_soft.setVisibility(View.GONE);
        tick_classic.setVisibility(View.GONE);
        tick_slowbass.setVisibility(View.VISIBLE);
    }

    /**
     * Tab handlers follow one pattern. Each shows one sub-panel and hides the other three, gives
     * the chosen button its selected drawable and bgTextTabAutotune text, and resets the others to
     * the unselected drawables and white text.
     */
    @OnClick({R.id.btnFlangerType})
    void btnFlangerType() {
        lnFlangerType.setVisibility(View.VISIBLE);
        rlEcho.setVisibility(View.GONE);
        rlBass.setVisibility(View.GONE);
        rlTreble.setVisibility(View.GONE);

        // Left and right drawables belong to the outer buttons and mid drawables to the inner two,
        // so each button keeps its shape whether selected or not.
        btnFlangerType.setBackgroundResource(R.drawable.round_tab_autotune_left);
        btnEcho.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnBass.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnTreble.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);

        btnFlangerType.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnEcho.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnBass.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTreble.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Shows the echo slider panel; the styling mirrors btnFlangerType with the selection moved to
     * the echo button.
     */
    @OnClick({R.id.btnEchoRemix})
    void btnEchoRemix() {
        lnFlangerType.setVisibility(View.GONE);
        rlEcho.setVisibility(View.VISIBLE);
        rlBass.setVisibility(View.GONE);
        rlTreble.setVisibility(View.GONE);

        btnFlangerType.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnEcho.setBackgroundResource(R.drawable.round_tab_autotune_mid);
        btnBass.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnTreble.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);

        btnFlangerType.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnEcho.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnBass.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTreble.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Shows the bass slider panel, using the mid drawable as the selected style for this inner
     * button.
     */
    @OnClick({R.id.btnBassRemix})
    void btnBassRemix() {
        lnFlangerType.setVisibility(View.GONE);
        rlEcho.setVisibility(View.GONE);
        rlBass.setVisibility(View.VISIBLE);
        rlTreble.setVisibility(View.GONE);

        btnFlangerType.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnEcho.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnBass.setBackgroundResource(R.drawable.round_tab_autotune_mid);
        btnTreble.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);

        btnFlangerType.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnEcho.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnBass.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnTreble.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Shows the treble slider panel; this last button uses the right-edge drawable in both its
     * selected and unselected states.
     */
    @OnClick({R.id.btnTrebleRemix})
    void btnTrebleRemix() {
        lnFlangerType.setVisibility(View.GONE);
        rlEcho.setVisibility(View.GONE);
        rlBass.setVisibility(View.GONE);
        rlTreble.setVisibility(View.VISIBLE);

        btnFlangerType.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnEcho.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnBass.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnTreble.setBackgroundResource(R.drawable.round_tab_autotune_right);

        btnFlangerType.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnEcho.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnBass.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTreble.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
    }
}
