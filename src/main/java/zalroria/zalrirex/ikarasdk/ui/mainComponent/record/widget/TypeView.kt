/*
 * A horizontal picker, in a discrete scroll view, for choosing how the performance is sung,
 * reported to TypeListener as "SOLO" or "ASK4DUET". setData picks the mode: duet shows one fixed
 * item, while the other mode shows two scaled items whose selection, from taps, scrolls or item
 * changes, updates the label and notifies the listener. The first item-changed event also triggers
 * onDownloadBeat once. updateButtonStartStatus pushes a progress value into the selected item's
 * view holder and keeps the other item deselected. setListener should be called before items
 * change, because events before then are dropped.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import app.res.AppDimens
import app.res.StringRes
import app.ui.binding.RecordTypeViewBinding
import app.inject.misc.choosetype.ChooseTypeAdapter as PerformanceTypeAdapter

class TypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = RecordTypeViewBinding.inflate(LayoutInflater.from(context), this)
    var performanceTypeAdapter: PerformanceTypeAdapter? = null
    private var isDuet = false
    private var listener: TypeListener? = null
    private var isDownloadBeat = true

    init {
        // The first callback starts recording through the listener; the second scrolls the picker
        // to a tapped item with a 200 ms transition.
        performanceTypeAdapter = PerformanceTypeAdapter(
            context,
            { listener?.onStartRecord() },
            { position ->
                binding.picker.setItemTransitionTimeMillis(200)
                binding.picker.smoothScrollToPosition(position)
            }
        )
        binding.picker.adapter = performanceTypeAdapter
        // Forwarded to the companion function, which reads this view's private state.
        binding.picker.addOnItemChangedListener { viewHolder: RecyclerView.ViewHolder?, adapterPosition: Int ->
            onPickerItemSelected(
                binding,
                this,
                viewHolder,
                adapterPosition
            )
        }
    }

    fun setData(isDuet: Boolean, isAskDuet: Boolean) {
        this.isDuet = isDuet
        // Duet mode: one item; the label is made INVISIBLE, so it still takes space, and is pinned
        // to the bottom at dp_25 height.
        if (isDuet) {
            performanceTypeAdapter?.numPerformanceType = 1
            binding.picker.scrollToPosition(0)
            binding.tvPerformanceType.visibility = View.INVISIBLE
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                resources.getDimension(AppDimens.dp_25).toInt()
            )
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding.tvPerformanceType.layoutParams = params
        } else {
            // Items scale from 0.75 (off-centre) to 1 (centred), pivoting at the bottom centre.
            binding.picker.setItemTransformer(
                ScaleTransformer.Builder()
                    .setMaxScale(1f)
                    .setMinScale(0.75f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.BOTTOM)
                    .build()
            )
            binding.picker.addScrollListener { offset: Float, currentPosition: Int, newPosition: Int, currentHolder: RecyclerView.ViewHolder?, newHolder: RecyclerView.ViewHolder? ->
                if (currentHolder != null && newHolder != null) {
                    (currentHolder as PerformanceTypeAdapter.SongViewHolder).setDisSelect(
                        newPosition
                    )
                    (newHolder as PerformanceTypeAdapter.SongViewHolder).setSelect()
                    // The type is reported only when offset is exactly -1f moving 0→1, or exactly
                    // 1f moving 1→0; intermediate offsets only swap the selection styling.
                    if (currentPosition == 0 && newPosition == 1 && offset == -1f) {
                        listener?.onSelectType("ASK4DUET")
                        binding.tvPerformanceType.text = resources.getString(StringRes.prepare_sing_duet)
                    }
                    if (currentPosition == 1 && newPosition == 0 && offset == 1f) {
                        listener?.onSelectType("SOLO")
                        binding.tvPerformanceType.text = resources.getString(StringRes.prepare_sing_solo)
                    }

                }
            }
            // Non-duet mode shows two items: index 0 for SOLO and index 1 for ASK4DUET.
            performanceTypeAdapter?.numPerformanceType = 2
            if (isAskDuet) {
                // The initial item follows isAskDuet, and the label is set directly here without
                // calling the listener.
                binding.picker.scrollToPosition(1)
                binding.tvPerformanceType.text =
                    resources.getString(StringRes.prepare_sing_duet)
            } else {
                binding.picker.scrollToPosition(0)
                binding.tvPerformanceType.text = resources.getString(StringRes.prepare_sing_solo)
            }
        }
    }

    fun updateButtonStartStatus(progress: Int) {

        if (isDuet.not()) {
            // For example, if currentItem is 0, item 1 gets deselected; any value other than 1
            // maps to 1.
            val other: Int = if (binding.picker.currentItem == 1) 0 else 1
            if (binding.picker.getViewHolder(other) != null) {
                (binding.picker.getViewHolder(other)!! as PerformanceTypeAdapter.SongViewHolder).setDisSelect(
                    binding.picker.currentItem
                )
            }
        }
        // Holders that are not laid out return null and are skipped, so the progress update is
        // dropped for that call.
        if (binding.picker.getViewHolder(binding.picker.currentItem) != null) {
            (binding.picker.getViewHolder(binding.picker.currentItem)!! as PerformanceTypeAdapter.SongViewHolder).setSelect()
            (binding.picker.getViewHolder(binding.picker.currentItem) as PerformanceTypeAdapter.SongViewHolder).setProgress(progress)
        }
    }

    fun setListener(listener: TypeListener) {
        this.listener = listener
    }

    interface TypeListener {
        /**
         * Receives "SOLO" or "ASK4DUET".
         */
        fun onSelectType(type: String)
        fun onDownloadBeat()
        fun onStartRecord()
    }

    companion object {
        /**
         * Takes the view explicitly so that, from the companion, it can reach the private
         * listener, isDuet and isDownloadBeat.
         */
        fun onPickerItemSelected(
            binding: RecordTypeViewBinding,
            recordTypeView: TypeView,
            viewHolder: RecyclerView.ViewHolder?,
            adapterPosition: Int
        ) {
            (binding.picker.getViewHolder(adapterPosition) as PerformanceTypeAdapter.SongViewHolder).setSelect()
            if (recordTypeView.isDuet.not()) {
                // Index 1 maps to ASK4DUET and index 0 maps to SOLO; the label follows the same
                // choice.
                if (adapterPosition == 1) {
                    recordTypeView.listener?.onSelectType("ASK4DUET")
                    binding.tvPerformanceType.text =
                        recordTypeView.resources.getString(StringRes.prepare_sing_duet)
                }
                if (adapterPosition == 0) {
                    recordTypeView.listener?.onSelectType("SOLO")
                    binding.tvPerformanceType.text = recordTypeView.resources.getString(StringRes.prepare_sing_solo)
                }
                // The safe cast skips deselection when the other holder is not laid out.
                val other = if (adapterPosition == 1) 0 else 1
                (binding.picker.getViewHolder(other) as? PerformanceTypeAdapter.SongViewHolder)
                    ?.setDisSelect(adapterPosition)
            }
            // One-shot flag: only the first item change in the view's lifetime requests the beat
            // download.
            if (recordTypeView.isDownloadBeat) {
                recordTypeView.isDownloadBeat = false
                recordTypeView.listener?.onDownloadBeat()
            }
        }
    }
}
