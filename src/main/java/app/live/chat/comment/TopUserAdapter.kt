/*
 * Feeds a RecyclerView with a ranked user list laid out as one header holding the first three
 * users, one row for each remaining user, and a trailing load-more footer. Callers push lists
 * through setData, changeData or resetData, which store the list and set isLoadMore before a full
 * refresh. The first two of those also copy the first three entries into the userTop fields.
 * getItemCount and getItemViewType turn the list size into positions, onCreateViewHolder inflates
 * a binding per view type, and onBindViewHolder shifts row positions by two to reach users past
 * the header. Taps and VIP level display go back to the owner through the onItemClick and
 * showLevelVip callbacks.
 */
package app.live.chat.comment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.inject.fragment.LocalizedListAdapter
import app.inject.fragment.LocalizedViewHolder
import app.common.animation.AppUtils
import app.model.User
import app.net.karaoke.rpc.view.VipUserViewHolder
import app.res.AttrIds
import app.res.DrawableIds
import app.ui.binding.LoadmoreRowBinding
import app.ui.binding.TopUserInLiveRoomBinding
import app.ui.binding.TopUserItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Both constructor callbacks are called from the row and header holders: onItemClick with the
 * tapped user, and showLevelVip with a VipUserViewHolder built for each bound row or top slot.
 */
