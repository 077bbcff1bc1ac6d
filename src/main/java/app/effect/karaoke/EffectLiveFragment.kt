/*
 * Shows a panel of five sliders (echo, bass, treble, warm, thick) for a vocal effect named "LIVE"
 * on a recording, and reports slider changes to the host through the lambdas passed to the
 * constructor. initViews wires the tab buttons and slider listeners, then runs initData. initData
 * fills the sliders from the recording's LIVE effect if one exists, otherwise from liveOld,
 * otherwise from built-in defaults. In the last two cases it puts that effect into the recording's
 * effect map and calls onRemoveOtherEffect. Values travel as strings, and bass and treble bars are
 * shifted between a 0..100 bar and a -100..100 value.
 */
package app.effect.karaoke

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponentHolder
import app.inject.fragment.BaseFragment
import app.model.Recording
import app.ui.binding.EffectLiveBinding
import javax.inject.Inject
import stream.client.model.AudioEffect
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/**
 * The host supplies the recording to edit, an earlier LIVE effect to restore, and one callback per
 * slider plus one for closing; each slider callback receives the converted value as text.
 */
class EffectLiveFragment(
    private val recording: Recording?,
    private val liveOld: AudioEffect?,
    private val onRemoveOtherEffect: (() -> Unit),
    private val onChangeEcho: (echo: String) -> Unit,
    private val onChangeBass: (bass: String) -> Unit,
    private val onChangeTreble: (treble: String) -> Unit,
    private val onChangeWarm: (warm: String) -> Unit,
    private val onChangeThick: (thick: String) -> Unit,
    private val onHide: () -> Unit
) : BaseFragment<EffectLiveBinding>() {

    /**
     * No-argument form for the system to re-create the fragment: null recording, no liveOld and
     * do-nothing callbacks, so nothing reaches a host; onCreate then removes such an instance.
     */
    constructor() : this(null, null, {}, {}, {}, {}, {}, {}, {})

    /**
     * Filled by the inject call in onAttach, so it is unset until the fragment is attached.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory


    override val bindingInflater: (LayoutInflater) -> EffectLiveBinding get() {
        return EffectLiveBinding::inflate
    }

    override fun subscribeUI() {}

    /**
     * initData runs after the listeners are set, so its progress writes can reach
     * onProgressChanged, which only rewrites counter text; host callbacks sit in
     * onStopTrackingTouch.
     */
    override fun initViews() {
        handleOnClick()
        binding.apply {

            seekBarEcho.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean
                ) {
                    // Each counter follows every change but shows the raw bar position, even for
                    // bass and treble where the host gets a converted value.
                    echoCounter.text = "${seekBar.progress}"
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                    // The host hears of a change only once, when the drag ends, with the raw
                    // 0..100 position.
                    onChangeEcho("${seekBar.progress}")
                }

            })
            seekbarBass.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean
                ) {
                    bassCounter.text = "${seekBar.progress}"
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                    // Maps the bar back to -100..100: position 75 sends "50", position 0 sends
                    // "-100", position 50 sends "0".
                    onChangeBass("${(seekBar.progress - 50) * 2}")
                }

            })
            seekBarTreble.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean
                ) {
                    trebleCounter.text = "${seekBar.progress}"
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                    // Same conversion as bass: position 20 sends "-60".
                    onChangeTreble("${(seekBar.progress - 50) * 2}")
                }

            })
            seekBarWarm.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean
                ) {
                    warmCounter.text = "${seekBar.progress}"
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                    // Warm is stored unshifted, so position equals value.
                    onChangeWarm("${seekBar.progress}")
                }

            })
            seekBarThick.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean
                ) {
                    thickCounter.text = "${seekBar.progress}"
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                    // Thick is likewise sent as the raw position.
                    onChangeThick("${seekBar.progress}")
                }

            })

        }

        initData()

    }

    @SuppressLint("SetTextI18n")
    private fun handleOnClick() {
        binding.apply {
            // A click listener makes these views clickable, so taps on the panel are consumed here
            // and do not reach views underneath.
            rlHeader.setOnClickListener { }
            rlContent.setOnClickListener { }
            // Both close controls only ask the host to hide the panel; the fragment does not
            // remove itself.
            lnCloseEffect.setOnClickListener { onHide() }
            btnCloseEffect.setOnClickListener { onHide() }

            // Each tab shows exactly one of the five slider rows and hides the other four; adding
            // a slider means adding a row to every one of these blocks.
            btnEchoLive.setOnClickListener {
                rlEchoLive.visibility = View.VISIBLE
                rlBassLive.visibility = View.GONE
                rlTrebleLive.visibility = View.GONE
                rlWarmLive.visibility = View.GONE
                rlThickLive.visibility = View.GONE
            }
            btnBassLive.setOnClickListener {
                rlEchoLive.visibility = View.GONE
                rlBassLive.visibility = View.VISIBLE
                rlTrebleLive.visibility = View.GONE
                rlWarmLive.visibility = View.GONE
                rlThickLive.visibility = View.GONE
            }
            btnTrebleLive.setOnClickListener {
                rlEchoLive.visibility = View.GONE
                rlBassLive.visibility = View.GONE
                rlTrebleLive.visibility = View.VISIBLE
                rlWarmLive.visibility = View.GONE
                rlThickLive.visibility = View.GONE
            }
            btnWarmLive.setOnClickListener {
                rlEchoLive.visibility = View.GONE
                rlBassLive.visibility = View.GONE
                rlTrebleLive.visibility = View.GONE
                rlWarmLive.visibility = View.VISIBLE
                rlThickLive.visibility = View.GONE
            }
            btnThickLive.setOnClickListener {
                rlEchoLive.visibility = View.GONE
                rlBassLive.visibility = View.GONE
                rlTrebleLive.visibility = View.GONE
                rlWarmLive.visibility = View.GONE
                rlThickLive.visibility = View.VISIBLE
            }

            // Empty listeners again swallow taps on the rows and tab strip.
            rlEchoLive.setOnClickListener { }
            rlBassLive.setOnClickListener { }
            rlTrebleLive.setOnClickListener { }
            rlWarmLive.setOnClickListener { }
            rlThickLive.setOnClickListener { }
            lnTab.setOnClickListener { }

        }
    }

    // Bass and treble are stored as -100..100 and shown on a 0..100 bar.
    private fun EffectLiveBinding.setValueEchoBassTreble(eff: AudioEffect) {
        // Each `!!` throws if the effect lacks that key, and toInt throws on text that is not a
        // whole number.
        seekBarEcho.max = 100
        seekBarEcho.progress = eff.parameters["ECHO"]!!.toInt()
        echoCounter.text = eff.parameters["ECHO"]
        seekbarBass.max = 100
        // Halves then shifts: stored -100 gives 0, stored 0 gives 50. Integer division drops odd
        // remainders, so stored 33 shows 66, which the bass listener would send back as "32".
        seekbarBass.progress = eff.parameters["BASS"]!!.toInt() / 2 + 50
        bassCounter.text = (eff.parameters["BASS"]!!.toInt() / 2 + 50).toString()
        seekBarTreble.max = 100
        seekBarTreble.progress = eff.parameters["TREBLE"]!!.toInt() / 2 + 50
        trebleCounter.text =
            (eff.parameters["TREBLE"]!!.toInt() / 2 + 50).toString()
    }

    @SuppressLint("SetTextI18n")
    fun initData() {
        // Records whether any effect in the recording already carries the LIVE name.
        var isContainKey = false
        // Matches on the effect's name field, not its map key; if several match, the last one
        // visited decides the sliders.
        recording?.newEffects?.effects?.keys?.forEach {
            val eff = recording?.newEffects?.effects?.get(it)
            if (eff != null) {
                if (eff.name == "LIVE") {
                    isContainKey = true
                    binding.apply {
                        // The maximum is set before progress, so a stored value up to 100 is
                        // within range when assigned.
                        seekBarWarm.max = 100
                        seekBarWarm.progress =
                            eff.parameters["WARM"]!!.toInt()
                        warmCounter.text = eff.parameters["WARM"]
                        seekBarThick.max = 100
                        seekBarThick.progress =
                            eff.parameters["THICK"]!!.toInt()
                        thickCounter.text = eff.parameters["THICK"]

                        setValueEchoBassTreble(eff)
                    }
                }
            }
        }
        // Only a recording without a LIVE effect gets one added here.
        if (!isContainKey) {
            if (liveOld == null) {
                // Defaults: thick 100, echo 70, warm 50, bass and treble 0; the last two show at
                // bar position 50.
                val eff = AudioEffect()
                eff.name = "LIVE"
                eff.type = "VOCAL"
                eff.preset = "DEFAULT"
                eff.parameters["THICK"] = "100"
                eff.parameters["ECHO"] = "70"
                eff.parameters["WARM"] = "50"
                eff.parameters["BASS"] = "0"
                eff.parameters["TREBLE"] = "0"
                // With a null recording the defaults still fill the sliders, but nothing is
                // stored.
                recording?.newEffects?.effects?.put(eff.name, eff)
                binding.apply {
                    seekBarWarm.max = 100
                    seekBarWarm.progress = 50
                    warmCounter.text = "50"
                    seekBarThick.max = 100
                    seekBarThick.progress = 100
                    thickCounter.text = "100"

                    setValueEchoBassTreble(eff)
                }
            } else {
                // liveOld is keyed by its own name, which may differ from "LIVE".
                recording?.newEffects?.effects?.put(liveOld.name, liveOld)
                binding.apply {
                    seekBarWarm.max = 100
                    seekBarWarm.progress =
                        liveOld.parameters["WARM"]!!.toInt()
                    warmCounter.text = liveOld.parameters["WARM"]
                    seekBarThick.max = 100
                    seekBarThick.progress =
                        liveOld.parameters["THICK"]!!.toInt()
                    thickCounter.text = liveOld.parameters["THICK"]

                    setValueEchoBassTreble(liveOld)
                }

            }
            // Runs only when a LIVE effect was just added, not when the recording already held
            // one.
            onRemoveOtherEffect()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the panel has lost its host's recording and callbacks: it closes,
        // and the host opens a new one when its effect is chosen again.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Injection happens on attach, before onCreate and view setup.
        AppComponentHolder.appComponent.inject(this)
    }

}
