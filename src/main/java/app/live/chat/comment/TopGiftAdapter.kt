/*
 * Shows a fixed row of five top-gift slots in a RecyclerView, ranked by list position. The adapter
 * keeps its own mutable list of users. setData replaces that list, addNewTopGift inserts into it
 * and updateItemTopGift swaps two of its entries, and each then calls notify so bound holders
 * redraw. UserViewHolder reads the same list and its own adapter position to choose ring and crown
 * drawables, so the list must change before the notify call. Tapping a filled slot's image passes
 * that slot's user to onItemClick.
 */
package app.live.chat.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.R
import app.inject.fragment.LocalizedListAdapter
import app.inject.fragment.LocalizedViewHolder
import app.model.User
import app.ui.binding.TopUserGiftBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import android.util.Log
import java.util.Collections

class TopGiftAdapter(
    context: Context,
    private val onItemClick: (user: User) -> Unit
) :
    LocalizedListAdapter<User, LocalizedViewHolder<User>>(context, ItemDiffCallback()) {

    /**
     * Held by reference, so the caller of setData shares this list; changes made elsewhere without
     * a notify call are not redrawn.
     */
    private var arrayUser: MutableList<User> = mutableListOf()

    fun setData(arrayUser: MutableList<User>) {
        this.arrayUser = arrayUser
        notifyDataSetChanged();
    }

    fun addNewTopGift(data: User, index: Int) {
        Log.d("ssss", "addNewTopGift indexNew " + index + " " + data.name)
        // Entries from index onward shift up by one, so every slot from index on is redrawn. An
        // index outside 0..size throws IndexOutOfBoundsException.
        arrayUser.add(index, data)
        // With itemCount fixed at 5, index 2 gives notifyItemRangeChanged(2, 3), redrawing slots 2
        // to 4; entries pushed past the fifth stay in the list but are never shown.
        notifyItemRangeChanged(index, itemCount - index)
    }

    fun updateItemTopGift(indexUser: User, indexNew: Int) {
        // Found by User equality; an unknown user is ignored. A negative indexNew passes the check
        // and makes the swap throw.
        val indexOld = arrayUser.indexOf(indexUser)
        if (indexOld >= 0 && indexNew < arrayUser.size) {
            // For example, [A, B, C] with (C, 0) becomes [C, B, A], and slots 2 and 0 are redrawn.
            Collections.swap(arrayUser, indexOld, indexNew);
            notifyItemChanged(indexOld)
            notifyItemChanged(indexNew)
        }
    }


    // Always five slots; positions without a user show an empty slot.
    override fun getItemCount(): Int {
        return 5;
    }

    override fun onBindViewHolder(holder: LocalizedViewHolder<User>, position: Int) {
        // Positions past the list get a fresh User(); the holder treats them as empty by checking
        // its own position, not this user.
        if (position < arrayUser.size)
            holder.bind(localeContext!!, arrayUser[position])
        else
            holder.bind(localeContext!!, User())
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalizedViewHolder<User> {
        val binding = TopUserGiftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserViewHolder(binding)
    }

    /**
     * Given to the base adapter for diffing: items match on facebookId and are unchanged when
     * equal.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem.facebookId == newItem.facebookId
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem == newItem
        }
    }

    inner class UserViewHolder(private val binding: TopUserGiftBinding) :
        LocalizedViewHolder<User>(
            binding
        ) {
        override fun bind(context: Context, user: User) {
            super.bind(context, user)
            binding.apply {
                // Styling depends on absoluteAdapterPosition, which is valid here because bind
                // runs from onBindViewHolder.
                if (absoluteAdapterPosition < arrayUser.size) {
                    // Positions 0 to 2 get ranked drawables, and positions 3 and 4 get a plain
                    // ring; resource 0 clears the crown.
                    when (absoluteAdapterPosition) {
                        0 -> {
                            binding.lineUser.setBackgroundResource(R.drawable.round_top_gift_1)
                            binding.crownUser.setBackgroundResource(R.drawable.top_gift_1)
                        }

                        1 -> {
                            binding.lineUser.setBackgroundResource(R.drawable.round_top_gift_2)
                            binding.crownUser.setBackgroundResource(R.drawable.top_gift_2)
                        }

                        2 -> {
                            binding.lineUser.setBackgroundResource(R.drawable.round_top_gift_3)
                            binding.crownUser.setBackgroundResource(R.drawable.top_gift_3)
                        }

                        else -> {
                            binding.lineUser.setBackgroundResource(R.drawable.round_top_gift_4)
                            binding.crownUser.setBackgroundResource(0)
                        }

                    }
                    Glide.with(context).load(user.profileImageLink)
                        .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_slot_top_gift)).into(binding.imgUser)
                    binding.imgUser.setOnClickListener {
                        onItemClick.invoke(user)
                    }
                } else {
                    // Empty slots also reset the ring and crown, because a recycled holder may
                    // still carry a ranked slot's drawables.
                    Glide.with(context).load(R.drawable.ic_slot_top_gift)
                        .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_slot_top_gift)).into(binding.imgUser)
                    binding.lineUser.setBackgroundResource(R.drawable.round_top_gift_4)
                    binding.crownUser.setBackgroundResource(0)
                    // The empty listener replaces the old one, so a recycled view no longer
                    // reports its previous user.
                    binding.imgUser.setOnClickListener {
                    }
                }
            }
        }
    }


}
