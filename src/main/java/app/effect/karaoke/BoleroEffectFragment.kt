/*
 * A settings panel for a vocal effect on a recording, with three seekbars for echo, bass and
 * treble. When the views are set up, initData takes the recording's effect named "BOLERO", or else
 * stores the earlier effect or a default one, and loads the seekbars from it. Each counter follows
 * its seekbar while it is dragged, and the host's callback gets the new value only when the drag
 * ends. Echo passes through unchanged, while bass and treble are rescaled. Three tab buttons
 * choose which seekbar row is visible.
 */
package app.effect.karaoke

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponentHolder
import app.inject.fragment.BaseFragment
import app.model.Recording
import app.ui.binding.EffectBoleroBinding
import stream.client.model.AudioEffect
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import javax.inject.Inject

class BoleroEffectFragment(
    private val recording: Recording?,
    private val boleroOld: AudioEffect?,
    private val onRemoveOtherEffect: () -> Unit,
    private val onChangeEcho: (String) -> Unit,
    private val onChangeBass: (String) -> Unit,
    private val onChangeTreble: (String) -> Unit,
    private val onHide: () -> Unit,
) : BaseFragment<EffectBoleroBinding>() {

    /**
     * The no-argument form used when the system rebuilds the fragment leaves it with no recording,
     * no earlier effect and no-op callbacks, so onCreate removes it at once.
     */
    constructor() : this(null, null, {}, {}, {}, {}, {})

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override val bindingInflater: (LayoutInflater) -> EffectBoleroBinding
        get() = EffectBoleroBinding::inflate

    override fun subscribeUI() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the panel has lost its host's recording and callbacks: it closes,
        // and the host opens a new one when its effect is chosen again.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs on attach, before onCreate and before any view exists.
        AppComponentHolder.appComponent.inject(this)
    }

    override fun initViews() {
        handleOnClick()
        binding.seekBarEcho.setOnProgressChangeListener(object: DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                val progress = seekBar.progress
                binding.echoCounter.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}

            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                val progress = seekBar.progress
                // Echo is sent as the raw seekbar position with no rescaling, so position 60 is
                // sent as "60".
                onChangeEcho(progress.toString())
            }

        })

        binding.seekbarBass.setOnProgressChangeListener(object: DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                val progress = seekBar.progress
                binding.bassCounter.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}

            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                val progress = seekBar.progress
                // seekbar 0..100 maps back to a parameter value of -100..100
                onChangeBass(((progress - 50) * 2).toString())
            }

        })

        binding.seekBarTreble.setOnProgressChangeListener(object: DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                val progress = seekBar.progress
                binding.trebleCounter.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}

            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                val progress = seekBar.progress
                // Same inverse mapping as bass: position 75 becomes (75 - 50) * 2 = 50, and
                // position 0 becomes -100.
                onChangeTreble(((progress - 50) * 2).toString())
            }

        })
        // The listeners are installed first, then the seekbars are loaded with the stored values.
        initData()
    }

    //   xu ly va dien data vao effect

    fun initData() {
        // The scan covers every entry in the effects map. If more than one entry is named
        // "BOLERO", the last one visited fills the seekbars.
        var isEffectBolero = false
        for (title in recording?.newEffects?.effects?.keys.orEmpty()){
            recording?.newEffects?.effects?.get(title)?.takeIf { it.name == "BOLERO" }?.let {
                isEffectBolero = true
                setValueEchoBassTreble(it)
            }
        }

        if (!isEffectBolero){
            // Without an earlier effect, a fresh one gets defaults of bass 0, treble 0 and echo
            // 60, which show as bass and treble positions of 50 and an echo position of 60.
            val boleroAudio = if (boleroOld == null) {
                AudioEffect()
            } else boleroOld

            boleroAudio.apply {
                if (boleroOld == null) {
                    name = "BOLERO";
                    type = "VOCAL";
                    preset = "DEFAULT";
                    parameters.apply {
                        put("BASS", "0");
                        put("TREBLE", "0");
                        put("ECHO", "60");
                    }
                    // The effect is stored under its own name as the key, which replaces any entry
                    // with that key.
                    recording?.newEffects?.effects?.put(name, this);
                }else {
                    recording?.newEffects?.effects?.put(name, this);
                }
            }
            setValueEchoBassTreble(boleroAudio)
            // Runs only when the recording had no "BOLERO" effect, after the new one has been
            // stored.
            onRemoveOtherEffect()
        }
    }

    /**
     * Expects ECHO, BASS and TREBLE in parameters as integer strings; the !! and toInt() throw
     * when one is absent or not a number.
     */
    private fun setValueEchoBassTreble(boleroAudio: AudioEffect) {
        binding.seekBarEcho.apply {
            max = 100
            progress = boleroAudio.parameters["ECHO"]!!.toInt()
        }
        binding.echoCounter.text = boleroAudio.parameters["ECHO"]
        // bass and treble values of -100..100 are shown on a 0..100 seekbar
        binding.seekbarBass.apply {
            max = 100
            // Integer division drops odd values: a stored 51 gives 51 / 2 + 50 = 75, which is sent
            // back as 50.
            progress = boleroAudio.parameters["BASS"]!!.toInt() / 2 + 50
        }
        binding.bassCounter.text =
            (boleroAudio.parameters["BASS"]!!.toInt() / 2 + 50).toString()
        binding.seekBarTreble.apply {
            max = 100
            progress = boleroAudio.parameters["TREBLE"]!!.toInt() / 2 + 50
        }
        binding.trebleCounter.text = (boleroAudio.parameters["TREBLE"]!!.toInt() / 2 + 50).toString()
    }

    private fun handleOnClick() = binding.run {
        // An empty listener makes the view clickable, so taps on it are taken there and do not
        // reach views behind it.
        rlHeader.setOnClickListener {}
        rlContent.setOnClickListener {}
        lnCloseEffect.setOnClickListener {
            onHide()
        }
        btnCloseEffect.setOnClickListener {
            onHide()
        }
        // Each tab shows exactly one of the three rows and hides the other two.
        btnEchoBolero.setOnClickListener {
            rlEchoBolero.isVisible = true
            rlBassBolero.isVisible = false
            rlTrebleBolero.isVisible = false
        }
        btnBassBolero.setOnClickListener {
            rlEchoBolero.isVisible = false
            rlBassBolero.isVisible = true
            rlTrebleBolero.isVisible = false
        }
        btnTrebleBolero.setOnClickListener {
            rlEchoBolero.isVisible = false
            rlBassBolero.isVisible = false
            rlTrebleBolero.isVisible = true
        }
        lnTab.setOnClickListener {  }

    }


}
