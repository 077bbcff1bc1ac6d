/*
 * Edits the "LIVE" vocal effect stored on the recording that the static
 * MainActivity.zalrirexPlayer holds. initFragment records the host activity, attaches a listener
 * to each of the five sliders, then calls initData. initData fills the sliders from the stored
 * effect, or creates or restores one when none exists. While a slider is dragged only its counter
 * text changes; on release the value is written as a string into the effect's parameter map and
 * the host rebuilds its stream. The tab buttons show one slider panel at a time, and every handler
 * reads mContext, so initFragment must run before any of them.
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
 * Hosted by either EditRecordingActivity or EditRecordingActivityOfZalrirex. Every host call is
 * made through an instanceof check or a cast against those two types.
 */
public class EffectLiveFragment extends BaseFragment {

    /**
     * Host activity, set in initFragment. Every host cast and every ContextCompat.getColor call in
     * the tab handlers reads it, so a click that arrives before initFragment has run would find it
     * null.
     */
    private Context mContext;

    /**
     * Set by initData when any stored effect's name field equals "LIVE". When it stays false,
     * initData adds a LIVE entry and asks the host to remove the other effects.
     */
    boolean isHave;

    /**
     * Five parallel groups follow, one per parameter (thick, warm, echo, bass, treble): a tab
     * button, the panel that holds the slider, the slider itself, and a counter that shows the
     * slider position.
     */
    @BindView(R.id.btnThickLive)
    Button btnThickLive;
    @BindView(R.id.btnWarmLive)
    Button btnWarmLive;
    @BindView(R.id.btnEchoLive)
    Button btnEchoLive;
    @BindView(R.id.btnBassLive)
    Button btnBassLive;
    @BindView(R.id.btnTrebleLive)
    Button btnTrebleLive;
    @BindView(R.id.rlThickLive)
    RelativeLayout rlThickLive;
    @BindView(R.id.rlWarmLive)
    RelativeLayout rlWarmLive;
    @BindView(R.id.rlEchoLive)
    RelativeLayout rlEchoLive;
    @BindView(R.id.rlBassLive)
    RelativeLayout rlBassLive;
    @BindView(R.id.rlTrebleLive)
    RelativeLayout rlTrebleLive;
    @BindView(R.id.seekBarThick)
    DiscreteSeekBar seekBarThick;
    @BindView(R.id.seekBarWarm)
    DiscreteSeekBar seekBarWarm;
    @BindView(R.id.seekBarEcho)
    DiscreteSeekBar seekBarEcho;
    @BindView(R.id.seekbarBass)
    DiscreteSeekBar seekbarBass;
    @BindView(R.id.seekBarTreble)
    DiscreteSeekBar seekBarTreble;
    @BindView(R.id.thickCounter)
    TextView thickCounter;
    @BindView(R.id.warmCounter)
    TextView warmCounter;
    @BindView(R.id.echoCounter)
    TextView echoCounter;
    @BindView(R.id.bassCounter)
    TextView bassCounter;
    @BindView(R.id.trebleCounter)
    TextView trebleCounter;

    @OnClick(R.id.lnTab)
    void lnTab() {
    }

    /**
     * Bound to both back and done. Neither commits anything, because each slider already wrote its
     * value when it was released; both only ask the host to hide this detail view.
     */
    @OnClick({R.id.btnBack, R.id.btnDone})
    void btnBack() {
        if (mContext instanceof EditRecordingActivity)
            ((EditRecordingActivity) mContext).hideEffectDetail();
        else
            ((EditRecordingActivityOfZalrirex) mContext).hideEffectDetail();
    }

