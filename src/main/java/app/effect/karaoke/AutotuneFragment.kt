/*
 * Shows the autotune panel for a recording. The user picks a key root and a major or minor mode
 * from two spinners, and one of three vibrato levels, and each choice goes to the host through the
 * lambdas passed to the constructor. initViews wires the click handlers and spinner listeners,
 * fills both option lists, and only then runs initData. initData restores saved autotune settings
 * or the song's key, or asks the host to fetch them. The fields chuam and amgiai hold the current
 * root and mode; both the spinner listeners and setValue write them, and the listeners always send
 * them joined as one string.
 */
package app.effect.karaoke

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.res.ColorRes
import app.model.Recording
import app.ui.binding.FragmentEffectAutotuneBinding
import app.di.AppComponentHolder
import app.inject.fragment.BaseFragment
import javax.inject.Inject

/**
 * The host supplies the recording and every callback here; each user choice leaves the panel only
 * through these lambdas.
 */
class AutotuneFragment(
    private val recording: Recording?,
    private val getBpmAndKeySong: () -> Unit,
    private val chuAmChange: (String) -> Unit,
    private val amGiaiChange: (String) -> Unit,
    private val vibrateLow: () -> Unit,
    private val vibrateMid: () -> Unit,
    private val vibrateHigh: () -> Unit,
    private val onHide: () -> Unit
) : BaseFragment<FragmentEffectAutotuneBinding>() {

    /**
     * No-arg form used when the system re-creates the fragment: it has no recording and no-op
     * callbacks, so onCreate removes a restored instance.
     */
    constructor() : this(null, {}, {}, {}, {}, {}, {}, {})

    /**
     * Set by the app component in onAttach; as lateinit it throws if read before injection.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Spinner options in display order; a spinner position indexes straight into this list, and
     * setValue maps a key back to a position with indexOf.
     */
    var categoriesCA: MutableList<String> = mutableListOf()
    var categoriesAG: MutableList<String> = mutableListOf()
    /**
     * These defaults equal the first entry of each list ("Auto", "M"), so before any selection the
     * joined value is "AutoM".
     */
    var chuam = "Auto"
    var amgiai = "M"

    /**
     * Every vibrato row and its icon share one handler, and both close controls call onHide.
     */
    private fun handleOnClick() {
        // Swallows clicks on the header and content areas
        binding.rlHeader.setOnClickListener {
        }
        binding.rlContent.setOnClickListener {
        }
        binding.lnCloseEffect.setOnClickListener {
            onHide()
        }
        binding.btnCloseEffect.setOnClickListener {
            onHide()
        }

        binding.rlVibrateLow.setOnClickListener {
            vibrateLow()
        }
        binding.vibrateLow.setOnClickListener {
            vibrateLow()
        }
        binding.rlVibrateMid.setOnClickListener {
            vibrateMid()
        }
        binding.vibrateMid.setOnClickListener {
            vibrateMid()
        }
        binding.rlVibrateHigh.setOnClickListener {
            vibrateHigh()
        }
        binding.vibrateHigh.setOnClickListener {
            vibrateHigh()
        }

        // The two tab buttons are exclusive: the active one gets the bgTextTabAutotune color and
        // the other white, and only the active tab's section is visible.
        binding.btnChuamAndAmgiai.setOnClickListener {
            binding.btnVibrato.setTextColor(ContextCompat.getColor(requireActivity(), ColorRes.white))
            binding.btnChuamAndAmgiai.setTextColor(ContextCompat.getColor(requireActivity(), ColorRes.bgTextTabAutotune))
            binding.lnChuamAndAmgiai.visibility = View.VISIBLE
            binding.lnVibrate.visibility = View.GONE
        }
        binding.btnVibrato.setOnClickListener {
            binding.btnVibrato.setTextColor(ContextCompat.getColor(requireActivity(), ColorRes.bgTextTabAutotune))
            binding.btnChuamAndAmgiai.setTextColor(ContextCompat.getColor(requireActivity(), ColorRes.white))
            binding.lnChuamAndAmgiai.visibility = View.GONE
            binding.lnVibrate.visibility = View.VISIBLE
        }
    }

    /**
     * Each vibrate method moves the tick mark and then notifies the host. The matching Select
     * method only moves the tick, so initData can restore saved state without invoking host
     * callbacks.
     */
    private fun vibrateHigh() {
        vibrateHighSelect()
        vibrateHigh.invoke()
    }

    /**
     * After any of these Select calls exactly one of the three ticks is visible.
     */
    private fun vibrateHighSelect() {
        binding.tickVibrateLow.visibility = View.GONE
        binding.tickVibrateMid.visibility = View.GONE
        binding.tickVibrateHigh.visibility = View.VISIBLE
    }

    private fun vibrateLow() {
        vibrateLowSelect()
        vibrateLow.invoke()
    }

    private fun vibrateLowSelect() {
        binding.tickVibrateLow.visibility = View.VISIBLE
        binding.tickVibrateMid.visibility = View.GONE
        binding.tickVibrateHigh.visibility = View.GONE
    }

    private fun vibrateMid() {
        vibrateMidSelect()
        vibrateMid.invoke()
    }

    private fun vibrateMidSelect() {
        binding.tickVibrateLow.visibility = View.GONE
        binding.tickVibrateMid.visibility = View.VISIBLE
        binding.tickVibrateHigh.visibility = View.GONE
    }

    /**
     * Restores the panel from the recording's effects map. If several entries are named AUTOTUNE,
     * each is applied in turn, so the last one visited wins. A VIBRATOLEVEL other than LOW, MID or
     * HIGH leaves the ticks unchanged.
     */
    fun initData() {
        var hasAutotuneEffect = false
        recording?.newEffects?.effects?.keys?.forEach { key ->
            recording?.newEffects?.effects?.get(key)?.let { effect ->
                if (effect.name == "AUTOTUNE") {
                    hasAutotuneEffect = true
                    if (effect.parameters["VIBRATOLEVEL"] == "LOW") {
                        vibrateLowSelect()
                    }
                    if (effect.parameters["VIBRATOLEVEL"] == "MID") {
                        vibrateMidSelect()
                    }
                    if (effect.parameters["VIBRATOLEVEL"] == "HIGH") {
                        vibrateHighSelect()
                    }
                    // A KEY such as "Ebm" sets the root spinner to "Eb" and the mode spinner to
                    // "m".
                    setValue(effect.parameters["KEY"])
                }
            }
        }
        // Without a saved autotune effect the song's key is used. setValue ignores null, so a song
        // with a bpm but no key keeps the defaults. The host is asked to fetch them only when both
        // bpm and key are null.
        if (!hasAutotuneEffect) {
            if (recording?.song?.bpm != null || recording?.song?.key != null) {
                setValue(recording?.song?.key)
            } else {
                getBpmAndKeySong()
            }
        }
    }

    override fun initViews() {
        handleOnClick()

        // Both spinners report the same joined string, root then mode: choosing "D" while amgiai
        // is "m" sends "Dm".
        binding.spinnerChuam.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                (parent.getChildAt(0) as TextView).setTextColor(Color.WHITE)
                // The position indexes categoriesCA, so this list must stay in the same order as
                // the adapter built from it.
                chuam = categoriesCA[position]
                chuAmChange.invoke(chuam + amgiai)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding.spinnerAmgiai.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                (parent.getChildAt(0) as TextView).setTextColor(Color.WHITE)
                amgiai = categoriesAG[position]
                amGiaiChange.invoke(chuam + amgiai)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // A fresh list is built on each initViews call, so options never stack up as duplicates;
        // the order here defines the spinner positions.
        categoriesCA = mutableListOf()
        categoriesCA.add("Auto")

        categoriesCA.add("Ab")
        categoriesCA.add("A")
        categoriesCA.add("Bb")
        categoriesCA.add("B")
        categoriesCA.add("C")
        categoriesCA.add("Db")
        categoriesCA.add("D")
        categoriesCA.add("Eb")
        categoriesCA.add("E")
        categoriesCA.add("F")
        categoriesCA.add("Gb")
        categoriesCA.add("G")

        // Creating adapter for spinner
        val dataAdapter =
            ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, categoriesCA)

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // attaching data adapter to spinner
        binding.spinnerChuam.adapter = dataAdapter

        categoriesAG = mutableListOf()
        categoriesAG.add("M")
        categoriesAG.add("m")

        val dataAdapterAG =
            ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, categoriesAG)

        // Drop down layout style - list view with radio button
        dataAdapterAG.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // attaching data adapter to spinner
        binding.spinnerAmgiai.adapter = dataAdapterAG

        // Must run after both adapters are attached, because setValue looks up positions in
        // categoriesCA and categoriesAG.
        initData()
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
     * Injects factory each time the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent.inject(this)
    }

    override val bindingInflater: (LayoutInflater) -> FragmentEffectAutotuneBinding get() =
        FragmentEffectAutotuneBinding::inflate

    /**
     * Splits a key into root and mode by its last character. "Ebm" gives amgiai "m" and chuam
     * "Eb"; "BbM" gives "M" and "Bb". "G" has no mode suffix, so amgiai becomes "M" and the whole
     * string is the root. Null or empty keys change nothing.
     */
    fun setValue(key: String?) {
        if (key != null) {
            if (key.compareTo("") != 0) {
                val items = key.toCharArray()
                amgiai = "" + items[items.size - 1]
                chuam = ""
                if (amgiai.compareTo("m") == 0) {
                    amgiai = "m"
                    for (index in 0 until items.size - 1) {
                        chuam += items[index]
                    }
                } else
                if (amgiai.compareTo("M") == 0) {
                    amgiai = "M"
                    for (index in 0 until items.size - 1) {
                        chuam += items[index]
                    }
                } else {
                    amgiai = "M"
                    for (index in items.indices) {
                        chuam += items[index]
                    }
                }
                // A root missing from categoriesCA, such as "C#", makes indexOf return -1.
                binding.spinnerChuam.setSelection(categoriesCA.indexOf(chuam))
                binding.spinnerAmgiai.setSelection(categoriesAG.indexOf(amgiai))
            }
        }
    }
}
