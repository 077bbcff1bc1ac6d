/*
 * A RecyclerView adapter that shows one button per performance type, each with a circular
 * preparation progress ring. The owning screen calls setDisSelect, setProgress and setSelect on
 * the holders. These update the adapter-wide currentPosition and currentProgress, which every
 * holder's click handler reads. A click on the current button starts recording only once progress
 * is 100, and a click on any other button reports its position through onSelect.
 */
package app.inject.misc.choosetype

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import app.R
import app.inject.fragment.LocalizedListAdapter
import app.inject.fragment.LocalizedViewHolder
import app.ui.binding.PerformanceTypeItemBinding

/**
 * Items are just positions 0 until numPerformanceType, with no backing list. With two items, position 0 is
 * solo and 1 is ask-duet. A single item always shows the ask-duet icon.
 */
class ChooseTypeAdapter(
    context:Context?,
    private val onStartRecord:()->Unit,
    private val onSelect:(position:Int)->Unit
): LocalizedListAdapter<Int, LocalizedViewHolder<in Int>>(context, ItemDiffCallback()) {

    /**
     * The JvmName avoids a JVM signature clash with setNumPerformanceType below. Assigning this
     * property directly does not notify the adapter, so the rows are not redrawn.
     */
    @set:JvmName("setNumPerformanceTypeValue")
    var numPerformanceType = 2
    /**
     * This is one value shared by all holders, and only setDisSelect changes it.
     */
    var currentPosition: Int = 0
    /**
     * This is also shared by all holders. Only setProgress writes it, and the value 100 is treated
     * as ready.
     */
    var currentProgress = 0

    override fun getItemCount(): Int {
        return numPerformanceType
    }

    override fun onBindViewHolder(holder: LocalizedViewHolder<in Int>, position: Int) {
        // The !! throws if localeContext is null when a row is bound.
        holder.bind(localeContext!!, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalizedViewHolder<Int> {
        val binding = PerformanceTypeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SongViewHolder(binding)
    }

    inner class SongViewHolder(
        private val binding: PerformanceTypeItemBinding
    ): LocalizedViewHolder<Int>(binding){
        override fun bind(context: Context, item: Int) {
            super.bind(context, item)
            // For counts other than 1 or 2, no icon is set here.
            when(numPerformanceType){
                1 -> binding.imgChooseTypeRecord.setBackgroundResource(R.drawable.ic_prepare_askduet_disselect)
                2 -> {
                    when(item){
                        0 -> binding.imgChooseTypeRecord.setBackgroundResource(R.drawable.ic_prepare_solo_disselect)
                        1 -> binding.imgChooseTypeRecord.setBackgroundResource(R.drawable.ic_prepare_askduet_disselect)
                    }
                }
            }
            binding.progressBarPrepareRecord.progressDrawable = AppCompatResources.getDrawable(context, R.drawable.circular_progress_record)
            binding.imgChooseTypeRecord.setOnClickListener {
                // Tapping the selected type starts recording once it is fully prepared
                if (absoluteAdapterPosition == currentPosition){
                    if (currentProgress == 100){
                        onStartRecord.invoke()
                    }
                } else {
                    // This passes the absolute position, and the caller decides how to switch.
                    onSelect.invoke(absoluteAdapterPosition)
                }
            }
        }

        /**
         * Records the given item as the current position, hides the ring and reverts this row to
         * its unselected icon. For example, with two types, the row at 0 shows
         * ic_prepare_solo_disselect.
         */
        fun setDisSelect(currentItem:Int){
            currentPosition = currentItem
            binding.progressBarPrepareRecord.visibility = View.GONE
            when{
                numPerformanceType == 1 || absoluteAdapterPosition == 1 -> binding.imgChooseTypeRecord.setBackgroundResource(R.drawable.ic_prepare_askduet_disselect)
                else -> binding.imgChooseTypeRecord.setBackgroundResource(R.drawable.ic_prepare_solo_disselect)
            }
        }

        /**
         * At 100 the filled icon is shown. Any other value shows the unselected icon, and the ring
         * is updated in both cases.
         */
        fun setProgress(progress:Int){
            currentProgress = progress
            if (progress == 100){
                when{
                    numPerformanceType == 1 || adapterPosition == 1 -> binding.imgChooseTypeRecord.setBackgroundResource(R.drawable.ic_prepare_askduet)
                    else -> binding.imgChooseTypeRecord.setBackgroundResource(R.drawable.ic_prepare_solo)
                }
            } else {
                when{
                    numPerformanceType == 1 || absoluteAdapterPosition == 1 -> binding.imgChooseTypeRecord.setBackgroundResource(R.drawable.ic_prepare_askduet_disselect)
                    else -> binding.imgChooseTypeRecord.setBackgroundResource(R.drawable.ic_prepare_solo_disselect)
                }
            }
            binding.progressBarPrepareRecord.progress =progress
        }

        /**
         * Redraws this row from the stored shared progress. Below 100 the icon is left as it is,
         * and the ring is always made visible.
         */
        fun setSelect(){
            if (currentProgress == 100){
                when{
                    numPerformanceType == 1 || absoluteAdapterPosition == 1 -> binding.imgChooseTypeRecord.setBackgroundResource(R.drawable.ic_prepare_askduet)
                    else -> binding.imgChooseTypeRecord.setBackgroundResource(R.drawable.ic_prepare_solo)
                }
            }
            binding.progressBarPrepareRecord.progress =currentProgress
            binding.progressBarPrepareRecord.visibility = View.VISIBLE
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            // Any two positions count as the same item, so DiffUtil only compares their contents,
            // which it does by value.
            return true
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }
    }


    fun setNumPerformanceType(numPerformanceType: Int){
        this.numPerformanceType = numPerformanceType
        // The count comes from numPerformanceType, not a submitted list, so every row is rebound.
        notifyDataSetChanged()
    }
}
