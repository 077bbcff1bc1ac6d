package app.live.chat.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.inject.fragment.LocalizedListAdapter
import app.inject.fragment.LocalizedViewHolder
import app.model.User
import app.res.DrawableIds
import app.ui.binding.UserOnlineItemBinding
import f.z.d.h_2
import j.e.a.u.i_2

/**
 * onItemClick takes no argument, so every slot, filled or placeholder, fires the same callback
 * with no way to tell which was tapped.
 */
class FeaturedUserAdapter(context: Context?, private val onItemClick: () -> Unit) : LocalizedListAdapter<User, LocalizedViewHolder<in User>>(context, UserDiffCallback()) {
    private var arrayUser: List<User> = mutableListOf()

    class UserDiffCallback : h_2.f_2<User>() {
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
        // Positions past the list end bind a blank User, so the fixed count of three never indexes
        // out of range. Users beyond the third are never shown.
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
        // Stores the caller's list reference, not a copy, and redraws all three slots.
        this.arrayUser = arrayUser
        notifyDataSetChanged()
    }

    inner class UserViewHolder(private val binding: UserOnlineItemBinding) : LocalizedViewHolder<User>(binding) {
        override fun bind(context: Context, user: User) {
            super.bind(context, user)
            // Filled versus placeholder is decided by adapter position against arrayUser, matching
            // the split in onBindViewHolder.
            val position: Int = getAbsoluteAdapterPosition()
            val requestManager = j.e.a.b.u(context)
            if (position < arrayUser.size) {
                requestManager.s(user.profileImageLink).a(i_2().d().i(j.e.a.q.o.j_2.a_4).Z(DrawableIds.ic_btn_kroom_sofa)).C0(binding.imgUser)

                binding.rlUserOnline.setOnClickListener {
                    onItemClick()
                }
                binding.imgUser.setOnClickListener {
                    onItemClick()
                }
            } else {
                requestManager.r(DrawableIds.ic_btn_kroom_sofa).a(i_2().d().i(j.e.a.q.o.j_2.a_4).Z(DrawableIds.ic_btn_kroom_sofa)).C0(binding.imgUser)
                binding.imgUser.setOnClickListener {
                    onItemClick()
                }
            }
        }
    }
}
