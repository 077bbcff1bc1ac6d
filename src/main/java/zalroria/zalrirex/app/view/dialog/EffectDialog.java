/*
 * Builds a read-only summary dialog of the audio effects held in a NewEffects object, laid out in
 * four slots: one main effect, denoise, autotune and voice changer. The constructor does all the
 * work. It inflates the layout, uses onOffEffect to decide which effects exist, loads each slot's
 * round icon with Glide, and builds that slot's text from the matching entry's parameters map. The
 * show and dismiss overrides share one static flag across every instance, so the shown state
 * belongs to the class rather than to a single dialog.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.NewEffect;
import zalroria.zalrirex.data.session.response.NewEffects;
import zalroria.zalrirex.utils.ResUtils;

/**
 * Every view is bound and filled once, inside the constructor, so changing newEffects afterwards
 * does not refresh what is on screen.
 */
public class EffectDialog extends Dialog {
    /**
     * Effects map read by onOffEffect and by each slot's lookup loop; it must be set before any
     * slot is filled.
     */
    NewEffects newEffects;
    /**
     * Static, so one instance's show or dismiss changes what every other instance sees in show().
     */
    private static boolean showed = false;

    /**
     * Returns 1 when the effects map has effectName as a key and -1 otherwise; callers only test
     * for a value greater than zero.
     */
    int onOffEffect(String effectName) {
        // If newEffects or its map is null, the exception is caught and the result is -1, so every
        // effect reads as absent.
        try {
            if (newEffects.effects.containsKey(effectName)) {
                return 1;
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    /**
     * Runs the whole build in order: window setup, content inflation, button wiring, then the four
     * slots from top to bottom.
     */
    public EffectDialog(Context context, NewEffects newEffects) {
        super(context);
        this.newEffects = newEffects;
        // The title feature has to be requested before setContentView, because the window features
        // are fixed once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setCanceledOnTouchOutside(true);
        // A transparent window background lets the dialog_effect layout draw its own shape without
        // a default frame behind it.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_effect);

        // Both buttons only close the dialog; neither one changes newEffects or passes a choice
        // back to the caller.
        Button yes = findViewById(R.id.yesButton);
        yes.setOnClickListener(v -> {
            dismiss();
        });

        Button no = findViewById(R.id.noButton);
        no.setOnClickListener(v -> {
            dismiss();
        });

        // Each slot is a container, an icon and a text view. Slots 2 to 4 are hidden when their
        // effect is missing, but the first container never is.
        LinearLayout effect1 = findViewById(R.id.effect1);
        ImageView img_effect1 = findViewById(R.id.imgEffect1);
        TextView txt_effect1 = findViewById(R.id.txtEffect1);

        LinearLayout effect2 = findViewById(R.id.effect2);
        ImageView img_effect2 = findViewById(R.id.imgEffect2);
        TextView txt_effect2 = findViewById(R.id.txtEffect2);

        LinearLayout effect3 = findViewById(R.id.effect3);
        ImageView img_effect3 = findViewById(R.id.imgEffect3);
        TextView txt_effect3 = findViewById(R.id.txtEffect3);

        LinearLayout effect4 = findViewById(R.id.effect4);
        ImageView img_effect4 = findViewById(R.id.imgEffect4);
        TextView txt_effect4 = findViewById(R.id.txtEffect4);

        // Only one main effect fills slot 1, chosen in this order: KARAOKE, STUDIO, LIVE,
        // SUPERBASS, BOLERO, REMIX. If none is present, slot 1 keeps whatever the layout defines.
        if (onOffEffect("KARAOKE") > 0) {
            // Glide crops the bundled drawable to a circle and caches it on disk with every
            // strategy, so reopening the dialog reuses the decoded image.
            GlideApp.with(context)
                    .load(R.drawable.karaoke)
                    .apply(new RequestOptions().circleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img_effect1);

            // onOffEffect tests map keys, but this loop matches each entry's name field. The text
            // is only set when some entry's name equals the key that was found.
            for (String key : newEffects.effects.keySet()) {
                NewEffect newEffect = newEffects.effects.get(key);

                // compareTo is called on name directly, so every entry visited before the match
                // must have a non-null name.
                if (newEffect.name.compareTo("KARAOKE") == 0) {
                    // Each line is a localized label, " : ", a value and a newline, and lines are
                    // added in a fixed order. A parameter that is missing simply leaves out its
                    // line.
                    String samplelist = "";
                    if (newEffect.parameters.get("ECHO") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_echo_level) + " : " + newEffect.parameters.get("ECHO") + "\n";
                    }
                    if (newEffect.parameters.get("BASS") != null) {
                        // Shown as raw/2 + 50 with integer division toward zero: "-100" gives 0,
                        // "100" gives 100, "30" gives 65 and "-31" gives 35. A non-numeric value
                        // makes parseInt throw out of the constructor.
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_bass_level) + " : " + ((Integer.parseInt(newEffect.parameters.get("BASS"))) / 2 + 50) + "\n";
                    }
                    if (newEffect.parameters.get("TREBLE") != null) {
                        // Uses the same rescaling as bass. For example, "-20" gives -10 + 50 = 40.
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_treble_level) + " : " + ((Integer.parseInt(newEffect.parameters.get("TREBLE"))) / 2 + 50) + "\n";
                    }
                    if (newEffect.parameters.get("WARM") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_warm_level) + " : " + newEffect.parameters.get("WARM") + "\n";
                    }
                    if (newEffect.parameters.get("THICK") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_thick_level) + " : " + newEffect.parameters.get("THICK") + "\n";
                    }
                    // The finished text replaces slot 1's text. When no parameter was present it
                    // is the empty string.
                    txt_effect1.setText(samplelist);
                    // Stops at the first entry whose name matches, so any later entry with the
                    // same name is ignored.
                    break;
                }
            }
        } else if (onOffEffect("STUDIO") > 0) {
            GlideApp.with(context)
                    .load(R.drawable.edit_effect_studio)
                    .apply(new RequestOptions().circleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img_effect1);

            for (String key : newEffects.effects.keySet()) {
                NewEffect newEffect = newEffects.effects.get(key);

                if (newEffect.name.compareTo("STUDIO") == 0) {
                    String samplelist = "";

                    // SEX is compared without a null check, so a STUDIO entry must carry it. A
                    // value other than MALE or FEMALE adds no line.
                    if (newEffect.parameters.get("SEX").compareTo("MALE") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_studio_gender_level) + " : " + ResUtils.getString(context, R.string.edit_effect_studio_gender_male) + "\n";
                    }
                    if (newEffect.parameters.get("SEX").compareTo("FEMALE") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_studio_gender_level) + " : " + ResUtils.getString(context, R.string.edit_effect_studio_gender_female) + "\n";
                    }
                    // VOICETYPE must also be present. LOW, MID and HIGH each pick a different
                    // label, and any other value adds nothing.
                    if (newEffect.parameters.get("VOICETYPE").compareTo("LOW") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_studio_voice_level) + " : " + ResUtils.getString(context, R.string.edit_effect_studio_voice_tram) + "\n";
                    }
                    if (newEffect.parameters.get("VOICETYPE").compareTo("MID") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_studio_voice_level) + " : " + ResUtils.getString(context, R.string.edit_effect_studio_voice_trungtinh) + "\n";
                    }
                    if (newEffect.parameters.get("VOICETYPE").compareTo("HIGH") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_studio_voice_level) + " : " + ResUtils.getString(context, R.string.edit_effect_studio_voice_thanh) + "\n";
                    }
                    // The slot can hold up to two lines, one for gender and one for voice type.
                    txt_effect1.setText(samplelist);
                    break;
                }
            }
        } else if (onOffEffect("LIVE") > 0) {
            GlideApp.with(context)
                    .load(R.drawable.live)
                    .apply(new RequestOptions().circleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img_effect1);

            for (String key : newEffects.effects.keySet()) {
                NewEffect newEffect = newEffects.effects.get(key);

                // LIVE shows only echo, warm and thick, with no bass or treble rescaling.
                if (newEffect.name.compareTo("LIVE") == 0) {
                    String samplelist = "";

                    if (newEffect.parameters.get("ECHO") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_echo_level) + " : " + newEffect.parameters.get("ECHO") + "\n";
                    }
                    if (newEffect.parameters.get("WARM") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_warm_level) + " : " + newEffect.parameters.get("WARM") + "\n";
                    }
                    if (newEffect.parameters.get("THICK") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_thick_level) + " : " + newEffect.parameters.get("THICK") + "\n";
                    }
                    txt_effect1.setText(samplelist);
                    break;
                }
            }
        } else if (onOffEffect("SUPERBASS") > 0) {
            GlideApp.with(context)
                    .load(R.drawable.edit_effect_superbass)
                    .apply(new RequestOptions().circleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img_effect1);

            for (String key : newEffects.effects.keySet()) {
                NewEffect newEffect = newEffects.effects.get(key);

                // SUPERBASS, BOLERO and REMIX share the echo, bass and treble lines with the same
                // raw/2 + 50 display rule.
                if (newEffect.name.compareTo("SUPERBASS") == 0) {
                    String samplelist = "";

                    if (newEffect.parameters.get("ECHO") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_echo_level) + " : " + newEffect.parameters.get("ECHO") + "\n";
                    }
                    if (newEffect.parameters.get("BASS") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_bass_level) + " : " + ((Integer.parseInt(newEffect.parameters.get("BASS"))) / 2 + 50) + "\n";
                    }
                    if (newEffect.parameters.get("TREBLE") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_treble_level) + " : " + ((Integer.parseInt(newEffect.parameters.get("TREBLE"))) / 2 + 50) + "\n";
                    }
                    txt_effect1.setText(samplelist);
                    break;
                }
            }
        } else if (onOffEffect("BOLERO") > 0) {
            GlideApp.with(context)
                    .load(R.drawable.edit_effect_bolero)
                    .apply(new RequestOptions().circleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img_effect1);

            for (String key : newEffects.effects.keySet()) {
                NewEffect newEffect = newEffects.effects.get(key);

                if (newEffect.name.compareTo("BOLERO") == 0) {
                    String samplelist = "";

                    if (newEffect.parameters.get("ECHO") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_echo_level) + " : " + newEffect.parameters.get("ECHO") + "\n";
                    }
                    if (newEffect.parameters.get("BASS") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_bass_level) + " : " + ((Integer.parseInt(newEffect.parameters.get("BASS"))) / 2 + 50) + "\n";
                    }
                    if (newEffect.parameters.get("TREBLE") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_treble_level) + " : " + ((Integer.parseInt(newEffect.parameters.get("TREBLE"))) / 2 + 50) + "\n";
                    }
                    txt_effect1.setText(samplelist);
                    break;
                }
            }
        } else if (onOffEffect("REMIX") > 0) {
            GlideApp.with(context)
                    .load(R.drawable.edit_effect_remix)
                    .apply(new RequestOptions().circleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img_effect1);

            for (String key : newEffects.effects.keySet()) {
                NewEffect newEffect = newEffects.effects.get(key);

                if (newEffect.name.compareTo("REMIX") == 0) {
                    String samplelist = "";

                    if (newEffect.parameters.get("ECHO") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_echo_level) + " : " + newEffect.parameters.get("ECHO") + "\n";
                    }
                    if (newEffect.parameters.get("BASS") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_bass_level) + " : " + ((Integer.parseInt(newEffect.parameters.get("BASS"))) / 2 + 50) + "\n";
                    }
                    if (newEffect.parameters.get("TREBLE") != null) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_treble_level) + " : " + ((Integer.parseInt(newEffect.parameters.get("TREBLE"))) / 2 + 50) + "\n";
                    }

                    // FLANGERTYPE is compared without a null check, so a REMIX entry must carry
                    // it. Each of the three known types adds one remix-type line, and an unknown
                    // type adds none.
                    if (newEffect.parameters.get("FLANGERTYPE").compareTo("SLOWBASSFLANGER") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_remix_type_remix) + " : " + ResUtils.getString(context, R.string.edit_effect_remix_slowbass_flanger) + "\n";
                    }
                    if (newEffect.parameters.get("FLANGERTYPE").compareTo("CLASSICFLANGER") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_remix_type_remix) + " : " + ResUtils.getString(context, R.string.edit_effect_remix_classic_flanger) + "\n";
                    }
                    if (newEffect.parameters.get("FLANGERTYPE").compareTo("SOFTFLANGER") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_remix_type_remix) + " : " + ResUtils.getString(context, R.string.edit_effect_remix_soft_langer) + "\n";
                    }

                    txt_effect1.setText(samplelist);
                    break;
                }
            }
        }

        // Slot 2 is independent of slot 1's chain, so denoise can appear next to any main effect.
        if (onOffEffect("DENOISE") > 0) {
            GlideApp.with(context)
                    .load(R.drawable.edit_effect_denoise)
                    .apply(new RequestOptions().circleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img_effect2);

            for (String key : newEffects.effects.keySet()) {
                NewEffect newEffect = newEffects.effects.get(key);

                if (newEffect.name.compareTo("DENOISE") == 0) {
                    String samplelist = "";

                    // DENOISELEVEL must be present. LOW, MID and HIGH map to the shared low,
                    // normal and high labels.
                    if (newEffect.parameters.get("DENOISELEVEL").compareTo("LOW") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_denoise_level) + " : " + ResUtils.getString(context, R.string.edit_effect_low) + "\n";
                    }
                    if (newEffect.parameters.get("DENOISELEVEL").compareTo("MID") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_denoise_level) + " : " + ResUtils.getString(context, R.string.edit_effect_normal) + "\n";
                    }
                    if (newEffect.parameters.get("DENOISELEVEL").compareTo("HIGH") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_denoise_level) + " : " + ResUtils.getString(context, R.string.edit_effect_high) + "\n";
                    }
                    txt_effect2.setText(samplelist);
                    break;
                }
            }
        } else {
            // GONE takes the container out of the layout, so the slots below move up instead of
            // leaving a gap.
            effect2.setVisibility(View.GONE);
        }

        // Slot 3 can produce up to four lines: the autotune level, the vibrato level, then scale
        // and root from KEY.
        if (onOffEffect("AUTOTUNE") > 0) {
            GlideApp.with(context)
                    .load(R.drawable.edit_effect_autotune)
                    .apply(new RequestOptions().circleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img_effect3);

            for (String key : newEffects.effects.keySet()) {
                NewEffect newEffect = newEffects.effects.get(key);

                if (newEffect.name.compareTo("AUTOTUNE") == 0) {

                    String samplelist = "";
                    // AUTOTUNELEVEL must be present. It has a fourth level, SUPERHIGH, which the
                    // other level checks in this file do not have.
                    if (newEffect.parameters.get("AUTOTUNELEVEL").compareTo("LOW") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_autotune_level) + " : " + ResUtils.getString(context, R.string.edit_effect_low) + "\n";
                    }
                    if (newEffect.parameters.get("AUTOTUNELEVEL").compareTo("MID") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_autotune_level) + " : " + ResUtils.getString(context, R.string.edit_effect_normal) + "\n";
                    }
                    if (newEffect.parameters.get("AUTOTUNELEVEL").compareTo("HIGH") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_autotune_level) + " : " + ResUtils.getString(context, R.string.edit_effect_high) + "\n";
                    }
                    if (newEffect.parameters.get("AUTOTUNELEVEL").compareTo("SUPERHIGH") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_autotune_level) + " : " + ResUtils.getString(context, R.string.edit_effect_super_high) + "\n";
                    }

                    // VIBRATOLEVEL must also be present. It has only three levels, so SUPERHIGH
                    // adds no vibrato line.
                    if (newEffect.parameters.get("VIBRATOLEVEL").compareTo("LOW") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_autotune_vibrato_level) + " : " + ResUtils.getString(context, R.string.edit_effect_low) + "\n";
                    }
                    if (newEffect.parameters.get("VIBRATOLEVEL").compareTo("MID") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_autotune_vibrato_level) + " : " + ResUtils.getString(context, R.string.edit_effect_normal) + "\n";
                    }
                    if (newEffect.parameters.get("VIBRATOLEVEL").compareTo("HIGH") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_autotune_vibrato_level) + " : " + ResUtils.getString(context, R.string.edit_effect_high) + "\n";
                    }

                    // A trailing "m" marks a minor key, a trailing "M" or none a major key
                    if (newEffect.parameters.get("KEY") != null && newEffect.parameters.get("KEY").compareTo("") != 0) {
                        // The null and empty-string guard above ensures the array has at least one
                        // character, so reading the last index below is safe.
                        char[] stringArray = newEffect.parameters.get("KEY").toCharArray();

                        String stringArrayFirst = "";

                        // Only the last character decides the scale line. For example, "Am" ends
                        // in m, while "C#M" and "G" do not.
                        stringArrayFirst = stringArrayFirst + stringArray[stringArray.length - 1];

                        if (stringArrayFirst.compareTo("m") == 0) {
                            samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_autotune_amgiai) + " : " + ResUtils.getString(context, R.string.edit_effect_autotune_amthu) + "\n";

                            String samls = "";

                            // The root drops the trailing m, so "Am" shows A and "F#m" shows F#.
                            for (int i = 0; i < stringArray.length - 1; i++) {
                                samls = samls + stringArray[i];
                            }

                            samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_autotune_chuam) + " : " + samls + "\n";
                        } else {
                            samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_autotune_amgiai) + " : " + ResUtils.getString(context, R.string.edit_effect_autotune_amtruong) + "\n";

                            String samls = "";

                            // A trailing M is removed as well, so "C#M" shows C#. A key with no
                            // suffix, such as "G", is shown whole by the loop below.
                            if (stringArrayFirst.compareTo("M") == 0) {
                                for (int i = 0; i < stringArray.length - 1; i++) {
                                    samls = samls + stringArray[i];
                                }
                            } else {
                                // This branch copies every character, covering keys that end in
                                // neither m nor M.
                                for (int i = 0; i < stringArray.length; i++) {
                                    samls = samls + stringArray[i];
                                }
                            }

                            samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_autotune_chuam) + " : " + samls + "\n";
                        }
                    }
                    // When KEY is missing or empty, only the level lines appear and there are no
                    // scale or root lines.
                    txt_effect3.setText(samplelist);
                    break;
                }
            }
        } else {
            effect3.setVisibility(View.GONE);
        }

        // Slot 4 works the same way as slots 2 and 3: it is filled when the key exists and hidden
        // otherwise.
        if (onOffEffect("VOICECHANGER") > 0) {
            GlideApp.with(context)
                    .load(R.drawable.voicechanger)
                    .apply(new RequestOptions().circleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img_effect4);

            for (String key : newEffects.effects.keySet()) {
                NewEffect newEffect = newEffects.effects.get(key);

                if (newEffect.name.compareTo("VOICECHANGER") == 0) {
                    String samplelist = "";

                    // TYPE must be present. BABY, OLDPERSON, MALE2FEMALE and FEMALE2MALE each add
                    // one voice line, and any other type leaves the text empty.
                    if (newEffect.parameters.get("TYPE").compareTo("BABY") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_voicechange_voice) + " : " + ResUtils.getString(context, R.string.edit_effect_voicechange_baby) + "\n";
                    }
                    if (newEffect.parameters.get("TYPE").compareTo("OLDPERSON") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_voicechange_voice) + " : " + ResUtils.getString(context, R.string.edit_effect_voicechange_oldperson) + "\n";
                    }
                    if (newEffect.parameters.get("TYPE").compareTo("MALE2FEMALE") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_voicechange_voice) + " : " + ResUtils.getString(context, R.string.edit_effect_voicechange_male2female) + "\n";
                    }
                    if (newEffect.parameters.get("TYPE").compareTo("FEMALE2MALE") == 0) {
                        samplelist = samplelist + ResUtils.getString(context, R.string.edit_effect_voicechange_voice) + " : " + ResUtils.getString(context, R.string.edit_effect_voicechange_female2male) + "\n";
                    }
                    txt_effect4.setText(samplelist);
                    break;
                }
            }
        } else {
            // Hidden like the other optional slots, so a dialog with only a main effect shows just
            // slot 1 and the buttons.
            effect4.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the static flag together with isShowing. After the first block the flag is always true,
     * so the second block calls super.show() whenever this dialog is still not visible.
     */
    @Override
    public void show() {
        // On the first call with the flag clear, this shows the dialog and sets the flag, and the
        // isShowing check below then does nothing.
        if (!showed) {
            super.show();
            showed = true;
        }
        // This covers a flag left true by another instance or an earlier show: this dialog is
        // still shown when it is not already visible.
        if (!this.isShowing()) {
            if (showed) {
                super.show();
            }
        }
    }

    /**
     * Clearing the flag after super.dismiss() lets the next show() on any instance take the first
     * branch again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Because the flag is static, dismissing this dialog also clears it for any other instance
        // that is still showing.
        showed = false;
    }
}
