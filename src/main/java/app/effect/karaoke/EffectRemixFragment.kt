/*
 * Shows a panel for a recording's "REMIX" audio effect, with a flanger-type picker and echo, bass
 * and treble seek bars, and passes every user change to callbacks supplied by the host. initViews
 * wires the click and seek-bar listeners, then initData finds the REMIX entry in the recording's
 * effect map. If there is none, initData inserts remixOld or a default REMIX effect, then copies
 * the effect's values onto the controls. The fragment writes to the recording only when it inserts
 * that missing entry; later edits reach the host only through the callbacks.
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
import app.ui.binding.EffectRemixBinding
import stream.client.model.AudioEffect
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import javax.inject.Inject

class EffectRemixFragment(
    private val recording: Recording?,
    private val remixOld: AudioEffect?,
    private val onRemoveOtherEffect: () -> Unit,
    private val onChangeEcho: (String) -> Unit,
    private val onChangeBass: (String) -> Unit,
    private val onChangeTreble: (String) -> Unit,
    private val onChangeSoft: () -> Unit,
    private val onChangeClassic: () -> Unit,
    private val onChangeSlowBass: () -> Unit,
    private val onHide: () -> Unit
) : BaseFragment<EffectRemixBinding>() {

    /**
     * Gives a null recording and no-op callbacks so the system can re-create the fragment without
     * arguments, and onCreate then removes such a re-created instance.
     */
    constructor() : this(null, null, {}, {}, {}, {}, {}, {}, {}, {})

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override val bindingInflater: (LayoutInflater) -> EffectRemixBinding get() {
        return EffectRemixBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the panel has lost its host's recording and callbacks: it closes,
        // and the host opens a new one when its effect is chosen again.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects in onAttach, so injected fields are set before onCreate and the views are built.
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Checks every entry by its name, not its key, so if several entries are named REMIX, each one
     * updates the controls and the last one shown wins; recordingCount is used only as a found
     * flag.
     */
    fun initData() {
        var recordingCount = 0
        (recording?.newEffects?.effects?.keys)?.forEach { it ->
            val audioEffectChild = recording?.newEffects?.effects?.get(it)

            if (audioEffectChild?.name == "REMIX") {
                recordingCount = 1
                // If FLANGERTYPE matches none of the three values, no tick is changed and the
                // layout's default stays.
                if (audioEffectChild.parameters.get("FLANGERTYPE") == "SOFTFLANGER") {
                    softSelect()
                }
                if (audioEffectChild.parameters.get("FLANGERTYPE") == "CLASSICFLANGER") {
                    classicSelect()
                }
                if (audioEffectChild.parameters.get("FLANGERTYPE") == "SLOWBASSFLANGER") {
                    slowBassSelect()
                }

                // ECHO, BASS and TREBLE must all be present and numeric, or the !! and toInt calls
                // throw.
                setValueEchoBassTreble(audioEffectChild)
            }
        }

        // Also taken when recording is null; the controls still show remixOld or the default, but
        // every put is skipped.
        if (recordingCount == 0) {
            var audioEffect: AudioEffect?
            if (remixOld == null) {
                audioEffect = AudioEffect()
                audioEffect.name = "REMIX"
                audioEffect.type = "VOCAL"
                audioEffect.preset = "DEFAULT"
                val parameters = audioEffect.parameters
                parameters["FLANGERTYPE"] = "CLASSICFLANGER"
                parameters["BASS"] = "0"
                parameters["TREBLE"] = "0"
                parameters["ECHO"] = "40"
                recording?.newEffects?.effects?.put(audioEffect.name, audioEffect)
            } else {
                audioEffect = remixOld
                recording?.newEffects?.effects?.put(remixOld.name, remixOld)
            }

            setValueEchoBassTreble(audioEffect)
            when (audioEffect.parameters.get("FLANGERTYPE")) {
                "SOFTFLANGER" -> softSelect()
                "CLASSICFLANGER" -> classicSelect()
                "SLOWBASSFLANGER" -> slowBassSelect()
            }

            // Called only when a REMIX entry had to be added, after it is in the map.
            onRemoveOtherEffect()
        }
    }

    /**
     * The empty listeners make those containers clickable, so taps on them are handled there and
     * don't reach the views beneath.
     */
    private fun handleOnClick() {
        binding.apply {
            rlHeader.setOnClickListener { }
            rlContent.setOnClickListener { }
            lnCloseEffect.setOnClickListener {
                onHide()
            }
            btnCloseEffect.setOnClickListener {
                onHide()
            }
            // Each flanger row first moves the tick locally and then tells the host, which updates
            // the stored effect.
            rlSoft.setOnClickListener {
                softSelect()
                onChangeSoft()
            }
            rlClassic.setOnClickListener {
                classicSelect()
                onChangeClassic()
            }
            rlSlowbass.setOnClickListener {
                slowBassSelect()
                onChangeSlowBass()
            }
            // The four tab buttons each show exactly one of the four panes and hide the other
            // three.
            btnFlangerType.setOnClickListener {
                lnFlangerType.visibility = View.VISIBLE

                rlEchoRemix.visibility = View.GONE
                rlBassRemix.visibility = View.GONE
                rlTrebleRemix.visibility = View.GONE
            }
            btnEchoRemix.setOnClickListener {
                lnFlangerType.visibility = View.GONE

                rlEchoRemix.visibility = View.VISIBLE
                rlBassRemix.visibility = View.GONE
                rlTrebleRemix.visibility = View.GONE

            }
            btnBassRemix.setOnClickListener {
                lnFlangerType.visibility = View.GONE

                rlEchoRemix.visibility = View.GONE
                rlBassRemix.visibility = View.VISIBLE
                rlTrebleRemix.visibility = View.GONE
            }
            btnTrebleRemix.setOnClickListener {
                lnFlangerType.visibility = View.GONE

                rlEchoRemix.visibility = View.GONE
                rlBassRemix.visibility = View.GONE
                rlTrebleRemix.visibility = View.VISIBLE
            }
            lnFlangerType.setOnClickListener {  }
            rlEchoRemix.setOnClickListener {  }
            rlBassRemix.setOnClickListener {  }
            rlTrebleRemix.setOnClickListener {  }

            lnTab.setOnClickListener {  }
        }

    }

    override fun initViews() {
        handleOnClick()
        binding.apply {
            seekBarEcho.setOnProgressChangeListener(object :
                DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean
                ) {
                    // The counter shows the raw 0..100 progress, even while it changes from code
                    // in setValueEchoBassTreble.
                    echoCounter.text = seekBar.progress.toString()
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                    // Reports only when the drag ends, so a drag sends one value and setting
                    // progress from code sends none; echo is passed unscaled.
                    onChangeEcho(seekBar.progress.toString())
                }
            })
            seekbarBass.setOnProgressChangeListener(object :
                DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean
                ) {
                    bassCounter.text = seekBar.progress.toString()
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                    // Maps 0..100 back to the stored scale: progress 75 gives (75 - 50) * 2 = 50,
                    // and 0 gives -100.
                    onChangeBass(((seekBar.progress - 50) * 2).toString())
                }
            })
            seekBarTreble.setOnProgressChangeListener(object :
                DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean
                ) {
                    trebleCounter.text = seekBar.progress.toString()
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                    onChangeTreble(((seekBar.progress - 50) * 2).toString())
                }

            })
        }

        // Runs after the listeners are set, so the progress set from code also refreshes the
        // counters through onProgressChanged.
        initData()
    }

    override fun subscribeUI() {

    }

    private fun setValueEchoBassTreble(audioEffect: AudioEffect) {
        // Bass and treble are stored around zero; the seek bars show them halved and shifted by 50.
        binding.apply {
            seekBarEcho.max = 100
            seekBarEcho.progress = audioEffect.parameters["ECHO"]!!.toInt()
            echoCounter.text = audioEffect.parameters["ECHO"]
            seekbarBass.max = 100
            // Integer division truncates toward zero: BASS -31 gives -15 + 50 = 35, which the bass
            // listener turns back into -30, so odd stored values lose one step. Values beyond
            // -100..100 fall outside the bar's range.
            seekbarBass.progress = (audioEffect.parameters["BASS"]!!.toInt() / 2) + 50
            bassCounter.text = ((audioEffect.parameters["BASS"]!!.toInt() / 2) + 50).toString()
            seekBarTreble.max = 100
            seekBarTreble.progress = (audioEffect.parameters["TREBLE"]!!.toInt() / 2) + 50
            trebleCounter.text =
                ((audioEffect.parameters["TREBLE"]!!.toInt() / 2) + 50).toString()
        }

    }

    /**
     * Each of the three select helpers shows one tick and hides the other two, so at most one
     * flanger type looks chosen.
     */
    private fun softSelect() {
        binding.apply {
            tickSoft.visibility = View.VISIBLE
            tickClassic.visibility = View.GONE
            tickSlowbass.visibility = View.GONE
        }
    }

    private fun classicSelect() {
        binding.apply {
            tickSoft.visibility = View.GONE
            tickClassic.visibility = View.VISIBLE
            tickSlowbass.visibility = View.GONE
        }
    }

    private fun slowBassSelect() {
        binding.apply {
            tickSoft.visibility = View.GONE
            tickClassic.visibility = View.GONE
            tickSlowbass.visibility = View.VISIBLE
        }
    }
}
