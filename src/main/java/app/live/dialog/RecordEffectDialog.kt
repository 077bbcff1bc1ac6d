/*
 * Shows a bottom-sheet panel of audio effect controls for a recording screen: tone, ear-back
 * monitoring, vocal and beat volume, echo, bass and treble. On construction each control is loaded
 * from SettingsStore. Each later change is sent to the record service through RecordServiceHelper
 * as an action string plus a one-entry map. Tone changes are also reported to the onToneChange
 * callback. The same instance can be shown again with showDialog, which refreshes the background
 * for audio or video recording before showing.
 */
package app.live.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.R
import app.common.animation.DisplayUtils
import app.common.animation.HeadsetUtils
import app.common.animation.RecordServiceHelper
import app.common.animation.SettingsStore
import app.di.AppComponentHolder
import app.ui.binding.DialogEffectRecordBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.RecordActivity
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/**
 * The type argument chooses the visible section: EFFECT shows svEffect, and any other value shows
 * svListen. The tone argument is the starting value, and it must appear as text in the ticks_tone
 * array so that its slider position can be found.
 */
@SuppressLint("SetTextI18n")
class RecordEffectDialog(
    var mContext: Context,
    type: String,
    tone: Int,
    private val onDismiss: (() -> Unit),
    private val onToneChange: ((Int) -> Unit),
    private var isRecordVideo: Boolean
) {

    /**
     * Mirrors the ear-back switch. It is forced to false whenever no headset is plugged in, so it
     * can differ from the stored earBackUser preference.
     */
    var isEarBack = false
    var spUtils: SettingsStore = AppComponentHolder.appComponent.spUtils
    var binding: DialogEffectRecordBinding = DialogEffectRecordBinding.inflate(LayoutInflater.from(mContext))
    var dialogEffect: BottomSheetDialog? = null
    /**
     * Tone labels from the ticks_tone resource. A label's index times 12.5 gives the slider
     * position, and the label parsed as an Int gives the tone value.
     */
    internal var toneArray: Array<String>? = null
    /**
     * Kept within -4..4 by tonePlus and toneMinus. It is sent to the service and the callback only
     * through setTone.
     */
    var tone: Int = 0


    init {
        if (dialogEffect == null) {
            // In the behavior, state 3 is BottomSheetBehavior.STATE_EXPANDED. Together with
            // disabling drag, this keeps the sheet fully open until it is dismissed. Clearing
            // FLAG_DIM_BEHIND leaves the recording screen visible without dimming.
            dialogEffect = BottomSheetDialog(mContext, R.style.BottomSheetDialog)
            dialogEffect?.behavior?.setDraggable(false)
            dialogEffect?.behavior?.state = 3
            dialogEffect?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialogEffect?.setOnDismissListener {
                onDismiss.invoke()

            }
            dialogEffect?.setContentView(binding.root)
            setBackgroundDialog()
            // Reset writes the default values to SettingsStore and then redraws every control from
            // the store. It finishes by sending reset_all_volume with an empty map to the
            // live-room service.
            binding.btnReset.setOnClickListener {
                spUtils.vocalVolume = 100
                spUtils.beatVolume = 80
                spUtils.vocalVolumeSeekbar = 100
                // Ear-back is reset to the stored earBack value, not to a fixed default.
                spUtils.earBackUser = spUtils.earBack
                spUtils.echoValue = 80
                spUtils.bassValue = 20
                spUtils.trebleValue = 20
                this.tone = 0
                setTone()
                // The tone was just set to 0, so the slider moves to the position of the "0"
                // label.
                binding.rsbSoundTouch.setProgress(toneArray!!.indexOf(this.tone.toString()) * 12.5f)
                setEarbackUI(binding)
                setVocalUI(binding)
                setBeatUI(binding)
                setEchoUI(binding)
                setBassUI(binding)
                setTrebleUI(binding)
                val hashMap = HashMap<String, Boolean>()
                RecordServiceHelper.startLiveRoomServiceBoolean(
                    this.mContext,
                    "reset_all_volume",
                    hashMap
                )
            }
            // Loaded after the reset handler is registered, but before any code that reads it
            // runs.
            toneArray = mContext.resources.getStringArray(R.array.ticks_tone)

            if (type == EFFECT) {
                binding.svListen.visibility = View.GONE
                binding.svEffect.visibility = View.VISIBLE
            } else {
                binding.svListen.visibility = View.VISIBLE
                binding.svEffect.visibility = View.GONE
            }
            // The initial tone only positions the slider here, and nothing is sent to the service.
            // For example, a tone whose label sits at index 4 gives a progress of 50.
            this.tone = tone
            val index = toneArray!!.indexOf(this.tone.toString())
            binding.rsbSoundTouch.setProgress(index * 12.5f)
            // Both the circular buttons and the plus/minus icons change the tone by one step.
            binding.rsbSoundTouch.setOnRangeChangedListener(ToneRangeListener(12.5f))

            binding.rlToneMinus.setOnClickListener {
                toneMinus(binding)
            }
            binding.toneMinus.setOnClickListener {
                toneMinus(binding)
            }
            binding.rlTonePlus.setOnClickListener {
                tonePlus(binding)
            }
            binding.tonePlus.setOnClickListener {
                tonePlus(binding)
            }
            // The switch toggles only while a headset is plugged in. The new choice is stored as
            // earBackUser and sent as update_earback. Without a headset, a message is shown and
            // neither the stored value nor the switch changes.
            binding.swEarBack.setOnClickListener {
                if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this.mContext)) {
                    if (isEarBack) {
                        spUtils.earBackUser = false
                        isEarBack = false
                        binding.swEarBack.setBackgroundResource(R.drawable.switch_custome_off)
                    } else {
                        spUtils.earBackUser = true
                        isEarBack = true
                        binding.swEarBack.setBackgroundResource(R.drawable.switch_custome_on)
                    }
                    val hashMap = HashMap<String, Boolean>()
                    hashMap["is_earback"] = isEarBack
                    RecordServiceHelper.startRecordServiceBoolean(
                        this.mContext,
                        "update_earback",
                        hashMap
                    )
                } else {
                    DisplayUtils.displayMessage(
                        this.mContext,
                        this.mContext.getString(R.string.prepare_recommnended_headphone)
                    )
                }

            }
            // Each control is filled from SettingsStore before its listener is attached.
            setEarbackUI(binding)
            setVocalUI(binding)
            binding.seekBarVocalVolume.setOnProgressChangeListener(VocalSeekBarListener(binding, this))
            setBeatUI(binding)
            binding.seekBarBeatVolume.setOnProgressChangeListener(BeatSeekBarListener(binding, this))
            setEchoUI(binding)
            binding.seekBarEcho.setOnProgressChangeListener(EchoSeekBarListener(binding, this))
            setBassUI(binding)
            binding.seekBarBass.setOnProgressChangeListener(BassSeekBarListener(binding, this))
            setTrebleUI(binding)
            binding.seekBarTreble.setOnProgressChangeListener(TrebleSeekBarListener(binding, this))
        }
        showDialog(isRecordVideo)
    }

    /**
     * Bass is stored in the range -100..100 but drawn on a 0..200 bar, so 100 is added. For
     * example, a stored value of 20 gives a progress of 120, while the counter shows 20.
     */
    private fun setBassUI(binding: DialogEffectRecordBinding) {
        binding.seekBarBass.max = 200
        binding.seekBarBass.progress = spUtils.bassValue + 100
        binding.bassCounter.text = spUtils.bassValue.toString()
    }

    /**
     * Beat volume uses the stored value directly on a 0..150 bar.
     */
    private fun setBeatUI(binding: DialogEffectRecordBinding) {
        binding.seekBarBeatVolume.max = 150
        binding.seekBarBeatVolume.progress = spUtils.beatVolume
        binding.txtBeatVolume.text = spUtils.beatVolume.toString()
    }

    /**
     * With no headset, the switch is shown off and isEarBack becomes false, but the stored
     * preference is kept for when a headset is connected.
     */
    private fun setEarbackUI(binding: DialogEffectRecordBinding) {
        if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(mContext)) {
            isEarBack = spUtils.earBackUser
            if (isEarBack) {
                binding.swEarBack.setBackgroundResource(R.drawable.switch_custome_on)
            } else {
                binding.swEarBack.setBackgroundResource(R.drawable.switch_custome_off)
            }
        } else {
            isEarBack = false
            binding.swEarBack.setBackgroundResource(R.drawable.switch_custome_off)
        }
    }

    /**
     * Echo uses the stored value directly on a 0..100 bar.
     */
    private fun setEchoUI(binding: DialogEffectRecordBinding) {
        binding.seekBarEcho.max = 100
        binding.seekBarEcho.progress = spUtils.echoValue
        binding.echoCounter.text = spUtils.echoValue.toString()
    }

    /**
     * Sends the current tone as update_tone_volume, then passes the same value to onToneChange.
     */
    internal fun setTone() {
        val hashMap = HashMap<String, Int>()
        hashMap["tone"] = tone
        RecordServiceHelper.startRecordServiceInt(
            mContext,
            "update_tone_volume",
            hashMap
        )
        onToneChange.invoke(tone)
    }

    /**
     * Same +100 offset as bass: a stored value of -30 gives a progress of 70.
     */
    private fun setTrebleUI(binding: DialogEffectRecordBinding) {
        binding.seekBarTreble.max = 200
        binding.seekBarTreble.progress = spUtils.trebleValue + 100
        binding.trebleCounter.text = spUtils.trebleValue.toString()
    }

    /**
     * Reads vocalVolumeSeekbar, the slider value, rather than vocalVolume, on a 0..150 bar.
     */
    private fun setVocalUI(binding: DialogEffectRecordBinding) {
        binding.seekBarVocalVolume.max = 150
        binding.seekBarVocalVolume.progress = spUtils.vocalVolumeSeekbar
        binding.txtVocalVolume.text = spUtils.vocalVolumeSeekbar.toString()
    }

    /**
     * Steps down by one. At -4, a further press yields -5, which is clamped back to -4 without
     * calling setTone, so the service gets no repeated update. The slider is repositioned in both
     * cases.
     */
    private fun toneMinus(binding: DialogEffectRecordBinding) {
        tone--
        if (tone < -4) {
            tone = -4
        } else {
            setTone()
        }
        val index = toneArray!!.indexOf(tone.toString())
        binding.rsbSoundTouch.setProgress(index * 12.5f)
    }

    /**
     * Mirror of toneMinus with the upper bound 4. Pressing at 4 only resets the slider.
     */
    private fun tonePlus(binding: DialogEffectRecordBinding) {
        tone++
        if (tone > 4) {
            tone = 4
        } else {
            setTone()
        }
        val index = toneArray!!.indexOf(tone.toString())
        binding.rsbSoundTouch.setProgress(index * 12.5f)
    }

    /**
     * Stores the new recording mode before redrawing the background. The dialog is shown only if
     * it is not already showing, so this works both for reopening after a dismiss and for a mode
     * change while open.
     */
    fun showDialog(recordCamera: Boolean) {
        isRecordVideo = recordCamera
        setBackgroundDialog()
        if (!dialogEffect!!.isShowing) dialogEffect?.show()
    }

    /**
     * Video recording always uses the video background. Audio recording uses it only in landscape
     * and otherwise uses the audio background.
     */
    private fun setBackgroundDialog() {
        if (!isRecordVideo) {
            // When not recording video, the context must be a RecordActivity, or this cast throws.
            if ((mContext as RecordActivity).resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE)
                binding.rootView.setBackgroundResource(R.drawable.bg_effect_record_audio)
            else
                binding.rootView.setBackgroundResource(R.drawable.bg_effect_record_video)
        } else
            binding.rootView.setBackgroundResource(R.drawable.bg_effect_record_video)
    }

    /**
     * Updates the tone only when the thumb is released, so dragging sends nothing to the service.
     */
    private inner class ToneRangeListener(private val step: Float) : OnRangeChangedListener {

        override fun onRangeChanged(rangeSeekBar: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {}

        override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

        }

        override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            // Divides the slider progress by the step and truncates it to an index. For example,
            // 37.5 / 12.5 gives 3, and the label at index 3 becomes the new tone.
            val value = view?.leftSeekBar?.progress!! / step
            tone = toneArray!![value.toInt()].toInt()
            setTone()
        }
    }

    /**
     * Each slider listener reads seekBar.progress, updates its counter text and sends the value to
     * the record service on every change. None of them write the value back to SettingsStore.
     */
    private class VocalSeekBarListener(
        private val binding: DialogEffectRecordBinding,
        private val dialog: RecordEffectDialog
    ) : DiscreteSeekBar.OnProgressChangeListener {
        /**
         * The vocal value is sent unchanged as vocal_volume, with action update_vocal_volume.
         */
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            val progress = seekBar.progress
            binding.txtVocalVolume.text = progress.toString()
            val hashMap = HashMap<String, Int>()
            hashMap["vocal_volume"] = progress
            RecordServiceHelper.startRecordServiceInt(
                dialog.mContext,
                "update_vocal_volume",
                hashMap
            )
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {

        }
    }

    /**
     * The beat value is sent unchanged as beat_volume, with action update_beat_volume.
     */
    private class BeatSeekBarListener(
        private val binding: DialogEffectRecordBinding,
        private val dialog: RecordEffectDialog
    ) : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            val progress = seekBar.progress
            binding.txtBeatVolume.text = progress.toString()
            val hashMap = HashMap<String, Int>()
            hashMap["beat_volume"] = progress
            RecordServiceHelper.startRecordServiceInt(
                dialog.mContext,
                "update_beat_volume",
                hashMap
            )
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {

        }
    }

    /**
     * The echo value is sent unchanged as echo_value, with action update_echo_volume.
     */
    private class EchoSeekBarListener(
        private val binding: DialogEffectRecordBinding,
        private val dialog: RecordEffectDialog
    ) : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            val progress = seekBar.progress
            binding.echoCounter.text = progress.toString()
            val hashMap = HashMap<String, Int>()
            hashMap["echo_value"] = progress
            RecordServiceHelper.startRecordServiceInt(
                dialog.mContext,
                "update_echo_volume",
                hashMap
            )
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {

        }
    }

    /**
     * Undoes the +100 offset from setBassUI, so a progress of 0..200 is sent as -100..100. A
     * progress of 120 sends 20.
     */
    private class BassSeekBarListener(
        private val binding: DialogEffectRecordBinding,
        private val dialog: RecordEffectDialog
    ) : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            val progress = seekBar.progress
            // The counter shows the signed value, not the raw progress.
            binding.bassCounter.text = (progress - 100).toString()
            val hashMap = HashMap<String, Int>()
            hashMap["bass_value"] = (progress - 100)
            RecordServiceHelper.startRecordServiceInt(
                dialog.mContext,
                "update_bass_volume",
                hashMap
            )
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {

        }
    }

    /**
     * Same offset handling as bass, sent as treble_value with action update_treble_volume. A
     * progress of 85 sends -15.
     */
    private class TrebleSeekBarListener(
        private val binding: DialogEffectRecordBinding,
        private val dialog: RecordEffectDialog
    ) : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            val progress = seekBar.progress
            binding.trebleCounter.text = (progress - 100).toString()
            val hashMap = HashMap<String, Int>()
            hashMap["treble_value"] = (progress - 100)
            RecordServiceHelper.startRecordServiceInt(
                dialog.mContext,
                "update_treble_volume",
                hashMap
            )
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {

        }
    }

    /**
     * These are the values for the type argument. Only EFFECT is compared directly, so PLAY_THOUGH
     * and any other string both show the listen section.
     */
    companion object {
        const val EFFECT = "EFFECT"
        const val PLAY_THOUGH = "PLAY_THOUGH"
    }
}
