/*
 * Lets the user choose the two parts of the autotune KEY parameter with two spinners, and a
 * vibrato level with three tappable items. Each choice is written into the shared
 * MainActivity.zalrirexPlayer.currentRecording.newEffects.effects map, and the host activity is
 * then asked to rebuild the stream. initFragment attaches the listeners, fills the spinner lists
 * and calls initData, which restores the current selection from an existing AUTOTUNE effect or
 * else from the song's key. The fields chuam and amgiai keep the two halves between callbacks, so
 * each spinner builds the full key from its own new value and the other's last one. The host must
 * be EditRecordingActivity or EditRecordingActivityOfZalrirex.
 */
package zalroria.zalrirex.app.view.editrecording;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.NewEffect;
import zalroria.zalrirex.data.session.response.Song;

public class EffectAutotuneFragment extends BaseFragment {

    @BindView(R.id.btnChuamAndAmgiai)
    Button btnChuamAndAmgiai;

    @BindView(R.id.btnVibrato)
    Button btnVibrato;

    @BindView(R.id.tick_vibrateLow)
    ImageView tick_vibrateLow;

    @BindView(R.id.tick_vibrateMid)
    ImageView tick_vibrateMid;

    @BindView(R.id.tick_vibrateHigh)
    ImageView tick_vibrateHigh;

    @BindView(R.id.spinnerChuam)
    Spinner spinnerChuam;

    @BindView(R.id.spinnerAmgiai)
    Spinner spinnerAmgiai;

    @BindView(R.id.lnChuamAndAmgiai)
    LinearLayout lnChuamAndAmgiai;

    @BindView(R.id.lnVibrate)
    LinearLayout lnVibrate;

    /**
     * Set in initFragment to the host activity. It is used as a Context for colours and adapters
     * and is also cast to one of the two activity types.
     */
    Context mContext;

    /**
     * These defaults hold until setValue or a spinner callback replaces them. They equal the first
     * entry of each list, so the starting key is "AutoM".
     */
    String chuam = "Auto";
    String amgiai = "M";

    List<String> categoriesCA;
    List<String> categoriesAG;

    /**
     * The listeners are attached before the adapters, so any selection event a spinner raises once
     * its adapter is set already reaches them.
     */
    @Override
    public void initFragment() {
        mContext = getActivity();

        spinnerChuam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.WHITE);
                // The recolouring sits outside the try. Inside it, get("AUTOTUNE") returns null
                // when no effect is stored under that map key, and the exception is swallowed. In
                // that case chuam still changes, but neither KEY nor the stream is updated.
                try {
                    chuam = categoriesCA.get(position);
                    // Example: picking "Bb" while amgiai is "m" stores KEY "Bbm".
                    String key = chuam + amgiai;
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("AUTOTUNE").parameters.put("KEY", key);
                    updateStream();
                } catch (Exception e) {
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerAmgiai.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.WHITE);
                try {
                    // This follows the same flow as the other spinner with the halves swapped:
                    // choosing "m" while chuam is "D" stores "Dm".
                    amgiai = categoriesAG.get(position);
                    String key = chuam + amgiai;
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("AUTOTUNE").parameters.put("KEY", key);
                    updateStream();
                } catch (Exception e) {
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A list position is the spinner position, and setValue maps a parsed string back to its
        // position with indexOf. Entries must therefore match the strings stored in KEY exactly,
        // case included.
        categoriesCA = new ArrayList<>();
        categoriesCA.add("Auto");
        categoriesCA.add("Ab");
        categoriesCA.add("A");
        categoriesCA.add("Bb");
        categoriesCA.add("B");
        categoriesCA.add("C");
        categoriesCA.add("Db");
        categoriesCA.add("D");
        categoriesCA.add("Eb");
        categoriesCA.add("E");
        categoriesCA.add("F");
        categoriesCA.add("Gb");
        categoriesCA.add("G");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, categoriesCA);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerChuam.setAdapter(dataAdapter);