class TopUserAdapter(
    parentContext: Context?,
    private val onItemClick: (User) -> Unit,
    private val showLevelVip: (VipUserViewHolder) -> Unit
) : LocalizedListAdapter<User, LocalizedViewHolder<in User>>(
    parentContext, UserDiffCallback()
) {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder matches HEADER and ITEM and
     * sends every other code, LOADMORE included, to the footer.
     */
    companion object {
        private const val HEADER = 0
        private const val LOADMORE = 1
        private const val ITEM = 2
    }

    /**
     * Holds the caller's list object itself, not a copy, so the position math reads whatever that
     * list contains when a row is bound.
     */
    private var arrayUser: MutableList<User> = ArrayList()
    /**
     * The header reads these three fields directly when it binds; a null slot shows an empty name
     * and a zero score.
     */
    var userTop1: User? = null
    var userTop2: User? = null
    var userTop3: User? = null

    /**
     * Read by LoadMoreViewHolder when the footer binds, so a change only shows after the next
     * notify.
     */
    var isLoadMore = true

    /**
     * The top three are taken from the first three users, and a slot with no user is cleared.
     * A list of exactly 20 hides the footer spinner.
     */
    fun setData(arrayUser: MutableList<User>) {
        userTop1 = arrayUser.getOrNull(0)
        userTop2 = arrayUser.getOrNull(1)
        userTop3 = arrayUser.getOrNull(2)
        this.arrayUser = arrayUser
        // Any other size leaves isLoadMore as it was, so a false value set earlier stays false
        // here.
        if (arrayUser.size == 20) {
            isLoadMore = false
        }
        // Every position is rebound, so the header picks up the new userTop fields and the footer
        // the new isLoadMore.
        notifyDataSetChanged()
    }

    /**
     * Like setData, but always hides the footer spinner whatever the list size.
     */
    fun changeData(arrayUser: MutableList<User>) {
        userTop1 = arrayUser.getOrNull(0)
        userTop2 = arrayUser.getOrNull(1)
        userTop3 = arrayUser.getOrNull(2)
        this.arrayUser = arrayUser
        isLoadMore = false
        notifyDataSetChanged()
    }

    /**
     * Swaps the list and shows the footer spinner again, but leaves userTop1 to userTop3
     * untouched, so the header keeps the users from the last setData or changeData call.
     */
    fun resetData(arrayUser: MutableList<User>) {
        this.arrayUser = arrayUser
        isLoadMore = true
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LocalizedViewHolder<User> {
        return when (viewType) {
            HEADER -> {
                val itemView: TopUserInLiveRoomBinding = TopUserInLiveRoomBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TopThreeViewHolder(itemView)
            }
            ITEM -> {
                val itemView =
                    TopUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                UserViewHolder(itemView)
            }
            else -> {
                // Reached by LOADMORE and by any unknown view type.
                val itemView: LoadmoreRowBinding = LoadmoreRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LoadMoreViewHolder(itemView)
            }
        }
    }

    /**
     * The first and last positions get an empty User because the header reads the userTop fields
     * and the footer reads isLoadMore, not the bound user. localeContext comes from the base
     * class, and the !! throws if it is null.
     */
    override fun onBindViewHolder(
        holder: LocalizedViewHolder<in User>, position: Int
    ) {
        when (position) {
            0 -> holder.bind(localeContext!!, User())
            itemCount - 1 -> holder.bind(localeContext!!, User())
            else -> {
                // the first three users are shown in the header
                if (arrayUser.size > 3) {
                    // Header position 0 already holds users 0 to 2, so row 1 maps to user 3.
                    holder.bind(localeContext!!, arrayUser[position + 2])
                } else {
                    holder.bind(localeContext!!, arrayUser[position])
                }
            }
        }
    }

    /**
     * The count drops one user because three move into the header and one slot goes to the footer.
     * With 20 users there are 19 positions: header at 0, rows 1 to 17 for users 3 to 19, and the
     * footer at 18. One to three users fill only the header, before the footer. An empty list
     * still yields one position, the footer.
     */
    override fun getItemCount(): Int {
        if (arrayUser.size > 0) {
            // Example: 5 users give max(4, 2) = 4 positions: the header, rows for users 3 and 4,
            // and the footer. The floor of 2 keeps both a header and a footer for lists of one to
            // three users.
            return maxOf(arrayUser.size - 1, 2)
        } else {
            return 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The size check makes an empty list skip the header, so its single position 0 falls
            // to the next branch and becomes the footer.
            position == 0 && arrayUser.size > 0 -> {
                HEADER
            }
            position == itemCount - 1 -> {
                LOADMORE
            }
            else -> {
                ITEM
            }
        }
    }

    inner class LoadMoreViewHolder(private val binding: LoadmoreRowBinding) :
        LocalizedViewHolder<User>(binding) {
        override fun bind(context: Context, user: User) {
            super.bind(context, user)

            // GONE rather than INVISIBLE, so the footer takes no space when loading is off.
            binding.rlLoadmore.visibility = if (isLoadMore) View.VISIBLE else View.GONE
        }
    }

    inner class UserViewHolder(private val binding: TopUserItemBinding) :
        LocalizedViewHolder<User>(binding) {
        @SuppressLint("UseCompatLoadingForDrawables")
        override fun bind(context: Context, user: User) {
            super.bind(context, user)
            // The header occupies position 0 and user index 3 is fourth place, so position 1 shows
            // rank 4.
            val rank = absoluteAdapterPosition + 3

            binding.rank.text = rank.toString()
            // A missing totalScore counts as 0 and is passed as a Double to AppUtils.pretty.
            binding.number.text = AppUtils.pretty((user.totalScore ?: 0).toDouble())

            // Only row avatars get a circular placeholder; the header images are loaded without
            // one.
            Glide.with(context)
                .load(user.profileImageLink)
                .apply(
                    RequestOptions().dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(DrawableIds.placeholder_circle)
                )
                .into(binding.avatar)
            val name = user.name
            if (name != null) {
                // Only a VIP level of exactly 8 draws the name with the red_2_yellow gradient; any
                // other or missing level uses black_2_black.
                if (user.vipInfo?.vipLevel == 8) {
                    AppUtils.showNameGradient(
                        context,
                        name,
                        binding.message,
                        AttrIds.red_2_yellow
                    )
                } else {
                    AppUtils.showNameGradient(
                        context,
                        name,
                        binding.message,
                        AttrIds.black_2_black
                    )
                }
            } else {
                // A null name is still drawn through showNameGradient as an empty string, which
                // replaces the previous text of a recycled row.
                AppUtils.showNameGradient(context, "", binding.message, AttrIds.black_2_black)
            }

            // A fresh VipUserViewHolder wraps this user and the row's level views on every bind
            // and is handed to showLevelVip; what it shows is left to the owner.
            val holderVip = VipUserViewHolder(
                user,
                binding.icVip,
                binding.lnLevelUser,
                binding.lnLevelUser1,
                binding.tvLevelUser,
                binding.tvLevelUser1
            )
            showLevelVip.invoke(holderVip)
            // Both the name and the row container forward taps; each bind sets new listeners, so a
            // recycled row reports the user it now shows.
            binding.message.setOnClickListener {
                onItemClick.invoke(user)
            }
            binding.rlTopUser.setOnClickListener {
                onItemClick.invoke(user)
            }
        }
    }

    /**
     * Ignores the user passed to bind and fills the three slots from userTop1 to userTop3, each
     * with image, name, VIP views, score and a tap listener.
     */
    inner class TopThreeViewHolder(private val binding: TopUserInLiveRoomBinding) :
        LocalizedViewHolder<User>(binding) {
        override fun bind(context: Context, user: User) {
            super.bind(context, user)

            // When a top user is null, the image load gets null and the name is cleared.
            Glide.with(context)
                .load(userTop1?.profileImageLink)
                .apply(
                    RequestOptions().dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                )
                .into(binding.imgTop1)
            // An empty slot sets the text directly instead of going through showNameGradient; the
            // second and third slots repeat this pattern with their own views.
            if (userTop1 != null) {
                val nameTop1 = userTop1?.name
                if (nameTop1 != null) {
                    if (userTop1?.vipInfo?.vipLevel == 8) {
                        AppUtils.showNameGradient(
                            context,
                            nameTop1,
                            binding.nameTop1,
                            AttrIds.red_2_yellow
                        )
                    } else {
                        AppUtils.showNameGradient(
                            context,
                            nameTop1,
                            binding.nameTop1,
                            AttrIds.black_2_black
                        )
                    }
                } else {
                    AppUtils.showNameGradient(context, "", binding.nameTop1, AttrIds.black_2_black)
                }
            } else binding.nameTop1.text = ""
            // Built even when userTop1 is null, so showLevelVip has to accept a VipUserViewHolder
            // wrapping a null user.
            val holderVipTop1 =
                VipUserViewHolder(
                    userTop1,
                    binding.icVip1,
                    binding.lnLevelUser1,
                    binding.lnLevelUser11,
                    binding.tvLevelUser1,
                    binding.tvLevelUser11
                )
            showLevelVip.invoke(holderVipTop1)
            binding.tvScore1.text = AppUtils.pretty((userTop1?.totalScore ?: 0).toDouble())
            binding.imgTop1.setOnClickListener {
                // The listener reads userTop1 at tap time, not at bind time, so it follows the
                // latest setData or changeData value; an empty slot ignores the tap.
                userTop1?.let { onItemClick.invoke(it) }
            }

            Glide.with(context)
                .load(userTop2?.profileImageLink)
                .apply(
                    RequestOptions().dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                )
                .into(binding.imgTop2)
            if (userTop2 != null) {
                val nameTop2 = userTop2?.name
                if (nameTop2 != null) {
                    if (userTop2?.vipInfo?.vipLevel == 8) {
                        AppUtils.showNameGradient(
                            context,
                            nameTop2,
                            binding.nameTop2,
                            AttrIds.red_2_yellow
                        )
                    } else {
                        AppUtils.showNameGradient(
                            context,
                            nameTop2,
                            binding.nameTop2,
                            AttrIds.black_2_black
                        )
                    }
                } else {
                    AppUtils.showNameGradient(context, "", binding.nameTop2, AttrIds.black_2_black)
                }
            } else binding.nameTop2.text = ""
            val holderVipTop2 = VipUserViewHolder(
                userTop2,
                binding.icVip2,
                binding.lnLevelUser2,
                binding.lnLevelUser22,
                binding.tvLevelUser2,
                binding.tvLevelUser22
            )
            showLevelVip.invoke(holderVipTop2)
            binding.tvScore2.text = AppUtils.pretty((userTop2?.totalScore ?: 0).toDouble())
            binding.imgTop2.setOnClickListener {
                userTop2?.let { onItemClick.invoke(it) }
            }

            Glide.with(context)
                .load(userTop3?.profileImageLink)
                .apply(
                    RequestOptions().dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                )
                .into(binding.imgTop3)
            if (userTop3 != null) {
                val nameTop3: String? = userTop3?.name
                if (nameTop3 != null) {
                    if (userTop3?.vipInfo?.vipLevel == 8) {
                        AppUtils.showNameGradient(
                            context,
                            nameTop3,
                            binding.nameTop3,
                            AttrIds.red_2_yellow
                        )
                    } else {
                        AppUtils.showNameGradient(
                            context,
                            nameTop3,
                            binding.nameTop3,
                            AttrIds.black_2_black
                        )
                    }
                } else {
                    AppUtils.showNameGradient(context, "", binding.nameTop3, AttrIds.black_2_black)
                }
            } else binding.nameTop3.text = ""
            val holderVipTop3 = VipUserViewHolder(
                userTop3,
                binding.icVip3,
                binding.lnLevelUser3,
                binding.lnLevelUser33,
                binding.tvLevelUser3,
                binding.tvLevelUser33
            )
            showLevelVip.invoke(holderVipTop3)
            binding.tvScore3.text = AppUtils.pretty((userTop3?.totalScore ?: 0).toDouble())
            binding.imgTop3.setOnClickListener {
                userTop3?.let { onItemClick.invoke(it) }
            }
        }
    }

    /**
     * Given to the base adapter; items match by facebookId, and contents match through User's
     * equals.
     */
    class UserDiffCallback : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem.facebookId == newItem.facebookId
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem == newItem
        }
    }
}
