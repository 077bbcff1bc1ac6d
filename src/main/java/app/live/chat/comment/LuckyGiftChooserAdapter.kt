/*
 * Shows a row for each gift and highlights the one gift held in giftChoose. Rows are counted and
 * bound from the luckyGifts list given to the constructor. The selection is shared state. Both
 * refresh() and a tap on a row change it, then call notifyDataSetChanged, so every row is rebound
 * and checks again whether its id matches. Each bind picks one of three layouts: selected,
 * unselected, or a default icon when the gift has no usable url. The price or name, the type badge
 * and the click listener are then applied to whichever layout was picked.
 */
package app.live.chat.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.inject.fragment.LocalizedListAdapter
import app.inject.fragment.LocalizedViewHolder
import app.model.GiftItem
import app.res.AppDimens
import app.res.ColorRes
import app.res.DrawableIds
import app.res.StringRes
import app.ui.binding.ItemGiftBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * luckyGifts is read directly by getItemCount and onBindViewHolder, so changes to it only reach
 * the screen through a notify call. giftChoose may be null, and then no row matches the selection.
 */
class LuckyGiftChooserAdapter(
    context: Context,
    private val luckyGifts: ArrayList<GiftItem>,
    private var giftChoose: GiftItem?,
    private val onItemClick: (gift: GiftItem) -> Unit
) : LocalizedListAdapter<GiftItem, LocalizedViewHolder<GiftItem>>(context, GiftDiffCallback()) {

    override fun getItemCount(): Int = luckyGifts.size

    override fun onBindViewHolder(holder: LocalizedViewHolder<GiftItem>, position: Int) {
        // Binds with the adapter's locale context rather than the row view's context. The !!
        // throws if that context is null.
        holder.bind(localeContext!!, luckyGifts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalizedViewHolder<GiftItem> {
        return GiftViewHolder(ItemGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Every row is rebound, not just the new one, so that the previously selected row drops its
     * highlight.
     */
    fun refresh(giftChoose1: GiftItem) {
        this.giftChoose = giftChoose1
        notifyDataSetChanged()
    }

    /**
     * Two gifts count as the same item when their ids match, and as unchanged only when they are
     * equal as a whole.
     */
    class GiftDiffCallback : DiffUtil.ItemCallback<GiftItem>() {
        override fun areItemsTheSame(oldItem: GiftItem, newItem: GiftItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GiftItem, newItem: GiftItem): Boolean {
            return oldItem == newItem
        }

    }

    inner class GiftViewHolder(private val binding: ItemGiftBinding) :
        LocalizedViewHolder<GiftItem>(binding) {

        /**
         * Sets the icon to a 50dp square and shows the plain coin row with the title hidden.
         * Callers hide imgImageRow2 and giftType2 themselves.
         */
        private fun showFallbackLayout(context: Context) {
            with(binding) {
                val layoutParams = imgImageRow1.layoutParams
                layoutParams.width = context.resources.getDimensionPixelSize(AppDimens.dp_50)
                layoutParams.height = context.resources.getDimensionPixelSize(AppDimens.dp_50)
                imgImageRow1.layoutParams = layoutParams
                imgImageRow1.visibility = View.VISIBLE
                titleRow1.visibility = View.GONE
                lnIcoin1.visibility = View.VISIBLE
                lnIcoin2.visibility = View.GONE
            }
        }

        /**
         * Holders are recycled, so each branch below resets every view the other branches touch:
         * sizes, visibility, colors and backgrounds.
         */
        override fun bind(context: Context, gift: GiftItem) {
            super.bind(context, gift)
            with(binding) {
                gift.url?.let {
                    if (it.isNotEmpty()) {

                        // The same url goes into both image views, and the selection branch
                        // decides which one is visible.
                        Glide.with(context)
                            .load(gift.url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgImageRow1)

                        Glide.with(context)
                            .load(gift.url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgImageRow2)

                        // The match is by id only. For example, a chosen gift with id "A" selects
                        // the row whose gift id is "A", even if the two objects differ in other
                        // fields.
                        if (giftChoose?.id == gift.id) {
                            // A STATIC selection keeps the badge's space with INVISIBLE. Any other
                            // type, including a null type, shows the badge.
                            if (giftChoose?.type.equals("STATIC")) {
                                giftType2.visibility = View.INVISIBLE
                            } else {
                                giftType2.visibility = View.VISIBLE
                            }
                            giftType1.visibility = View.GONE
                            imgImageRow2.visibility = View.VISIBLE
                            imgImageRow1.visibility = View.INVISIBLE
                            // Shrinks the hidden first image to 30dp. getDimension().toInt()
                            // truncates the pixel value.
                            val layoutParams = imgImageRow1.layoutParams
                            layoutParams.width = context.resources.getDimension(
                                AppDimens.dp_30
                            ).toInt()
                            layoutParams.height = context.resources.getDimension(
                                AppDimens.dp_30
                            ).toInt()
                            imgImageRow1.layoutParams = layoutParams
                            titleRow1.visibility = View.VISIBLE
                            lnIcoin2.visibility = View.VISIBLE
                            lnIcoin1.visibility = View.GONE
                            lnRow1.setBackgroundResource(DrawableIds.round_gift)
                            noRow1.setTextColor(ContextCompat.getColor(context, ColorRes.name_gift))
                            noRow1iCoin.setBackgroundResource(DrawableIds.icoin)
                        } else {
                            // Restores the 50dp size that an earlier selected bind of this
                            // recycled holder may have shrunk to 30dp.
                            val layoutParams = imgImageRow1.layoutParams
                            layoutParams.width =
                                context.resources.getDimensionPixelSize(AppDimens.dp_50)
                            layoutParams.height =
                                context.resources.getDimension(AppDimens.dp_50).toInt()
                            imgImageRow1.layoutParams = layoutParams

                            giftType2.visibility = View.GONE
                            giftType1.visibility = View.VISIBLE
                            imgImageRow2.visibility = View.GONE
                            imgImageRow1.visibility = View.VISIBLE
                            titleRow1.visibility = View.GONE
                            lnIcoin1.visibility = View.VISIBLE
                            lnIcoin2.visibility = View.GONE
                            noRow1.setTextColor(
                                ContextCompat.getColor(
                                    context, ColorRes.black))
                            noRow1iCoin.setBackgroundResource(DrawableIds.gift_icoin_disable)
                            // Resource 0 clears the highlight background set by the selected
                            // branch.
                            lnRow1.setBackgroundResource(0)
                        }
                    } else {
                        // An empty url falls back to the bundled lucky gift drawable, the same as
                        // a null url below.
                        giftType2.visibility = View.GONE
                        showFallbackLayout(context)
                        imgImageRow2.visibility = View.GONE
                        Glide.with(context)
                            .load(DrawableIds.ic_lucky_gift)
                            .into(imgImageRow1)
                        lnRow1.setBackgroundResource(0)
                    }
                } ?: run {
                    giftType2.visibility = View.GONE
                    showFallbackLayout(context)
                    imgImageRow2.visibility = View.GONE
                    Glide.with(context)
                        .load(DrawableIds.ic_lucky_gift)
                        .into(imgImageRow1)
                    lnRow1.setBackgroundResource(0)
                }
                // The entry with id "LUCKYGIFT" shows its name in place of a price and hides the
                // coin icon. noRow2 keeps whatever text it last had.
                if (gift.id.equals("LUCKYGIFT")) {
                    noRow1iCoin.visibility = View.GONE
                    noRow1.text = gift.name
                } else {
                    noRow1.text = gift.buyPrice.toString()
                    noRow2.text = gift.buyPrice.toString()
                    noRow1iCoin.visibility = View.VISIBLE
                }
                // This runs after the layout branch, so for STATIC it overrides the VISIBLE that
                // the unselected branch gave giftType1. ANIMATED and COMBO set text and background
                // on both badges. Other types leave the badges as they were.
                when (gift.type) {
                    "ANIMATED" -> {
                        giftType1.setText(StringRes.gift_animated)
                        giftType2.setText(StringRes.gift_animated)
                        giftType1.setBackgroundResource(DrawableIds.round_gift_type_animated)
                        giftType2.setBackgroundResource(DrawableIds.round_gift_type_animated)
                    }
                    "COMBO" -> {
                        giftType1.setText(StringRes.player_gift_combo)
                        giftType2.setText(StringRes.player_gift_combo)
                        giftType1.setBackgroundResource(DrawableIds.round_gift_type_combo)
                        giftType2.setBackgroundResource(DrawableIds.round_gift_type_combo)
                    }
                    "STATIC" -> {
                        giftType1.visibility = View.INVISIBLE
                    }
                }
                titleRow1.text = gift.name
                // onItemClick runs on every tap, after any change of selection, including taps on
                // the lucky gift entry.
                lnRow1.setOnClickListener {
                    // The lucky gift entry itself never becomes the selected gift
                    if (!gift.id.equals("LUCKYGIFT")) {
                        giftChoose = gift
                        notifyDataSetChanged()
                    }
                    onItemClick.invoke(gift)
                }
            }
        }
    }
}
