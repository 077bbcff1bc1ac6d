package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import app.common.animation.DisplayUtils
import app.common.animation.RecordServiceHelper
import app.inject.fragment.BaseFragment
import app.model.Recording
import app.model.User
import app.res.StringRes
import app.stream.player.StreamPlayer
import app.ui.binding.FragmentEditBinding
import dagger.hilt.android.AndroidEntryPoint
import stream.client.model.AudioEffect
import co.zalrirex.stream.GsonUtils
import java.io.File

/**
 * Edit screen where the VIP user picks one vocal preset (karaoke, live, remix, studio, superbass,
 * bolero) plus an optional voice changer. Each choice edits recording.newEffects and then restarts
 * the preview stream with it.
 */
@UnstableApi
@AndroidEntryPoint
class EditForVipFragment : BaseFragment<FragmentEditBinding>() {
    var user: User? = null
    lateinit var factory: ViewModelProvider.Factory
    private var recording: Recording? = null
    var editRecordingStreamPlayer: StreamPlayer? = null
    private var superBassOld: AudioEffect? = null
    private var studioOld: AudioEffect? = null
    var karaokeOld: AudioEffect? = null
    var liveOld: AudioEffect? = null
    var boleroOld: AudioEffect? = null
    var localServerDomain: String? = null
    var packageBuffer: Long = 0
    var lastPackageBuffer: Long = 0
    var miliBuffer: Long = 0
    var lastDoNothing: Long = 0
    var maxVolume = 0f
    /**
     * Bound to the main looper, so sync2PlayerRunnable always runs on the UI thread and can touch
     * views and players directly.
     */
    private val sync2PlayerHandler = Handler(Looper.getMainLooper())
    private var sync2PlayerRunnable: Runnable? = null
    private fun startGetMp4LinkService() {
        val params = HashMap<String, String>()
        params["song_json"] = GsonUtils.serialize(recording?.song)
        params["user_json"] = GsonUtils.serialize(user)
        RecordServiceHelper.startGetMp4LinkService(requireActivity(), params)
    }

