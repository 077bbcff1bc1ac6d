/*
 * Ties the studio vocal-effect panel to the effect map of the recording held by
 * MainActivity.zalrirexPlayer, keeping that map, the players and the host's stream in step with
 * the user's choices. initFragment captures the host as mContext, wires the echo seek bar and then
 * calls initData. initData either mirrors an existing STUDIO entry into the ticks and seek bar, or
 * puts one into the map and removes the host's other effects. Each later tap writes one string
 * parameter into that entry and asks the host to update its stream. Three tab buttons switch which
 * of the gender, voice and echo panels is visible.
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
import com.yokara.v2.R;

import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.NewEffect;

/**
 * Edits the "STUDIO" vocal effect of the current recording: SEX (MALE/FEMALE), VOICETYPE
 * (LOW/MID/HIGH) and ECHO (0..100), all stored as strings. The host must be EditRecordingActivity
 * or EditRecordingActivityOfZalrirex. The else branches cast any other host to the latter and throw
 * ClassCastException.
 */
public class EffectStudioFragment extends BaseFragment {

    @BindView(R.id.rlEchoStudio)
    RelativeLayout rlEchoStudio;

    @BindView(R.id.btnEchoStudio)
    Button btnEchoStudio;

    @BindView(R.id.btnGender)
    Button btnGender;

    @BindView(R.id.btnVoice)
    Button btnVoice;

    @BindView(R.id.tick_male)
    ImageView tick_male;

    @BindView(R.id.tick_female)
    ImageView tick_female;

    @BindView(R.id.lnVoice)
    LinearLayout lnVoice;

    @BindView(R.id.lnGender)
    LinearLayout lnGender;

    /**
     * Ticks for the LOW, MID and HIGH voice types, in that order. Exactly one of the three is
     * shown after any voice select helper runs.
     */
    @BindView(R.id.tick_tram)
    ImageView tick_tram;

    @BindView(R.id.tick_trungtinh)
    ImageView tick_trungtinh;


    @BindView(R.id.tick_thanh)
    ImageView tick_thanh;

    @BindView(R.id.echoCounter)
    TextView echoCounter;

    @BindView(R.id.seekBarEcho)
    DiscreteSeekBar seekBarEcho;
    /**
     * Set by initData when the map holds an effect whose name is STUDIO. If it stays false, a
     * STUDIO entry is created or restored.
     */
    boolean isHave;

    /**
     * The hosting activity, captured in initFragment. Every host call branches on its class, so it
     * must be set before any handler runs.
     */
    private Context mContext;

