/*
 * Shows a list of filters with one highlighted entry, tracked by isSelectPosition. A tap on the
 * image, the row or the label records the tapped position and passes the item to the callback. It
 * then redraws every row, so the old and new highlights both update. Counts and binding read the
 * constructor's ArrayList directly.
 */
package app.live.room.panel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.inject.fragment.LocalizedListAdapter
import app.inject.fragment.LocalizedViewHolder
import app.model.DrawableItem
import app.res.ColorRes
import app.res.DrawableIds
import app.ui.binding.FilterItemBinding

class FilterAdapter(
    context: Context?,
    private val filters: ArrayList<DrawableItem>,
    private val onItemClick: (DrawableItem) -> Unit
) : LocalizedListAdapter<DrawableItem, LocalizedViewHolder<DrawableItem>>(
    context,
    FilterDiffCallback()
) {

    /**
     * This starts at 1, so the second filter is highlighted before any tap, and a list with one
     * item shows no highlight.
     */
    var isSelectPosition: Int = 1

    override fun getItemCount(): Int = filters.size
    override fun onBindViewHolder(holder: LocalizedViewHolder<DrawableItem>, position: Int) {
        holder.bind(localeContext!!, filters[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalizedViewHolder<DrawableItem> {
        val binding =
            FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    /**
     * Both checks compare only drawableInt, so filters that share a drawable are treated as
     * identical.
     */
    class FilterDiffCallback : DiffUtil.ItemCallback<DrawableItem>() {
        override fun areItemsTheSame(oldItem: DrawableItem, newItem: DrawableItem): Boolean {
            return oldItem.drawableInt == newItem.drawableInt
        }

        override fun areContentsTheSame(oldItem: DrawableItem, newItem: DrawableItem): Boolean {
            return oldItem.drawableInt == newItem.drawableInt
        }
    }

    inner class FilterViewHolder(private val binding: FilterItemBinding) :
        LocalizedViewHolder<DrawableItem>(binding) {
        override fun bind(context: Context, filter: DrawableItem, position: Int) {
            super.bind(context, filter)
            val this_ = this@FilterAdapter
            binding.apply {
                tvFilter.text = filter.name
                imgContent.setBackgroundResource(filter.drawableInt)
                if (absoluteAdapterPosition == this_.isSelectPosition) {
                    imgFilter.setBackgroundResource(DrawableIds.filter_choose)
                    tvFilter.setTextColor(ContextCompat.getColor(context, ColorRes.white))
                } else {
                    // Resource 0 clears any choose frame left from a recycled row that was
                    // highlighted.
                    imgFilter.setBackgroundResource(0)
                    tvFilter.setTextColor(ContextCompat.getColor(context, ColorRes.effect_original))
                }
                imgContent.setOnClickListener {
                    openFilter(position, filter)
                }
                lnFilter.setOnClickListener {
                    openFilter(position, filter)
                }
                tvFilter.setOnClickListener {
                    openFilter(position, filter)
                }
            }
        }

        /**
         * The position is stored before the callback runs, so the callback already sees the new
         * isSelectPosition. notifyDataSetChanged runs last to rebind every row with the new
         * highlight.
         */
        private fun openFilter(position: Int, item: DrawableItem) {
            val this_ = this@FilterAdapter
            this_.isSelectPosition = position
            onItemClick(item)
            this_.notifyDataSetChanged()
        }
    }

}
