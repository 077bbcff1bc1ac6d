/*
 * Shows a karaoke effect panel with five sliders (echo, bass, treble, warm, thick), fills them
 * from the recording's KARAOKE effect and reports the user's settings back to the host. initViews
 * attaches a listener to each slider and then calls initData. initData reads
 * recording.newEffects.effects, and if no KARAOKE entry is found it stores a saved or default
 * effect there. While a slider is dragged, its listener updates only the counter text; the host
 * callback runs once, when the finger lifts. Warm and thick are enabled only when isVipUser is
 * true, and bass and treble are stored from -100 to 100 but shown on a 0 to 200 bar.
 */
package app.effect.karaoke

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.EffectKaraokeBinding
import app.model.Recording
import app.di.AppComponentHolder
import app.inject.fragment.BaseFragment
import stream.client.model.AudioEffect
import javax.inject.Inject
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/**
 * The host passes the recording to edit, the VIP flag, a previously saved karaoke effect and one
 * callback per slider. Each callback receives the value in the effect's own units, not the raw bar
 * position. onHide runs from either close control.
 */
class KaraokeEffectFragment constructor(
    private val recording: Recording?,
    private val isVipUser: Boolean?,
    private val karaokeOld: AudioEffect?,
    private val onChangeEcho: ((Int) -> Unit),
    private val onChangeBass: ((Int) -> Unit),
    private val onChangeTreble: ((Int) -> Unit),
    private val onChangeWarm: ((Int) -> Unit),
    private val onChangeThick: ((Int) -> Unit),
    private val onHide: (() -> Unit)
) : BaseFragment<EffectKaraokeBinding>() {

    /**
     * With this constructor the callbacks do nothing and initData finds no recording, so the panel
     * keeps only the default slider values.
     */
    constructor() : this(null, null, null, {}, {}, {}, {}, {}, {})

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Echo uses the bar position directly, 0 to 100, for both the counter and the callback. The
     * callback fires on release, so the host receives one value per drag rather than one per step.
     */
    private class EchoSeekListener(
        val binding: EffectKaraokeBinding,
        val fragment: KaraokeEffectFragment
    ) :
        DiscreteSeekBar.OnProgressChangeListener {

        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            val progress = seekBar.progress
            binding.echoCounter.text = progress.toString()
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {}

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
            val progress = seekBar.progress
            fragment.onChangeEcho.invoke(progress)
        }
    }

    private class BassSeekListener(
        val binding: EffectKaraokeBinding,
        val fragment: KaraokeEffectFragment
    ) :
        DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            // Converts the 0 to 200 bar position back to the -100 to 100 bass value; for example,
            // position 120 shows 20 and position 0 shows -100.
            val progress = seekBar.progress - 100
            binding.bassCounter.text = progress.toString()

        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
            val progress = seekBar.progress
            // Sends the same shifted value the counter shows, so the host never sees the raw bar
            // position.
            fragment.onChangeBass.invoke(progress - 100)
        }
    }

    private class TrebleSeekListener(
        val binding: EffectKaraokeBinding,
        val fragment: KaraokeEffectFragment
    ) :
        DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            // Same offset as bass: position 100 is a neutral 0 and position 200 is 100.
            val progress = seekBar.progress - 100
            binding.trebleCounter.text = progress.toString()

        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
            val progress = seekBar.progress - 100
            fragment.onChangeTreble.invoke(progress)
        }
    }

    private class WarmSeekListener(
        val binding: EffectKaraokeBinding,
        val fragment: KaraokeEffectFragment
    ) :
        DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            // Warm has no offset, so the bar position 0 to 100 is the value.
            val progress = seekBar.progress
            binding.warmCounter.text = progress.toString()
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
            val progress = seekBar.progress
            fragment.onChangeWarm.invoke(progress)
        }
    }

    private class ThickSeekListener(
        val binding: EffectKaraokeBinding,
        val fragment: KaraokeEffectFragment
    ) :
        DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            // Thick, like warm, uses the bar position directly.
            val progress = seekBar.progress
            binding.thickCounter.text = progress.toString()
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
            val progress = seekBar.progress
            fragment.onChangeThick.invoke(progress)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the panel has lost its host's recording and callbacks: it closes,
        // and the host opens a new one when its effect is chosen again.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs on attach, which comes before onCreate and before any view exists.
        AppComponentHolder.appComponent.inject(this)
    }

    private fun btnEchoKaraoke() {
        // Shows the echo row and hides the other four. Each of the five tab methods does the same
        // for its own row, so exactly one row is visible after any tab click.
        binding.rlEchoKaraoke.visibility = View.VISIBLE
        binding.rlBassKaraoke.visibility = View.GONE
        binding.rlTrebleKaraoke.visibility = View.GONE
        binding.rlWarmKaraoke.visibility = View.GONE
        binding.rlThickKaraoke.visibility = View.GONE
    }

    private fun btnBassKaraoke() {
        binding.rlBassKaraoke.visibility = View.VISIBLE
        binding.rlEchoKaraoke.visibility = View.GONE
        binding.rlTrebleKaraoke.visibility = View.GONE
        binding.rlWarmKaraoke.visibility = View.GONE
        binding.rlThickKaraoke.visibility = View.GONE
    }

    private fun btnTrebleKaraoke() {
        binding.rlTrebleKaraoke.visibility = View.VISIBLE
        binding.rlEchoKaraoke.visibility = View.GONE
        binding.rlBassKaraoke.visibility = View.GONE
        binding.rlWarmKaraoke.visibility = View.GONE
        binding.rlThickKaraoke.visibility = View.GONE
    }

    private fun btnWarmKaraoke() {
        binding.rlWarmKaraoke.visibility = View.VISIBLE
        binding.rlEchoKaraoke.visibility = View.GONE
        binding.rlTrebleKaraoke.visibility = View.GONE
        binding.rlBassKaraoke.visibility = View.GONE
        binding.rlThickKaraoke.visibility = View.GONE
    }

    private fun btnThickKaraoke() {
        binding.rlThickKaraoke.visibility = View.VISIBLE
        binding.rlEchoKaraoke.visibility = View.GONE
        binding.rlTrebleKaraoke.visibility = View.GONE
        binding.rlBassKaraoke.visibility = View.GONE
        binding.rlWarmKaraoke.visibility = View.GONE
    }

    override val bindingInflater: (LayoutInflater) -> EffectKaraokeBinding
        get() = EffectKaraokeBinding::inflate

    fun initData(removeOtherEffect: () -> Unit) {
        // A null VIP flag counts as non-VIP. The result also decides whether warm and thick
        // defaults are written into a new or existing effect.
        val started = if (isVipUser != null && isVipUser == true) {
            binding.imgThickVip.visibility = View.GONE
            binding.imgWarmVip.visibility = View.GONE
            binding.seekBarThick.isEnabled = true
            binding.seekBarWarm.isEnabled = true
            true
        } else {
            binding.imgThickVip.visibility = View.VISIBLE
            binding.imgWarmVip.visibility = View.VISIBLE
            binding.seekBarThick.isEnabled = false
            binding.seekBarWarm.isEnabled = false
            false
        }

        var hasKaraokeEffect = false

        // Matches entries by the effect's name field, not by map key. A null recording or effect
        // map gives an empty set, so the loop is skipped.
        for (key in recording?.newEffects?.effects?.keys ?: mutableSetOf()) {
            val audioEffect = recording?.newEffects?.effects?.get(key)
            if (audioEffect?.name == "KARAOKE") {
                hasKaraokeEffect = true
                setValueEchoBassTreble(audioEffect)
                if (started) {
                    // A missing WARM starts the bar at 50 and stores "50" in the entry held under
                    // the "KARAOKE" key. The counter then reads WARM back from the matched effect.
                    binding.seekBarWarm.max = 100
                    if (audioEffect.parameters["WARM"] != null) {
                        binding.seekBarWarm.progress =
                            audioEffect.parameters["WARM"]?.toInt() ?: 0
                    } else {
                        binding.seekBarWarm.progress = 50
                        recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put(
                            "WARM", "50"
                        )
                    }
                    binding.warmCounter.text = audioEffect.parameters["WARM"]

                    binding.seekBarThick.max = 100
                    // A missing THICK defaults to 20 in the same way. The bar is then set again
                    // from the stored value so it matches what was written.
                    if (audioEffect.parameters["THICK"] != null) {
                        binding.seekBarThick.progress =
                            audioEffect.parameters["THICK"]?.toInt() ?: 0
                    } else {
                        binding.seekBarThick.progress = 20
                        recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put(
                            "THICK", "20"
                        )
                    }
                    binding.seekBarThick.progress =
                        audioEffect.parameters["THICK"]?.toInt() ?: 0
                    binding.thickCounter.text =
                        audioEffect.parameters["THICK"]
                } else {
                    // For non-VIP users, the counters show 0 and the disabled bars stay unchanged.
                    // Any stored WARM or THICK values are left as they are.
                    binding.warmCounter.text = "0"
                    binding.thickCounter.text = "0"
                }
            }
        }
        // This runs only when no KARAOKE effect exists yet. It is also the only case in which
        // removeOtherEffect runs, so the other effects are cleared only when karaoke is first
        // applied.
        if (!hasKaraokeEffect) {
            if (karaokeOld == null) {
                // The new default is bass 20, treble 20 and echo 80, which fill the bars at
                // positions 120, 120 and 80. Warm 50 and thick 20 are added only for VIP users.
                val audioEffect = AudioEffect()
                audioEffect.name = "KARAOKE"
                audioEffect.type = "VOCAL"
                audioEffect.preset = "DEFAULT"
                audioEffect.parameters.put("BASS", "20")
                audioEffect.parameters.put("TREBLE", "20")
                audioEffect.parameters.put("ECHO", "80")
                if (started) {
                    audioEffect.parameters.put("WARM", "50")
                    audioEffect.parameters.put("THICK", "20")
                }
                // If the recording or its effect map is null, nothing is stored, but the sliders
                // still show the defaults.
                recording?.newEffects?.effects?.put(audioEffect.name, audioEffect)
                setValueEchoBassTreble(audioEffect)
            } else {
                // The saved effect is stored under its own name as the key, and its values are
                // shown instead of the defaults.
                recording?.newEffects?.effects?.put(karaokeOld.name, karaokeOld)
                setValueEchoBassTreble(karaokeOld)
            }

            removeOtherEffect.invoke()
        }
    }

    private fun setValueEchoBassTreble(newEffect: AudioEffect) {
        // A missing ECHO gives bar position 0, and the counter text is set to null.
        binding.seekBarEcho.max = 100
        binding.seekBarEcho.progress = newEffect.parameters["ECHO"]?.toInt() ?: 0
        binding.echoCounter.text = newEffect.parameters["ECHO"]

        // Bass and treble go from -100 to 100, shown on the seek bar shifted by 100
        binding.seekbarBass.max = 200
        // BASS and TREBLE must be present and hold integer text. A missing value throws on the
        // non-null assertion, and non-numeric text throws in toInt. For example, BASS "-30" sets
        // position 70 and counter "-30".
        binding.seekbarBass.progress = newEffect.parameters["BASS"]!!.toInt() + 100
        binding.bassCounter.text = newEffect.parameters["BASS"]!!.toInt().toString()

        binding.seekBarTreble.max = 200
        binding.seekBarTreble.progress = newEffect.parameters["TREBLE"]!!.toInt() + 100
        binding.trebleCounter.text = newEffect.parameters["TREBLE"]!!.toInt().toString()
    }

    override fun initViews() {
        // Listeners are attached before initData sets the bars, so the counters and callbacks are
        // wired to the same bars that initData fills.
        binding.seekBarEcho.setOnProgressChangeListener(EchoSeekListener(binding, this))
        binding.seekbarBass.setOnProgressChangeListener(BassSeekListener(binding, this))
        binding.seekBarTreble.setOnProgressChangeListener(TrebleSeekListener(binding, this))

        binding.seekBarWarm.setOnProgressChangeListener(WarmSeekListener(binding, this))
        binding.seekBarThick.setOnProgressChangeListener(ThickSeekListener(binding, this))
        // These empty click handlers make the panel's containers clickable, so taps on them are
        // consumed instead of reaching the views behind the panel.
        binding.rlContent.setOnClickListener { }
        binding.rlHeader.setOnClickListener { }
        binding.lnCloseEffect.setOnClickListener {
            onHide.invoke()
        }
        binding.btnCloseEffect.setOnClickListener { onHide.invoke() }
        binding.btnEchoKaraoke.setOnClickListener { btnEchoKaraoke() }
        binding.btnBassKaraoke.setOnClickListener { btnBassKaraoke() }
        binding.btnTrebleKaraoke.setOnClickListener { btnTrebleKaraoke() }
        binding.btnWarmKaraoke.setOnClickListener { btnWarmKaraoke() }
        binding.btnThickKaraoke.setOnClickListener { btnThickKaraoke() }
        binding.rlEchoKaraoke.setOnClickListener { }
        binding.rlBassKaraoke.setOnClickListener { }
        binding.rlTrebleKaraoke.setOnClickListener { }
        binding.rlWarmKaraoke.setOnClickListener { }
        binding.rlThickKaraoke.setOnClickListener { }
        binding.lnTab.setOnClickListener {  }

        // Passes a no-op, so the first karaoke application from here clears no other effects.
        initData {}
    }

    override fun subscribeUI() {
    }
}
