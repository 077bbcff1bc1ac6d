/*
 * Lists the users of a karaoke room in a dialog, one row per entry in the list given to setData.
 * Each row shows an avatar, a name colored by VIP level, a score or a tester-only connection
 * label, a room-role badge and a VIP level view. setData stores the room and the current user, and
 * bind reads them to pick family role labels and to tell the viewer's own row apart. Each row's
 * VIP views are wrapped and handed to the showLevelVip callback, and a row tap passes its user to
 * onClickUser.
 */
package app.live.chat.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.animation.AppUtils
import app.constants.RoomPermissions
import app.inject.fragment.LocalizedListAdapter
import app.inject.fragment.LocalizedViewHolder
import app.model.LiveRoom
import app.model.User
import app.net.karaoke.rpc.view.VipUserViewHolder
import app.res.AttrIds
import app.res.DrawableIds
import app.res.StringRes
import app.ui.binding.UserOnlineDialogBinding
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.request.RequestOptions
import kotlin.math.roundToInt

class KaraokeUserAdapter(
    context: Context?,
    private val onClickUser: (User) -> Unit,
    private val showLevelVip: (VipUserViewHolder) -> Unit,
) : LocalizedListAdapter<User, LocalizedViewHolder<in User>>(context, KaraokeUserDiffCallback()) {
    private var arrayUser: List<User> = mutableListOf()
    /**
     * Only its family field is read, to switch each role badge to its family variant. It stays
     * null until setData runs.
     */
    private var liveRoom: LiveRoom? = null
    /**
     * The viewer's own user, compared by facebookId so that testers see a different label on their
     * own row.
     */
    private var userMain: User? = null

    class KaraokeUserDiffCallback : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem.facebookId == newItem.facebookId
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemCount(): Int {
        return arrayUser.size
    }

    override fun onBindViewHolder(holder: LocalizedViewHolder<in User>, position: Int) {
        holder.bind(localeContext!!, arrayUser[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalizedViewHolder<User> {
        val binding = UserOnlineDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KaraokeViewHolder(binding)
    }

    fun setData(liveRoom: LiveRoom, user: User, userKaraokes: List<User>) {
        arrayUser = userKaraokes
        this.liveRoom = liveRoom
        userMain = user
        notifyDataSetChanged()
    }

    inner class KaraokeViewHolder(private val binding: UserOnlineDialogBinding) : LocalizedViewHolder<User>(binding) {
        override fun bind(context: Context, user: User) {
            super.bind(context, user)

            com.bumptech.glide.Glide.with(context)
                .load(user.profileImageLink)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(DrawableIds.ic_no_singer))
                .into(binding.avatar)

            val vipInfo = user.vipInfo
            val userName = user.name
            // Only vipLevel 8 gets the red_2_yellow gradient. Any other level, or a missing
            // vipInfo, falls back to black_2_black.
            if (vipInfo != null && vipInfo.vipLevel == 8) {
                AppUtils.showNameGradient(context, userName, binding.name, AttrIds.red_2_yellow)
            } else {
                AppUtils.showNameGradient(context, userName, binding.name, AttrIds.black_2_black)
            }

            if (user.totalScore != null) {
                if (AppUtils.isTester()) {
                    // Testers see the connection state instead of the score
                    val isSelf = user.facebookId == userMain?.facebookId
                    binding.tvMinutesOnline.text = if (isSelf) {
                        if (user.isConnectedAnt) "Đang publish" else "Đang nghe"
                    } else {
                        if (user.isConnectedAnt) "Đã kết nối" else "Chưa kết nối"
                    }
                } else {
                    // The score is rounded to the nearest Int before formatting (for example,
                    // 1234.6 becomes 1235) and is then handed to prettyCount.
                    binding.tvMinutesOnline.text = AppUtils.prettyCount(user.totalScore!!.toDouble().roundToInt())
                }
            } else {
                // A user with no score shows 0 rather than keeping the recycled row's old text.
                binding.tvMinutesOnline.text = "0"
            }

            when {
                // The contestant badge is checked first, so a contestant who is also owner, admin
                // or VIP shows only the contestant badge.
                user.isCandidates -> {
                    binding.lnTypeUser.visibility = View.VISIBLE
                    binding.lnTypeUser.setBackgroundResource(DrawableIds.bg_type_user_contestant)
                    binding.typeUser.setText(StringRes.room_contestant)
                }
                // Every branch sets the badge visibility, so a recycled row never keeps the badge
                // of the user it showed before.
                user.roomUserType != null -> {
                    when (user.roomUserType) {
                        RoomPermissions.OWNER -> {
                            binding.lnTypeUser.visibility = View.VISIBLE
                            binding.lnTypeUser.setBackgroundResource(DrawableIds.bg_type_user_owner)
                            // For example, an owner in a room whose family is non-null gets
                            // room_family_master, and otherwise gets room_master. Admin and VIP
                            // follow the same pattern.
                            if (liveRoom?.family != null) {
                                binding.typeUser.setText(StringRes.room_family_master)
                            } else {
                                binding.typeUser.setText(StringRes.room_master)
                            }
                        }
                        RoomPermissions.ADMIN -> {
                            binding.lnTypeUser.visibility = View.VISIBLE
                            binding.lnTypeUser.setBackgroundResource(DrawableIds.bg_type_user_admin)
                            if (liveRoom?.family != null) {
                                binding.typeUser.setText(StringRes.room_family_manager)
                            } else {
                                binding.typeUser.setText(StringRes.room_manager)
                            }
                        }
                        RoomPermissions.VIP -> {
                            binding.lnTypeUser.visibility = View.VISIBLE
                            binding.lnTypeUser.setBackgroundResource(DrawableIds.bg_type_user_vip)
                            if (liveRoom?.family != null) {
                                binding.typeUser.setText(StringRes.room_family_vip)
                            } else {
                                binding.typeUser.setText(StringRes.room_vip)
                            }
                        }
                        else -> {
                            binding.lnTypeUser.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    binding.lnTypeUser.visibility = View.GONE
                }
            }

            // A new wrapper is built on every bind from this user and the row's level views, and
            // the callback decides how they are filled.
            val iconVip = VipUserViewHolder(user, binding.icVip, binding.lnLevelUser, binding.lnLevelUser1, binding.tvLevelUser, binding.tvLevelUser1)
            showLevelVip(iconVip)

            // The listener is replaced on each bind, so a tap reports the user most recently bound
            // to this row.
            binding.rlUserOnline.setOnClickListener {
                onClickUser(user)
            }
        }
    }
}
