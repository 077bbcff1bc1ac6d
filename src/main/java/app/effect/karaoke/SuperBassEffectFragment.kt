/*
 * Shows a panel for a recording's superbass vocal effect, with three tabbed seek bars for echo,
 * bass and treble. initViews first wires the tab buttons and the bars. Then initData finds the
 * recording's SUPERBASS entry, or adds the one passed in or a default one, and loads its values
 * into the bars. Each bar updates its counter as it moves and hands its value to a host callback
 * when the drag ends. Bass and treble are kept as -100..100 and shown on a 0..100 bar.
 */
package app.effect.karaoke

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponentHolder
import app.inject.fragment.BaseFragment
import app.model.Recording
import stream.client.model.AudioEffect
import app.ui.binding.EffectSuperBassBinding as FragmentEffectSuperBassBinding
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import javax.inject.Inject

/**
 * Both effect arguments may be null. With a null recording every map edit does nothing, and
 * superBassOld is used only when the recording has no SUPERBASS effect yet.
 */
class SuperBassEffectFragment(
    private val recording: Recording?,
    private val superBassOld: AudioEffect?,
    private val onRemoveOtherEffect: () -> Unit,
    private val onChangeEcho: (String) -> Unit,
    private val onChangeBass: (String) -> Unit,
    private val onChangeTreble: (String) -> Unit,
    private val onHide: () -> Unit
) : BaseFragment<FragmentEffectSuperBassBinding>() {

    /**
     * Lets the system recreate the fragment. The instance it builds holds no recording and only
     * no-op callbacks, and onCreate then removes it.
     */
    constructor() : this(null, null, {}, {}, {}, {}, {})
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override val bindingInflater: (LayoutInflater) -> FragmentEffectSuperBassBinding
        get() = SuperBassBindingInflater

    private object SuperBassBindingInflater : (LayoutInflater) -> FragmentEffectSuperBassBinding {
        override fun invoke(inflater: LayoutInflater): FragmentEffectSuperBassBinding {
            return FragmentEffectSuperBassBinding.inflate(inflater)
        }
    }

    override fun initViews() {
        handleOnClick()

        binding.apply {
            // Each listener holds the binding it writes counters to and the fragment whose
            // callbacks it calls. All three are set before initData moves the bars.
            seekBarEcho.setOnProgressChangeListener(SuperBassEchoListener(this, this@SuperBassEffectFragment))
            seekbarBass.setOnProgressChangeListener(SuperBassBassListener(this, this@SuperBassEffectFragment))
            seekBarTreble.setOnProgressChangeListener(SuperBassTrebleListener(this, this@SuperBassEffectFragment))
        }

        initData()
    }

    private class SuperBassEchoListener(
        private val binding: FragmentEffectSuperBassBinding,
        private val fragment: SuperBassEffectFragment,
    ) : DiscreteSeekBar.OnProgressChangeListener {

        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            // The counter shows raw bar progress. For bass and treble that is the 0..100 position,
            // not the effect value sent on release.
            binding.echoCounter.text = seekBar.progress.toString()
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {}
        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
            // Only the value at the end of a drag reaches the host; moving the bar during the drag
            // sends nothing.
            fragment.onChangeEcho.invoke(seekBar.progress.toString())
        }
    }

    private class SuperBassBassListener(
        private val binding: FragmentEffectSuperBassBinding,
        private val fragment: SuperBassEffectFragment,
    ) : DiscreteSeekBar.OnProgressChangeListener {

        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            binding.bassCounter.text = seekBar.progress.toString()
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {}
        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
            // Seek bar 0..100 maps back to the effect value -100..100
            fragment.onChangeBass.invoke(((seekBar.progress - 50) * 2).toString())
        }
    }

    private class SuperBassTrebleListener(
        private val binding: FragmentEffectSuperBassBinding,
        private val fragment: SuperBassEffectFragment,
    ) : DiscreteSeekBar.OnProgressChangeListener {

        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            binding.trebleCounter.text = seekBar.progress.toString()
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {}
        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
            // Seek bar 0..100 maps back to the effect value -100..100
            fragment.onChangeTreble.invoke(((seekBar.progress - 50) * 2).toString())

        }
    }

    /**
     * Empty click listeners make the header, content, sections and tab row clickable, so the panel
     * takes taps on them instead of the views behind it. Each of the three tab buttons shows its
     * own section and hides the other two.
     */
    private fun handleOnClick() {
        binding.apply {
            rlHeader.setOnClickListener {}

            rlContent.setOnClickListener {}

            lnCloseEffect.setOnClickListener {
                onHide.invoke()
            }

            btnCloseEffect.setOnClickListener {
                onHide.invoke()
            }

            btnEchoSuperbass.setOnClickListener {
                rlEchoSuperbass.visibility = View.VISIBLE
                rlBassSuperbass.visibility = View.GONE
                rlTrebleSuperbass.visibility = View.GONE
            }

            btnBassSuperbass.setOnClickListener {
                rlEchoSuperbass.visibility = View.GONE
                rlBassSuperbass.visibility = View.VISIBLE
                rlTrebleSuperbass.visibility = View.GONE
            }

            btnTrebleSuperbass.setOnClickListener {
                rlEchoSuperbass.visibility = View.GONE
                rlBassSuperbass.visibility = View.GONE
                rlTrebleSuperbass.visibility = View.VISIBLE
            }

            rlEchoSuperbass.setOnClickListener {}
            rlBassSuperbass.setOnClickListener {}
            rlTrebleSuperbass.setOnClickListener {}
            lnTab.setOnClickListener {}

        }

    }

    /**
     * ECHO, BASS and TREBLE must each hold an integer string, or the !! and toInt calls throw.
     * Example: BASS 40 gives 40/2+50 = 70 on the bar, and releasing at 70 sends (70-50)*2 = 40. An
     * odd value such as 41 also lands on 70, so it comes back as 40.
     */
    private fun setValueEchoBassTreble(audioEffect: AudioEffect) {
        binding.apply {
            seekBarEcho.max = 100
            seekBarEcho.progress = audioEffect.parameters["ECHO"]!!.toInt()
            echoCounter.text = audioEffect.parameters["ECHO"]
            // Bass and treble values -100..100 are shown on a 0..100 seek bar
            seekbarBass.max = 100
            // Integer division truncates toward zero, so -35 gives -17 + 50 = 33 on the bar.
            seekbarBass.progress = audioEffect.parameters["BASS"]!!.toInt() / 2 + 50
            bassCounter.text = (audioEffect.parameters["BASS"]!!.toInt() / 2 + 50).toString()
            seekBarTreble.max = 100
            seekBarTreble.progress = audioEffect.parameters["TREBLE"]!!.toInt() / 2 + 50
            trebleCounter.text = (audioEffect.parameters["TREBLE"]!!.toInt() / 2 + 50).toString()
        }
    }

    /**
     * Checks every effect in the map and loads any whose name is SUPERBASS. If none matches, it
     * stores superBassOld or a new default under its name, loads that, and calls
     * onRemoveOtherEffect. That callback therefore runs only when superbass is newly added, not
     * when it was already present.
     */
    fun initData() {
        var isSuperBassExist = false
        recording?.newEffects?.effects?.keys?.forEach{
            val audioEffect = recording?.newEffects?.effects?.get(it)
            if(audioEffect?.name == "SUPERBASS") {
                isSuperBassExist = true
                setValueEchoBassTreble(audioEffect)
            }
        }
        if(!isSuperBassExist) {
            var audioEffect: AudioEffect?
            if(superBassOld == null) {
                // The default starts with bass 40 (bar 70), treble 0 (bar 50) and echo 50.
                audioEffect = AudioEffect().apply {
                    name = "SUPERBASS"
                    type = "VOCAL"
                    preset = "DEFAULT"
                    parameters["BASS"] = "40"
                    parameters["TREBLE"] = "0"
                    parameters["ECHO"] = "50"
                }
                recording?.newEffects?.effects?.put(audioEffect.name, audioEffect)
            } else {
                audioEffect = superBassOld
                recording?.newEffects?.effects?.put(audioEffect.name, audioEffect)
            }
            setValueEchoBassTreble(audioEffect)
            onRemoveOtherEffect.invoke()
        }
    }

    override fun subscribeUI() {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the panel has lost its host's recording and callbacks: it closes,
        // and the host opens a new one when its effect is chosen again.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * Injection happens on attach, so factory is set before onCreate runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent.inject(this)
    }
}
