/*
 * Edits the KARAOKE vocal effect of the recording held by MainActivity.zalrirexPlayer through five
 * seek bars: echo, bass, treble, warm and thick. initFragment attaches the bar listeners and then
 * calls initData, which finds or creates the KARAOKE entry in the recording's effects map and sets
 * each bar from its string parameters. While a bar is dragged only its counter text changes; on
 * release the value is written back into that map and the host activity's updateStream is called,
 * and echo, bass and treble are also pushed to the camera player and the host's multiAudioPlayer.
 * Warm and thick are enabled only for VIP users. The tab buttons choose which slider panel is
 * shown.
 */
package zalroria.zalrirex.app.view.editrecording;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.NewEffect;

/**
 * Works with two host activities, EditRecordingActivity and EditRecordingActivityOfZalrirex, and
 * checks the host type again at every call that reaches into it.
 */
public class EffectKaraokeFragment extends BaseFragment {

    private Context mContext;
    @BindView(R.id.rlWarmKaraoke)
    RelativeLayout rlWarmKaraoke;
    @BindView(R.id.rlThickKaraoke)
    RelativeLayout rlThickKaraoke;

    @BindView(R.id.rlEchoKaraoke)
    RelativeLayout rlEchoKaraoke;
    @BindView(R.id.rlBassKaraoke)
    RelativeLayout rlBassKaraoke;
    @BindView(R.id.rlTrebleKaraoke)
    RelativeLayout rlTrebleKaraoke;

    @BindView(R.id.btnBassKaraoke)
    Button btnBassKaraoke;
    @BindView(R.id.btnTrebleKaraoke)
    Button btnTrebleKaraoke;
    @BindView(R.id.btnWarmKaraoke)
    Button btnWarmKaraoke;
    @BindView(R.id.btnEchoKaraoke)
    Button btnEchoKaraoke;
    @BindView(R.id.btnThickKaraoke)
    Button btnThickKaraoke;

    @BindView(R.id.seekBarEcho)
    DiscreteSeekBar seekBarEcho;
    @BindView(R.id.seekbarBass)
    DiscreteSeekBar seekbarBass;
    @BindView(R.id.seekBarTreble)
    DiscreteSeekBar seekBarTreble;
    @BindView(R.id.seekBarWarm)
    DiscreteSeekBar seekBarWarm;
    @BindView(R.id.seekBarThick)
    DiscreteSeekBar seekBarThick;

    @BindView(R.id.warmCounter)
    TextView warmCounter;
    @BindView(R.id.thickCounter)
    TextView thickCounter;
    @BindView(R.id.echoCounter)
    TextView echoCounter;
    @BindView(R.id.bassCounter)
    TextView bassCounter;
    @BindView(R.id.trebleCounter)
    TextView trebleCounter;

    @BindView(R.id.imgWarmVip)
    ImageView imgWarmVip;
    @BindView(R.id.imgThickVip)
    ImageView imgThickVip;

    /**
     * Set true when initData finds an effect whose name is KARAOKE, and reset to false at the
     * start of each initData call.
     */
    boolean isHave;

