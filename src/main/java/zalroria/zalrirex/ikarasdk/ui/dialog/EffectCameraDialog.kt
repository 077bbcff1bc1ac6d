/*
 * Builds and shows a bottom sheet where the user picks a camera filter or tunes face effects, and
 * sends each choice to the optional controller. The constructor inflates the binding, wires every
 * list and listener in a fixed order, and then shows the sheet. The item lists and adapters are
 * lateinit, so they must exist before the first touch reaches a listener. A main list of eight
 * effects either drives the shared seek bar directly or opens one of three sub-panels: face shape,
 * lip shape or lipstick colour. The current* fields keep each value between tab switches: select
 * methods copy a value into the seek bar, and the progress listener maps user drags back into the
 * field, toggles the tab's marker and pushes the value to the controller.
 */
package zalroria.zalrirex.ikarasdk.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.core.R
import app.model.ColorRgb
import app.model.DrawableItem
import app.model.SelectableItem
import app.ui.binding.DialogEffectCameraBinding
import app.di.AppComponentHolder
import app.brarelio.effect.BrareLioController
import app.live.room.panel.EffectAdapter
import app.live.room.panel.FilterAdapter
import app.common.animation.SettingsStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/**
 * Bottom sheet for camera filters and face effects applied through brareLioUtils. One seek bar is
 * shared by every adjustable tab, and each select method sets its range and thumb position before
 * use. With a null brareLioUtils the panels still work but nothing is applied.
 */
