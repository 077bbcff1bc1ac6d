/*
 * Builds and shows a non-draggable bottom sheet with another user's profile in a live room, and
 * sends each button to one of the callbacks given by the caller. All the work happens in the
 * constructor. The sheet is shown first. Then it sets the role-based labels and visibility, wires
 * the click handlers, and fills the avatar, frame, name, counts, card background, level badge and
 * VIP icon from the User. Most actions call their callback and then onDismiss. The friend button
 * rewrites user.friendStatus locally, and setInfoFriendStatus can overwrite that status later from
 * a server response. isMenuVisible is the only state kept between clicks.
 */
package app.live.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.R
import app.res.AttrIds
import app.common.animation.AppUtils
import app.constants.RoomPermissions
import app.model.LevelRange
import app.model.LiveRoom
import app.model.NameFrameItem
import app.model.User
import app.model.data.FriendsStatusResponse
import app.ui.binding.UserInfoDialogBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.opensource.svgaplayer.SVGAImageView

/**
 * The dialog carries out none of the room or friend actions itself. Each lambda receives the
 * target user, and the dialog only updates its own views and, for friend actions, the user's
 * friendStatus.
 */
@SuppressLint("SetTextI18n", "ResourceAsColor")
class UserInfoDialog(
    private val mContext: Context,
    liveRoom: LiveRoom,
    mainUser: User,
    user: User,
    openPerson: (User?) -> Unit,
    openChatRoom: (User?) -> Unit,
    setBlockUser: (user: User?) -> Unit,
    unBlockNick: (user: User?) -> Unit,
    onAddFriend: (user: User?) -> Unit,
    removeFriend: (user: User?) -> Unit,
    setAdminRoom: (user: User?) -> Unit,
    setVipRoom: (user: User?) -> Unit,
    openDuet: (user: User?) -> Unit,
    openListRank: (user: User?) -> Unit,

) {
    /**
     * Created with the app's bottom-sheet style. Its behavior is made non-draggable in init, so
     * the sheet cannot be swiped away.
     */
    private var dialogInfoUser: BottomSheetDialog =
        BottomSheetDialog(mContext, R.style.BottomSheetDialog)
    /**
     * Inflated without a parent because setContentView attaches the root to the sheet.
     */
    var binding: UserInfoDialogBinding = UserInfoDialogBinding.inflate(
        LayoutInflater.from(mContext)
    )

    /**
     * Refers to the same User object as the constructor parameter used inside init. A status
     * written here by setInfoFriendStatus is therefore what the addFriend click handler reads
     * next.
     */
    var user: User? = user

    /**
     * Starts false. Only methodMore reads and flips it, so the first "more" tap opens the menu.
     */
    var isMenuVisible = false

    /**
     * Level ranges, each with a min, max and background drawable id. The init block scans all of
     * them to pick the level badge.
     */
    private var listBgLevel: ArrayList<LevelRange> = LevelRange().arrList

    init {
        dialogInfoUser.behavior
            .setDraggable(false)
        dialogInfoUser.setContentView(binding.root)
        dialogInfoUser.show()
        // Family rooms use subleader/member wording, other rooms use manager/VIP wording. These
        // are the "set" labels. They are replaced below by "cancel" labels when the target already
        // holds the role.
        if (liveRoom.family != null) {
            binding.tvAdmin.text = mContext.getString(R.string.room_set_to_subleader)
            binding.tvVip.text = mContext.getString(R.string.room_set_to_member)
        } else {
            binding.tvAdmin.text = mContext.getString(R.string.room_set_to_manager)
            binding.tvVip.text = mContext.getString(R.string.room_set_to_vip)
        }

        // Hiding the header and info blocks makes the menu take their place in the sheet.
        binding.btnMore.setOnClickListener {
            methodMore(
                mainUser,
                user,
                binding.lnAdmin,
                binding.lnBlock,
                binding.lnVip,
                binding.lnMenu
            )
            binding.bgHeader.visibility = View.GONE
            binding.info.visibility = View.GONE
            binding.lnMenu.visibility = View.VISIBLE
        }

        // Transitions: FRIEND goes to NOTFRIEND via removeFriend, BLOCKED goes to NOTFRIEND via
        // unBlockNick, and NOTFRIEND or null goes to FRIEND via onAddFriend. The status changes
        // right after the callback returns, without waiting for any result. Becoming FRIEND hides
        // the button, and any other non-null status string does nothing.
        binding.addFriend.setOnClickListener {
            if (user.friendStatus != null) {
                when (user.friendStatus) {
                    "FRIEND" -> {
                        removeFriend(user)
                        user.friendStatus = "NOTFRIEND"
                        binding.addFriend.text =
                            mContext.getString(R.string.user_follow)
                        binding.addFriend.visibility = View.VISIBLE
                    }
                    "BLOCKED" -> {
                        unBlockNick(user)
                        user.friendStatus = "NOTFRIEND"
                        binding.addFriend.text =
                            mContext.getString(R.string.user_follow)
                        binding.addFriend.visibility = View.VISIBLE
                    }
                    "NOTFRIEND" -> {
                        onAddFriend(user)
                        user.friendStatus = "FRIEND"
                        binding.addFriend.text =
                            mContext.getString(R.string.user_unfollow)
                        binding.addFriend.visibility = View.GONE
                    }
                    else -> {}
                }
            } else {
                onAddFriend(user)
                user.friendStatus = "FRIEND"
                binding.addFriend.text =
                    mContext.getString(R.string.user_unfollow)
                binding.addFriend.visibility = View.GONE
            }
        }

        // Tapping the card background only closes the sheet; no callback runs.
        binding.imvBgHeader.setOnClickListener {
            onDismiss()
        }

        binding.duetSing.setOnClickListener {
            openDuet(user)
            onDismiss()
        }

        // The avatar, the user-page row and the name all open the same profile screen before
        // closing.
        binding.rlAvatar.setOnClickListener {
            openPerson(user)
            onDismiss()
        }

        binding.lnUserPage.setOnClickListener {
            openPerson(user)
            onDismiss()
        }
        binding.rlMyName.setOnClickListener {
            openPerson(user)
            onDismiss()
        }

        binding.lnRankUser.setOnClickListener {
            openListRank(user)
            onDismiss()
        }

        // When the viewer is the target, moderation and friend controls are hidden. Because ==
        // treats two nulls as equal, two users who both lack a facebookId also land in this
        // branch.
        if (mainUser.facebookId == user.facebookId) {
            binding.lnHideInUser.visibility = View.GONE
            binding.lnMore.visibility = View.GONE
            binding.rlUserPage.visibility = View.VISIBLE
        } else {
            when {
                // Owners get the "more" menu for every other user.
                mainUser.roomUserType == RoomPermissions.OWNER -> {
                    binding.lnMore.visibility = View.VISIBLE
                    binding.rlUserPage.visibility = View.GONE
                }

                // Reached only when the viewer is not an owner. The menu is hidden unless the
                // viewer is an admin and the target is neither owner nor admin. Example: an admin
                // viewing a VIP falls to else and sees the menu; a VIP viewer is stopped here.
                mainUser.roomUserType != RoomPermissions.ADMIN
                        || user.roomUserType == RoomPermissions.OWNER
                        || user.roomUserType == RoomPermissions.ADMIN
                -> {
                    binding.lnMore.visibility = View.GONE
                    binding.rlUserPage.visibility = View.VISIBLE
                }

                else -> {
                    binding.lnMore.visibility = View.VISIBLE
                    binding.rlUserPage.visibility = View.GONE
                }
            }

            // Sets the friend button's starting state. For null only the text is set, so
            // visibility stays as the layout defines it. Any other string leaves the button
            // untouched.
            when (user.friendStatus) {
                "FRIEND" -> {
                    binding.addFriend.visibility = View.GONE
                    binding.addFriend.text = mContext.getString(R.string.user_unfollow)
                }
                "BLOCKED" -> {
                    binding.addFriend.visibility = View.VISIBLE
                    binding.addFriend.text = mContext.getString(R.string.common_unblock_user)
                }
                "NOTFRIEND" -> {
                    binding.addFriend.visibility = View.VISIBLE
                    binding.addFriend.text = mContext.getString(R.string.user_follow)
                }
                null -> {
                    binding.addFriend.text = mContext.getString(R.string.user_follow)
                }
            }

            binding.lnHideInUser.visibility = View.VISIBLE

            // Switches labels to "cancel" for a role the target already has. For an ADMIN in a
            // non-family room only tvAdmin changes, and tvVip keeps the "set to VIP" text from
            // above. Other roles keep the "set" labels.
            when (user.roomUserType) {
                RoomPermissions.ADMIN -> {
                    if (liveRoom.family != null) {
                        binding.tvAdmin.text = mContext.getString(R.string.room_cancel_subleader)
                        binding.tvVip.text = mContext.getString(R.string.room_cancel_member)
                    } else {
                        binding.tvAdmin.text = mContext.getString(R.string.room_cancel_manager)
                    }
                }

                RoomPermissions.VIP -> {
                    if (liveRoom.family != null) {
                        binding.tvVip.text = mContext.getString(R.string.room_cancel_member)
                    } else {
                        binding.tvVip.text = mContext.getString(R.string.room_cancel_vip)
                    }
                }
            }
        }

        binding.sendMessage.setOnClickListener {
            openChatRoom(user)
            onDismiss()
        }

        // Each menu row and its text view get the same handler, so a tap on either one runs the
        // action once and closes the sheet.
        binding.lnAdmin.setOnClickListener {
            setAdminRoom(user)
            onDismiss()
        }

        binding.tvAdmin.setOnClickListener {
            setAdminRoom(user)
            onDismiss()
        }

        binding.lnVip.setOnClickListener {
            setVipRoom(user)
            onDismiss()
        }

        binding.tvVip.setOnClickListener {
            setVipRoom(user)
            onDismiss()
        }

        binding.lnBlock.setOnClickListener {
            setBlockUser(user)
            onDismiss()
        }

        binding.tvBlock.setOnClickListener {
            setBlockUser(user)
            onDismiss()
        }

        // Circle-cropped avatar. The placeholder shows while loading and stays if the link gives
        // no image.
        Glide.with(mContext).load(user.profileImageLink).apply(
            RequestOptions()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_no_singer)
        ).into(binding.avatar)

        // Every AvatarFrame entry is passed to showFrameAvatar in list order. Both frame views are
        // hidden only when the list is null. A non-null list with no frame leaves their visibility
        // as laid out.
        val listFrame = user.shopEquips
        if (listFrame != null) {
            for (item in listFrame) {
                if (item.type.equals("AvatarFrame")) {
                    showFrameAvatar(
                        binding.frameAvatarPng,
                        binding.frameAvatarSvga,
                        item
                    )
                }
            }
        } else {
            binding.frameAvatarPng.visibility =
                View.GONE
            binding.frameAvatarSvga.visibility =
                View.GONE
        }

        val vipInfo = user.vipInfo
        val name = user.name

        // Only VIP level 8 with a real name gets the red-to-yellow gradient. A level-8 user with a
        // null name falls to the else branch and gets the placeholder text in black.
        if (vipInfo?.vipLevel == 8 && name != null) {
            AppUtils.showNameGradient(
                mContext,
                name,
                binding.myname,
                AttrIds.red_2_yellow
            )
        } else {
            AppUtils.showNameGradient(
                mContext,
                name ?: mContext.getString(R.string.common_tobeupdate),
                binding.myname,
                AttrIds.black_2_black
            )
        }

        val location = user.location
        if (location != null) {
            binding.tvLocation.text = location
        } else {
            binding.tvLocation.text = mContext.getString(R.string.common_tobeupdate)
        }

        // The follower, following and rank counts each show "-" when the value is null.
        val followerUser = user.followedNo
        if (followerUser != null) {
            binding.tvFanUser.text = followerUser.toString()
        } else {
            binding.tvFanUser.text = "-"
        }

        val followingUser = user.followingNo
        if (followingUser != null) {
            binding.tvFollowUser.text = followingUser.toString()
        } else {
            binding.tvFollowUser.text = "-"
        }

        val rankUser = user.rank
        if (rankUser != null) {
            binding.tvRankUser.text = rankUser.toString()
        } else {
            binding.tvRankUser.text = "-"
        }
        // The uid is shown as the result of toInt, concatenated to "" to make a String. A null uid
        // shows " ..." instead.
        val uid = user.uid
        binding.tvUid.text = (if (uid != null) {
            "" + user.uid.toInt()
        } else {
            " ..."
        })

        // A PersonalCard item replaces the header background. If several exist, each load targets
        // the same view.
        val listEquip = user.shopEquips
        if (listEquip != null) {
            for (item in listEquip) {
                if (item.type.equals("PersonalCard")) {
                    Glide.with(mContext)
                        .load(item.resourceUrl)
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .centerCrop()
                        .into(
                            binding.imvBgHeader
                        )
                }
            }
        }
        val level = user.level

        // The whole level/VIP row is hidden only when both values are missing. If either exists,
        // the row shows and each part decides its own visibility below.
        if (level == null && vipInfo == null) {
            binding.rlLevelVip.visibility = View.GONE
        } else {
            binding.rlLevelVip.visibility = View.VISIBLE

            if (level != null) {
                // Looks for the range that contains the level. Ranges ending at 39 or below use
                // the small badge with an "Lv" prefix; higher ranges use the large badge with the
                // bare number. Example: level 25 in a 20–29 range shows "Lv25" on lnLevelUser, and
                // level 50 shows "50" on lnLevelUser1. If ranges overlap, the last match wins. If
                // none matches and the level is below 190, badge visibility is left as laid out.
                for (item in listBgLevel) {
                    if (item.minLevel.toInt() <= level && level <= item.maxLevel.toInt()) {
                        if (item.maxLevel.toInt() <= 39) {
                            binding.lnLevelUser.background =
                                mContext.getDrawable(item.bgLevel.toInt())
                            binding.tvLevelUser.text = "Lv" + level.toString()
                            binding.lnLevelUser.visibility = View.VISIBLE
                            binding.lnLevelUser1.visibility = View.GONE
                        } else {
                            binding.lnLevelUser1.background =
                                mContext.getDrawable(item.bgLevel.toInt())
                            binding.tvLevelUser1.text = level.toString()
                            binding.lnLevelUser.visibility = View.GONE
                            binding.lnLevelUser1.visibility = View.VISIBLE
                        }
                    }

                    // Levels from 190 upwards all use the background of the range starting at 190
                    if (level >= 190) {
                        if (item.minLevel == 190) {
                            binding.lnLevelUser1.background =
                                mContext.getDrawable(item.bgLevel.toInt())
                            binding.tvLevelUser1.text = level.toString()
                            binding.lnLevelUser.visibility = View.GONE
                            binding.lnLevelUser1.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                binding.lnLevelUser.visibility = View.GONE
                binding.lnLevelUser1.visibility = View.GONE
            }

            // VIP levels 1 to 8 each load their own icon into the same view. Any other value, such
            // as 0 or 9, hides the icon.
            if (vipInfo != null) {
                binding.imvVipInfo.visibility = View.VISIBLE
                when (vipInfo.vipLevel) {
                    1 -> {
                        Glide.with(mContext)
                            .load(R.drawable.ic_vip_1)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(
                                binding.imvVipInfo
                            )
                    }
                    2 -> {
                        Glide.with(mContext)
                            .load(R.drawable.ic_vip_2)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(
                                binding.imvVipInfo
                            )
                    }
                    3 -> {
                        Glide.with(mContext)
                            .load(R.drawable.ic_vip_3)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(
                                binding.imvVipInfo
                            )
                    }
                    4 -> {
                        Glide.with(mContext)
                            .load(R.drawable.ic_vip_4)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(
                                binding.imvVipInfo
                            )
                    }
                    5 -> {
                        Glide.with(mContext)
                            .load(R.drawable.ic_vip_5)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(
                                binding.imvVipInfo
                            )
                    }
                    6 -> {
                        Glide.with(mContext)
                            .load(R.drawable.ic_vip_6)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(
                                binding.imvVipInfo
                            )
                    }
                    7 -> {
                        Glide.with(mContext)
                            .load(R.drawable.ic_vip_7)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(
                                binding.imvVipInfo
                            )
                    }
                    8 -> {
                        Glide.with(mContext)
                            .load(R.drawable.ic_vip_8)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(
                                binding.imvVipInfo
                            )
                    }
                    else -> binding.imvVipInfo.visibility = View.GONE
                }
            } else {
                binding.imvVipInfo.visibility = View.GONE
            }
        }
    }

    /**
     * Every close path in this class goes through here. A running SVGA frame animation is stopped
     * before the sheet is dismissed.
     */
    private fun onDismiss() {
        if (binding.frameAvatarSvga.isAnimating) {
            binding.frameAvatarSvga.stopAnimation()
        }
        dialogInfoUser.dismiss()
    }

    /**
     * Hands the frame's type and resource URL, together with both the plain image view and the
     * SVGA view, to AppUtils.loadAnimationFile. The trailing lambda is empty, so nothing runs when
     * that call reports back.
     */
    private fun showFrameAvatar(
        imvFrameAvatar: ImageView,
        imvFrameAvatarSvg: SVGAImageView,
        avatarFrame: NameFrameItem
    ) {
        AppUtils.loadAnimationFile(
            mContext,
            avatarFrame.type,
            avatarFrame.resourceUrl,
            imvFrameAvatar,
            imvFrameAvatarSvg,
            false,
        ) {
        }
    }

    // Toggles the moderation menu and shows only the actions the viewer's room role allows
    private fun methodMore(
        mainUser: User,
        user: User,
        lnAdmin: LinearLayout,
        lnBlock: LinearLayout,
        lnVip: LinearLayout,
        lnMenu: LinearLayout
    ) {
        // A second tap closes the menu. Row visibility is only recomputed when the menu opens.
        if (isMenuVisible) {
            isMenuVisible = false
            lnMenu.visibility = View.GONE
        } else {
            isMenuVisible = true
            lnMenu.visibility = View.VISIBLE
            // Owners see all three actions. Admins never see the admin action. Any other viewer
            // role sees none of the rows.
            when {
                mainUser.roomUserType == RoomPermissions.OWNER -> {
                    lnAdmin.visibility = View.VISIBLE
                    lnVip.visibility = View.VISIBLE
                    lnBlock.visibility = View.VISIBLE
                }

                mainUser.roomUserType == RoomPermissions.ADMIN -> {
                    when (user.roomUserType) {
                        // A target with no room role changes nothing, so the rows keep whatever
                        // visibility they already had.
                        null -> {
                        }

                        RoomPermissions.OWNER, RoomPermissions.ADMIN -> {
                            lnAdmin.visibility = View.GONE
                            lnVip.visibility = View.GONE
                            lnBlock.visibility = View.GONE
                        }
                        else -> {
                            lnAdmin.visibility = View.GONE
                            lnVip.visibility = View.VISIBLE
                            lnBlock.visibility = View.VISIBLE
                        }
                    }
                }

                else -> {
                    lnAdmin.visibility = View.GONE
                    lnVip.visibility = View.GONE
                    lnBlock.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called by the owner of the dialog after construction with the server's friend status. It
     * rewrites the shared user's status, so the next addFriend click acts on it. The button is
     * updated the same way as in init. This happens even when the viewer is the target. A status
     * other than the three known strings is stored but leaves the button as it was.
     */
    fun setInfoFriendStatus(getFriendsStatusResponse: FriendsStatusResponse) {
        if (!getFriendsStatusResponse.friendsStatus.isNullOrEmpty()) {
            // Only the first status is used. A null or empty list leaves the status and the button
            // unchanged.
            user?.friendStatus = getFriendsStatusResponse.friendsStatus!![0]
            when (user?.friendStatus) {
                "FRIEND" -> {
                    binding.addFriend.visibility = View.GONE
                    binding.addFriend.setText(R.string.user_unfollow)
                }
                "BLOCKED" -> {
                    binding.addFriend.visibility = View.VISIBLE
                    binding.addFriend.setText(R.string.common_unblock_user)
                }
                "NOTFRIEND" -> {
                    binding.addFriend.visibility = View.VISIBLE
                    binding.addFriend.setText(R.string.user_follow)
                }
            }
        }
    }
}