    @Override
    public void initFragment() {
        // The host activity is kept here. Every later cast assumes it is EditRecordingActivity or
        // EditRecordingActivityOfZalrirex.
        mContext = getActivity();
        // The echo bar's stored value is its raw progress of 0 to 100, with no scaling.
        seekBarEcho.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The counter shows the bar's current progress on every change, but nothing is
                // stored or sent to a player until the finger lifts.
                int i = seekBar.getProgress();
                echoCounter.setText("" + i);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int i = seekBar.getProgress();
                // Relies on initData having already put an entry under the key KARAOKE. A progress
                // of 70 is stored as the string "70".
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("KARAOKE").parameters.put("ECHO", "" + i);
                MainActivity.zalrirexPlayer.cameraPlayer.setEcho(i);
                // The two host checks are independent. With any other host, only the recording's
                // map and the camera player change.
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setEcho(i);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {

                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setEcho(i);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });
        // Bass and treble bars run from 0 to 100, with 50 as the neutral centre.
        seekbarBass.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int i = seekBar.getProgress();
                bassCounter.setText("" + i);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int i = seekBar.getProgress();
                // Maps progress 0..100 to a stored value of -100..100 with (i - 50) * 2. For
                // example, 75 becomes 50, 50 becomes 0 and 0 becomes -100. setValueEchoBassTreble
                // applies the inverse when the bar is loaded.
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("KARAOKE").parameters.put("BASS", "" + (i - 50) * 2);
                // The camera player receives the same scaled value that was stored, not the raw
                // progress.
                MainActivity.zalrirexPlayer.cameraPlayer.setBass((i - 50) * 2);
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setBass((i - 50) * 2);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setBass((i - 50) * 2);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });
        seekBarTreble.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int i = seekBar.getProgress();
                trebleCounter.setText("" + i);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int i = seekBar.getProgress();
                // Uses the same mapping as bass. A progress of 20 is stored and applied as (20 -
                // 50) * 2 = -60.
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("KARAOKE").parameters.put("TREBLE", "" + (i - 50) * 2);
                MainActivity.zalrirexPlayer.cameraPlayer.setTreble((i - 50) * 2);
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).multiAudioPlayer.setTreble((i - 50) * 2);
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).multiAudioPlayer.setTreble((i - 50) * 2);
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });
        // Warm is only enabled for VIP users, since initData disables the bar otherwise.
        seekBarWarm.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int i = seekBar.getProgress();
                warmCounter.setText("" + i);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int i = seekBar.getProgress();
                // Warm is stored raw and has no per-player setter. Only the host's updateStream
                // carries the new value onward.
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("KARAOKE").parameters.put("WARM", "" + i);
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });
        seekBarThick.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int i = seekBar.getProgress();
                thickCounter.setText("" + i);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                int i = seekBar.getProgress();
                // Thick, like warm, is stored raw and reaches playback only through updateStream.
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("KARAOKE").parameters.put("THICK", "" + i);
                if (mContext instanceof EditRecordingActivity) {
                    ((EditRecordingActivity) mContext).updateStream();
                }
                if (mContext instanceof EditRecordingActivityOfZalrirex) {
                    ((EditRecordingActivityOfZalrirex) mContext).updateStream();
                }
            }
        });
        // Runs after all listeners are attached, so the bars and counters it sets are already
        // wired when the user first touches them.
        initData();
    }

    /**
     * Brings the bars in line with the recording's KARAOKE effect. If no such effect exists, it
     * inserts one, either with defaults or from the host's karaokeOld, and has the host remove its
     * other effects. Any exception inside is reported and swallowed, so the fragment stays open
     * with whatever state was reached.
     */
    public void initData() {
        try {
            isHave = false;
            // VIP status decides whether warm and thick can be edited. For other users the VIP
            // badges are shown and both bars are disabled.
            if (Utils.isVipUser()) {
                imgWarmVip.setVisibility(View.GONE);
                imgThickVip.setVisibility(View.GONE);
                seekBarWarm.setEnabled(true);
                seekBarThick.setEnabled(true);

            } else {
                imgWarmVip.setVisibility(View.VISIBLE);
                imgThickVip.setVisibility(View.VISIBLE);
                seekBarWarm.setEnabled(false);
                seekBarThick.setEnabled(false);
            }
            // Matches on each effect's name field rather than on the map key. The default writes
            // below go through the key KARAOKE.
            for (String key : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {
                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect.name.compareTo("KARAOKE") == 0) {
                    isHave = true;
                    // Echo, bass and treble are loaded for every user, whether VIP or not.
                    setValueEchoBassTreble(newEffect);
                    if (Utils.isVipUser()) {
                        // The max is set before the progress so the loaded value is not limited by
                        // an earlier max.
                        seekBarWarm.setMax(100);
                        if (newEffect.parameters.get("WARM") != null) {
                            seekBarWarm.setProgress(Integer.parseInt(newEffect.parameters.get("WARM")));
                        } else {
                            // A missing WARM gets 50, which is written into the map so later saves
                            // and updateStream see a value.
                            seekBarWarm.setProgress(50);
                            MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("KARAOKE").parameters.put("WARM", "50");
                        }
                        // The counter shows the stored string rather than the bar's progress.
                        warmCounter.setText(newEffect.parameters.get("WARM"));

                        seekBarThick.setMax(100);
                        if (newEffect.parameters.get("THICK") != null) {
                            seekBarThick.setProgress(Integer.parseInt(newEffect.parameters.get("THICK")));
                        } else {
                            // A missing THICK defaults to 20, unlike the other parameters, which
                            // default to 50.
                            seekBarThick.setProgress(20);
                            MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("KARAOKE").parameters.put("THICK", "20");
                        }
                        // Re-applies THICK after the default branch may have written it, reading
                        // from newEffect's own parameter map.
                        seekBarThick.setProgress(Integer.parseInt(newEffect.parameters.get("THICK")));
                        thickCounter.setText(newEffect.parameters.get("THICK"));
                    } else {
                        // Non-VIP users see "0" on the warm and thick counters while those bars
                        // stay disabled.
                        warmCounter.setText("0");
                        thickCounter.setText("0");
                    }
                }
            }
            // Runs when the loop found no KARAOKE effect.
            if (!isHave) {
                // Any host that is not EditRecordingActivity is treated as
                // EditRecordingActivityOfZalrirex in this branch. After the KARAOKE effect is
                // inserted, the host's studio, live, superbass, bolero and remix effects are
                // removed.
                if (mContext instanceof EditRecordingActivity) {
                    if (((EditRecordingActivity) mContext).karaokeOld == null) {
                        // Builds a default effect. BASS and TREBLE are stored as "50", so
                        // setValueEchoBassTreble shows them at 50 / 2 + 50 = 75 rather than at the
                        // centre of the bar.
                        NewEffect newEffect = new NewEffect();
                        newEffect.name = "KARAOKE";
                        newEffect.type = "VOCAL";
                        newEffect.preset = "DEFAULT";
                        newEffect.parameters.put("BASS", "50");
                        newEffect.parameters.put("TREBLE", "50");
                        newEffect.parameters.put("ECHO", "50");
                        // Only VIP users get WARM and THICK defaults. For other users those keys
                        // stay absent.
                        if (Utils.isVipUser()) {
                            newEffect.parameters.put("WARM", "50");
                            newEffect.parameters.put("THICK", "20");
                        }
                        // Stored under its name, KARAOKE, which is the key the bar listeners read
                        // back.
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                        setValueEchoBassTreble(newEffect);
                    } else {
                        // Restores the host's earlier KARAOKE effect, keyed by that effect's own
                        // name, instead of creating defaults.
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(((EditRecordingActivity) mContext).karaokeOld.name, ((EditRecordingActivity) mContext).karaokeOld);
                        setValueEchoBassTreble(((EditRecordingActivity) mContext).karaokeOld);
                    }

                    ((EditRecordingActivity) mContext).removeStudioEffect();
                    ((EditRecordingActivity) mContext).removeLiveEffect();
                    ((EditRecordingActivity) mContext).removeSuperbassEffect();
                    ((EditRecordingActivity) mContext).removeBoleroEffect();
                    ((EditRecordingActivity) mContext).removeRemixEffect();
                } else {
                    // Mirrors the EditRecordingActivity branch above for the other host.
                    if (((EditRecordingActivityOfZalrirex) mContext).karaokeOld == null) {
                        NewEffect newEffect = new NewEffect();
                        newEffect.name = "KARAOKE";
                        newEffect.type = "VOCAL";
                        newEffect.preset = "DEFAULT";
                        newEffect.parameters.put("BASS", "50");
                        newEffect.parameters.put("TREBLE", "50");
                        newEffect.parameters.put("ECHO", "50");
                        // As in the other branch, WARM and THICK defaults are added only for VIP
                        // users.
                        if (Utils.isVipUser()) {
                            newEffect.parameters.put("WARM", "50");
                            newEffect.parameters.put("THICK", "20");
                        }
                        // Uses the same KARAOKE key the listeners depend on.
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                        setValueEchoBassTreble(newEffect);
                    } else {
                        // Restores this host's saved karaokeOld instead of creating new defaults.
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(((EditRecordingActivityOfZalrirex) mContext).karaokeOld.name, ((EditRecordingActivityOfZalrirex) mContext).karaokeOld);
                        setValueEchoBassTreble(((EditRecordingActivityOfZalrirex) mContext).karaokeOld);
                    }

                    ((EditRecordingActivityOfZalrirex) mContext).removeStudioEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeLiveEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeSuperbassEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeBoleroEffect();
                    ((EditRecordingActivityOfZalrirex) mContext).removeRemixEffect();
                }
            }
        } catch (Exception e) {
            // Records the error with Crashlytics and then prints it. Nothing is rethrown to the
            // caller.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Loads echo, bass and treble into their bars and counters. Echo is used as stored. Bass and
     * treble go through stored / 2 + 50, the inverse of the listeners' (i - 50) * 2. For example,
     * -40 gives a progress of 30, which saves back as -40. Integer division truncates toward zero,
     * so -41 also gives 30 and saves back as -40. Each parameter must be present and numeric, or
     * Integer.parseInt throws.
     */
    private void setValueEchoBassTreble(NewEffect newEffect) {
        // The max is set before the progress so the value is not limited by an earlier max.
        seekBarEcho.setMax(100);
        seekBarEcho.setProgress(Integer.parseInt(newEffect.parameters.get("ECHO")));
        echoCounter.setText(newEffect.parameters.get("ECHO"));
        seekbarBass.setMax(100);
        // The counter gets the same computed progress, not the stored signed value, so it reads
        // 0..100 like the bar.
        seekbarBass.setProgress(Integer.parseInt(newEffect.parameters.get("BASS")) / 2 + 50);
        bassCounter.setText("" + (Integer.parseInt(newEffect.parameters.get("BASS")) / 2 + 50));
        seekBarTreble.setMax(100);
        // Uses the same inverse mapping as bass. A stored 100 gives 100 / 2 + 50 = 100.
        seekBarTreble.setProgress(Integer.parseInt(newEffect.parameters.get("TREBLE")) / 2 + 50);
        trebleCounter.setText("" + (Integer.parseInt(newEffect.parameters.get("TREBLE")) / 2 + 50));
    }

    @Override
    protected int getLayoutId() {
        // The layout supplies every view bound above by @BindView.
        return R.layout.fragment_effect_karaoke;
    }

    /**
     * Both the back button and the back image close the effect detail panel through the host. Any
     * host that is not EditRecordingActivity is cast to EditRecordingActivityOfZalrirex.
     */
    @OnClick({R.id.btnBack, R.id.imgBack})
    void btnBack() {
        if (mContext instanceof EditRecordingActivity) {
            ((EditRecordingActivity) mContext).hideEffectDetail();
        } else {
            ((EditRecordingActivityOfZalrirex) mContext).hideEffectDetail();
        }
    }

    /**
     * The handler is empty. Registering it makes the tab row clickable, so taps on the row are
     * consumed there instead of reaching views beneath it.
     */
    @OnClick(R.id.lnTab)
    void lnTab() {
    }

    /**
     * The panel handlers here and below are also empty, and they consume taps on each slider panel
     * in the same way.
     */
    @OnClick(R.id.rlEchoKaraoke)
    void rlEchoKaraoke() {

    }

    @OnClick(R.id.rlBassKaraoke)
    void rlBassKaraoke() {
    }

    @OnClick(R.id.rlTrebleKaraoke)
    void rlTrebleKaraoke() {
    }

    @OnClick(R.id.rlThickKaraoke)
    void rlThickKaraoke() {
    }

    @OnClick(R.id.rlWarmKaraoke)
    void rlWarmKaraoke() {
    }

    /**
     * Each tab handler shows exactly one slider panel and hides the other four. It gives the
     * chosen tab the selected background and text colour and resets the rest.
     */
    @OnClick(R.id.btnEchoKaraoke)
    void btnEchoKaraoke() {
        rlEchoKaraoke.setVisibility(View.VISIBLE);
        rlBassKaraoke.setVisibility(View.GONE);
        rlTrebleKaraoke.setVisibility(View.GONE);
        rlWarmKaraoke.setVisibility(View.GONE);
        rlThickKaraoke.setVisibility(View.GONE);

        // Echo uses the left-edge background and thick uses the right-edge one. Bass, warm and
        // treble use the middle shape.
        btnEchoKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_left);
        btnThickKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);
        btnBassKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnWarmKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnTrebleKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);

        // mContext supplies the colour lookups, so this relies on initFragment having run first.
        btnEchoKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnThickKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnBassKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnWarmKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTrebleKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Shows only the bass panel and marks the bass tab, a middle tab, as selected.
     */
    @OnClick(R.id.btnBassKaraoke)
    void btnBassKaraoke() {
        rlEchoKaraoke.setVisibility(View.GONE);
        rlBassKaraoke.setVisibility(View.VISIBLE);
        rlTrebleKaraoke.setVisibility(View.GONE);
        rlWarmKaraoke.setVisibility(View.GONE);
        rlThickKaraoke.setVisibility(View.GONE);

        btnEchoKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnThickKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);
        btnBassKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid);
        btnWarmKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnTrebleKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);

        btnEchoKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnThickKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnBassKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnWarmKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTrebleKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Shows only the treble panel and marks the treble tab as selected.
     */
    @OnClick(R.id.btnTrebleKaraoke)
    void btnTrebleKaraoke() {
        rlEchoKaraoke.setVisibility(View.GONE);
        rlBassKaraoke.setVisibility(View.GONE);
        rlTrebleKaraoke.setVisibility(View.VISIBLE);
        rlWarmKaraoke.setVisibility(View.GONE);
        rlThickKaraoke.setVisibility(View.GONE);

        btnEchoKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnThickKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);
        btnBassKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnWarmKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnTrebleKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid);

        btnEchoKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnThickKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnBassKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnWarmKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTrebleKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
    }

    /**
     * Shows only the thick panel. The right-edge tab is selected, while echo keeps its left-edge
     * unselected shape.
     */
    @OnClick(R.id.btnThickKaraoke)
    void btnThickKaraoke() {
        rlEchoKaraoke.setVisibility(View.GONE);
        rlBassKaraoke.setVisibility(View.GONE);
        rlTrebleKaraoke.setVisibility(View.GONE);
        rlWarmKaraoke.setVisibility(View.GONE);
        rlThickKaraoke.setVisibility(View.VISIBLE);

        btnEchoKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnThickKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_right);
        btnBassKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnWarmKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnTrebleKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);

        btnEchoKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnThickKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnBassKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnWarmKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTrebleKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Shows only the warm panel. For non-VIP users its bar stays disabled, since initData set
     * that.
     */
    @OnClick(R.id.btnWarmKaraoke)
    void btnWarmKaraoke() {
        rlEchoKaraoke.setVisibility(View.GONE);
        rlBassKaraoke.setVisibility(View.GONE);
        rlTrebleKaraoke.setVisibility(View.GONE);
        rlWarmKaraoke.setVisibility(View.VISIBLE);
        rlThickKaraoke.setVisibility(View.GONE);

        btnEchoKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnThickKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);
        btnBassKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);
        btnWarmKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid);
        btnTrebleKaraoke.setBackgroundResource(R.drawable.round_tab_autotune_mid_unselect);

        btnEchoKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnThickKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnBassKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnWarmKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnTrebleKaraoke.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

}
