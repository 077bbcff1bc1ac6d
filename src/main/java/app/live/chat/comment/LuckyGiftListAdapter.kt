/*
 * Shows a list of gifts that only displays data. Each row shows the gift name, a count line built
 * from a localized format string, and the gift image loaded through Glide. Rows are counted and
 * bound from the luckyGifts list given to the constructor. There is no selection and no click
 * handling.
 */
package app.live.chat.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.inject.fragment.LocalizedListAdapter
import app.inject.fragment.LocalizedViewHolder
import app.model.GiftItem
import app.res.StringRes
import app.ui.binding.ItemGiftOfLuckyGiftBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class LuckyGiftListAdapter(
    initLocalizationContext: Context,
    private val luckyGifts: ArrayList<GiftItem>
) : LocalizedListAdapter<GiftItem, LocalizedViewHolder<GiftItem>>(
    initLocalizationContext, GiftDiffCallback()
) {

    override fun getItemCount(): Int = luckyGifts.size

    override fun onBindViewHolder(holder: LocalizedViewHolder<GiftItem>, position: Int) {
        // Binds with the adapter's locale context. The !! throws if that context is null.
        holder.bind(localeContext!!, luckyGifts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalizedViewHolder<GiftItem> {
        return GiftListViewHolder(ItemGiftOfLuckyGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Identity is the gift id, and contents are compared with equals.
     */
    class GiftDiffCallback : DiffUtil.ItemCallback<GiftItem>() {
        override fun areItemsTheSame(oldItem: GiftItem, newItem: GiftItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GiftItem, newItem: GiftItem): Boolean {
            return oldItem == newItem
        }
    }

    inner class GiftListViewHolder(private val binding: ItemGiftOfLuckyGiftBinding) :
        LocalizedViewHolder<GiftItem>(binding) {

        override fun bind(context: Context, gift: GiftItem) {
            super.bind(context, gift)
            with(binding) {
                nameGift.text = gift.name

                // The resource string is a format pattern, and noItem is passed to it already
                // converted to a string.
                val noGift = context.getString(StringRes.no_gift_lucky_gift)
                noGift.let {
                    this.noGift.text = String.format(it, gift.noItem.toString())
                }

                // DiskCacheStrategy.ALL keeps both the original download and the resized result on
                // disk.
                Glide.with(context)
                    .load(gift.url)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(avatar)
            }
        }
    }
}
