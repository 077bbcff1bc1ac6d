package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.view.View
import android.widget.RelativeLayout
import app.res.AppDimens
import app.ui.binding.FragmentEditBinding
import app.common.animation.AppUtils
import app.model.Recording
import app.inject.fragment.BaseFragment
import stream.client.model.AudioEffect

/**
 * Shows recording.newEffects as tick views. The *Select functions only change ticks. The functions
 * without Select also write the effect into the map, so bindValueEffect uses only the *Select
 * ones.
 */
class EditForVipFragment : BaseFragment<FragmentEditBinding>(){
    private var recording: Recording? = null
    /**
     * When set, this effect is put back in place of the default bolero parameters.
     */
    private var boleroOld: AudioEffect? = null

    private fun bindValueEffect() {
        val _keys: Iterator<String>? = recording?.newEffects?.effects?.keys?.iterator()
        // Calling iterator() on an Iterator returns that same iterator, so next() below advances
        // the loop. A null recording, newEffects or effects map skips the loop.
        while (_keys!=null && _keys.iterator().hasNext()) {
            val key = _keys.iterator().next()
            val aAudioEffect = recording?.newEffects?.effects?.get(key)

            // Each TYPE and level is compared on its own. A value matching none of them leaves
            // every tick as it was.
            if (aAudioEffect != null && aAudioEffect.name == "VOICECHANGER") {
                if (aAudioEffect.parameters["TYPE"] == "BABY") {
                    babySelect()
                }
                if (aAudioEffect.parameters["TYPE"] == "OLDPERSON") {
                    oldPersonSelect()
                }
                if (aAudioEffect.parameters["TYPE"] == "MALE2FEMALE") {
                    male2FemaleSelect()
                }
                if (aAudioEffect.parameters["TYPE"] == "FEMALE2MALE") {
                    female2MaleSelect()
                }
            }
            if (aAudioEffect != null && aAudioEffect.name == "AUTOTUNE") {
                if (aAudioEffect.parameters["AUTOTUNELEVEL"] == "LOW") {
                    autoTuneLowSelect()
                }
                if (aAudioEffect.parameters["AUTOTUNELEVEL"] == "MID") {
                    autoTuneMidSelect()
                }
                if (aAudioEffect.parameters["AUTOTUNELEVEL"] == "HIGH") {
                    autoTuneHighSelect()
                }
                if (aAudioEffect.parameters["AUTOTUNELEVEL"] == "SUPERHIGH") {
                    autoTuneVeryHighSelect()
                }
            }
            if (aAudioEffect != null && aAudioEffect.name == "DENOISE") {
                if (aAudioEffect.parameters["DENOISELEVEL"] == "LOW") {
                    deNoiseLowSelect()
                }
                if (aAudioEffect.parameters["DENOISELEVEL"] == "MID") {
                    deNoiseMidSelect()
                }
                if (aAudioEffect.parameters["DENOISELEVEL"] == "HIGH") {
                    deNoiseHighSelect()
                }
            }

        }
    }

