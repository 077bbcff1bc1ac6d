/*
 * Lists users as tappable rows with a round avatar and the name prefixed by @, passing the tapped
 * User to onClickUser. setData swaps in a whole new list and refreshes every row, and both
 * getItemCount and binding read that list.
 */
package app.live.chat.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.common.animation.click
import app.inject.fragment.LocalizedListAdapter
import app.inject.fragment.LocalizedViewHolder
import app.model.User
import app.res.DrawableIds
import app.ui.binding.ItemUserTagBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class UserListAdapter(
    context: Context,
    private val onClickUser: (user: User) -> Unit
) :  LocalizedListAdapter<User, LocalizedViewHolder<in User>>(
    context, UserDiffCallback()
) {

    /**
     * Replaced as a whole by setData and never changed in place here.
     */
    private var arrayUser: List<User> = arrayListOf()

    /**
     * Users count as the same item when their facebookId matches; contents are compared with User
     * equality.
     */
    class UserDiffCallback : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem.facebookId == newItem.facebookId
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalizedViewHolder<User> {
        return UserViewHolder(
            ItemUserTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return arrayUser.size
    }

    /**
     * localeContext must be set before rows bind, or the !! throws.
     */
    override fun onBindViewHolder(holder: LocalizedViewHolder<in User>, position: Int) {
        // localeContext must be non-null by the time rows bind, or the !! throws.
        holder.bind(localeContext!!, arrayUser[position])
    }

    fun setData(userKaraokes: List<User>) {
        arrayUser = userKaraokes
        // Refreshes every row rather than computing a diff.
        notifyDataSetChanged()
    }

    inner class UserViewHolder(private val binding: ItemUserTagBinding) : LocalizedViewHolder<User>(binding) {

        override fun bind(context: Context, user: User) {
            super.bind(context, user)

            binding.apply {
                // Glide picks the disk caching on its own, and ic_no_singer shows while the avatar
                // loads.
                Glide.with(context)
                    .load(user.profileImageLink)
                    .apply(
                        RequestOptions().circleCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(DrawableIds.ic_no_singer)
                    )
                    .into(avatar)

                name.text = "@${user.name}"

                // All three views forward a tap with the bound user, so tapping the avatar area or
                // the name does the same thing.
                rlAvatar.click { onClickUser(user) }
                avatar.click { onClickUser(user) }
                name.click { onClickUser(user) }
            }
        }
    }
}