    @Override
    public void initFragment() {
        // Captured first because the listeners below and initData at the end cast it to reach the
        // host.
        mContext = getActivity();
        seekBarEcho.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The counter follows the raw slider position on every change. The recording and
                // players are touched only in onStopTrackingTouch, so a whole drag produces a
                // single write when the finger lifts.
                int startValue = seekBar.getProgress();
                echoCounter.setText(String.valueOf(startValue));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int startValue = seekBar.getProgress();
                // Echo is stored as the raw 0..100 position in string form. The entry is looked up
                // by the map key "LIVE", so this relies on initData having stored the effect under
                // that key.
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("LIVE").parameters.put("ECHO", startValue + "");
                MainActivity.zalrirexPlayer.cameraPlayer.setEcho(startValue);
                // These are two separate checks, not if/else. With a host of any other type, only
                // the stored parameter and cameraPlayer change and no stream update is requested.
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setEcho(startValue);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setEcho(startValue);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });
        seekbarBass.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The counter shows the slider position, not the stored gain: at position 75 it
                // reads "75" while 50 is stored.
                int startValue = seekBar.getProgress();
                bassCounter.setText(String.valueOf(startValue));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int startValue = seekBar.getProgress();
                // Slider 0..100 maps to a stored gain of -100..100
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("LIVE").parameters.put("BASS", (startValue - 50) * 2 + "");
                // The same converted value goes to both players. Traced: position 75 gives (75 -
                // 50) * 2 = 50, position 50 gives 0, position 0 gives -100.
                MainActivity.zalrirexPlayer.cameraPlayer.setBass((startValue - 50) * 2);
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setBass((startValue - 50) * 2);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setBass((startValue - 50) * 2);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });
        seekBarTreble.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int startValue = seekBar.getProgress();
                trebleCounter.setText(String.valueOf(startValue));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int startValue = seekBar.getProgress();
                // Treble uses the same mapping as bass: position 30 stores "-40" and passes -40 to
                // cameraPlayer and to the host's multiAudioPlayer.
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("LIVE").parameters.put("TREBLE", (startValue - 50) * 2 + "");
                MainActivity.zalrirexPlayer.cameraPlayer.setTreble((startValue - 50) * 2);
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setTreble((startValue - 50) * 2);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setTreble((startValue - 50) * 2);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });
        seekBarWarm.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int startValue = seekBar.getProgress();
                warmCounter.setText(String.valueOf(startValue));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int startValue = seekBar.getProgress();
                // Warm and thick have no direct player setter here. They are only written to the
                // stored parameters, and the host's updateStream is expected to pick them up from
                // there.
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("LIVE").parameters.put("WARM", startValue + "");
                updateStream();
            }
        });
        seekBarThick.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int startValue = seekBar.getProgress();
                thickCounter.setText(String.valueOf(startValue));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int startValue = seekBar.getProgress();
                // Thick is stored as the raw 0..100 position, like echo and warm.
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("LIVE").parameters.put("THICK", startValue + "");
                updateStream();
            }
        });
        // Runs last, once every slider is bound and mContext is set, because its fallback branch
        // casts mContext to reach the host.
        initData();
    }

    /**
     * Resolves the host for the warm and thick listeners; the echo, bass and treble listeners
     * repeat the check inline because they also call multiAudioPlayer.
     */
    private void updateStream() {
        // Same two-host rule as btnBack: anything that is not EditRecordingActivity is cast to
        // EditRecordingActivityOfZalrirex.
        if (mContext instanceof EditRecordingActivity)
            ((EditRecordingActivity) mContext).updateStream();
        else
            ((EditRecordingActivityOfZalrirex) mContext).updateStream();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_effect_live;
    }

    /**
     * Syncs the five sliders and counters with the recording's LIVE effect. If no LIVE effect
     * exists, it puts one into the effect map, either the host's liveOld or a fresh default, so
     * later slider releases have an entry to write into.
     */
    public void initData() {
        try {
            // Reset on each call, so a repeated call decides again from the current map.
            isHave = false;
            // Entries are matched by their name field, not by map key, and the loop has no break.
            // If several entries carry the name "LIVE", the last one visited sets the sliders.
            for (String key : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {
                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect.name.compareTo("LIVE") == 0) {
                    isHave = true;
                    // The maximum is set before the progress, so the stored value is applied
                    // against the 0..100 range rather than against whatever maximum the layout
                    // gave the slider.
                    seekBarWarm.setMax(100);
                    // Integer.parseInt throws on a missing or non-numeric parameter. The catch
                    // below then skips everything after this point, including the fallback that
                    // adds a LIVE entry.
                    seekBarWarm.setProgress(Integer.parseInt(newEffect.parameters.get("WARM")));
                    warmCounter.setText(newEffect.parameters.get("WARM"));
                    seekBarThick.setMax(100);
                    seekBarThick.setProgress(Integer.parseInt(newEffect.parameters.get("THICK")));
                    thickCounter.setText(newEffect.parameters.get("THICK"));
                    setValueEchoBassTreble(newEffect);
                }
            }
            // The fallback runs only when no LIVE entry was found. In that case, after the entry
            // is added, the host also removes the karaoke, studio, superbass, bolero and remix
            // effects, so those are cleared only when LIVE is newly put in.
            if (!isHave) {
                if (mContext instanceof EditRecordingActivity) {
                    // No saved LIVE effect on the host, so a default one is built.
                    if (((EditRecordingActivity) mContext).liveOld == null) {
                        NewEffect newEffect = new NewEffect();
                        newEffect.name = "LIVE";
                        newEffect.type = "VOCAL";
                        newEffect.preset = "DEFAULT";
                        // Defaults are thick 100, echo 70 and warm 50 as raw positions. Bass and
                        // treble are stored as a gain of 0, which setValueEchoBassTreble shows at
                        // slider position 50.
                        newEffect.parameters.put("THICK", 100 + "");
                        newEffect.parameters.put("ECHO", 70 + "");
                        newEffect.parameters.put("WARM", 50 + "");
                        newEffect.parameters.put("BASS", 0 + "");
                        newEffect.parameters.put("TREBLE", 0 + "");
                        // Stored under its name "LIVE", which is the key the slider listeners look
                        // up.
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                        seekBarWarm.setMax(100);
                        seekBarWarm.setProgress(50);
                        warmCounter.setText(50 + "");
                        seekBarThick.setMax(100);
                        seekBarThick.setProgress(100);
                        thickCounter.setText(100 + "");
                        setValueEchoBassTreble(newEffect);
                    } else {
                        // Puts the host's saved effect back under its own name field. The
                        // listeners later fetch by the key "LIVE", so this relies on that name
                        // being "LIVE".
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(((EditRecordingActivity) mContext).liveOld.name, ((EditRecordingActivity) mContext).liveOld);
                        seekBarWarm.setMax(100);
                        seekBarWarm.setProgress(Integer.parseInt(((EditRecordingActivity) mContext).liveOld.parameters.get("WARM")));
                        warmCounter.setText(((EditRecordingActivity) mContext).liveOld.parameters.get("WARM"));
                        seekBarThick.setMax(100);
                        seekBarThick.setProgress(Integer.parseInt(((EditRecordingActivity) mContext).liveOld.parameters.get("THICK")));
                        thickCounter.setText(((EditRecordingActivity) mContext).liveOld.parameters.get("THICK"));
                        setValueEchoBassTreble(((EditRecordingActivity) mContext).liveOld);
                    }
                    ((EditRecordingActivity) mContext).removeKaraokeEffect();
                    ((EditRecordingActivity) mContext).removeStudioEffect();
                    ((EditRecordingActivity) mContext).removeSuperbassEffect();
                    ((EditRecordingActivity) mContext).removeBoleroEffect();
                    ((EditRecordingActivity) mContext).removeRemixEffect();
                } else {
                    // Mirrors the EditRecordingActivity branch for the other host type: a default
                    // entry if liveOld is null, otherwise liveOld is put back, followed by the
                    // same five removals.
                    if (((EditRecordingActivityOfZalrirex) mContext).liveOld == null) {
                        NewEffect newEffect = new NewEffect();
                        newEffect.name = "LIVE";
                        newEffect.type = "VOCAL";
                        newEffect.preset = "DEFAULT";
                        newEffect.parameters.put("THICK", 100 + "");
                        newEffect.parameters.put("ECHO", 70 + "");
                        newEffect.parameters.put("WARM", 50 + "");
                        newEffect.parameters.put("BASS", 0 + "");
                        newEffect.parameters.put("TREBLE", 0 + "");
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                        seekBarWarm.setMax(100);
                        seekBarWarm.setProgress(50);
                        warmCounter.setText(50 + "");
                        seekBarThick.setMax(100);
                        seekBarThick.setProgress(100);
                        thickCounter.setText(100 + "");
                        setValueEchoBassTreble(newEffect);
                    } else {
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(((EditRecordingActivityOfZalrirex) mContext).liveOld.name, ((EditRecordingActivityOfZalrirex) mContext).liveOld);
                        seekBarWarm.setMax(100);
                        seekBarWarm.setProgress(Integer.parseInt(((EditRecordingActivityOfZalrirex) mContext).liveOld.parameters.get("WARM")));
                        warmCounter.setText(((EditRecordingActivityOfZalrirex) mContext).liveOld.parameters.get("WARM"));
                        seekBarThick.setMax(100);
                        seekBarThick.setProgress(Integer.parseInt(((EditRecordingActivityOfZalrirex) mContext).liveOld.parameters.get("THICK")));
                        thickCounter.setText(((EditRecordingActivityOfZalrirex) mContext).liveOld.parameters.get("THICK"));
                        setValueEchoBassTreble(((EditRecordingActivityOfZalrirex) mContext).liveOld);
                    }
                    ((EditRecordingActivityOfZalrirex) mContext).removeKaraokeEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeStudioEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeSuperbassEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeBoleroEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeRemixEffect();
                }
            }
        } catch (Exception e) {
            // Any failure in the sync, such as a parse error or a null entry, is reported to
            // Crashlytics and otherwise ignored. The sliders may then be left partly filled.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Fills echo as a raw position. Bass and treble are converted back from the stored -100..100
     * gain to a 0..100 slider position with gain / 2 + 50, the reverse of the listeners' (position
     * - 50) * 2.
     */
    private void setValueEchoBassTreble(NewEffect newEffect) {
        seekBarEcho.setMax(100);
        seekBarEcho.setProgress(Integer.parseInt(newEffect.parameters.get("ECHO")));
        echoCounter.setText(newEffect.parameters.get("ECHO"));
        seekbarBass.setMax(100);
        // Java integer division truncates toward zero. A stored 50 gives 25 + 50 = 75, but an odd
        // stored -15 gives -7 + 50 = 43, which a later release would store as -14.
        seekbarBass.setProgress((Integer.parseInt(newEffect.parameters.get("BASS")) / 2) + 50);
        bassCounter.setText((Integer.parseInt(newEffect.parameters.get("BASS")) / 2) + 50 + "");
        seekBarTreble.setMax(100);
        seekBarTreble.setProgress((Integer.parseInt(newEffect.parameters.get("TREBLE")) / 2) + 50);
        trebleCounter.setText((Integer.parseInt(newEffect.parameters.get("TREBLE")) / 2) + 50 + "");
    }

    @OnClick(R.id.rlThickLive)
    void rlThickLive() {
    }

    @OnClick(R.id.rlWarmLive)
    void rlWarmLive() {
    }

    @OnClick(R.id.rlEchoLive)
    void rlEchoLive() {
    }

    @OnClick(R.id.rlBassLive)
    void rlBassLive() {
    }

    @OnClick(R.id.rlTrebleLive)
    void rlTrebleLive() {

    }

    /**
     * Shows only the echo panel. Echo sits in the leftmost tab, so it gets the left drawable;
     * thick uses the right-end drawables and the other three use the middle ones.
     */
    @OnClick(R.id.btnEchoLive)
    void btnEchoLive() {
        rlEchoLive.setVisibility(View.VISIBLE);
        rlBassLive.setVisibility(View.GONE);
        rlTrebleLive.setVisibility(View.GONE);
        rlWarmLive.setVisibility(View.GONE);
        rlThickLive.setVisibility(View.GONE);

        // The selected tab takes the drawable without "_unselect", and every other tab takes its
        // unselected variant for its position.
        btnEchoLive.setBackgroundResource(R.drawable.round_tab_autotune_left);
        btnThickLive.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);
        btnBassLive.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnWarmLive.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnTrebleLive.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);

        // The selected tab's text uses bgTextTabAutotune and the other four use white. This
        // resolves colours through mContext, so it needs initFragment to have run.
        btnEchoLive.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnThickLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnBassLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnWarmLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTrebleLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Shows only the thick panel and marks the right-end tab as selected.
     */
    @OnClick(R.id.btnThickLive)
    void btnThickLive() {
        rlEchoLive.setVisibility(View.GONE);
        rlBassLive.setVisibility(View.GONE);
        rlTrebleLive.setVisibility(View.GONE);
        rlWarmLive.setVisibility(View.GONE);
        rlThickLive.setVisibility(View.VISIBLE);

        btnEchoLive.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnThickLive.setBackgroundResource(R.drawable.round_tab_autotune_right);
        btnBassLive.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnWarmLive.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnTrebleLive.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);

        btnEchoLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnThickLive.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnBassLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnWarmLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTrebleLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Shows only the warm panel and marks its middle tab as selected.
     */
    @OnClick(R.id.btnWarmLive)
    void btnWarmLive() {
        rlEchoLive.setVisibility(View.GONE);
        rlBassLive.setVisibility(View.GONE);
        rlTrebleLive.setVisibility(View.GONE);
        rlWarmLive.setVisibility(View.VISIBLE);
        rlThickLive.setVisibility(View.GONE);

        btnEchoLive.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnThickLive.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);
        btnBassLive.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnWarmLive.setBackgroundResource(R.drawable.round_tab_autotune_mid);
        btnTrebleLive.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);

        btnEchoLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnThickLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnBassLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnWarmLive.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnTrebleLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Shows only the bass panel. The slider keeps its position, since only visibility and styling
     * change.
     */
    @OnClick(R.id.btnBassLive)
    void btnBassLive() {
        rlEchoLive.setVisibility(View.GONE);
        rlBassLive.setVisibility(View.VISIBLE);
        rlTrebleLive.setVisibility(View.GONE);
        rlWarmLive.setVisibility(View.GONE);
        rlThickLive.setVisibility(View.GONE);

        btnEchoLive.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnThickLive.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);
        btnBassLive.setBackgroundResource(R.drawable.round_tab_autotune_mid);
        btnWarmLive.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnTrebleLive.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);

        btnEchoLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnThickLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnBassLive.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnWarmLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTrebleLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Shows only the treble panel and marks its middle tab as selected, with the same styling
     * rules as the other four tabs.
     */
    @OnClick(R.id.btnTrebleLive)
    void btnTrebleLive() {
        rlEchoLive.setVisibility(View.GONE);
        rlBassLive.setVisibility(View.GONE);
        rlTrebleLive.setVisibility(View.VISIBLE);
        rlWarmLive.setVisibility(View.GONE);
        rlThickLive.setVisibility(View.GONE);

        btnEchoLive.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnThickLive.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);
        btnBassLive.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnWarmLive.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnTrebleLive.setBackgroundResource(R.drawable.round_tab_autotune_mid);

        btnEchoLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnThickLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnBassLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnWarmLive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTrebleLive.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
    }
}