    private fun bindRecordingValue() {
        val mVocalVolume = 100


        binding.apply {
            // A measure spec of 0 is UNSPECIFIED, so measuredWidth is filled in before the first
            // layout pass. Without it the width used below would be 0.
            beatVolume.measure(0, 0)
            // Throws if getSize returns null.
            val size = AppUtils.getSize(requireActivity())!!
            // The gap b is a third of the width left after the beat volume label and 40dp. For
            // example, a width of 1080, a label of 200 and 40dp of 120 give b = 253. With 20dp of
            // 60, m = 260, so the marker margin m + 2b = 766.
            val b = (size.x - beatVolume.measuredWidth - resources.getDimension(AppDimens.dp_40).toInt()) / 3
            val m = resources.getDimension(AppDimens.dp_20).toInt() + beatVolume.measuredWidth

            var layoutParamsLine = line100Beat.layoutParams as RelativeLayout.LayoutParams
            // The marker sits two of three gaps in, which lines up with 100 on the 0..150 seek
            // bars set below.
            layoutParamsLine.setMargins( m + b * 2, 0, 0, 0)
            line100Beat.layoutParams  = layoutParamsLine

            layoutParamsLine = line100Vocal.layoutParams as RelativeLayout.LayoutParams
            layoutParamsLine.setMargins( m + b * 2, 0, 0, 0)
            line100Vocal.layoutParams = layoutParamsLine

            seekBarBeatVolume.max = 150
            seekBarVocalVolume.max = 150

        }


        // Without newEffects the seek bar progress is not set and both labels read 100. With it,
        // beatVolume and vocalVolume must be non-null or the !! throws.
        if(recording?.newEffects != null){
            binding.seekBarBeatVolume.progress = recording?.newEffects?.beatVolume!!
            binding.txtBeatVolume.text = "${recording?.newEffects?.beatVolume}"
            // The stored vocal volume is shown on a cube-root scale
            binding.seekBarVocalVolume.progress = (Math.pow(recording?.newEffects?.vocalVolume!!.toInt() / mVocalVolume.toDouble(), 1.0 / 3.0) * mVocalVolume).toInt()
            // The text repeats the seek bar's value, with numbers: stored 27 gives (0.27)^(1/3) ×
            // 100 = 30, stored 100 gives 100, and stored 150 gives 114, truncated toward zero.
            binding.txtVocalVolume.text = "${(Math.pow(recording?.newEffects?.vocalVolume!!.toInt() / mVocalVolume.toDouble(), 1.0 / 3.0) * mVocalVolume).toInt()}"
        }else{
            binding.txtBeatVolume.text = "100"
            binding.txtVocalVolume.text = "100"
        }

        // An mp4 link is requested only when the song has a videoId.
        if(recording?.song?.videoId != null){
            startGetMp4LinkService()
        }
        // Any count above zero marks the preset as on.
        if (onOffEffect("LIVE") > 0) {
            binding.tickLiveEffect.visibility = View.VISIBLE
        } else {
            binding.tickLiveEffect.visibility = View.GONE
        }
        if (onOffEffect("KARAOKE") > 0) {
            binding.tickKaraokeEffect.visibility = View.VISIBLE
        } else {
            binding.tickKaraokeEffect.visibility = View.GONE
        }
        if (onOffEffect("STUDIO") > 0) {
            binding.tickStudioEffect.visibility = View.VISIBLE
        } else {
            binding.tickStudioEffect.visibility = View.GONE
        }
        if (onOffEffect("BOLERO") > 0) {
            binding.tickBoleroEffect.visibility = View.VISIBLE
        } else {
            binding.tickBoleroEffect.visibility = View.GONE
        }
        if (onOffEffect("SUPERBASS") > 0) {
            binding.tickSuperbassEffect.visibility = View.VISIBLE
        } else {
            binding.tickSuperbassEffect.visibility = View.GONE
        }
        if (onOffEffect("REMIX") > 0) {
            binding.tickRemixEffect.visibility = View.VISIBLE
        } else {
            binding.tickRemixEffect.visibility = View.GONE
        }
    }
    private fun autoTuneLow() {
        autoTuneLowSelect()
        autoTuneEffect("LOW")
    }
    private fun autoTuneLowSelect(){
        binding.apply {
            tickAutoTuneNone.visibility = View.GONE
            tickAutoTuneLow.visibility = View.VISIBLE
            tickAutoTuneMid.visibility = View.GONE
            tickAutoTuneHigh.visibility = View.GONE
            tickAutoTuneVeryHigh.visibility = View.GONE
        }
    }
    private fun autoTuneMid() {
        autoTuneMidSelect()
        autoTuneEffect("MID")
    }
    private fun autoTuneMidSelect(){
        binding.apply {
            tickAutoTuneNone.visibility = View.GONE
            tickAutoTuneLow.visibility = View.GONE
            tickAutoTuneMid.visibility = View.VISIBLE
            tickAutoTuneHigh.visibility = View.GONE
            tickAutoTuneVeryHigh.visibility = View.GONE
        }
    }

    private fun autoTuneHigh() {
        autoTuneHighSelect()
        autoTuneEffect("HIGH")
    }
    private fun autoTuneHighSelect(){
        binding.apply {
            tickAutoTuneNone.visibility = View.GONE
            tickAutoTuneLow.visibility = View.GONE
            tickAutoTuneMid.visibility = View.GONE
            tickAutoTuneHigh.visibility = View.VISIBLE
            tickAutoTuneVeryHigh.visibility = View.GONE
        }
    }

    private fun autoTuneSuperHigh() {
        // SUPERHIGH is applied only while the MID tick is hidden. Otherwise the effect dialog is
        // shown and nothing changes.
        if (binding.tickAutoTuneMid.visibility != View.VISIBLE) {
            autoTuneVeryHighSelect()
            autoTuneEffect("SUPERHIGH")
        } else {
            showEffectAutoTuneWhenClick()
        }
    }

    private fun autoTuneVeryHighSelect(){
        binding.apply {
            tickAutoTuneNone.visibility = View.GONE
            tickAutoTuneLow.visibility = View.GONE
            tickAutoTuneMid.visibility = View.GONE
            tickAutoTuneHigh.visibility = View.GONE
            tickAutoTuneVeryHigh.visibility = View.VISIBLE
        }

    }

