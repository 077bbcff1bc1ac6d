/*
 * Drives a row of effect tabs where one position is highlighted and a VIP badge may appear, and
 * gates selection on the isSub and isVip flags. Counts and binding read the adapter's own
 * ArrayList rather than submitted list data, so every change redraws through notifyDataSetChanged.
 * currentSelectPosition drives the highlight colors and icon. Each item's isSelect flag separately
 * drives the select marker, and reset clears both. A click always reports its position through the
 * constructor callback, whether or not the selection moved.
 */
package app.live.room.panel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.inject.fragment.LocalizedListAdapter
import app.inject.fragment.LocalizedViewHolder
import app.model.SelectableItem
import app.res.ColorRes
import app.ui.binding.TabEffectItemBinding

class EffectAdapter(
    context: Context?,
    private var effects: ArrayList<SelectableItem>,
    private val isVip: Boolean,
    private val isSub: Boolean,
    private val onItemClick: (Int) -> Unit
) : LocalizedListAdapter<SelectableItem, LocalizedViewHolder<SelectableItem>>(
    context,
    EffectDiffCallback()
) {

    /**
     * -1 means no tab is highlighted, since no bind position can equal it.
     */
    private var currentSelectPosition: Int = -1

    fun getCurrentSelectPosition(): Int {
        return currentSelectPosition
    }

    fun setCurrentSelectPosition(currentSelectPosition: Int) {
        this.currentSelectPosition = currentSelectPosition
    }

    /**
     * The count comes from the local effects list, so contents change only through setData or by
     * changing that list.
     */
    override fun getItemCount(): Int = effects.size
    override fun onBindViewHolder(holder: LocalizedViewHolder<SelectableItem>, position: Int) {
        // Binding uses the adapter's localeContext, not the parent view's context, to resolve
        // colors.
        holder.bind(localeContext!!, effects[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocalizedViewHolder<SelectableItem> {
        val binding =
            TabEffectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EffectViewHolder(binding)
    }

    /**
     * Both checks compare only drawableInt, so two items with the same drawable count as the same
     * item with unchanged contents.
     */
    class EffectDiffCallback : DiffUtil.ItemCallback<SelectableItem>() {
        override fun areItemsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean {
            return oldItem.drawableInt == newItem.drawableInt
        }

        override fun areContentsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean {
            return oldItem.drawableInt == newItem.drawableInt
        }
    }

    inner class EffectViewHolder(private val binding: TabEffectItemBinding) :
        LocalizedViewHolder<SelectableItem>(binding) {
        override fun bind(context: Context, effect: SelectableItem, position: Int) {
            super.bind(context, effect)
            val this_ = this@EffectAdapter
            binding.apply {
                // The highlighted tab gets bg1 text and drawableIntSelect, and every other tab
                // gets white text and drawableInt.
                if (this_.getCurrentSelectPosition() == position) {
                    tvTab.setTextColor(ContextCompat.getColor(context, ColorRes.bg1))
                    imgTab.setBackgroundResource(effect.drawableIntSelect)
                } else {
                    tvTab.setTextColor(ContextCompat.getColor(context, ColorRes.white))
                    imgTab.setBackgroundResource(effect.drawableInt)
                }
                tvTab.text = effect.name
                // Non-VIP users see the badge on every tab when isSub, otherwise on all but the first
                if (this_.isSub && !this_.isVip) {
                    imgVip.visibility = View.VISIBLE
                } else if (!this_.isSub && position > 0 && !this_.isVip) {
                    imgVip.visibility = View.VISIBLE
                } else {
                    imgVip.visibility = View.GONE
                }
                // INVISIBLE keeps the marker's space, so tabs do not shift when it toggles.
                if (effect.isSelect) {
                    imgSelectTab.visibility = View.VISIBLE
                } else {
                    imgSelectTab.visibility = View.INVISIBLE
                }
                // All four views call the same onClick, so a tap anywhere on the tab behaves the
                // same way.
                lnEffectTab.setOnClickListener {
                    onClick(position)
                }
                imgVip.setOnClickListener {
                    onClick(position)
                }
                imgTab.setOnClickListener {
                    onClick(position)
                }
                tvTab.setOnClickListener {
                    onClick(position)
                }
            }
        }

        private fun onClick(position: Int) {
            val this_ = this@EffectAdapter
            // Example: with isSub and isVip both false, a tap on position 3 leaves the highlight
            // unchanged but still fires onItemClick(3). Position 0, or any position when isSub is
            // true, is selected directly.
            if (!this_.isSub && position > 0) {
                if (this_.isVip) {
                    setSelectEffect(position)
                }
            } else {
                setSelectEffect(position)
            }
            onItemClick(position)
        }
    }

    /**
     * Clears both the highlight index and every item's isSelect flag, then redraws all rows.
     */
    fun reset() {
        currentSelectPosition = -1
        effects.forEach {
            it.isSelect = false
        }
        notifyDataSetChanged()
    }

    fun setSelectEffect(newPosition: Int) {
        currentSelectPosition = newPosition
        notifyDataSetChanged()
    }

    fun setData(newEffects: ArrayList<SelectableItem>) {
        // This replaces the list reference itself, so later reset calls change the items of
        // newEffects.
        this.effects = newEffects
        notifyDataSetChanged()
    }

}