    private fun stopAndRemoveListener(){
        // The pending sync callback is cancelled first so it cannot fire against a player that is
        // being stopped and destroyed below.
        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable)
        playLinkBeat.stopMp4()
        destroyStream()
        editRecordingStreamPlayer?.streamListener = null
        playLinkBeat.customObjectListener = null
    }
    private fun removeEffectKaraoke() {
        // Entries are matched by the effect's name field, not by map key, so an entry stored under
        // some other key is still found.
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        // Requires recording and its effects map to be non-null; the !! throws otherwise.
        while (keys!!.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "KARAOKE") {
                // The break right after remove is required: continuing with this key iterator
                // after a structural change makes the usual fail-fast maps throw
                // ConcurrentModificationException. Because of the break, only the first entry with
                // this name is removed.
                recording?.newEffects?.effects?.remove(key)
                break
            }
        }
    }
    private fun removeEffectRemix() {
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        while (keys!!.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "REMIX") {
                recording?.newEffects?.effects?.remove(key)
                break
            }
        }
    }
    private fun removeEffectSuperBass() {
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        while (keys!!.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "SUPERBASS") {
                recording?.newEffects?.effects?.remove(key)
                break
            }
        }
    }
    private fun removeEffectLive() {
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        while (keys!!.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "LIVE") {
                recording?.newEffects?.effects?.remove(key)
                break
            }
        }
    }

    private fun removeEffectStudio() {
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        while (keys!!.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "STUDIO") {
                recording?.newEffects?.effects?.remove(key)
                break
            }
        }
    }
    private fun removeEffectVoiceChange() {
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        while (keys!!.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "VOICECHANGER") {
                recording?.newEffects?.effects?.remove(key)
                break
            }
        }
    }
    private fun removeEffectBolero() {
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        while (keys!!.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "BOLERO") {
                recording?.newEffects?.effects?.remove(key)
                break
            }
        }
    }
    private fun boleroEffect() {
        showEffectDetail(7)
    }
    /**
     * Karaoke adds no effect of its own. It only strips the other vocal presets and leaves any
     * voice-changer entry in place.
     */
    private fun karaokeEffect(){
        removeEffectStudio()
        removeEffectRemix()
        removeEffectBolero()
        removeEffectSuperBass()
        removeEffectLive()
        updateStream()
    }
    private fun liveEffect() {
        // A tap on the already ticked preset opens its detail screen (index 10) instead of
        // re-applying the preset.
        if (binding.tickLiveEffect.isVisible) {
            showEffectDetail(10)
            return
        }
        binding.tickKaraokeEffect.isVisible = false
        binding.tickStudioEffect.isVisible = false
        binding.tickLiveEffect.isVisible = true
        binding.tickRemixEffect.isVisible = false
        binding.tickSuperbassEffect.isVisible = false
        binding.tickBoleroEffect.isVisible = false
        // The map is scanned by effect name, so an existing LIVE entry is kept with its current
        // parameters, whatever key it is stored under.
        var isAdded = false
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        while (keys!!.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "LIVE") {
                isAdded = true
            }
        }
        if (!isAdded) {
            // liveOld, when set, is re-inserted as is, so settings from an earlier session come
            // back instead of the defaults below.
            if (liveOld == null) {
                val audioEffect = AudioEffect()
                audioEffect.name = "LIVE"
                audioEffect.type = "VOCAL"
                audioEffect.preset = "DEFAULT"
                audioEffect.parameters["VOLUME"] = androidx.core.text.TextDirectionHeuristicCompat.STR_NUM_0
                audioEffect.parameters["REVERBLEVEL"] = "30"
                audioEffect.parameters["WITHDRYVOICE"] = "true"
                recording?.newEffects?.effects?.put(audioEffect.name,audioEffect)
            } else {
                recording?.newEffects?.effects?.put(liveOld!!.name, liveOld!!)
            }
        }
        // The new preset is added before the others are removed. The removers match on their own
        // names, so the LIVE entry survives. updateStream runs once at the end, so the player gets
        // the final set in one change.
        removeEffectKaraoke()
        removeEffectRemix()
        removeEffectSuperBass()
        removeEffectStudio()
        removeEffectBolero()
        updateStream()
    }

    private fun remixEffect() {
        if (binding.tickRemixEffect.isVisible) {
            showEffectDetail(1)
            return
        }
        binding.tickKaraokeEffect.isVisible = false
        binding.tickStudioEffect.isVisible = false
        binding.tickLiveEffect.isVisible = false
        binding.tickRemixEffect.isVisible = true
        binding.tickSuperbassEffect.isVisible = false
        var isAdded = false
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        while (keys!!.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "REMIX") {
                isAdded = true
            }
        }
        if (!isAdded) {
            if (boleroOld == null) {
                val audioEffect = AudioEffect()
                audioEffect.name = "REMIX"
                audioEffect.type = "VOCAL"
                audioEffect.preset = "DEFAULT"
                audioEffect.parameters["PIANO"] = "50"
                audioEffect.parameters["BASS"] = "40"
                audioEffect.parameters["DRUM"] = "30"
                audioEffect.parameters["ECHO"] = "50"
                audioEffect.parameters["SYN"] = "50"
                recording?.newEffects?.effects?.put(audioEffect.name,audioEffect)
            } else {
                recording?.newEffects?.effects?.put(boleroOld!!.name, boleroOld!!)
            }
        }
        removeEffectKaraoke()
        removeEffectStudio()
        removeEffectBolero()
        removeEffectSuperBass()
        removeEffectLive()
        updateStream()
    }

    private fun studioEffect() {
        if (binding.tickStudioEffect.isVisible) {
            showEffectDetail(2)
            return
        }
        binding.tickKaraokeEffect.isVisible = false
        binding.tickStudioEffect.isVisible = true
        binding.tickLiveEffect.isVisible = false
        binding.tickRemixEffect.isVisible = false
        binding.tickSuperbassEffect.isVisible = false
        binding.tickBoleroEffect.isVisible = false
        var isAdded = false
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        // Unlike the other presets, a missing recording or effects map just skips the scan here.
        // With isAdded still false, a default entry is then built.
        while (keys != null && keys.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "STUDIO") {
                isAdded = true
            }
        }
        if (!isAdded) {
            if (studioOld == null) {
                val audioEffect = AudioEffect()
                audioEffect.name = "STUDIO"
                audioEffect.type = "VOCAL"
                audioEffect.preset = "DEFAULT"
                // A null gender defaults to MALE, and any value other than "MALE" becomes FEMALE.
                // For example, "OTHER" gives SEX=FEMALE.
                if (user?.gender != null) {
                    if (user?.gender == "MALE") {
                        audioEffect.parameters["SEX"] = "MALE"
                    } else {
                        audioEffect.parameters["SEX"] = "FEMALE"
                    }
                } else {
                    audioEffect.parameters["SEX"] = "MALE"
                }
                audioEffect.parameters["VOICETYPE"] = "MID"
                audioEffect.parameters["ECHO"] = "50"
                recording?.newEffects?.effects?.put(audioEffect.name,audioEffect)
            } else {
                recording?.newEffects?.effects?.put(studioOld!!.name, studioOld!!)
            }
        }
        // The same order applies as in the other presets: insert STUDIO first, then drop every
        // competing preset, then restart the stream once.
        removeEffectKaraoke()
        removeEffectLive()
        removeEffectRemix()
        removeEffectSuperBass()
        removeEffectBolero()
        updateStream()
    }

    private fun superBassEffect() {
        if (binding.tickSuperbassEffect.isVisible) {
            showEffectDetail(4)
            return
        }
        binding.tickKaraokeEffect.isVisible = false
        binding.tickStudioEffect.isVisible = false
        binding.tickLiveEffect.isVisible = false
        binding.tickRemixEffect.isVisible = false
        binding.tickSuperbassEffect.isVisible = true
        binding.tickBoleroEffect.isVisible = false
        var isAdded = false
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        while (keys != null && keys.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "SUPERBASS") {
                isAdded = true
            }
        }
        if (!isAdded) {
            if (superBassOld == null) {
                val audioEffect = AudioEffect()
                audioEffect.name = "SUPERBASS"
                audioEffect.type = "VOCAL"
                audioEffect.preset = "DEFAULT"
                audioEffect.parameters["BASS"] = "40"
                // Each preset is put under its own name as the key, so a later put with the same
                // name replaces the entry instead of adding a second one.
                audioEffect.parameters["TREBLE"] = "0"
                audioEffect.parameters["ECHO"] = "50"
                recording?.newEffects?.effects?.put(audioEffect.name, audioEffect)
            } else {
                recording?.newEffects?.effects?.put(superBassOld!!.name, superBassOld!!)
            }
        }
        removeEffectKaraoke()
        removeEffectStudio()
        removeEffectRemix()
        removeEffectLive()
        removeEffectBolero()
        updateStream()
    }
    @UnstableApi
    internal fun updateStream() {
        // The current frame is passed on, so the preview continues from where it is with the new
        // effects instead of starting over.
        var positionFrame = editRecordingStreamPlayer?.positionFrame
        editRecordingStreamPlayer?.changeStream(positionFrame!!.toLong(),true,recording?.newEffects)
    }
    internal fun uploadFileVocal() {
        // An existing online vocal is checked instead of uploading again. The local file is used
        // only when it exists and is non-empty; in any other case an error is shown and the host
        // activity closes.
        if (recording?.onlineVocalUrl != null && recording?.onlineVocalUrl.toString().isNotEmpty()) {
            editViewModel.checkOnlineFileVocal(recording?.onlineVocalUrl.toString())
        } else if (File(recording?.vocalUrl.toString()).exists() && File(recording?.vocalUrl.toString()).length() > 0L) {
            // progress callback may arrive off the main thread
            editViewModel.uploadFileVocal(requireActivity(), recording?.vocalUrl) { progress: Int ->
                requireActivity().runOnUiThread {
                    // The raw progress number is appended to the message, for example the
                    // uploading text followed by "42".
                    binding.statusConvert.text = getString(StringRes.msg_info_uploading) + progress
                }
            }
        } else {
            DisplayUtils.displayMessage(requireActivity(), getString(StringRes.msg_error_vocal_is_not_existed))
            requireActivity().finish()
        }
    }
    /**
     * At most one voice changer is kept. An existing one only has its TYPE changed, so its other
     * parameters stay as they are.
     */
    private fun voiceChangeEffect(typeVoice: String) {
        var isAdded = false
        val keys = recording?.newEffects?.effects?.keys?.iterator()
        while (keys != null && keys.hasNext()) {
            val key = keys.next()
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "VOICECHANGER") {
                isAdded = true
            }
        }
        if (!isAdded) {
            val audioEffect = AudioEffect()
            audioEffect.name = "VOICECHANGER"
            audioEffect.type = "VOCAL"
            audioEffect.preset = "DEFAULT"
            audioEffect.parameters["TYPE"] = typeVoice
            recording?.newEffects?.effects?.put(audioEffect.name, audioEffect)
        } else {
            // This update reaches an entry only if it is stored under the key "VOICECHANGER", the
            // key that the put above uses.
            recording?.newEffects?.effects?.get("VOICECHANGER")?.parameters?.put("TYPE", typeVoice)
        }
        updateStream()
    }

    private fun voiceChangeMale2Female() {
        // The tick state is set before the effect, so the UI shows the choice even while the
        // stream is restarting.
        male2FemaleSelect()
        voiceChangeEffect("MALE2FEMALE")
    }

    private fun voiceChangeNone() {
        voiceChangeNoneSelect()
        removeEffectVoiceChange()
    }

    private fun voiceChangeNoneSelect() {
        binding.tickVoiceChangeNone.isVisible = true
        binding.tickBaby.isVisible = false
        binding.tickOldPerson.isVisible = false
        binding.tickFemale2Male.isVisible = false
        binding.tickMale2Female.isVisible = false
    }

    private fun voiceChangeOldPerson() {
        oldPersonSelect()
        voiceChangeEffect("OLDPERSON")
    }

    private fun voiceChangeFemale2Male() {
        female2MaleSelect()
        voiceChangeEffect("FEMALE2MALE")
    }

    private fun voiceChangeBaby() {
        babySelect()
        voiceChangeEffect("BABY")
    }
    override fun getBindingInflater(): (LayoutInflater) -> FragmentEditBinding {
        return FragmentEditBinding::inflate
    }

    companion object
}
