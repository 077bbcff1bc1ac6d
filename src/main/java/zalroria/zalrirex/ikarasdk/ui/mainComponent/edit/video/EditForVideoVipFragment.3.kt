package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.viewModels
import app.stream.player.StreamPlayer
import app.res.DrawableIds
import app.model.Recording
import app.ui.binding.FragmentEditBinding
import app.inject.fragment.BaseFragment
import app.edit.viewmodel.EditViewModel
import app.common.animation.RecordingFiles
import kotlin.math.roundToInt
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class EditForVideoVipFragment : BaseFragment<FragmentEditBinding>() {
    var recording: Recording? = null

    private val editViewModel: EditViewModel by viewModels()

    var editRecordingStreamPlayer: StreamPlayer? = null

    companion object

    /**
     * The PCM file is removed using pcmPath read before the player is torn down. The listener is
     * cleared last so later callbacks no longer reach this fragment. With a null player every call
     * is skipped and a null path is passed on.
     */
    private fun destroyStream() {
        RecordingFiles.removeFileFromSdcard(editRecordingStreamPlayer?.pcmPath)
        editRecordingStreamPlayer?.destroyStream()
        editRecordingStreamPlayer?.stopAll()
        editRecordingStreamPlayer?.stopReceivePcm()
        editRecordingStreamPlayer?.streamListener = null
    }

    /**
     * Hides every other voice-change tick, so only one option ever shows as selected.
     */
    private fun female2MaleSelect() {
        binding.tickVoiceChangeNone.visibility = View.GONE
        binding.tickBaby.visibility = View.GONE
        binding.tickOldPerson.visibility = View.GONE
        binding.tickFemale2Male.visibility = View.VISIBLE
        binding.tickMale2Female.visibility = View.GONE
    }

    /**
     * The action strings must match the broadcasting side exactly, or the receiver never fires.
     */
    private fun getIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction("update_compress_audio")
            addAction("update_compress_video")
            addAction("finish_convert_audio_and_video")
        }
    }

    private fun handleOnClick() {
        binding.lnBack.setOnClickListener { onBack() }
        binding.btnBack.setOnClickListener { onBack() }
        binding.seekBarBeatVolume.setOnProgressChangeListener(BeatVolumeSeekListener(binding, this@EditForVideoVipFragment))
        binding.seekBarVocalVolume.setOnProgressChangeListener(VocalVolumeSeekListener(binding, this@EditForVideoVipFragment))

        binding.seekBarEdit.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                setWrite10s(false)
                val time = seekBar.progress.toLong()
                // The video seeks as soon as the drag ends. The stream player and the beat MP4
                // follow to the same progress value.
                mixVideoPlayer.seekTo(time)
                // Maps the position in milliseconds to the stream player's buffer index
                val progressMicro = (time * 44.1).roundToInt()
                // Worked example: time = 1000 ms gives 44100, then 44100 * 4 / 4096 = 43 by
                // integer division, plus 30 gives 73. Integer division drops the remainder, so
                // nearby positions map to the same index.
                val progressStreamPlayer = progressMicro * 4 / 4096 + 30
                editRecordingStreamPlayer?.seekTo(progressStreamPlayer)
                // The beat MP4 is only kept in step when the recording has a sub-video URL.
                // Otherwise playLinkBeat is never touched.
                if (recording?.subVideoUrl != null) {
                    playLinkBeat.seekToMp4(seekBar.progress)
                }
            }
        })

        // Three states: a stopped player resumes, a playing one pauses, and anything else starts
        // playing. The stream player is resumed in both the stopped and the idle case.
        binding.btnPlayEdit.setOnClickListener {
            if (mixVideoPlayer.isStop()) {
                editRecordingStreamPlayer?.resumePlayer()
                binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_pause)
                mixVideoPlayer.resume()
                if (recording?.subVideoUrl == null) {
                    return@setOnClickListener
                }
                // After a stop the beat MP4 restarts from zero, while the video and stream player
                // resume.
                playLinkBeat.seekToMp4(0)
                playLinkBeat.playMp4()
            } else if (mixVideoPlayer.isPlaying()) {
                editRecordingStreamPlayer?.pausePlayer()
                mixVideoPlayer.pause()
                binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
                if (recording?.subVideoUrl == null) {
                    return@setOnClickListener
                }
                playLinkBeat.pauseMp4()
            } else {
                editRecordingStreamPlayer?.resumePlayer()
                mixVideoPlayer.play()
                binding.btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_pause)
                if (recording?.subVideoUrl == null) {
                    return@setOnClickListener
                }
                playLinkBeat.playMp4()
            }
        }

        binding.lnProcessButton.setOnClickListener {
            openInfoActivity()
        }

        binding.karaokeEffect.setOnClickListener { karaokeEffect() }

        binding.liveEffect.setOnClickListener { liveEffect() }

        binding.studioEffect.setOnClickListener { studioEffect() }

        binding.superBassEffect.setOnClickListener { superBassEffect() }

        binding.boleroEffect.setOnClickListener { boleroEffect() }

        binding.remixEffect.setOnClickListener { remixEffect() }

        binding.delaydes.setOnClickListener { showEffectDetail(8) }

        // The row and its icon share one handler, so a tap anywhere on the row selects the option.
        binding.rlDenoiseNone.setOnClickListener { deNoiseNone() }

        binding.denoiseNone.setOnClickListener { deNoiseNone() }

        binding.rlDenoiseLow.setOnClickListener { deNoiseLow() }

        binding.denoiseLow.setOnClickListener { deNoiseLow() }

        binding.rlDenoiseMid.setOnClickListener { deNoiseMid() }

        binding.denoiseMid.setOnClickListener { deNoiseMid() }

        binding.rlDenoiseHigh.setOnClickListener { deNoiseHigh() }

        binding.denoiseHigh.setOnClickListener { deNoiseHigh() }

        binding.rlAutoTuneNone.setOnClickListener { autoTuneNone() }

        binding.autoTuneNone.setOnClickListener { autoTuneNone() }

        binding.rlAutoTuneLow.setOnClickListener { autoTuneLow() }

        binding.autoTuneLow.setOnClickListener { autoTuneLow() }

        binding.rlAutoTuneMid.setOnClickListener { autoTuneMid() }

        binding.autoTuneMid.setOnClickListener { autoTuneMid() }

        binding.rlAutoTuneHigh.setOnClickListener { autoTuneHigh() }

        binding.autoTuneHigh.setOnClickListener { autoTuneHigh() }

        binding.rlAutoTuneVeryHigh.setOnClickListener { autoTuneSuperHigh() }

        binding.autoTuneVeryHigh.setOnClickListener { autoTuneSuperHigh() }

        binding.rlVoiceChangeNone.setOnClickListener { voiceChangeNone() }

        binding.voiceChangeNone.setOnClickListener { voiceChangeNone() }

        binding.rlVoiceChangeBaby.setOnClickListener { voiceChangeBaby() }

        binding.voiceChangeBaby.setOnClickListener { voiceChangeBaby() }

        binding.rlVoiceChangeOldPerson.setOnClickListener { voiceChangeOldPerson() }

        binding.voiceChangeOldPerson.setOnClickListener { voiceChangeOldPerson() }

        binding.rlVoiceChangeMale2Female.setOnClickListener { voiceChangeMale2Female() }

        binding.voiceChangeMale2Female.setOnClickListener { voiceChangeMale2Female() }

        binding.rlVoiceChangeFemale2Male.setOnClickListener { voiceChangeFemale2Male() }

        binding.voiceChangeFemale2Male.setOnClickListener { voiceChangeFemale2Male() }
    }
}
