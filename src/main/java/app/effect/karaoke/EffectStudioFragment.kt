/*
 * Shows a panel for a recording's STUDIO vocal effect, where the user picks a sex, one of three
 * voice types and an echo level. Tick icons show the current choice, and each pick goes to the
 * host through the constructor callbacks. The echo value is sent as text only when the slider is
 * released. initViews wires the clicks and the slider first, then initData either restores the
 * ticks from the recording's STUDIO effect or adds one when the recording has none.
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
import app.ui.binding.EffectStudioBinding
import javax.inject.Inject
import stream.client.model.AudioEffect
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/**
 * initData writes into the effects map reached through recording. studioOld is used only when that
 * map holds no STUDIO effect.
 */
class EffectStudioFragment(
        private val recording: Recording?,
        private val studioOld: AudioEffect?,
        private val userGender: String,
        val onChangeEcho: (String) -> Unit,
        private val onRemoveOtherEffect: () -> Unit,
        private val onMaleSelect: () -> Unit,
        private val onFemaleSelect: () -> Unit,
        private val onTramSelect: () -> Unit,
        private val onTrungTinhSelect: () -> Unit,
        private val onThanhSelect: () -> Unit,
        private val onHide: () -> Unit
) : BaseFragment<EffectStudioBinding>() {

    /**
     * This form has no recording, an empty userGender and callbacks that do nothing. When it is
     * rebuilt from saved state, onCreate removes it.
     */
    constructor() : this(null, null, "", {}, {}, {}, {}, {}, {}, {}, {})

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override val bindingInflater: (LayoutInflater) -> EffectStudioBinding
        get() = EffectStudioBinding::inflate

    /**
     * Moves the tick without calling the host, so initData can show the stored choice without
     * reporting it back as a new pick.
     */
    private fun femaleSelect() {
        binding.run {
            tickMale.visibility = View.GONE
            tickFemale.visibility = View.VISIBLE
        }
    }

    /**
     * Called from both female views, so the tick and the host callback stay in step.
     */
    fun female() {
        femaleSelect()
        onFemaleSelect()
    }

    /**
     * The empty listeners make these containers clickable, so taps inside the panel stop there and
     * do not reach views behind it. Only the two close controls call onHide.
     */
    private fun handleOnClick() {
        binding.run {
            rlHeader.setOnClickListener {}
            rlContent.setOnClickListener {}
            lnCloseEffect.setOnClickListener { onHide() }
            btnCloseEffect.setOnClickListener { onHide() }
            lnGender.setOnClickListener {}
            lnVoice.setOnClickListener {}
            rlEchoStudio.setOnClickListener {}
            lnTab.setOnClickListener {}
            // Each tab button shows exactly one of the three sections and hides the other two.
            btnVoice.setOnClickListener {
                lnGender.visibility = View.GONE
                lnVoice.visibility = View.VISIBLE
                rlEchoStudio.visibility = View.GONE
            }
            btnGender.setOnClickListener {
                lnGender.visibility = View.VISIBLE
                lnVoice.visibility = View.GONE
                rlEchoStudio.visibility = View.GONE
            }
            btnEchoStudio.setOnClickListener {
                lnGender.visibility = View.GONE
                lnVoice.visibility = View.GONE
                rlEchoStudio.visibility = View.VISIBLE
            }
            rlMale.setOnClickListener { male() }
            male.setOnClickListener { male() }
            rlFemale.setOnClickListener { female() }
            female.setOnClickListener { female() }

            rlTram.setOnClickListener { tram() }
            tram.setOnClickListener { tram() }
            rlTrungTinh.setOnClickListener { trungTinh() }
            trungTinh.setOnClickListener { trungTinh() }
            rlThanh.setOnClickListener { thanh() }
            thanh.setOnClickListener { thanh() }
        }
    }

    private fun maleSelect() {
        binding.run {
            tickMale.visibility = View.VISIBLE
            tickFemale.visibility = View.GONE
        }
    }

    /**
     * Moves the tick first, then tells the host.
     */
    fun male() {
        maleSelect()
        onMaleSelect()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the panel has lost its host's recording and callbacks: it closes,
        // and the host opens a new one when its effect is chosen again.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting on attach fills factory before onCreate runs.
        AppComponentHolder.appComponent.inject(this@EffectStudioFragment)
    }

    /**
     * Scans the effects map for entries named STUDIO. If none is found, it falls back to studioOld
     * or to a new default effect.
     */
    fun initData() {
        var hasStudioEffect = false
        // Every STUDIO entry found updates the ticks and slider, so if there are several, the last
        // one visited decides what is shown.
        recording?.newEffects?.effects?.keys?.iterator()?.forEach {
            val effect = recording?.newEffects?.effects?.get(it)
            if (effect?.name == "STUDIO") {
                hasStudioEffect = true
                // A SEX or VOICETYPE value other than the ones listed leaves that group's ticks as
                // they are.
                if (effect.parameters?.get("SEX") == "MALE") {
                    maleSelect()
                }
                if (effect.parameters?.get("SEX") == "FEMALE") {
                    femaleSelect()
                }
                if (effect.parameters?.get("VOICETYPE") == "LOW") {
                    tramSelect()
                }
                if (effect.parameters?.get("VOICETYPE") == "MID") {
                    trungtinhSelect()
                }
                if (effect.parameters?.get("VOICETYPE") == "HIGH") {
                    thanhSelect()
                }
                // For example, ECHO "35" gives progress 35 out of 100 and the label "35".
                binding.seekBarEcho.max = 100
                binding.seekBarEcho.progress = effect.parameters?.get("ECHO")!!.toInt()
                binding.echoCounter.text = effect.parameters["ECHO"]
            }
        }
        if (!hasStudioEffect) {

            if (studioOld == null) {
                val effect = AudioEffect()
                effect.name = "STUDIO"
                effect.type = "VOCAL"
                effect.preset = "DEFAULT"

                // Only the exact text "male" gives MALE. Anything else, including an empty string,
                // gives FEMALE.
                if (userGender == "male") {
                    effect.parameters["SEX"] = "MALE"
                } else {
                    effect.parameters["SEX"] = "FEMALE"
                }
                effect.parameters["VOICETYPE"] = "MID"
                effect.parameters["ECHO"] = "50"
                // The new effect is keyed by its name, STUDIO, so a later initData run finds it.
                recording?.newEffects?.effects?.put(effect.name, effect)
            } else {
                // Puts studioOld back under its own name, then asks the host to drop any other
                // effects.
                recording?.newEffects?.effects?.put(studioOld.name, studioOld)
                onRemoveOtherEffect()
            }
        }
    }

    override fun initViews() {
        // The clicks and the slider listener are set before initData, and all of them need binding
        // to exist first.
        handleOnClick()
        binding.run {
            seekBarEcho.setOnProgressChangeListener(object :
                    DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                        seekBar: DiscreteSeekBar,
                        value: Int,
                        fromUser: Boolean
                ) {
                    // The label follows every progress change while the thumb moves.
                    echoCounter.text = seekBar.progress.toString()
                }

                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}
                // The host gets one echo value, as text, only when the touch ends.
                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                    onChangeEcho(seekBar.progress.toString())
                }
            })
        }
        initData()
    }

    override fun subscribeUI() {
    }

    /**
     * initData shows VOICETYPE LOW with this tick, MID with trungtinhSelect and HIGH with
     * thanhSelect.
     */
    private fun tramSelect() {
        binding.run {
            tickTram.visibility = View.VISIBLE
            tickTrungtinh.visibility = View.GONE
            tickThanh.visibility = View.GONE
        }
    }

    /**
     * Private, unlike male and female, so it can only be reached through the two tram views.
     */
    private fun tram() {
        tramSelect()
        onTramSelect()
    }

    private fun trungtinhSelect() {
        binding.run {
            tickTram.visibility = View.GONE
            tickTrungtinh.visibility = View.VISIBLE
            tickThanh.visibility = View.GONE
        }
    }

    private fun trungTinh() {
        trungtinhSelect()
        onTrungTinhSelect()
    }

    private fun thanhSelect() {
        binding.run {
            tickTram.visibility = View.GONE
            tickTrungtinh.visibility = View.GONE
            tickThanh.visibility = View.VISIBLE
        }
    }

    /**
     * Moves the tick, then calls onThanhSelect, in the same order as the other picks.
     */
    private fun thanh() {
        thanhSelect()
        onThanhSelect()
    }
}
