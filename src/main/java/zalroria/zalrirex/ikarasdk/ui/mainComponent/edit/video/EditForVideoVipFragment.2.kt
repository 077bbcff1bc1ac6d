package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.view.View
import android.widget.RelativeLayout
import app.res.AppDimens
import app.inject.fragment.BaseFragment
import app.model.Recording
import app.ui.binding.FragmentEditBinding
import app.common.animation.AppUtils
import stream.client.model.AudioEffect

/**
 * A visible tick view marks the selected option. Several methods read that visibility back as the
 * current selection state.
 */
class EditForVideoVipFragment : BaseFragment<FragmentEditBinding>() {

    private var recording: Recording? = null
    private var boleroOld: AudioEffect? = null

    private fun autoTuneNoneSelect() {
        binding.apply {
            tickAutoTuneNone.visibility = View.VISIBLE
            tickAutoTuneLow.visibility = View.GONE
            tickAutoTuneMid.visibility = View.GONE
            tickAutoTuneHigh.visibility = View.GONE
            tickAutoTuneVeryHigh.visibility = View.GONE
        }
    }

    private fun autoTuneVeryHighSelect() {
        binding.apply {
            tickAutoTuneNone.visibility = View.GONE
            tickAutoTuneLow.visibility = View.GONE
            tickAutoTuneMid.visibility = View.GONE
            tickAutoTuneHigh.visibility = View.GONE
            tickAutoTuneVeryHigh.visibility = View.VISIBLE
        }
    }

    private fun autoTuneSuperHigh() {
        when {
            binding.tickAutoTuneMid.visibility == View.VISIBLE -> showEffectAutoTuneWhenClick()
            else -> {
                autoTuneVeryHighSelect()
                autoTuneEffect("SUPERHIGH")
            }
        }
    }

    private fun babySelect() {
        binding.apply {
            tickVoiceChangeNone.visibility = View.GONE
            tickBaby.visibility = View.VISIBLE
            tickOldPerson.visibility = View.GONE
            tickMale2Female.visibility = View.GONE
            tickFemale2Male.visibility = View.GONE
        }
    }

    private fun boleroEffect() {
        binding.apply {
            // A second tap on the already selected effect opens its detail settings
            if (tickBoleroEffect.visibility == View.VISIBLE) {
                showEffectDetail(5)
            } else {
                tickKaraokeEffect.visibility = View.GONE
                tickStudioEffect.visibility = View.GONE
                tickLiveEffect.visibility = View.GONE
                tickRemixEffect.visibility = View.GONE
                tickSuperbassEffect.visibility = View.GONE
                tickBoleroEffect.visibility = View.VISIBLE
                // The scan matches on each entry's name, not its key, and reads every entry
                // without stopping early. An existing BOLERO entry is left as it is.
                var check = false
                recording?.newEffects?.effects?.keys?.iterator()?.let {
                    while (it.hasNext()) {
                        val key = it.next()
                        if (recording?.newEffects?.effects?.get(key)?.name == "BOLERO") {
                            check = true
                        }
                    }
                }

                if (!check) {
                    // A saved boleroOld brings back its earlier settings. Without one, the preset
                    // defaults are BASS 0, TREBLE 0 and ECHO 60.
                    if (boleroOld == null) {
                        val audioEffect = AudioEffect().apply {
                            name = "BOLERO"
                            type = "VOCAL"
                            preset = "DEFAULT"
                            parameters["BASS"] = "0"
                            parameters["TREBLE"] = "0"
                            parameters["ECHO"] = "60"
                        }
                        recording?.newEffects?.effects?.put(audioEffect.name, audioEffect)

                    } else {
                        boleroOld?.let {
                            recording?.newEffects?.effects?.put(it.name, it)
                        }
                    }

                }

                // Only one main effect stays active. Bolero is added first and the others are
                // removed afterwards, so updateStream runs once on the final set.
                removeEffectKaraoke()
                removeEffectStudio()
                removeEffectRemix()
                removeEffectLive()
                removeEffectSuperBass()
                updateStream()
            }
        }
    }


    /**
     * The tick changes first and then the effect is removed. These are the same two steps the
     * level setters take, in the same order.
     */
    private fun deNoiseNone() {
        deNoiseNoneSelect()
        removeEffectDeNoise()
    }

