package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.res.StringRes
import app.model.Recording
import app.model.User
import app.ui.binding.FragmentEditBinding
import app.inject.fragment.BaseFragment
import core.sdk.app.ui.player.BeatPlayer
import app.common.animation.DisplayUtils
import app.media.player.VideoPlayer
import app.stream.player.StreamPlayer
import stream.client.model.AudioEffect
import java.io.File
import javax.inject.Inject

class EditForVideoVipFragment : BaseFragment<FragmentEditBinding>() {
    var liveOld: AudioEffect? = null
    var karaokeOld: AudioEffect? = null
    var boleroOld: AudioEffect? = null
    var studioOld: AudioEffect? = null
    var superBassOld: AudioEffect? = null
    var remixOld: AudioEffect? = null


    var packageBuffer: Long = 0
    var miliBuffer: Long = 0
    var lastMiliBuffer: Long = 0
    private val sync2PlayerHandler: Handler = Handler()

    var lastDoNothing: Long = 0

    private var sync2PlayerRunnable: Runnable? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    var editRecordingStreamPlayer: StreamPlayer? = null
    var localServerDomain: String? = null
    var maxVolume: Float = 0f
    lateinit var mixVideoPlayer: VideoPlayer
    var mixVideoUrl: String? = null
    var pcmPath: String? = null
    lateinit var playLinkBeat: BeatPlayer
    var recording: Recording? = null
    var recordingMigrate: Boolean = false
    private var user: User? = null

    companion object

