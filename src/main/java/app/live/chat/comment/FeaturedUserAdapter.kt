/*
 * Shows a fixed row of three user avatar slots, filling them from the list given through setData
 * and padding the rest with a blank User that shows a sofa image. setData replaces the stored list
 * and redraws every slot. onBindViewHolder passes each slot to UserViewHolder, which compares its
 * own adapter position against that same list to choose between a profile picture and the
 * placeholder. Every tap, on a filled or an empty slot, runs the same onItemClick callback with no
 * argument.
 */
package app.live.chat.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.inject.fragment.LocalizedListAdapter
import app.inject.fragment.LocalizedViewHolder
import app.model.User
import app.res.DrawableIds
import app.ui.binding.UserOnlineItemBinding
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.request.RequestOptions

class FeaturedUserAdapter(context: Context?, private val onItemClick: () -> Unit) : LocalizedListAdapter<User, LocalizedViewHolder<in User>>(context, UserDiffCallback()) {
    private var arrayUser: List<User> = mutableListOf()

    class UserDiffCallback : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem.facebookId == newItem.facebookId
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem == newItem
        }
    }

    // Always shows three slots; slots without a user get an empty placeholder.
    override fun getItemCount(): Int {
        return 3
    }

    override fun onBindViewHolder(holder: LocalizedViewHolder<in User>, position: Int) {
        // With one user, position 0 binds that user and positions 1 and 2 each bind a new blank
        // User. Users past index 2 are never bound, because the count stays at three.
        if (position < arrayUser.size) {
            holder.bind(localeContext!!, arrayUser[position])
        } else {
            holder.bind(localeContext!!, User())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalizedViewHolder<User> {
        val binding = UserOnlineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding)
    }

    fun setData(arrayUser: List<User>) {
        this.arrayUser = arrayUser
        notifyDataSetChanged()
    }

    inner class UserViewHolder(private val binding: UserOnlineItemBinding) : LocalizedViewHolder<User>(binding) {
        override fun bind(context: Context, user: User) {
            super.bind(context, user)
            // The slot's position, not the bound user, decides the branch, so it must be checked
            // against the same arrayUser that onBindViewHolder used.
            val position: Int = absoluteAdapterPosition
            val requestManager = com.bumptech.glide.Glide.with(context)
            if (position < arrayUser.size) {
                requestManager.load(user.profileImageLink).apply(RequestOptions().circleCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(DrawableIds.ic_btn_kroom_sofa)).into(binding.imgUser)

                binding.rlUserOnline.setOnClickListener {
                    onItemClick()
                }
                binding.imgUser.setOnClickListener {
                    onItemClick()
                }
            } else {
                requestManager.load(DrawableIds.ic_btn_kroom_sofa).apply(RequestOptions().circleCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(DrawableIds.ic_btn_kroom_sofa)).into(binding.imgUser)
                binding.imgUser.setOnClickListener {
                    onItemClick()
                }
            }
        }
    }
}