        categoriesAG = new ArrayList<>();
        // The two entries differ only in case, and setValue tells them apart by the last character
        // of a key.
        categoriesAG.add("M");
        categoriesAG.add("m");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, categoriesAG);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAmgiai.setAdapter(dataAdapter1);
        // Runs after both adapters are set, because setValue selects spinner positions through
        // them.
        initData();
    }

    /**
     * Dispatches to whichever of the two host activities owns the fragment; any other host fails
     * the cast in the else branch.
     */
    private void updateStream() {
        if (mContext instanceof EditRecordingActivity) {
            EditRecordingActivity editRecordingActivity = (EditRecordingActivity) mContext;
            editRecordingActivity.updateStream();
        } else {
            EditRecordingActivityOfZalrirex editRecordingActivityOfZalrirex = (EditRecordingActivityOfZalrirex) mContext;
            editRecordingActivityOfZalrirex.updateStream();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_effect_autotune;
    }

    /**
     * Splits a stored key into the two spinner values and selects them. A trailing "m" or "M"
     * becomes amgiai and the rest becomes chuam, so "Ebm" gives "Eb" and "m", and "AutoM" gives
     * "Auto" and "M". Any other last character keeps the whole string as chuam with "M", so "G"
     * gives "G" and "M". Null or empty input changes nothing.
     */
    void setValue(String key) {
        if (key != null && key.compareTo("") != 0) {
            char[] chars = key.toCharArray();
            amgiai = "" + chars[chars.length - 1];
            chuam = "";
            if (amgiai.compareTo("m") == 0) {
                amgiai = "m";
                for (int i = 0; i < chars.length - 1; i++) {
                    chuam += chars[i];
                }
            } else if (amgiai.compareTo("M") == 0) {
                amgiai = "M";
                for (int i = 0; i < chars.length - 1; i++) {
                    chuam += chars[i];
                }
            } else {
                amgiai = "M";
                for (int i = 0; i < chars.length; i++) {
                    chuam += chars[i];
                }
            }
            // Selecting positions can fire the spinner listeners, which write the rebuilt key back
            // into the effect and call updateStream.
            spinnerChuam.setSelection(categoriesCA.indexOf(chuam));
            spinnerAmgiai.setSelection(categoriesAG.indexOf(amgiai));
        }

    }

    /**
     * Both the close container and the close button hide this detail view through the host
     * activity.
     */
    @OnClick({R.id.lnCloseEffect, R.id.btnCloseEffect})
    void btnBack() {
        if (mContext instanceof EditRecordingActivity) {
            EditRecordingActivity editRecordingActivity = (EditRecordingActivity) mContext;
            editRecordingActivity.hideEffectDetail();
        } else {
            EditRecordingActivityOfZalrirex editRecordingActivityOfZalrirex = (EditRecordingActivityOfZalrirex) mContext;
            editRecordingActivityOfZalrirex.hideEffectDetail();
        }
    }

    /**
     * Switches to the key tab: it highlights this button, dims the vibrato button and shows only
     * the key panel. btnVibrato does the reverse.
     */
    @OnClick(R.id.btnChuamAndAmgiai)
    void btnChuamAndAmgiai() {

        btnVibrato.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnChuamAndAmgiai.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));

        btnChuamAndAmgiai.setBackgroundResource(R.drawable.round_tab_autotune_left);
        btnVibrato.setBackgroundResource(R.drawable.round_tab_autotune_right_unselect);

        lnChuamAndAmgiai.setVisibility(View.VISIBLE);
        lnVibrate.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnVibrato)
    void btnVibrato() {


        btnVibrato.setTextColor(ContextCompat.getColor(mContext, R.color.bgTextTabAutotune));
        btnChuamAndAmgiai.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        btnChuamAndAmgiai.setBackgroundResource(R.drawable.round_tab_autotune_left_unselect);
        btnVibrato.setBackgroundResource(R.drawable.round_tab_autotune_right);

        lnChuamAndAmgiai.setVisibility(View.GONE);
        lnVibrate.setVisibility(View.VISIBLE);

    }

    /**
     * Scans every effect and matches on the effect's name field, not its map key; the click
     * handlers instead look up the map key "AUTOTUNE". For a match, it ticks the stored vibrato
     * level and restores the key. A level other than LOW, MID or HIGH leaves the ticks unchanged.
     */
    public void initData() {
        Map<String, NewEffect> trackEffects = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects;
        boolean isRecord = false;
        for (String key : trackEffects.keySet()) {
            NewEffect newEffect = trackEffects.get(key);
            if (newEffect.name.compareTo("AUTOTUNE") == 0) {
                isRecord = true;
                if (newEffect.parameters.get("VIBRATOLEVEL").compareTo("LOW") == 0) {
                    vibrateLowSelect();
                }

                if (newEffect.parameters.get("VIBRATOLEVEL").compareTo("MID") == 0) {
                    vibrateMidSelect();
                }

                if (newEffect.parameters.get("VIBRATOLEVEL").compareTo("HIGH") == 0) {
                    vibrateHighSelect();
                }

                setValue(newEffect.parameters.get("KEY"));
            }
        }
        // Without an autotune effect, the song's key is used. When both bpm and key are null, the
        // presenter is asked to fetch them and nothing is selected here. When only key is null,
        // setValue receives null and does nothing.
        if (!isRecord) {
            Song song = MainActivity.zalrirexPlayer.currentRecording.song;
            if (song.bpm == null && song.key == null) {
                if (mContext instanceof EditRecordingActivity) {
                    EditRecordingActivity editRecordingActivity = (EditRecordingActivity) mContext;
                    editRecordingActivity.editRecordingPresenter.getBpmAndKeySong(mContext, song.videoId, song._id);
                } else {
                    EditRecordingActivityOfZalrirex editRecordingActivityOfZalrirex = (EditRecordingActivityOfZalrirex) mContext;
                    editRecordingActivityOfZalrirex.editRecordingPresenter.getBpmAndKeySong(mContext, song.videoId, song._id);
                }
            } else {
                setValue(song.key);
            }
        }
    }

    @OnClick({R.id.vibrateLow, R.id.rlVibrateLow})
    void vibrateLow() {
        vibrateLowSelect();
        // Unlike the spinner listeners, this put is not inside a try. It runs only when an entry
        // is stored under the map key "AUTOTUNE".
        NewEffect autotune = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("AUTOTUNE");
        if (autotune == null) return;
        autotune.parameters.put("VIBRATOLEVEL", "LOW");
        updateStream();
    }

    @OnClick({R.id.vibrateMid, R.id.rlVibrateMid})
    void vibrateMid() {
        vibrateMidSelect();
        NewEffect autotune = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("AUTOTUNE");
        if (autotune == null) return;
        autotune.parameters.put("VIBRATOLEVEL", "MID");
        updateStream();
    }

    @OnClick({R.id.vibrateHigh, R.id.rlVibrateHigh})
    void vibrateHigh() {
        vibrateHighSelect();
        NewEffect autotune = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("AUTOTUNE");
        if (autotune == null) return;
        autotune.parameters.put("VIBRATOLEVEL", "HIGH");
        updateStream();
    }

    /**
     * Each of the three helpers leaves exactly one tick visible, so the ticks always show a single
     * level. They change only the views, not the stored effect.
     */
    private void vibrateLowSelect() {
        tick_vibrateLow.setVisibility(View.VISIBLE);
        tick_vibrateMid.setVisibility(View.GONE);
        tick_vibrateHigh.setVisibility(View.GONE);
    }

    private void vibrateMidSelect() {
        tick_vibrateLow.setVisibility(View.GONE);
        tick_vibrateMid.setVisibility(View.VISIBLE);
        tick_vibrateHigh.setVisibility(View.GONE);
    }

    private void vibrateHighSelect() {
        tick_vibrateLow.setVisibility(View.GONE);
        tick_vibrateMid.setVisibility(View.GONE);
        tick_vibrateHigh.setVisibility(View.VISIBLE);
    }

}