    private fun boleroEffect() {
        // A second tap on an already ticked bolero opens its detail view instead of reapplying it.
        if (binding.tickBoleroEffect.visibility == View.VISIBLE) {
            showEffectDetail(5)
        } else {
            binding.tickKaraokeEffect.visibility = View.GONE
            binding.tickStudioEffect.visibility = View.GONE
            binding.tickLiveEffect.visibility = View.GONE
            binding.tickRemixEffect.visibility = View.GONE
            binding.tickSuperbassEffect.visibility = View.GONE
            binding.tickBoleroEffect.visibility = View.VISIBLE
            // Effects are matched by name, so a bolero stored under any key counts as present and
            // is left untouched.
            var z = false
            val it: Iterator<String>? = recording?.newEffects?.effects?.keys?.iterator()
            while (it != null && it.iterator().hasNext()) {
                if (recording?.newEffects?.effects?.get(it.iterator().next())?.name == "BOLERO") {
                    z = true
                }
            }
            if (!z) {
                if (boleroOld == null) {
                    val boleroEffect = AudioEffect()
                    boleroEffect.name = "BOLERO"
                    boleroEffect.type = "VOCAL"
                    boleroEffect.preset = "DEFAULT"
                    boleroEffect.parameters["BASS"] = "0"
                    boleroEffect.parameters["TREBLE"] = "0"
                    boleroEffect.parameters["ECHO"] = "60"
                    recording?.newEffects?.effects?.put("BOLERO", boleroEffect)
                } else {
                    // Stored under the effect's own name rather than the key "BOLERO".
                    recording?.newEffects?.effects?.put(boleroOld!!.name, boleroOld)
                }
            }
            // Bolero excludes the other presets. These removals mirror the ticks cleared above,
            // and updateStream runs only after the map is final.
            removeEffectKaraoke()
            removeEffectStudio()
            removeEffectRemix()
            removeEffectLive()
            removeEffectSuperBass()
            updateStream()
        }
    }

    private fun male2FemaleSelect(){
        binding.apply {
            tickVoiceChangeNone.visibility = View.GONE
            tickBaby.visibility = View.GONE
            tickOldPerson.visibility = View.GONE
            tickFemale2Male.visibility = View.GONE
            tickMale2Female.visibility = View.VISIBLE
        }
    }

    private fun babySelect(){
        binding.apply {
            tickVoiceChangeNone.visibility = View.GONE
            tickBaby.visibility = View.VISIBLE
            tickOldPerson.visibility = View.GONE
            tickFemale2Male.visibility = View.GONE
            tickMale2Female.visibility = View.GONE
        }
    }

    private fun oldPersonSelect(){
        binding.apply {
            tickVoiceChangeNone.visibility = View.GONE
            tickBaby.visibility = View.GONE
            tickOldPerson.visibility = View.VISIBLE
            tickFemale2Male.visibility = View.GONE
            tickMale2Female.visibility = View.GONE
        }
    }

    private fun female2MaleSelect(){
        binding.apply {
            tickVoiceChangeNone.visibility = View.GONE
            tickBaby.visibility = View.GONE
            tickOldPerson.visibility = View.GONE
            tickFemale2Male.visibility = View.VISIBLE
            tickMale2Female.visibility = View.GONE
        }

    }

    private fun deNoiseNoneSelect() {
        binding.apply {
            tickDenoiseNone.visibility = View.VISIBLE
            tickDenoiseLow.visibility = View.GONE
            tickDenoiseMid.visibility = View.GONE
            tickDenoiseHigh.visibility = View.GONE
        }
    }

    private fun deNoiseNone() {
        deNoiseNoneSelect()
        removeEffectDeNoise()
    }

    private fun deNoiseLowSelect(){
        binding.apply {
            tickDenoiseNone.visibility = View.GONE
            tickDenoiseLow.visibility = View.VISIBLE
            tickDenoiseMid.visibility = View.GONE
            tickDenoiseHigh.visibility = View.GONE
        }
    }
    private fun deNoiseLow() {
        deNoiseLowSelect()
        deNoiseEffect("LOW")
    }

    private fun deNoiseMidSelect(){

        binding.apply {
            tickDenoiseNone.visibility = View.GONE
            tickDenoiseLow.visibility = View.GONE
            tickDenoiseMid.visibility = View.VISIBLE
            tickDenoiseHigh.visibility = View.GONE
        }
    }
    private fun deNoiseMid() {
        deNoiseMidSelect()
        deNoiseEffect("MID")
    }
    private fun deNoiseHighSelect(){

        binding.apply {
            tickDenoiseNone.visibility = View.GONE
            tickDenoiseLow.visibility = View.GONE
            tickDenoiseMid.visibility = View.GONE
            tickDenoiseHigh.visibility = View.VISIBLE
        }
    }

    private fun deNoiseHigh() {
        deNoiseHighSelect()
        deNoiseEffect("HIGH")
    }

    private fun deNoiseEffect(deNoiseLevel: String) {
        // A new DENOISE effect starts with START = 0. An existing one keeps its other parameters
        // and only DENOISELEVEL changes.
        var z = false
        val it: Iterator<String>? = recording?.newEffects?.effects?.keys?.iterator()
        while (it != null && it.iterator().hasNext()) {
            if (recording?.newEffects?.effects?.get(it.iterator().next())?.name == "DENOISE") {
                z = true
            }
        }
        if (!z) {
            val deNoiesEffect = AudioEffect()
            deNoiesEffect.name = "DENOISE"
            deNoiesEffect.type = "VOCAL"
            deNoiesEffect.preset = "DEFAULT"
            deNoiesEffect.parameters["START"] = "0"
            deNoiesEffect.parameters["DENOISELEVEL"] = deNoiseLevel
            recording?.newEffects?.effects?.put("DENOISE", deNoiesEffect)
        } else {
            recording?.newEffects?.effects?.get("DENOISE")?.parameters?.set("DENOISELEVEL", deNoiseLevel)
        }
        updateStream()
    }
}