class EffectCameraDialog(
    var mContext: Context,
    var brareLioUtils: BrareLioController?,
    var isVip: Boolean,
    private val onBuyVip: () -> Unit,
    private val onDismiss: () -> Unit
) {


    /**
     * Main effect tabs. The list index is the position used by selectEffect and the progress
     * listener (0 smoothing, 1 eye, 2 face shape, 3 nose, 4 lip shape, 5 eyebrow, 6 eyelash, 7
     * lipstick), and each item's isSelect drives that tab's marker.
     */
    private lateinit var effects: ArrayList<SelectableItem>
    /**
     * Face-shape sub tabs in order 0 thin, 1 chin, 2 jaw line; the listener reads them only while
     * lnSubEffectFace is visible.
     */
    private lateinit var effectSub: ArrayList<SelectableItem>
    /**
     * Lip-shape sub tabs in order 0 vertical, 1 horizontal; the listener reads them only while
     * lnSubEffectLip is visible.
     */
    private lateinit var effectLip: ArrayList<SelectableItem>

    /**
     * Its getCurrentSelectPosition() picks which main branch of the progress listener handles a
     * drag. The lipstick radio handler also refreshes it through setData.
     */
    private lateinit var effectAdapter: EffectAdapter
    private lateinit var effectSubAdapter: EffectAdapter
    private lateinit var effectLipAdapter: EffectAdapter
    /**
     * Colour sent with every lipstick call. It starts as black in initData and is replaced only by
     * the radio group handler.
     */
    var lipStick: ColorRgb? = null
    private lateinit var filters: java.util.ArrayList<DrawableItem>


    /**
     * Child index of the checked lipstick radio button. 0 means no colour, which keeps the seek
     * bar hidden when the lipstick panel opens.
     */
    var currentIndexLipStick = 0
    /**
     * Created once in init. showDialog() dereferences it with !!, so it has to stay non-null.
     */
    var dialogEffect: BottomSheetDialog? = null
    /**
     * Smoothing is stored as progress / 10 on a max of 20, a range of 0 to 2.0. The listener
     * treats 0.5 as neutral and hides the marker there.
     */
    var currentSmoothing = 1f
    /**
     * Eye, thin, jaw line, nose, eyebrow and both lip-shape values use progress - 100 on a max of
     * 200. That gives a range of -100 to 100, with 0 as neutral at progress 100.
     */
    var currentEye = 5f
    var currentThin = 10f
    /**
     * Chin has its own range: progress - 20 on a max of 80, which gives -20 to 60, with 0 at
     * progress 20.
     */
    var currentChin = 5f
    var currentJawLine = 5f
    var currentNose = 5f
    var currentEyeBrow = 10f
    /**
     * Eyelash is progress / 10 on a max of 10 (0 to 1.0), with 0.2 as neutral. Lipstick intensity
     * is progress / 100 on a max of 20 (0 to 0.2).
     */
    var currentEyelash = 0.1f
    var currentLipStick = 0.05f
    var currentLipVertical = 0f
    var currentLipHorizontal = 0f

    var spUtils: SettingsStore
    /**
     * One view tree serves as the sheet's content for the whole life of the dialog. Every panel
     * below is switched by visibility inside it, never replaced.
     */
    var binding: DialogEffectCameraBinding

    /**
     * Order matters here. The setup calls assign the lateinit lists and adapters, and
     * setupLipStick's handler reads effects and effectAdapter, so setupTabEffect must come first.
     * seekbarListener is attached last, after everything it reads exists.
     */
    init {
        spUtils = AppComponentHolder.appComponent.spUtils
        binding = DialogEffectCameraBinding.inflate(LayoutInflater.from(mContext))
        // The field starts null, so this block runs exactly once for each instance.
        if (dialogEffect == null) {
            dialogEffect = BottomSheetDialog(mContext, R.style.BottomSheetDialog)
            dialogEffect?.behavior?.apply {
                // With dragging off, swiping cannot move the sheet.
                isDraggable = false
            }
            // Clearing the dim flag leaves the content behind the sheet at full brightness while
            // effects are tuned.
            dialogEffect?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // The caller's callback runs on every dismissal, whatever its cause.
            dialogEffect?.setOnDismissListener { onDismiss() }
            dialogEffect?.setContentView(binding.root)

            initData()
            setupFilter()
            setupTabEffect()
            setupTabSubEffect()
            setupTabLipEffect()
            setupLipStick()
            seekbarListener()
        }
        // showDialog skips show() when the sheet is already visible.
        showDialog()
    }


    /**
     * Returns from the face-shape panel to the main list and hides the seek bar. Stored values and
     * the controller's applied effects stay as they are.
     */
    private fun backFromFace() {
        binding.lnSubEffectFace.visibility = View.GONE
        binding.lnMainEffect.visibility = View.VISIBLE
        binding.lnSeekbar.visibility = View.GONE
    }

    /**
     * Same as backFromFace, for the lip-shape panel.
     */
    private fun backFromLip() {
        binding.lnSubEffectLip.visibility = View.GONE
        binding.lnMainEffect.visibility = View.VISIBLE
        binding.lnSeekbar.visibility = View.GONE
    }

    /**
     * Leaves the lipstick panel for the main list. The chosen colour and intensity remain applied.
     */
    private fun backFromLipStick() {
        binding.lnSubEffectLipStick.visibility = View.GONE
        binding.lnMainEffect.visibility = View.VISIBLE
        binding.lnSeekbar.visibility = View.GONE
    }

    /**
     * Starts the lipstick colour at black, which matches radio index 0. It then makes both the row
     * and the button of each header switch tabs.
     */
    private fun initData() {
        lipStick = ColorRgb(0f, 0f, 0f)

        binding.rlFilter.setOnClickListener { openFilter() }
        binding.btnFilter.setOnClickListener { openFilter() }

        binding.rlEffect.setOnClickListener { openEffect() }
        binding.btnEffect.setOnClickListener { openEffect() }
    }

    /**
     * Marks the effect tab as active: bold 12sp label with its underline, against a 10sp normal
     * label for the filter tab. It also shows the reset row. Seek bar visibility is not touched,
     * so after openFilter hid it, the bar appears again only when a tab is selected.
     */
    private fun openEffect() {
        binding.btnFilter.textSize = 10f
        binding.btnFilter.setTypeface(null, Typeface.NORMAL)
        binding.lineFilter.visibility = View.GONE

        binding.btnEffect.textSize = 12f
        binding.btnEffect.setTypeface(null, Typeface.BOLD)
        binding.lineEffect.visibility = View.VISIBLE

        binding.rvFilter.visibility = View.GONE
        binding.rvEffect.visibility = View.VISIBLE
        binding.lnEffectReset.visibility = View.VISIBLE
    }

    /**
     * Mirror of openEffect for filters. It also hides the reset row and the seek bar, because
     * neither of them applies to filters.
     */
    private fun openFilter() {
        binding.btnFilter.textSize = 12f
        binding.btnFilter.setTypeface(null, Typeface.BOLD)
        binding.lineFilter.visibility = View.VISIBLE

        binding.btnEffect.textSize = 10f
        binding.btnEffect.setTypeface(null, Typeface.NORMAL)
        binding.lineEffect.visibility = View.GONE

        binding.rvFilter.visibility = View.VISIBLE
        binding.rvEffect.visibility = View.GONE
        binding.lnEffectReset.visibility = View.GONE
        binding.lnSeekbar.visibility = View.GONE
    }

    /**
     * Attaches the reset button handler and the single progress listener. reset() removes the
     * listener and calls this method again.
     */
    private fun seekbarListener() {
        binding.lnEffectReset.setOnClickListener { reset() }
        binding.seekBar.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(
                seekBar: DiscreteSeekBar?,
                value: Int,
                fromUser: Boolean
            ) {
                // Only user drags are handled. Progress set by the select methods is skipped, so
                // restoring a tab's thumb never rewrites its stored value.
                if (fromUser) {

                    // Progress 0 ends the handler at once, so the lowest slider position changes
                    // neither the stored value nor the controller. For the -100 to 100 tabs, -100
                    // is therefore never applied by dragging.
                    when (seekBar!!.progress) {
                        0 -> return
                    }

                    // The branch comes from the main list's selection. Positions 2 and 4 have no
                    // branch here, because their values come from the sub-panel blocks further
                    // down.
                    when (effectAdapter.getCurrentSelectPosition()) {
                        //smoothing
                        0 -> {

                            // Progress 0 to 20 maps to 0 to 2.0, so 12 gives 1.2. At progress 5
                            // the value is 0.5, the same neutral value reset() sets, and the
                            // marker is hidden.
                            currentSmoothing = (seekBar.progress.toFloat() / 10)
                            // findViewByPosition returns null when the tab's view is not attached.
                            // In that case only the model's isSelect flag changes.
                            val effectTab = (binding.rvEffect.layoutManager?.findViewByPosition(0))
                            when (currentSmoothing) {
                                0.5f -> {
                                    effects[0].isSelect = false
                                    effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                        View.INVISIBLE
                                }
                                else -> {
                                    effects[0].isSelect = true
                                    effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                        View.VISIBLE
                                }
                            }

                            binding.progress.text = currentSmoothing.toString()
                            brareLioUtils?.setFaceSmoothing(currentSmoothing)
                        }

                        //eye
                        1 -> {
                            // Progress 0 to 200 maps to -100 to 100, so 130 gives 30. Progress 100
                            // gives 0, which hides the marker.
                            currentEye = seekBar.progress.toFloat() - 100

                            val effectTab = (binding.rvEffect.layoutManager?.findViewByPosition(1))
                            when (currentEye) {
                                0f -> {
                                    effects[1].isSelect = false
                                    effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                        View.INVISIBLE
                                }
                                else -> {
                                    effects[1].isSelect = true
                                    effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                        View.VISIBLE
                                }
                            }

                            // The symmetric values are shown as integers. Smoothing, eyelash and
                            // lipstick are shown with their decimal part.
                            binding.progress.text = currentEye.toInt().toString()
                            brareLioUtils?.setFaceEyes(currentEye)
                        }
                        //nose
                        3 -> {
                            // Same mapping as eye: progress 100 is the neutral 0.
                            currentNose = seekBar.progress.toFloat() - 100

                            val effectTab = (binding.rvEffect.layoutManager?.findViewByPosition(3))
                            when (currentNose) {
                                0f -> {
                                    effects[3].isSelect = false
                                    effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                        View.INVISIBLE
                                }
                                else -> {
                                    effects[3].isSelect = true
                                    effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                        View.VISIBLE
                                }
                            }

                            binding.progress.text = currentNose.toInt().toString()
                            brareLioUtils?.setFaceNose(currentNose)
                        }
                        //eyebrow
                        5 -> {
                            // Same mapping as eye. The field starts at 10, so the marker is on
                            // until the user drags to 0 or calls reset().
                            currentEyeBrow = seekBar.progress.toFloat() - 100

                            val effectTab = (binding.rvEffect.layoutManager?.findViewByPosition(5))
                            when (currentEyeBrow) {
                                0f -> {
                                    effects[5].isSelect = false
                                    effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                        View.INVISIBLE
                                }
                                else -> {
                                    effects[5].isSelect = true
                                    effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                        View.VISIBLE
                                }
                            }

                            binding.progress.text = currentEyeBrow.toInt().toString()
                            brareLioUtils?.setFaceEyeBrow(currentEyeBrow)
                        }
                        //eyelash
                        6 -> {
                            // Progress 0 to 10 maps to 0 to 1.0. Progress 2 gives 0.2, the neutral
                            // value reset() uses, which hides the marker.
                            currentEyelash = seekBar.progress.toFloat() / 10

                            val effectTab = (binding.rvEffect.layoutManager?.findViewByPosition(6))
                            when (currentEyelash) {
                                0.2f -> {
                                    effects[6].isSelect = false
                                    effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                        View.INVISIBLE
                                }
                                else -> {
                                    effects[6].isSelect = true
                                    effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                        View.VISIBLE
                                }
                            }

                            binding.progress.text = currentEyelash.toString()
                            brareLioUtils?.setFaceEyelash(currentEyelash)
                        }
                        //lipstick
                        7 -> {
                            // Progress 0 to 20 maps to 0 to 0.2, so 5 gives 0.05. The lipstick
                            // marker is not changed here; the radio group sets it from whether a
                            // colour is checked.
                            currentLipStick = seekBar.progress.toFloat() / 100

                            binding.progress.text = currentLipStick.toString()
                            brareLioUtils?.setFaceLipStick(lipStick, currentLipStick)
                        }
                    }

                    // The sub-panel blocks run after the main branch on the same drag. They are
                    // chosen by panel visibility rather than by the main selection.
                    if (binding.lnSubEffectFace.visibility == View.VISIBLE) {
                        // The marker of main tab 2 stands for thin, chin and jaw line together.
                        val effectTab = (binding.rvEffect.layoutManager?.findViewByPosition(2))

                        when (effectSubAdapter.getCurrentSelectPosition()) {
                            //thin
                            0 -> {
                                val indexTab = (binding.rvSubEffect.layoutManager?.findViewByPosition(0))
                                // Same -100 to 100 mapping as eye: progress 100 gives 0.
                                currentThin = seekBar.progress.toFloat() - 100
                                when (currentThin) {
                                    0f -> {
                                        effectSub[0].isSelect = false
                                        indexTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.INVISIBLE

                                        // The face-shape marker is cleared only when chin and jaw
                                        // line are also 0. Any non-zero face value, taken in the
                                        // else branch, turns it back on.
                                        if (currentChin == 0f && currentJawLine == 0f) {
                                            effects[2].isSelect = false
                                            effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                                View.INVISIBLE
                                        }
                                    }
                                    else -> {
                                        effectSub[0].isSelect = true
                                        indexTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.VISIBLE

                                        effects[2].isSelect = true
                                        effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.VISIBLE
                                    }
                                }

                                binding.progress.text = currentThin.toInt().toString()
                                brareLioUtils?.setFaceThin(currentThin)
                            }

                            //chin
                            1 -> {
                                val indexTab = (binding.rvSubEffect.layoutManager?.findViewByPosition(1))

                                // Chin subtracts 20, not 100. On its 0 to 80 range, progress 25
                                // gives 5, which matches selectChin's thumb of 20 + currentChin.
                                currentChin = seekBar.progress.toFloat() - 20
                                when (currentChin) {
                                    0f -> {
                                        effectSub[1].isSelect = false
                                        indexTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.INVISIBLE

                                        if (currentThin == 0f && currentJawLine == 0f) {
                                            effects[2].isSelect = false
                                            effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                                View.INVISIBLE
                                        }
                                    }
                                    else -> {
                                        effectSub[1].isSelect = true
                                        indexTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.VISIBLE

                                        effects[2].isSelect = true
                                        effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.VISIBLE
                                    }
                                }

                                binding.progress.text = currentChin.toInt().toString()
                                brareLioUtils?.setFaceChin(currentChin)
                            }
                            2 -> {
                                val indexTab = (binding.rvSubEffect.layoutManager?.findViewByPosition(2))

                                // Same -100 to 100 mapping as thin. The marker of main tab 2 again
                                // waits for all three face values to be 0.
                                currentJawLine = seekBar.progress.toFloat() - 100
                                when (currentJawLine) {
                                    0f -> {
                                        effectSub[2].isSelect = false
                                        indexTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.INVISIBLE

                                        if (currentThin == 0f && currentChin == 0f) {
                                            effects[2].isSelect = false
                                            effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                                View.INVISIBLE
                                        }
                                    }
                                    else -> {
                                        effectSub[2].isSelect = true
                                        indexTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.VISIBLE

                                        effects[2].isSelect = true
                                        effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.VISIBLE
                                    }
                                }

                                binding.progress.text = currentJawLine.toInt().toString()
                                brareLioUtils?.setFaceJawLine(currentJawLine)
                            }
                        }
                    }

                    // The marker of main tab 4 stands for both lip-shape values. It stays on while
                    // either one is non-zero.
                    if (binding.lnSubEffectLip.visibility == View.VISIBLE) {
                        val effectTab = (binding.rvEffect.layoutManager?.findViewByPosition(4))
                        when (effectLipAdapter.getCurrentSelectPosition()) {
                            0 -> {
                                val indexTab = binding.rvLipEffect.layoutManager?.findViewByPosition(0)

                                // Same -100 to 100 mapping: progress 100 gives 0.
                                currentLipVertical = seekBar.progress.toFloat() - 100
                                when (currentLipVertical) {
                                    0f -> {
                                        effectLip[0].isSelect = false
                                        indexTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.INVISIBLE

                                        // Tab 4's marker clears only when the horizontal value is
                                        // 0 too.
                                        if (currentLipHorizontal == 0f) {
                                            effects[4].isSelect = false
                                            effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                                View.INVISIBLE
                                        }
                                    }
                                    else -> {
                                        effectLip[0].isSelect = true
                                        indexTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.VISIBLE

                                        effects[4].isSelect = true
                                        effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.VISIBLE
                                    }
                                }

                                binding.progress.text = currentLipVertical.toInt().toString()
                                brareLioUtils?.setFaceLipVertical(currentLipVertical)
                            }
                            1 -> {
                                val indexTab = binding.rvLipEffect.layoutManager?.findViewByPosition(1)

                                // Same mapping. The check below mirrors the vertical case against
                                // currentLipVertical.
                                currentLipHorizontal = seekBar.progress.toFloat() - 100
                                when (currentLipHorizontal) {
                                    0f -> {
                                        effectLip[1].isSelect = false
                                        indexTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.INVISIBLE

                                        if (currentLipVertical == 0f) {
                                            effects[4].isSelect = false
                                            effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                                View.INVISIBLE
                                        }
                                    }
                                    else -> {
                                        effectLip[1].isSelect = true
                                        indexTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.VISIBLE

                                        effects[4].isSelect = true
                                        effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility =
                                            View.VISIBLE
                                    }
                                }

                                binding.progress.text = currentLipHorizontal.toInt().toString()
                                brareLioUtils?.setFaceLipHorizontal(currentLipHorizontal)
                            }
                        }
                    }


                }
            }

            // Touch start and stop are not used. Each value is applied on every progress change,
            // not only on release.
            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {}
        })
    }

    /**
     * Opens the seek bar for chin with a max of 80 and the thumb at 20 + value, so the starting 5
     * gives progress 25. It sends the stored value again so the controller matches the slider.
     */
    private fun selectChin() {
        binding.lnSeekbar.visibility = View.VISIBLE

        binding.seekBar.max = 80
        binding.seekBar.progress = 20 + currentChin.toInt()
        binding.progress.text = currentChin.toInt().toString()
        brareLioUtils?.setFaceChin(currentChin)
    }

    /**
     * A user without VIP can use only smoothing. Any other position calls onBuyVip, and nothing
     * else in the panel changes.
     */
    private fun selectEffect(position: Int) {
        if (!isVip && position > 0) {
            onBuyVip()
            return
        }
        // Positions match the order in which setupTabEffect adds the items, so the two must change
        // together.
        when (position) {
            0 -> selectSmoothing()
            //eye
            1 -> selectEye()

            //thin, chin, face main
            2 -> selectFaceMain()

            //nose
            3 -> selectNose()

            //lip effects
            4 -> selectLip()

            //eyebrow
            5 -> selectEyeBrow()

            //eyelash
            6 -> selectEyelashs()

            //lipstick
            7 -> selectLipStick()
        }
    }

    /**
     * Restores the eye value on the shared seek bar: the starting 5 gives progress 105 of 200. It
     * sends the value again so the controller matches the thumb.
     */
    private fun selectEye() {
        binding.lnSeekbar.visibility = View.VISIBLE

        // Max is set before progress so the thumb is placed within this tab's 0 to 200 range, not
        // a smaller max left by an earlier tab such as eyelash's 10.
        binding.seekBar.max = 200
        binding.seekBar.progress = 100 + currentEye.toInt()
        binding.progress.text = currentEye.toInt().toString()
        brareLioUtils?.setFaceEyes(currentEye)
    }

    /**
     * Same pattern as selectEye. The starting eyebrow value of 10 places the thumb at 110.
     */
    private fun selectEyeBrow() {
        binding.lnSeekbar.visibility = View.VISIBLE

        binding.seekBar.max = 200
        binding.seekBar.progress = 100 + currentEyeBrow.toInt()
        binding.progress.text = currentEyeBrow.toInt().toString()
        brareLioUtils?.setFaceEyeBrow(currentEyeBrow)
    }

    /**
     * Restores eyelash on a 0 to 10 scale: the starting 0.1 gives progress 1, and 0.2 after reset
     * gives 2.
     */
    private fun selectEyelashs() {
        binding.lnSeekbar.visibility = View.VISIBLE

        binding.seekBar.max = 10
        binding.seekBar.progress = (currentEyelash * 10).toInt()
        binding.progress.text = currentEyelash.toString()
        // setFaceEyelashBitmap is called before the intensity each time this tab is selected.
        brareLioUtils?.setFaceEyelashBitmap()
        brareLioUtils?.setFaceEyelash(currentEyelash)
    }

    /**
     * Swaps the main list for the face-shape panel. The seek bar stays hidden until a sub tab is
     * chosen, because its range depends on that tab.
     */
    private fun selectFaceMain() {
        binding.lnSubEffectFace.visibility = View.VISIBLE
        binding.lnMainEffect.visibility = View.GONE
        binding.lnSeekbar.visibility = View.GONE
    }

    /**
     * Same restore pattern as selectThin, for the jaw line value.
     */
    private fun selectJawLine() {
        binding.lnSeekbar.visibility = View.VISIBLE

        binding.seekBar.max = 200
        binding.seekBar.progress = 100 + currentJawLine.toInt()
        binding.progress.text = currentJawLine.toInt().toString()
        brareLioUtils?.setFaceJawLine(currentJawLine)
    }

    /**
     * Swaps the main list for the lip-shape panel. The seek bar stays hidden until vertical or
     * horizontal is chosen.
     */
    private fun selectLip() {
        binding.lnSubEffectLip.visibility = View.VISIBLE
        binding.lnMainEffect.visibility = View.GONE
        binding.lnSeekbar.visibility = View.GONE
    }

    /**
     * Positions follow the order of effectLip: 0 vertical, 1 horizontal.
     */
    private fun selectLipEffect(position: Int) {
        when (position) {
            0 -> selectLipVertical()
            1 -> selectLipHorizontal()
        }
    }

    /**
     * Restores the horizontal lip value on the 0 to 200 scale: 0 gives progress 100.
     */
    private fun selectLipHorizontal() {
        binding.lnSeekbar.visibility = View.VISIBLE

        binding.seekBar.max = 200
        binding.seekBar.progress = 100 + currentLipHorizontal.toInt()
        binding.progress.text = currentLipHorizontal.toInt().toString()
        brareLioUtils?.setFaceLipHorizontal(currentLipHorizontal)
    }

    /**
     * Opens the colour panel. The seek bar shows only when a colour (index above 0) is checked,
     * because index 0 means lipstick off. Range and thumb are still set, for example 0.05 gives 5
     * of 20, so they are in place once a colour is picked.
     */
    private fun selectLipStick() {
        binding.lnSubEffectLipStick.visibility = View.VISIBLE
        binding.lnMainEffect.visibility = View.GONE

        if (currentIndexLipStick == 0) {
            binding.lnSeekbar.visibility = View.GONE
        } else binding.lnSeekbar.visibility = View.VISIBLE

        binding.seekBar.max = 20
        binding.seekBar.progress = (currentLipStick * 100).toInt()
        binding.progress.text = currentLipStick.toString()
        brareLioUtils?.setFaceLipStick(lipStick, currentLipStick)
    }

    /**
     * Restores the vertical lip value on the 0 to 200 scale, the same way as selectLipHorizontal.
     */
    private fun selectLipVertical() {
        binding.lnSeekbar.visibility = View.VISIBLE

        binding.seekBar.max = 200
        binding.seekBar.progress = 100 + currentLipVertical.toInt()
        binding.progress.text = currentLipVertical.toInt().toString()
        brareLioUtils?.setFaceLipVertical(currentLipVertical)
    }

    /**
     * Nose adds 100 before truncating. For whole-number values this gives the same thumb as the
     * other tabs' 100 + toInt().
     */
    private fun selectNose() {
        binding.lnSeekbar.visibility = View.VISIBLE

        binding.seekBar.max = 200
        binding.seekBar.progress = (currentNose + 100).toInt()
        binding.progress.text = currentNose.toInt().toString()
        brareLioUtils?.setFaceNose(currentNose)
    }

    /**
     * Restores smoothing on a 0 to 20 scale: the starting 1.0 gives progress 10, and 0.5 after
     * reset gives 5.
     */
    private fun selectSmoothing() {
        binding.lnSeekbar.visibility = View.VISIBLE

        binding.seekBar.max = 20
        binding.seekBar.progress = (currentSmoothing * 10).toInt()
        binding.progress.text = currentSmoothing.toString()
        brareLioUtils?.setFaceSmoothing(currentSmoothing)
    }

    /**
     * Positions follow the order of effectSub: 0 thin, 1 chin, 2 jaw line.
     */
    private fun selectSubEffect(position: Int) {
        when (position) {
            0 -> selectThin()
            1 -> selectChin()
            2 -> selectJawLine()
        }
    }

    /**
     * Restores thin on the 0 to 200 scale. The starting 10 gives progress 110, so the face-shape
     * sub tab opens off-centre.
     */
    private fun selectThin() {
        binding.lnSeekbar.visibility = View.VISIBLE

        binding.seekBar.max = 200
        binding.seekBar.progress = 100 + currentThin.toInt()
        binding.progress.text = currentThin.toInt().toString()
        brareLioUtils?.setFaceThin(currentThin)
    }

    /**
     * Builds the fixed filter list. Each name is sent unchanged to setFilter, so the displayed
     * name is also the key the controller receives. "Original" calls resetFilter instead.
     */
    private fun setupFilter() {
        filters = ArrayList()
        filters.add(DrawableItem("Original", R.drawable.filter_original))
        filters.add(DrawableItem("GreenFilm", R.drawable.filter_green_film))
        filters.add(DrawableItem("Aurora", R.drawable.filter_aurora))
        filters.add(DrawableItem("B&W-Mono", R.drawable.filter_bw_mono))
        filters.add(DrawableItem("Blossom1", R.drawable.filter_blossom1))
        filters.add(DrawableItem("Bright", R.drawable.filter_bright))
        filters.add(DrawableItem("Cristal", R.drawable.filter_cristal))
        filters.add(DrawableItem("Lake", R.drawable.filter_lake))
        filters.add(DrawableItem("Mono", R.drawable.filter_mono))
        filters.add(DrawableItem("Vintage", R.drawable.filter_vintage))

        val filterAdapter =
            FilterAdapter(mContext, filters) { item ->
                if (item.name == "Original") brareLioUtils?.resetFilter()
                else
                    brareLioUtils?.setFilter(item.name)
            }

        // This manager, and the identical ones below, turns off predictive item animations and
        // lays the row out horizontally.
        val lvCommentManager = object : LinearLayoutManager(mContext) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        lvCommentManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvFilter.layoutManager = lvCommentManager
        binding.rvFilter.adapter = filterAdapter
    }

    /**
     * Binds the lipstick back button and the colour radio group. Each check updates the colour,
     * the seek bar, the marker of main tab 7 and the controller in one step.
     */
    private fun setupLipStick() {
        binding.lnBackFromLipStick.setOnClickListener { backFromLipStick() }
        binding.rgLipStick.setOnCheckedChangeListener { group, checkedId ->
            val radioButton: View = group.findViewById(checkedId)!!
            val indexTab = group.indexOfChild(radioButton)

            currentIndexLipStick = indexTab
            when (indexTab) {
                // Colours are given as 0 to 255 channel values. Index 0, black, goes with
                // intensity 0 below, which turns lipstick off.
                0 -> lipStick = ColorRgb(0F, 0F, 0F)
                1 -> lipStick = ColorRgb(235F, 89F, 51F)
                2 -> lipStick = ColorRgb(210F, 53F, 76F)
                3 -> lipStick = ColorRgb(217F, 77F, 148F)
                4 -> lipStick = ColorRgb(174F, 57F, 56F)
                5 -> lipStick = ColorRgb(228F, 120F, 112F)
                6 -> lipStick = ColorRgb(223F, 49F, 36F)
                7 -> lipStick = ColorRgb(235F, 90F, 61F)
                8 -> lipStick = ColorRgb(223F, 49F, 36F)
                9 -> lipStick = ColorRgb(212F, 77F, 78F)
            }

            val effectTab = (binding.rvEffect.layoutManager?.findViewByPosition(7))

            // Index 0 hides the slider, clears tab 7's marker and sends intensity 0. Any other
            // index shows the slider, marks tab 7 and applies the current intensity with the new
            // colour.
            when (group.indexOfChild(radioButton)) {
                0 -> {
                    binding.lnSeekbar.visibility = View.GONE
                    effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility = View.INVISIBLE
                    effects[7].isSelect = false
                    brareLioUtils?.setFaceLips(lipStick, 0f)
                }
                else -> {
                    binding.lnSeekbar.visibility = View.VISIBLE
                    effectTab?.findViewById<ImageView>(R.id.imgSelectTab)?.visibility = View.VISIBLE
                    effects[7].isSelect = true
                    brareLioUtils?.setFaceLips(lipStick, currentLipStick)
                }
            }

            // Passes the changed isSelect flags to the main list, so tab 7's marker is updated
            // even when findViewByPosition returned null above.
            effectAdapter.setData(effects)
        }
    }


    /**
     * Builds the eight main tabs. Their order sets the positions that selectEffect and the
     * progress listener switch on, so adding or moving an item means updating both.
     */
    private fun setupTabEffect() {
        effects = ArrayList()
        effects.add(
            SelectableItem(
                mContext.getString(R.string.effect_camera_face_smoothing),
                R.drawable.effect_camera_face_smoothing,
                R.drawable.effect_camera_face_smoothing_select,
                true
            )
        )
        effects.add(
            SelectableItem(
                mContext.getString(R.string.effect_camera_face_eye),
                R.drawable.effect_camera_face_eye,
                R.drawable.effect_camera_face_eye_select,
                isVip
            )
        )
        effects.add(
            SelectableItem(
                mContext.getString(R.string.effect_camera_face_main),
                R.drawable.effect_camera_face_thin,
                R.drawable.effect_camera_face_thin_select,
                isVip
            )
        )
        effects.add(
            SelectableItem(
                mContext.getString(R.string.effect_camera_face_nose),
                R.drawable.effect_camera_face_nose,
                R.drawable.effect_camera_face_nose_select,
                isVip
            )
        )
        effects.add(
            SelectableItem(
                mContext.getString(R.string.effect_camera_face_lip),
                R.drawable.effect_camera_face_lip,
                R.drawable.effect_camera_face_lip_select,
                false
            )
        )
        effects.add(
            SelectableItem(
                mContext.getString(R.string.effect_camera_face_eye_brow),
                R.drawable.effect_camera_face_eye_brow,
                R.drawable.effect_camera_face_eye_brow_select,
                isVip
            )
        )
        effects.add(
            SelectableItem(
                mContext.getString(R.string.effect_camera_face_eyelash),
                R.drawable.effect_camera_face_eyelash,
                R.drawable.effect_camera_face_eyelash_select,
                isVip
            )
        )
        effects.add(
            SelectableItem(
                mContext.getString(R.string.effect_camera_face_lipstick),
                R.drawable.effect_camera_face_lipstick,
                R.drawable.effect_camera_face_lipstick_select,
                false
            )
        )

        // Every click goes through selectEffect, where the VIP check runs before any panel
        // changes.
        effectAdapter = EffectAdapter(mContext, effects, isVip, false, onItemClick = { position ->
            selectEffect(
                position
            )
        })
        val lvCommentManager = object : LinearLayoutManager(mContext) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        lvCommentManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvEffect.layoutManager = lvCommentManager
        binding.rvEffect.adapter = effectAdapter
    }

    /**
     * Hides the seek bar, binds the lip-panel back button and builds the two lip-shape tabs. Their
     * order sets the positions used by selectLipEffect and the listener.
     */
    private fun setupTabLipEffect() {
        binding.lnSeekbar.visibility = View.GONE

        binding.lnBackFromLip.setOnClickListener { backFromLip() }
        effectLip = ArrayList()
        effectLip.add(
            SelectableItem(
                mContext.getString(R.string.effect_camera_face_lip_vertical),
                R.drawable.effect_camera_face_lip_vertical,
                R.drawable.effect_camera_face_lip_vertical_select,
                false
            )
        )
        effectLip.add(
            SelectableItem(
                mContext.getString(R.string.effect_camera_face_lip_hozi),
                R.drawable.effect_camera_face_lip_horizontal,
                R.drawable.effect_camera_face_lip_horizontal_select,
                false
            )
        )

        effectLipAdapter = EffectAdapter(mContext, effectLip, isVip, true, onItemClick = { position ->
            selectLipEffect(
                position
            )
        })
        val lvCommentManager = object : LinearLayoutManager(mContext) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        lvCommentManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvLipEffect.layoutManager = lvCommentManager
        binding.rvLipEffect.adapter = effectLipAdapter
    }

    /**
     * Same setup as the lip tabs, for the three face-shape tabs. Their order matches
     * selectSubEffect and the sub-panel block of the listener.
     */
    private fun setupTabSubEffect() {
        binding.lnSeekbar.visibility = View.GONE

        binding.lnBackFromFace.setOnClickListener { backFromFace() }
        effectSub = ArrayList()
        effectSub.add(
            SelectableItem(
                mContext.getString(R.string.effect_camera_face_thin),
                R.drawable.effect_camera_face_thin,
                R.drawable.effect_camera_face_thin_select,
                isVip
            )
        )
        effectSub.add(
            SelectableItem(
                mContext.getString(R.string.effect_camera_face_chin),
                R.drawable.effect_camera_face_chin,
                R.drawable.effect_camera_face_chin_select,
                isVip
            )
        )
        effectSub.add(
            SelectableItem(
                mContext.getString(R.string.effect_camera_face_jaw_line),
                R.drawable.effect_camera_face_jaw_line,
                R.drawable.effect_camera_face_jaw_line_select,
                isVip
            )
        )

        effectSubAdapter = EffectAdapter(mContext, effectSub, isVip, true, onItemClick = { position ->
            selectSubEffect(
                position
            )
        })
        val lvCommentManager = object : LinearLayoutManager(mContext) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        lvCommentManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvSubEffect.layoutManager = lvCommentManager
        binding.rvSubEffect.adapter = effectSubAdapter
    }


    /**
     * Returns every adjustable effect to its neutral value, resets the three lists and tells the
     * controller to drop its effects. It runs from the reset row and can also be called from
     * outside.
     */
    fun reset() {
        binding.lnSeekbar.visibility = View.GONE
        // The progress listener is removed while the adapters reset, then attached again by
        // seekbarListener, which also binds the reset button once more.
        binding.seekBar.setOnProgressChangeListener(null)

        effectAdapter.reset()
        effectSubAdapter.reset()
        effectLipAdapter.reset()
        seekbarListener()

        // These are the values the progress listener treats as marker-off: 0 for the symmetric and
        // chin values, 0.5 for smoothing and 0.2 for eyelash. They differ from the field
        // initialisers, for example thin goes from 10 to 0 and smoothing from 1.0 to 0.5.
        currentEye = 0f
        currentThin = 0f
        currentChin = 0f
        currentJawLine = 0f
        currentNose = 0f
        currentLipVertical = 0f
        currentLipHorizontal = 0f
        currentEyeBrow = 0f
        currentEyelash = 0.2f
        // Lipstick intensity goes back to 0.05, but this method leaves lipStick,
        // currentIndexLipStick and the radio group unchanged.
        currentLipStick = 0.05f
        currentSmoothing = 0.5f
        brareLioUtils?.resetEffect()
    }


    /**
     * Shows the sheet only when it is not already visible, so repeated calls are harmless.
     */
    fun showDialog() {
        if (!dialogEffect!!.isShowing) {
            dialogEffect?.show()
        }
    }
}