    private fun deNoiseNoneSelect() {
        binding.apply {
            tickDenoiseNone.visibility = View.VISIBLE
            tickDenoiseLow.visibility = View.GONE
            tickDenoiseMid.visibility = View.GONE
            tickDenoiseHigh.visibility = View.GONE
        }
    }


    private fun deNoiseEffect(deNoiseLevel: String) {
        var check = false
        recording?.newEffects?.effects?.keys?.iterator()?.let {
            while (it.hasNext()) {
                val key = it.next()
                if (recording?.newEffects?.effects?.get(key)?.name == "DENOISE") {
                    check = true
                }
            }
        }
        // A new entry always starts with START at 0. If an entry exists, only its DENOISELEVEL
        // changes and its other parameters are kept.
        if (!check) {
            val audioEffect = AudioEffect().apply {
                name = "DENOISE"
                type = "VOCAL"
                preset = "DEFAULT"
                parameters["START"] = "0"
                parameters["DENOISELEVEL"]  = deNoiseLevel
            }

            recording?.newEffects?.effects?.put(audioEffect.name, audioEffect)
        }
        else
        {
            // This update only reaches an entry stored under the key "DENOISE". New entries are
            // put under their name, which is that key.
            recording?.newEffects?.effects?.get("DENOISE")?.parameters?.let {
                it["DENOISELEVEL"]  = deNoiseLevel
            }
        }
        updateStream()
    }

    private fun deNoiseLow() {
        deNoiseLowSelect()
        deNoiseEffect("LOW")
    }

    private fun deNoiseLowSelect() {
        binding.apply {
            tickDenoiseNone.visibility = View.GONE
            tickDenoiseLow.visibility = View.VISIBLE
            tickDenoiseMid.visibility = View.GONE
            tickDenoiseHigh.visibility = View.GONE
        }
    }

    private fun deNoiseMid() {
        deNoiseMidSelect()
        deNoiseEffect("MID")
    }

    private fun deNoiseMidSelect() {
        binding.apply {
            tickDenoiseNone.visibility = View.GONE
            tickDenoiseLow.visibility = View.GONE
            tickDenoiseMid.visibility = View.VISIBLE
            tickDenoiseHigh.visibility = View.GONE
        }
    }

    private fun deNoiseHigh() {
        deNoiseHighSelect()
        deNoiseEffect("HIGH")
    }

    private fun deNoiseHighSelect() {
        binding.apply {
            tickDenoiseNone.visibility = View.GONE
            tickDenoiseLow.visibility = View.GONE
            tickDenoiseMid.visibility = View.GONE
            tickDenoiseHigh.visibility = View.VISIBLE
        }
    }

