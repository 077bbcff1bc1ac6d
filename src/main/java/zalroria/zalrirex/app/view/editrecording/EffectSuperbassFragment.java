/*
 * Edits the SUPERBASS vocal effect of the recording held by the static MainActivity.zalrirexPlayer
 * using three sliders: echo, bass and treble. While a slider is dragged, only its counter label
 * changes. When the drag is released, the value is written into the effect's string parameters,
 * pushed to the camera player and the host's multiAudioPlayer, and the host's stream is refreshed.
 * initFragment installs these listeners and then calls initData. initData loads an existing
 * SUPERBASS entry into the sliders, or installs the host's saved superbassOld or a default one and
 * asks the host to remove the other effect presets. The host is expected to be
 * EditRecordingActivity or EditRecordingActivityOfZalrirex. The three tab buttons switch which
 * slider panel is shown.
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

import java.util.Iterator;

import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.NewEffect;

public class EffectSuperbassFragment extends BaseFragment {
    @BindView(R.id.btnEchoSuperbass)
    Button btnEcho;
    @BindView(R.id.btnBassSuperbass)
    Button btnBass;
    @BindView(R.id.btnTrebleSuperbass)
    Button btnTreble;
    @BindView(R.id.rlEchoSuperbass)
    RelativeLayout rlEcho;
    @BindView(R.id.rlBassSuperbass)
    RelativeLayout rlBass;
    @BindView(R.id.rlTrebleSuperbass)
    RelativeLayout rlTreble;
    @BindView(R.id.echoCounter)
    TextView echoCounter;
    @BindView(R.id.seekBarEcho)
    DiscreteSeekBar seekBarEcho;
    @BindView(R.id.bassCounter)
    TextView bassCounter;
    @BindView(R.id.seekbarBass)
    DiscreteSeekBar seekbarBass;
    @BindView(R.id.trebleCounter)
    TextView trebleCounter;
    @BindView(R.id.seekBarTreble)
    DiscreteSeekBar seekBarTreble;
    /**
     * mContext is set from getActivity in initFragment and stays null before that. It is used for
     * the host casts and for resolving tab colors.
     */
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_effect_superbass;
    }

    /**
     * isHave is reset on each initData call and becomes true once an entry named SUPERBASS is
     * found.
     */
    boolean isHave;

    @Override
    public void initFragment() {
        mContext = getActivity();

        // Dragging only refreshes the counter. The effect map, the players and updateStream are
        // touched only in onStopTrackingTouch, so a single drag causes one stream update.
        seekBarEcho.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int i, boolean b) {
                int value = seekBar.getProgress();
                echoCounter.setText(String.valueOf(value));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int value = seekBar.getProgress();
                // This assumes initData has already put a SUPERBASS entry in the map; otherwise
                // get returns null and the put throws. Echo is stored as the raw 0..100 slider
                // value, with no offset.
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("SUPERBASS").parameters.put("ECHO", "" + value);
                MainActivity.zalrirexPlayer.cameraPlayer.setEcho(value);
                // The two instanceof checks are independent. If the host is neither type, only the
                // recording and the camera player get the new value.
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setEcho(value);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setEcho(value);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });

        seekbarBass.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int i, boolean b) {
                int value = seekBar.getProgress();
                // The bass counter shows the raw slider position, not the gain that is stored.
                bassCounter.setText(String.valueOf(value));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int value = seekBar.getProgress();
                // The 0..100 slider maps onto a -100..100 gain
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("SUPERBASS").parameters.put("BASS", "" + (value - 50) * 2);
                // Worked example: slider 75 gives (75 - 50) * 2 = 50, slider 0 gives -100, and
                // slider 50 gives 0. The same gain goes to the recording, the camera player and
                // the multi-audio player.
                MainActivity.zalrirexPlayer.cameraPlayer.setBass((value - 50) * 2);
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setBass((value - 50) * 2);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setBass((value - 50) * 2);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });

        seekBarTreble.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int i, boolean b) {
                int value = seekBar.getProgress();
                trebleCounter.setText(String.valueOf(value));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int value = seekBar.getProgress();
                // Treble uses the same mapping as bass. For example, slider 20 gives (20 - 50) * 2
                // = -60.
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("SUPERBASS").parameters.put("TREBLE", "" + (value - 50) * 2);
                MainActivity.zalrirexPlayer.cameraPlayer.setTreble((value - 50) * 2);
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setTreble((value - 50) * 2);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setTreble((value - 50) * 2);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });

        initData();
    }

    /**
     * The loop matches on each effect's name field, not on its map key. Every match is loaded into
     * the sliders, so with several matches the last one in iteration order wins. Any exception
     * stops the rest of the method and is only recorded to Crashlytics and printed. This covers a
     * missing or non-numeric parameter and a cast to a host of another type.
     */
    public void initData() {
        try {
            isHave = false;
            Iterator it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();

            while (it.hasNext()) {
                String key = (String) it.next();
                NewEffect efChild = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (efChild.name.compareTo("SUPERBASS") == 0) {
                    isHave = true;
                    setValueEchoBassTreble(efChild);
                }
            }

            // When no SUPERBASS entry exists, the host's superbassOld is reinstated if it is set.
            // Otherwise a default is built with BASS 40, TREBLE 0 and ECHO 50. With BASS 40 the
            // bass slider opens at 40 / 2 + 50 = 70.
            if (!isHave) {
                if (mContext instanceof EditRecordingActivity) {
                    if (((EditRecordingActivity) mContext).superbassOld == null) {
                        NewEffect superbass = new NewEffect();
                        superbass.name = "SUPERBASS";
                        superbass.type = "VOCAL";
                        superbass.preset = "DEFAULT";
                        superbass.parameters.put("BASS", "40");
                        superbass.parameters.put("TREBLE", "0");
                        superbass.parameters.put("ECHO", "50");
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(superbass.name, superbass);
                        setValueEchoBassTreble(superbass);
                    } else {
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(((EditRecordingActivity) mContext).superbassOld.name, ((EditRecordingActivity) mContext).superbassOld);
                        setValueEchoBassTreble(((EditRecordingActivity) mContext).superbassOld);
                    }
                    ((EditRecordingActivity) mContext).removeKaraokeEffect();
                    ((EditRecordingActivity) mContext).removeStudioEffect();
                    ((EditRecordingActivity) mContext).removeLiveEffect();
                    ((EditRecordingActivity) mContext).removeBoleroEffect();
                    ((EditRecordingActivity) mContext).removeRemixEffect();
                } else {
                    // Any host that is not an EditRecordingActivity is cast here. A different host
                    // type throws ClassCastException, which the catch below absorbs.
                    if (((EditRecordingActivityOfZalrirex) mContext).superbassOld == null) {
                        NewEffect superbass = new NewEffect();
                        superbass.name = "SUPERBASS";
                        superbass.type = "VOCAL";
                        superbass.preset = "DEFAULT";
                        superbass.parameters.put("BASS", "40");
                        superbass.parameters.put("TREBLE", "0");
                        superbass.parameters.put("ECHO", "50");
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(superbass.name, superbass);
                        setValueEchoBassTreble(superbass);
                    } else {
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(((EditRecordingActivityOfZalrirex) mContext).superbassOld.name, ((EditRecordingActivityOfZalrirex) mContext).superbassOld);
                        setValueEchoBassTreble(((EditRecordingActivityOfZalrirex) mContext).superbassOld);
                    }
                    ((EditRecordingActivityOfZalrirex) mContext).removeKaraokeEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeStudioEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeLiveEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeBoleroEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeRemixEffect();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * This inverts the slider mapping: the slider position is gain / 2 + 50. For example, gain
     * -100 gives 0, gain 40 gives 70 and gain 100 gives 100. Integer division truncates, so an odd
     * gain such as 41 shows as 70 and is saved back as 40 after the next drag. Integer.parseInt
     * throws NumberFormatException for a null or non-numeric parameter.
     */
    private void setValueEchoBassTreble(NewEffect efChild) {
        // The maximum is set before the progress so the stored value is applied against the 0..100
        // range.
        seekBarEcho.setMax(100);
        seekBarEcho.setProgress(Integer.parseInt(efChild.parameters.get("ECHO")));
        // The echo counter shows the stored string directly, because echo has no offset. The bass
        // and treble counters show the converted slider position instead.
        echoCounter.setText(efChild.parameters.get("ECHO"));

        seekbarBass.setMax(100);
        seekbarBass.setProgress((Integer.parseInt(efChild.parameters.get("BASS"))) / 2 + 50);
        bassCounter.setText((Integer.parseInt(efChild.parameters.get("BASS")) / 2 + 50) + "");

        seekBarTreble.setMax(100);
        seekBarTreble.setProgress((Integer.parseInt(efChild.parameters.get("TREBLE"))) / 2 + 50);
        trebleCounter.setText((Integer.parseInt(efChild.parameters.get("TREBLE"))) / 2 + 50 + "");
    }

    /**
     * Any host that is not an EditRecordingActivity is cast to EditRecordingActivityOfZalrirex.
     * Another host type makes this cast throw.
     */
    @OnClick({R.id.lnCloseEffect, R.id.btnCloseEffect})
    void btnBack() {
        // hideEffectDetail only closes the panel. Values already written to the recording's effect
        // stay as they are.
        if (mContext instanceof EditRecordingActivity) {
            ((EditRecordingActivity) mContext).hideEffectDetail();
        } else {
            ((EditRecordingActivityOfZalrirex) mContext).hideEffectDetail();
        }
    }

    /**
     * Each tab handler shows its own panel and hides the other two. It also gives its own button
     * the selected drawable and the bgTextTabAutotune text color and resets the other two buttons.
     * Together the three handlers leave exactly one panel visible.
     */
    @OnClick(R.id.btnEchoSuperbass)
    void btnEchoSuperbass() {
        rlEcho.setVisibility(View.VISIBLE);
        rlBass.setVisibility(View.GONE);
        rlTreble.setVisibility(View.GONE);

        btnEcho.setBackgroundResource(R.drawable.round_tab_autotune_left);
        btnBass.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnTreble.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);

        // ContextCompat.getColor needs mContext, so these tab handlers rely on initFragment having
        // already run.
        btnEcho.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnBass.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTreble.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    @OnClick(R.id.btnBassSuperbass)
    void btnBassSuperbass() {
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

    @OnClick(R.id.btnTrebleSuperbass)
    void btnTrebleSuperbass() {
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

    /**
     * Attaching a listener makes the panel clickable, so taps on its background are consumed here
     * with no effect.
     */
    @OnClick(R.id.rlEchoSuperbass)
    void rlEchoSuperbass() {

    }

    @OnClick(R.id.rlBassSuperbass)
    void rlBassSuperbass() {

    }

    @OnClick(R.id.rlTrebleSuperbass)
    void rlTrebleSuperbass() {

    }

    /**
     * lnTab likewise takes taps on the tab strip and does nothing with them.
     */
    @OnClick(R.id.lnTab)
    void lnTab() {

    }
}
