/*
 * Shows a bottom sheet of live-room sound controls: vocal and beat volume, echo, bass, treble and
 * an ear-back switch. At construction each control is loaded from the SettingsStore and then given
 * a listener. After that, every slider change updates its label and sends the new value to the
 * service through RecordServiceHelper under its own action name. Reset writes default values to
 * the store, reloads every control from the store and sends one reset action. The bass and treble
 * sliders run 0..200 and stand for values 100 lower, so a slider at 120 means 20.
 */
package app.live.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import app.common.animation.RecordServiceHelper
import app.common.animation.SettingsStore
import app.common.animation.headsetUtils
import app.di.AppComponentHolder
import app.res.DrawableIds
import app.res.StyleRes
import app.ui.binding.DialogEffectRoomBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class SoundEffectDialog(var mContext: Context){

    /**
     * Assigned only in init; the !! uses in showDialog and elsewhere rely on that.
     */
    var dialogEffect : BottomSheetDialog? = null
    var binding: DialogEffectRoomBinding = DialogEffectRoomBinding.inflate(LayoutInflater.from(mContext))
    var spUtils: SettingsStore = AppComponentHolder.appComponent.spUtils
    var isEarBack = false

    init {
        if (dialogEffect == null) {
            dialogEffect = BottomSheetDialog(mContext, StyleRes.BottomSheetDialog)
            dialogEffect!!.behavior.setDraggable(false)
            // Clearing FLAG_DIM_BEHIND leaves the screen behind the sheet undimmed.
            dialogEffect?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialogEffect!!.setContentView(binding.root)

            // Button
            binding.btnReset.setOnClickListener { onResetClick() }
            binding.swEarBack.setOnClickListener { onEarBackClick() }
            setEarbackUI()

            // Vocal
            setVocalUI()
            // The stored value is loaded before the listener is attached, so filling in the slider
            // here sends nothing to the service.
            binding.seekBarVocalVolume.setOnProgressChangeListener(VocalSeekListener())

            // Beat
            setBeatUI()
            binding.seekBarBeatVolume.setOnProgressChangeListener(BeatSeekListener())

            // Echo
            setEchoUI()
            binding.seekBarEcho.setOnProgressChangeListener(EchoSeekListener())

            //Bass
            setBassUI()
            binding.seekBarBass.setOnProgressChangeListener(BassSeekListener())

            //Treble
            setTrebleUI()
            binding.seekBarTreble.setOnProgressChangeListener(TrebleSeekListener())
        }
        showDialog()
    }

    private fun setVocalUI(){
        binding.seekBarVocalVolume.max = 150
        // The slider reads vocalVolumeSeekbar rather than vocalVolume; reset writes 100 to both.
        binding.seekBarVocalVolume.progress = spUtils.vocalVolumeSeekbar
        binding.txtVocalVolume.text = "" + spUtils.vocalVolumeSeekbar
    }

    private fun setBeatUI(){
        binding.seekBarBeatVolume.max = 150
        binding.seekBarBeatVolume.progress = spUtils.beatVolume
        binding.txtBeatVolume.text = "" + spUtils.beatVolume
    }

    private fun setEchoUI(){
        binding.seekBarEcho.max = 100
        binding.seekBarEcho.progress = spUtils.echoValue
        binding.echoCounter.text = "" + spUtils.echoValue
    }

    private fun setBassUI(){
        binding.seekBarBass.max = 200
        // Adding 100 maps the stored bass onto the 0..200 slider, so a stored 20 sits at 120 while
        // the label shows 20.
        binding.seekBarBass.progress = spUtils.bassValue + 100
        binding.bassCounter.text = "" + spUtils.bassValue
    }

    private fun setTrebleUI(){
        binding.seekBarTreble.max = 200
        binding.seekBarTreble.progress = spUtils.trebleValue + 100
        binding.trebleCounter.text = "" + spUtils.trebleValue
    }

    private fun setEarbackUI(){
        // With no headset plugged in, the switch shows off and isEarBack is false whatever
        // earBackUser holds, and the stored flag is left as it is.
        if(headsetUtils.isHeadsetPlug(mContext)) {
            isEarBack = spUtils.earBackUser
            binding.swEarBack.setBackgroundResource( if(isEarBack) DrawableIds.switch_custome_on else DrawableIds.switch_custome_off)
        }else{
            isEarBack = false
            binding.swEarBack.setBackgroundResource(DrawableIds.switch_custome_off)
        }
    }

    private fun onResetClick(){
        // Defaults are written first so that the set*UI calls below read them back from the store.
        spUtils.vocalVolume = 100
        spUtils.beatVolume = 80
        spUtils.vocalVolumeSeekbar = 100
        // Ear-back resets to whatever earBack holds, not to a fixed value.
        spUtils.earBackUser =  spUtils.earBack
        spUtils.echoValue = 80
        spUtils.bassValue = 20
        spUtils.trebleValue = 20

        setEarbackUI()
        setVocalUI()
        setBeatUI()
        setEchoUI()
        setBassUI()
        setTrebleUI()
        // The reset action carries an empty map; the service is only told to reset.
        val data = HashMap<String, Boolean>()
        RecordServiceHelper.startLiveRoomServiceBoolean(mContext, "reset_all_volume" , data)
    }
    private fun onEarBackClick(){
        // Flips the stored flag, isEarBack and the switch image together, then sends the new
        // state. No headset check is made here, unlike in setEarbackUI.
        if(isEarBack){
            spUtils.earBackUser = false
            isEarBack = false
            binding.swEarBack.setBackgroundResource(DrawableIds.switch_custome_off)
        }else{
            spUtils.earBackUser = true
            isEarBack = true
            binding.swEarBack.setBackgroundResource(DrawableIds.switch_custome_on)
        }
        val data = HashMap<String, Boolean>()
        data["is_ear_back"] = isEarBack
        RecordServiceHelper.startLiveRoomServiceBoolean(mContext, "update_ear_back" , data)
    }

    fun showDialog(){
        // Calling this while the sheet is already visible does nothing.
        if(!dialogEffect!!.isShowing){
            dialogEffect!!.show()
        }
    }

    private inner class VocalSeekListener: DiscreteSeekBar.OnProgressChangeListener{
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            // The listener reads seekBar.progress rather than value, and the vocal value is sent
            // as it stands, 0..150.
            val progress = seekBar.progress
            binding.txtVocalVolume.text =  progress.toString()
            val data = HashMap<String, Int>()
            data["vocal_volume"] = progress
            RecordServiceHelper.startLiveRoomServiceInt(mContext, "update_vocal_volume", data)
        }

        /**
         * Updates go out on every progress change, not only on release, because both tracking
         * callbacks are empty.
         */
        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
        }
    }

    private inner class BeatSeekListener: DiscreteSeekBar.OnProgressChangeListener{
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            // Beat volume goes out as the raw slider position, 0..150. Like the other slider
            // listeners, this one does not write to spUtils.
            val progress = seekBar.progress
            binding.txtBeatVolume.text =  progress.toString()
            val data = HashMap<String, Int>()
            data["beat_volume"] = progress
            RecordServiceHelper.startLiveRoomServiceInt(mContext, "update_beat_volume", data)
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
        }
    }

    private inner class EchoSeekListener: DiscreteSeekBar.OnProgressChangeListener{
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            // Echo goes out as 0..100 under the key echo_volume.
            val progress = seekBar.progress
            binding.echoCounter.text =  progress.toString()
            val data = HashMap<String, Int>()
            data["echo_volume"] = progress
            RecordServiceHelper.startLiveRoomServiceInt(mContext, "update_echo_volume", data)
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
        }
    }

    private inner class BassSeekListener: DiscreteSeekBar.OnProgressChangeListener{
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            // This undoes the +100 from setBassUI: a slider at 120 shows and sends 20, and a
            // slider at 0 sends -100.
            val progress = seekBar.progress - 100
            binding.bassCounter.text =  progress.toString()
            val data = HashMap<String, Int>()
            data["bass_value"] = progress
            RecordServiceHelper.startLiveRoomServiceInt(mContext, "update_bass_volume", data)
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
        }
    }

    private inner class TrebleSeekListener: DiscreteSeekBar.OnProgressChangeListener{
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            // Same shift as bass: a slider at 200 shows and sends 100.
            val progress = seekBar.progress - 100
            binding.trebleCounter.text =  progress.toString()
            val data = HashMap<String, Int>()
            data["treble_value"] = progress
            RecordServiceHelper.startLiveRoomServiceInt(mContext, "update_treble_volume", data)
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
        }
    }


    /**
     * Closes the sheet if it was built. The object keeps its binding and listeners, so showDialog
     * can show it again.
     */
    fun onDismiss(){
        if(dialogEffect!=null){
            dialogEffect!!.dismiss()
        }
    }
}
