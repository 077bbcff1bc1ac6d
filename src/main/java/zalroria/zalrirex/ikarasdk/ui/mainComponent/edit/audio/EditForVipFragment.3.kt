package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.animation.Animator
import android.content.IntentFilter
import android.view.View
import app.res.DrawableIds
import app.ui.binding.FragmentEditBinding
import app.common.animation.AppUtils
import app.common.animation.RecordingFiles
import app.edit.viewmodel.EditViewModel
import app.inject.fragment.BaseFragment
import app.stream.player.StreamPlayer
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class EditForVipFragment : BaseFragment<FragmentEditBinding>() {

    companion object

    private val editViewModel by viewModel<EditViewModel>()
    /**
     * Every use goes through ?., so while this is null, playback, seek and teardown calls are
     * no-ops.
     */
    var editRecordingStreamPlayer: StreamPlayer? = null

    /**
     * Exactly one voice-change tick stays visible; the other four are hidden.
     */
    private fun female2MaleSelect() {
        binding.tickVoiceChangeNone.visibility = View.GONE
        binding.tickBaby.visibility = View.GONE
        binding.tickOldPerson.visibility = View.GONE
        binding.tickFemale2Male.visibility = View.VISIBLE
        binding.tickMale2Female.visibility = View.GONE
    }

    private fun hideEffectDetail() {
        binding.rlEffect.visibility = View.VISIBLE
        // Slides the panel to x = 0 and y = screen height, below the visible area, over 300 ms.
        // getSize must not return null here, or the !! throws.
        binding.rlAddEffect.animate().setDuration(300L)
                .x(0f).y(AppUtils.getSize(requireActivity())!!.y.toFloat())
                .setListener(object : Animator.AnimatorListener {

                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    // The panel is hidden only once the slide ends. If the animation is cancelled,
                    // onAnimationCancel does nothing and the panel stays visible.
                    override fun onAnimationEnd(animation: Animator?) {
                        binding.rlEffect.visibility = View.VISIBLE
                        binding.rlAddEffect.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    // layout1 and layout2 reappear as soon as the slide starts, not after it ends.
                    override fun onAnimationStart(animation: Animator?) {
                        binding.layout1.visibility = View.VISIBLE
                        binding.layout2.visibility = View.VISIBLE
                    }
                })
                .start()
    }

    private fun handleOnClick() {
        binding.apply {
            lnBack.setOnClickListener { onBack() }
            btnBack.setOnClickListener { onBack() }
            seekBarBeatVolume.setOnProgressChangeListener(BeatVolumeChangeListener(this, this@EditForVipFragment))
            seekBarVocalVolume.setOnProgressChangeListener(VocalVolumeChangeListener(this, this@EditForVipFragment))
            seekBarEdit.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
                }

                // Seeks only when the drag ends; onProgressChanged is empty, so dragging alone
                // does not move playback.
                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                    // Cleared before the seek so it is already false when playback moves.
                    write10s = false
                    editRecordingStreamPlayer?.seekTo(seekBar.progress)
                }
            })
            // Toggles playback of the edited recording together with the beat
            btnPlayEdit.setOnClickListener {
                // A null player counts as not playing, so the click still starts the beat and
                // shows the pause icon.
                val isPlaying = editRecordingStreamPlayer?.isPlaying() == true
                if (isPlaying) {
                    editRecordingStreamPlayer?.pausePlayer()
                    playLinkBeat.pauseMp4()
                    btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_play)
                } else {
                    editRecordingStreamPlayer?.resumePlayer()
                    playLinkBeat.playMp4()
                    btnPlayEdit.setBackgroundResource(DrawableIds.localplayer_pause)
                }
            }
            lnProcessButton.setOnClickListener { openInfoActivity() }
            karaokeEffect.setOnClickListener { karaokeEffect() }
            liveEffect.setOnClickListener { liveEffect() }
            studioEffect.setOnClickListener { studioEffect() }
            superBassEffect.setOnClickListener { superBassEffect() }
            boleroEffect.setOnClickListener { boleroEffect() }
            remixEffect.setOnClickListener { remixEffect() }
            delaydes.setOnClickListener { showEffectDetail(8) }
            // Each option is wired on both its row and its inner view, so a tap on either runs the
            // same handler.
            rlDenoiseNone.setOnClickListener { deNoiseNone() }
            denoiseNone.setOnClickListener { deNoiseNone() }
            rlDenoiseLow.setOnClickListener { deNoiseLow() }
            denoiseLow.setOnClickListener { deNoiseLow() }
            rlDenoiseMid.setOnClickListener { deNoiseMid() }
            denoiseMid.setOnClickListener { deNoiseMid() }
            rlDenoiseHigh.setOnClickListener { deNoiseHigh() }
            denoiseHigh.setOnClickListener { deNoiseHigh() }
            rlAutoTuneNone.setOnClickListener { autoTuneNone() }
            autoTuneNone.setOnClickListener { autoTuneNone() }
            rlAutoTuneLow.setOnClickListener { autoTuneLow() }
            autoTuneLow.setOnClickListener { autoTuneLow() }
            rlAutoTuneMid.setOnClickListener { autoTuneMid() }
            autoTuneMid.setOnClickListener { autoTuneMid() }
            rlAutoTuneHigh.setOnClickListener { autoTuneHigh() }
            autoTuneHigh.setOnClickListener { autoTuneHigh() }
            rlAutoTuneVeryHigh.setOnClickListener { autoTuneSuperHigh() }
            autoTuneVeryHigh.setOnClickListener { autoTuneSuperHigh() }
            rlVoiceChangeNone.setOnClickListener { voiceChangeNone() }
            voiceChangeNone.setOnClickListener { voiceChangeNone() }
            rlVoiceChangeBaby.setOnClickListener { voiceChangeBaby() }
            voiceChangeBaby.setOnClickListener { voiceChangeBaby() }
            rlVoiceChangeOldPerson.setOnClickListener { voiceChangeOldPerson() }
            voiceChangeOldPerson.setOnClickListener { voiceChangeOldPerson() }
            rlVoiceChangeMale2Female.setOnClickListener { voiceChangeMale2Female() }
            voiceChangeMale2Female.setOnClickListener { voiceChangeMale2Female() }
            rlVoiceChangeFemale2Male.setOnClickListener { voiceChangeFemale2Male() }
            voiceChangeFemale2Male.setOnClickListener { voiceChangeFemale2Male() }
        }
    }

    /**
     * Reads the PCM path before any teardown call, so the file is looked up on the still-open
     * player. With no player, the path is null and every player call below is skipped.
     */
    private fun destroyStream() {
        val editPcm = editRecordingStreamPlayer?.getPcmPath()
        RecordingFiles.removeFileFromSdcard(editPcm)
        editRecordingStreamPlayer?.destroyStream()
        editRecordingStreamPlayer?.stopAll()
        editRecordingStreamPlayer?.stopReceivePcm()
    }

    private val intentFilter: IntentFilter
        get() = IntentFilter().apply {
            addAction("update_compress_audio")
            addAction("finish_convert_audio")
            addAction("vn.yokara.v2.getLink")
        }

}
