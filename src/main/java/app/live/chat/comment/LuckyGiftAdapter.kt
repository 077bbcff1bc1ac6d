/*
 * Lists lucky-gift log entries, one row per element of the list passed to the constructor. Each
 * row shows the user's avatar, the gift image, the user's name, an item count and a time. The
 * adapter keeps a reference to that list and reads its size and elements on every count and bind.
 * Changes to the list therefore show only after the caller notifies the adapter.
 */
package app.live.chat.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.animation.AppUtils
import app.inject.fragment.LocalizedListAdapter
import app.inject.fragment.LocalizedViewHolder
import app.model.GiftLog
import app.ui.binding.ItemUserReceiveLuckyGiftBinding
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.request.RequestOptions

class LuckyGiftAdapter(initLocalizationContext: Context?, private val luckyGiftHistory: ArrayList<GiftLog>) : LocalizedListAdapter<GiftLog, LocalizedViewHolder<in GiftLog>>(initLocalizationContext, LuckyGiftDiffCallback()) {
    class LuckyGiftDiffCallback : DiffUtil.ItemCallback<GiftLog>() {
        /**
         * Two log entries from the same user count as the same item, even when the gift or the
         * time differs.
         */
        override fun areItemsTheSame(oldItem: GiftLog, newItem: GiftLog): Boolean {
            return oldItem.user.facebookId == newItem.user.facebookId
        }

        override fun areContentsTheSame(oldItem: GiftLog, newItem: GiftLog): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemCount(): Int {
        return luckyGiftHistory.size
    }

    override fun onBindViewHolder(holder: LocalizedViewHolder<in GiftLog>, position: Int) {
        holder.bind(localeContext!!, luckyGiftHistory[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalizedViewHolder<GiftLog> {
        val binding = ItemUserReceiveLuckyGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LuckyGiftViewHolder(binding)
    }

    inner class LuckyGiftViewHolder(private val binding: ItemUserReceiveLuckyGiftBinding) : LocalizedViewHolder<GiftLog>(binding) {
        override fun bind(context: Context, luckyGiftHistory: GiftLog) {
            super.bind(context, luckyGiftHistory)
            com.bumptech.glide.Glide.with(context)
                .load(luckyGiftHistory.user.profileImageLink)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .into(binding.avatar)

            // Unlike the avatar above, the gift image is not circle-cropped.
            com.bumptech.glide.Glide.with(context)
                .load(luckyGiftHistory.gift.url)
                .apply(RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .into(binding.imgGiftGive)

            binding.nameUser.text = luckyGiftHistory.user.name
            // The count is converted with toLong and prefixed with x, so 5 items show as x5.
            binding.noGift.text = "x" + luckyGiftHistory.gift.noItem.toLong()
            // The timestamp is widened to Long before AppUtils formats it into a date and time
            // string.
            binding.receiveTime.text = AppUtils.convertTimestamp2DateTime(luckyGiftHistory.addTime.toLong())
        }
    }
}