    @Override
    public void initFragment() {
        mContext = getActivity();
        seekBarEcho.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Reads the bar's own progress rather than value. The counter follows every step
                // while dragging, but nothing is saved until the touch ends.
                int progress = seekBar.getProgress();
                echoCounter.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Commits only on release. The echo is stored as a decimal string (progress 35
                // becomes "35") and then applied to the camera player. This assumes a STUDIO entry
                // is already in the map.
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("STUDIO").parameters.put("ECHO", progress + "");
                MainActivity.zalrirexPlayer.cameraPlayer.setEcho(progress);
                // The two host checks are separate ifs. A host of another class still gets the map
                // and camera-player update, but no multiAudioPlayer change or stream update.
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setEcho(progress);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setEcho(progress);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });
        // initData needs mContext, which is assigned above, to choose its host branch.
        initData();
    }

    /**
     * Any exception, such as a missing SEX or VOICETYPE parameter or a non-numeric ECHO, goes to
     * Utils.handleException and ends the method early, leaving later steps undone.
     */
    public void initData() {
        try {
            isHave = false;
            // Matches on each entry's name field, not on its map key. An entry stored under
            // another key but named STUDIO still counts.
            for (String s : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {
                NewEffect e = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(s);
                if (e.name.compareTo("STUDIO") == 0) {
                    isHave = true;
                    // A SEX value other than MALE or FEMALE leaves both gender ticks as they were.
                    // VOICETYPE values outside LOW, MID and HIGH likewise leave the voice ticks
                    // unchanged.
                    if (e.parameters.get("SEX").compareTo("MALE") == 0)
                        maleSelect();
                    if (e.parameters.get("SEX").compareTo("FEMALE") == 0)
                        femaleSelect();

                    if (e.parameters.get("VOICETYPE").compareTo("LOW") == 0)
                        tramSelect();

                    if (e.parameters.get("VOICETYPE").compareTo("MID") == 0)
                        trungtinhSelect();
                    if (e.parameters.get("VOICETYPE").compareTo("HIGH") == 0)
                        thanhSelect();
                    // The maximum is set before the progress so any stored echo up to 100 fits the
                    // range. For ECHO "70", the bar shows 70 and the counter shows the text 70.
                    seekBarEcho.setMax(100);
                    seekBarEcho.setProgress(Integer.parseInt(e.parameters.get("ECHO")));
                    echoCounter.setText(e.parameters.get("ECHO"));
                }
            }
            // When no STUDIO entry exists, one is built from defaults or taken from the host's
            // studioOld, and five other effects are removed through the host. Only the map changes
            // here; the ticks and seek bar are not updated in this call.
            if (!isHave) {
                if (mContext instanceof EditRecordingActivity) {
                    if (((EditRecordingActivity) mContext).studioOld == null) {
                        NewEffect e = new NewEffect();
                        e.name = "STUDIO";
                        e.type = "VOCAL";
                        e.preset = "DEFAULT";
                        // A missing user gender maps to MALE. Otherwise only the exact lower-case
                        // string male maps to MALE, and any other value, including Male, maps to
                        // FEMALE.
                        if (MainActivity.mainUser.gender == null) {
                            e.parameters.put("SEX", "MALE");
                        } else {
                            if (MainActivity.mainUser.gender.compareTo("male") == 0) {
                                e.parameters.put("SEX", "MALE");
                            } else e.parameters.put("SEX", "FEMALE");
                        }
                        // The default voice type is MID and the default echo is 50, both stored as
                        // strings like every other parameter.
                        e.parameters.put("VOICETYPE", "MID");
                        e.parameters.put("ECHO", "50");
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(e.name, e);
                    } else {
                        // The host's saved studioOld is reinserted, keyed by its own name field.
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(((EditRecordingActivity) mContext).studioOld.name, ((EditRecordingActivity) mContext).studioOld);
                    }

                    ((EditRecordingActivity) mContext).removeKaraokeEffect();
                    ((EditRecordingActivity) mContext).removeLiveEffect();
                    ((EditRecordingActivity) mContext).removeSuperbassEffect();
                    ((EditRecordingActivity) mContext).removeBoleroEffect();
                    ((EditRecordingActivity) mContext).removeRemixEffect();
                } else {
                    // Applies the same defaults and removals as the branch above, through the
                    // other host class.
                    if (((EditRecordingActivityOfZalrirex) mContext).studioOld == null) {
                        NewEffect e = new NewEffect();
                        e.name = "STUDIO";
                        e.type = "VOCAL";
                        e.preset = "DEFAULT";
                        if (MainActivity.mainUser.gender == null) {
                            e.parameters.put("SEX", "MALE");
                        } else {
                            if (MainActivity.mainUser.gender.compareTo("male") == 0) {
                                e.parameters.put("SEX", "MALE");
                            } else e.parameters.put("SEX", "FEMALE");
                        }
                        e.parameters.put("VOICETYPE", "MID");
                        e.parameters.put("ECHO", "50");
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(e.name, e);
                    } else {
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(((EditRecordingActivityOfZalrirex) mContext).studioOld.name, ((EditRecordingActivityOfZalrirex) mContext).studioOld);
                    }
                    ((EditRecordingActivityOfZalrirex) mContext).removeKaraokeEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeLiveEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeSuperbassEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeBoleroEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeRemixEffect();
                }
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    /**
     * Both the close row and the close button hide this panel by calling the host.
     */
    @OnClick({R.id.lnCloseEffect, R.id.btnCloseEffect})
    void btnBack() {
        if (mContext instanceof EditRecordingActivity)
            ((EditRecordingActivity) mContext).hideEffectDetail();
        else
            ((EditRecordingActivityOfZalrirex) mContext).hideEffectDetail();

    }

    /**
     * Bound to both the row and its inner view, so a tap on either selects MALE. The tick is
     * updated first, then the map parameter, then the host stream.
     */
    @OnClick({R.id.rlMale, R.id.male})
    void male() {
        maleSelect();
        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("STUDIO").parameters.put("SEX", "MALE");
        updateStream();
    }

    @OnClick({R.id.rlFemale, R.id.female})
    void female() {
        femaleSelect();
        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("STUDIO").parameters.put("SEX", "FEMALE");
        updateStream();
    }

    /**
     * tram stores LOW; the next two handlers store MID and HIGH the same way.
     */
    @OnClick({R.id.rlTram, R.id.tram})
    void tram() {
        tramSelect();
        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("STUDIO").parameters.put("VOICETYPE", "LOW");
        updateStream();
    }

    @OnClick({R.id.rlTrungTinh, R.id.trungTinh})
    void trungTinh() {
        trungtinhSelect();
        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("STUDIO").parameters.put("VOICETYPE", "MID");
        updateStream();
    }

    @OnClick({R.id.rlThanh, R.id.thanh})
    void thanh() {
        thanhSelect();
        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("STUDIO").parameters.put("VOICETYPE", "HIGH");
        updateStream();
    }

    /**
     * Asks the host to rebuild its stream after a parameter change, choosing the host method by
     * the host's class.
     */
    private void updateStream() {
        if (mContext instanceof EditRecordingActivity)
            ((EditRecordingActivity) mContext).updateStream();
        else
            ((EditRecordingActivityOfZalrirex) mContext).updateStream();
    }

    /**
     * Shows lnGender and hides the other two panels. It gives btnGender the selected left-tab
     * background and highlight color, and resets the middle and right tabs to white text on
     * unselected backgrounds.
     */
    @OnClick(R.id.btnGender)
    void btnGender() {
        lnGender.setVisibility(View.VISIBLE);
        lnVoice.setVisibility(View.GONE);
        rlEchoStudio.setVisibility(View.GONE);

        btnGender.setBackgroundResource(R.drawable.round_tab_autotune_left);
        btnEchoStudio.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);
        btnVoice.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);

        btnGender.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnEchoStudio.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnVoice.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Same pattern as btnGender, with the echo panel and the right tab selected.
     */
    @OnClick(R.id.btnEchoStudio)
    void btnEchoStudio() {
        lnGender.setVisibility(View.GONE);
        lnVoice.setVisibility(View.GONE);
        rlEchoStudio.setVisibility(View.VISIBLE);

        btnGender.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnEchoStudio.setBackgroundResource(R.drawable.round_tab_autotune_right);
        btnVoice.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);

        btnGender.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnEchoStudio.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnVoice.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Same pattern as btnGender, with the voice panel and the middle tab selected.
     */
    @OnClick(R.id.btnVoice)
    void btnVoice() {
        lnGender.setVisibility(View.GONE);
        lnVoice.setVisibility(View.VISIBLE);
        rlEchoStudio.setVisibility(View.GONE);
        btnGender.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnEchoStudio.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);
        btnVoice.setBackgroundResource(R.drawable.round_tab_autotune_mid);
        btnGender.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnEchoStudio.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnVoice.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
    }

    /**
     * Registering a click handler makes these containers clickable. Taps on them therefore end
     * here instead of reaching views behind the panel.
     */
    @OnClick({R.id.lnTab})
    void lnTab() {

    }

    @OnClick({R.id.rlEchoStudio})
    void rlEchoStudio() {

    }

    @OnClick({R.id.lnGender})
    void lnGender() {

    }

    @OnClick({R.id.lnVoice})
    void lnVoice() {

    }

    /**
     * Each select helper shows one tick and hides the others in its group, so at most one choice
     * is marked. The helpers change only views, never the effect map.
     */
    private void tramSelect() {
        tick_tram.setVisibility(View.VISIBLE);
        tick_trungtinh.setVisibility(View.GONE);
        tick_thanh.setVisibility(View.GONE);

    }

    private void trungtinhSelect() {
        tick_tram.setVisibility(View.GONE);
        tick_trungtinh.setVisibility(View.VISIBLE);
        tick_thanh.setVisibility(View.GONE);
    }

    private void thanhSelect() {
        tick_tram.setVisibility(View.GONE);
        tick_trungtinh.setVisibility(View.GONE);
        tick_thanh.setVisibility(View.VISIBLE);
    }

    private void femaleSelect() {
        tick_male.setVisibility(View.GONE);
        tick_female.setVisibility(View.VISIBLE);

    }

    private void maleSelect() {
        tick_male.setVisibility(View.VISIBLE);
        tick_female.setVisibility(View.GONE);

    }

    /**
     * Layout that must contain every id bound above; a layout missing any of them cannot be bound.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_effect_studio;
    }
}