    /**
     * Pending sync callbacks are dropped before the players stop so none runs against a stopped
     * player; listeners are cleared only after playback and the stream are shut down.
     */
    private fun stopAndRemoveListener() {
        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable)
        playLinkBeat.stopMp4()
        mixVideoPlayer.stop()
        destroyStream()
        playLinkBeat.setCustomObjectListener(null)
        mixVideoPlayer.setMixVideoListener(null)
    }

    private fun studioEffect() {
        binding.apply {
            // A tap on the effect that is already ticked opens its detail view instead of applying
            // it again.
            if (tickStudioEffect.isVisible) {
                showEffectDetail(2)
            } else {
                tickKaraokeEffect.visibility = View.GONE
                tickStudioEffect.visibility = View.VISIBLE
                tickLiveEffect.visibility = View.GONE
                tickRemixEffect.visibility = View.GONE
                tickSuperbassEffect.visibility = View.GONE
                tickBoleroEffect.visibility = View.GONE

                // Only add the studio effect when the recording does not already have one
                var checkExitUpdate = false
                // The match is on each entry's name, not its key, so any entry named STUDIO blocks
                // adding another.
                recording?.newEffects?.effects?.keys?.iterator()?.forEach {
                    if (recording?.newEffects?.effects?.get(it)?.name == "STUDIO") {
                        checkExitUpdate = true
                    }

                }

                if (!checkExitUpdate) {
                    // A saved studio effect is restored as it was instead of being rebuilt with
                    // default parameters.
                    if (studioOld == null) {
                        val newEffect = AudioEffect()
                        newEffect.name = "STUDIO"
                        newEffect.type = "VOCAL"
                        newEffect.preset = "DEFAULT"

                        // A null gender counts as MALE; only a non-null value other than MALE
                        // gives FEMALE.
                        if (user?.gender == null || user?.gender == "MALE") {
                            newEffect.parameters.put("SEX", "MALE")
                        } else {
                            newEffect.parameters.put("SEX", "FEMALE")
                        }
                        newEffect.parameters.put("VOICETYPE", "MID")
                        newEffect.parameters.put("ECHO", "50")
                        // Entries are keyed by effect name, so a later put for the same name
                        // replaces this one.
                        recording?.newEffects?.effects?.put(newEffect.name, newEffect)
                    } else {
                        recording?.newEffects?.effects?.put(studioOld!!.name, studioOld)
                    }
                }

                // Studio is exclusive with the other five main effects; the stream restarts last
                // so it picks up the final set.
                removeEffectKaraoke()
                removeEffectLive()
                removeEffectRemix()
                removeEffectSuperBass()
                removeEffectBolero()
                updateStream()
            }
        }
    }

    private fun superBassEffect() {
        binding.apply {
            if (tickSuperbassEffect.isVisible) {
                showEffectDetail(4)
            } else {
                tickKaraokeEffect.visibility = View.GONE
                tickStudioEffect.visibility = View.GONE
                tickLiveEffect.visibility = View.GONE
                tickRemixEffect.visibility = View.GONE
                tickSuperbassEffect.visibility = View.VISIBLE
                tickBoleroEffect.visibility = View.GONE
                // Only add the super bass effect when the recording does not already have one
                var checkExitUpdate = false
                recording?.newEffects?.effects?.keys?.iterator()?.forEach {
                    if (recording?.newEffects?.effects?.get(it)?.name == "SUPERBASS") {
                        checkExitUpdate = true
                    }

                }

                if (!checkExitUpdate) {
                    // A saved super bass effect is restored as it was instead of being rebuilt
                    // with default parameters.
                    if (superBassOld == null) {
                        val newEffect = AudioEffect()
                        newEffect.name = "SUPERBASS"
                        newEffect.type = "VOCAL"
                        newEffect.preset = "DEFAULT"
                        newEffect.parameters.put("BASS", "40")
                        newEffect.parameters.put("TREBLE", "0")
                        newEffect.parameters.put("ECHO", "50")
                        recording?.newEffects?.effects?.put(newEffect.name, newEffect)
                    } else {
                        recording?.newEffects?.effects?.put(superBassOld!!.name, superBassOld)
                    }
                }

                // Super bass is exclusive with the other five main effects; the stream restarts
                // last so it picks up the final set.
                removeEffectKaraoke()
                removeEffectStudio()
                removeEffectRemix()
                removeEffectLive()
                removeEffectBolero()
                updateStream()


            }
        }

    }

    // Restarts the stream at the current frame with the recording's current effects
    internal fun updateStream() {
        editRecordingStreamPlayer?.let {
            it.changeStream(it.getPositionFrame()!!.toLong(), true, recording?.newEffects)
        }

    }

    /**
     * With no online vocal URL the local file must be usable; otherwise the online copy is checked
     * instead of uploading again.
     */
    internal fun uploadFileVocal() {
        if (recording?.onlineVocalUrl == null || recording?.onlineVocalUrl
                .toString().isEmpty()
        ) {
            // A zero-length file counts as missing. With a null recording the path is the text
            // "null", which normally does not exist, so the activity finishes.
            if (!File(recording?.vocalUrl.toString()).exists() || File(
                    recording?.vocalUrl.toString()
                ).length() <= 0
            ) {
                DisplayUtils.displayMessage(
                    requireActivity(),
                    getString(StringRes.msg_error_vocal_is_not_existed)
                )
                requireActivity().finish()
            } else {
                getEditViewModel().uploadFileVocal(requireActivity(), recording?.vocalUrl
                ) {
                    // Upload progress updates a view, so it is posted to the UI thread.
                    requireActivity().runOnUiThread {
                        binding.statusConvert.text =
                            getString(StringRes.msg_info_uploading) + it
                    }
                }
            }
        } else {
            getEditViewModel().checkOnlineFileVocal(
                recording?.onlineVocalUrl.toString()
            )
        }
    }

    private fun voiceChangeBaby() {
        babySelect()
        voiceChangeEffect("BABY")
    }

    /**
     * Only one VOICECHANGER entry is kept: the first call creates it and later calls change only
     * its TYPE, leaving its other parameters as they are.
     */
    private fun voiceChangeEffect(typeVoice: String) {
        var checkExitUpdate = false
        recording?.newEffects?.effects?.keys?.iterator()?.forEach {
            if (recording?.newEffects?.effects?.get(it)?.name == "VOICECHANGER") {
                checkExitUpdate = true
            }

        }
        if (!checkExitUpdate) {
            val newEffect = AudioEffect()
            newEffect.name = "VOICECHANGER"
            newEffect.type = "VOCAL"
            newEffect.preset = "DEFAULT"
            newEffect.parameters.put("TYPE", typeVoice)
            recording?.newEffects?.effects?.put(newEffect.name, newEffect)
        } else {
            recording?.newEffects?.effects?.get("VOICECHANGER")?.parameters?.put(
                "TYPE",
                typeVoice
            )
        }
        updateStream()
    }

    private fun voiceChangeFemale2Male() {
        female2MaleSelect()
        voiceChangeEffect("FEMALE2MALE")
    }

    private fun voiceChangeMale2Female() {
        male2FemaleSelect()
        voiceChangeEffect("MALE2FEMALE")
    }

    /**
     * "None" removes the voice changer entry instead of storing a type for it.
     */
    private fun voiceChangeNone() {
        voiceChangeNoneSelect()
        removeEffectVoiceChange()
    }

    private fun voiceChangeNoneSelect() {
        binding.apply {
            tickVoiceChangeNone.visibility = View.VISIBLE
            tickBaby.visibility = View.GONE
            tickOldPerson.visibility = View.GONE
            tickFemale2Male.visibility = View.GONE
            tickMale2Female.visibility = View.GONE
        }

    }

    private fun voiceChangeOldPerson() {
        oldPersonSelect()
        voiceChangeEffect("OLDPERSON")
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentEditBinding {
        return FragmentEditBinding::inflate
    }
}