    private fun bindRecordingValue() {
        binding.apply {
            // Measuring with 0 (UNSPECIFIED) gives beatVolume a usable measuredWidth before the
            // first layout pass.
            beatVolume.measure(0, 0)
            // This throws if no size is returned.
            val size = AppUtils.getSize(requireActivity())!!
            // Integer division runs before the multiply, so the result is truncated first. With a
            // 1080 px screen, a 200 px bar and dp_40 at 120 px, (1080 - 200 - 120) / 3 = 253, then
            // * 2 = 506 rather than 506.67.
            val mMargin = (size.x -
                    beatVolume.measuredWidth -
                    resources.getDimension(AppDimens.dp_40).toInt()) / 3 * 2


            // Horizontal position of the 100% marker on the volume bars
            val pointArea = resources.getDimension(AppDimens.dp_20).toInt() + beatVolume.measuredWidth +
                    mMargin
            val paramLine100Beat  = line100Beat.layoutParams as RelativeLayout.LayoutParams
            paramLine100Beat.setMargins(pointArea, 0, 0, 0)
            line100Beat.layoutParams = paramLine100Beat

            val paramLine100Vocal  = line100Vocal.layoutParams as RelativeLayout.LayoutParams
            paramLine100Vocal.setMargins(pointArea, 0, 0, 0)
            line100Vocal.layoutParams = paramLine100Vocal

            // Both bars go up to 150, so volume can be set past the 100% marker placed above.
            seekBarBeatVolume.max = 150
            seekBarVocalVolume.max = 150

            if (recording?.newEffects != null) {
                // newEffects being non-null is not enough here: a null beatVolume or vocalVolume
                // throws.
                seekBarBeatVolume.progress = recording?.newEffects?.beatVolume!!
                txtBeatVolume.text = recording?.newEffects?.beatVolume.toString()
                // Vocal volume is shown on a cube-root scale
                seekBarVocalVolume.progress = (Math.pow((recording?.newEffects?.vocalVolume!! / 100.0),
                        1.0 / 3.0) * 100).toInt()
                // The text is recomputed with the same formula so it always matches the seek bar
                // value. Both truncate: a vocalVolume of 27 gives 0.27^(1/3) * 100 = 64.6, shown
                // as 64, while 100 stays 100.
                txtVocalVolume.text = (Math.pow((recording?.newEffects?.vocalVolume!! / 100.0),
                        1.0 / 3.0) * 100).toInt().toString()
            } else {
                // Without newEffects, only the labels read 100. The seek bar positions are left
                // unchanged.
                txtBeatVolume.text = "100"
                txtVocalVolume.text = "100"
            }

            when {
                // Each effect tick is set on its own, so several can show at once if the recording
                // holds several of these effects.
                onOffEffect("LIVE") > 0 -> tickLiveEffect.visibility = View.VISIBLE
                else -> tickLiveEffect.visibility = View.GONE
            }

            when {
                onOffEffect("KARAOKE") > 0 -> tickKaraokeEffect.visibility = View.VISIBLE
                else -> tickKaraokeEffect.visibility = View.GONE
            }

            when {
                onOffEffect("STUDIO") > 0 -> tickStudioEffect.visibility = View.VISIBLE
                else -> tickStudioEffect.visibility = View.GONE
            }

            when {
                onOffEffect("BOLERO") > 0 -> tickBoleroEffect.visibility = View.VISIBLE
                else -> tickBoleroEffect.visibility = View.GONE
            }

            when {
                onOffEffect("SUPERBASS") > 0 -> tickSuperbassEffect.visibility = View.VISIBLE
                else -> tickSuperbassEffect.visibility = View.GONE
            }

            when {
                onOffEffect("REMIX") > 0 -> tickRemixEffect.visibility = View.VISIBLE
                else -> tickRemixEffect.visibility = View.GONE
            }
        }
    }

    /**
     * Ticks are only turned on, for values that match. An unknown TYPE or level, or a missing
     * entry, leaves that group's ticks as they were. Each select hides the rest of its group, so a
     * later entry wins over an earlier one.
     */
    private fun bindValueEffect() {
        recording?.newEffects?.effects?.keys?.iterator()?.let {
            while (it.hasNext()) {
                val key = it.next()
                val effect = recording?.newEffects?.effects?.get(key)

                effect?.let {
                    if (effect.name == "VOICECHANGER") {
                        if ((effect.parameters["TYPE"] == "BABY")) {
                           babySelect()
                        }

                        if ((effect.parameters["TYPE"] == "OLDPERSON")) {
                           oldPersonSelect()
                        }

                        if ((effect.parameters["TYPE"] == "MALE2FEMALE")) {
                           male2FemaleSelect()
                        }

                        if ((effect.parameters["TYPE"] == "FEMALE2MALE")) {
                            female2MaleSelect()
                        }
                    }
                }


                if (effect?.name == "AUTOTUNE") {
                    if (effect.parameters["AUTOTUNELEVEL"] == "LOW") {
                         autoTuneLowSelect()
                    }

                    if (effect.parameters["AUTOTUNELEVEL"] == "MID") {
                       autoTuneMidSelect()
                    }

                    if (effect.parameters["AUTOTUNELEVEL"] == "HIGH") {
                        autoTuneHighSelect()
                    }

                    if (effect.parameters["AUTOTUNELEVEL"] == "SUPERHIGH") {
                      autoTuneVeryHighSelect()
                    }
                }

                if (effect?.name == "DENOISE") {
                    if (effect.parameters["DENOISELEVEL"] == "LOW") {
                        deNoiseLowSelect()
                    }

                    if (effect.parameters["DENOISELEVEL"] == "MID") {
                        deNoiseMidSelect()
                    }

                    if (effect.parameters["DENOISELEVEL"] == "HIGH") {
                        deNoiseHighSelect()
                    }
                }
            }
        }
    }
}
