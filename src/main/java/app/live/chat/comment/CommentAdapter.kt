/*
 * Shows a live room's chat feed in a RecyclerView and picks one of four row layouts for each
 * comment from its roomType: gift, notification, lucky gift or plain comment. The caller hands in
 * the list and the current LiveRoom through the add, remove, update and set methods. Each of these
 * stores the caller's list and fires the matching notify call, so the caller changes the list
 * first. Every row binder except the notification one calls showLevelVip to lay out the VIP,
 * room-role and level badges. That call returns the badges' total width, which becomes the
 * first-line indent of the coloured name text. Taps and some notification types go out through the
 * constructor callbacks as a User built from the comment or as the Comment itself.
 */
package app.live.chat.comment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.res.AttrIds
import app.res.DrawableIds
import app.res.StringRes
import app.constants.RoomCommands
import app.constants.RoomPermissions
import app.model.LevelRange
import app.model.Comment
import app.model.LiveRoom
import app.model.User
import app.ui.binding.CommentItemBinding
import app.ui.binding.CommentNotiItemBinding
import app.ui.binding.ItemCommentGiftBinding
import app.ui.binding.ItemCommentLuckyBinding
import app.inject.fragment.LocalizedListAdapter
import app.inject.fragment.LocalizedViewHolder
import app.common.animation.AppUtils

/**
 * Binds rows from its own arrayComment, not from a list submitted to the superclass. user is the
 * viewer: its facebookId is compared with comment fields to highlight mentions and to filter
 * chair-removal notices.
 */
class CommentAdapter(
    context: Context,
    private val user: User,
    private val onTagUserComment: (User) -> Unit,
    private val onShowInfoUser: (User) -> Unit,
    private val onShowLuckyGift: (Comment) -> Unit,
    private val onAddUserIntoRoom: (Comment) -> Unit,
    private val onAddUserFamilyRoom: (Comment) -> Unit,
    private val onMCRemoveChair: (Comment) -> Unit
) : LocalizedListAdapter<Comment, LocalizedViewHolder<Comment>>(
    context,
    CommentDiffCallback()
) {


    /**
     * Holds the list passed by the latest data call by reference. getItemCount and
     * onBindViewHolder both read it, so any position passed to notify must index this same list.
     */
    private var arrayComment = mutableListOf<Comment>()

    /**
     * Set by every data call. showRoomType only checks whether its family is non-null to choose
     * between family and plain role titles, and a null room counts as no family.
     */
    private var liveRoom: LiveRoom? = null

    /**
     * The last ENTER_ROOM notification forwarded to onAddUserIntoRoom; it starts as an empty
     * Comment. An entry is forwarded only when its userId differs from this one's, so the same
     * user's entry bound again straight after fires once.
     */
    private var checkIntoRoom = Comment()

    /**
     * Level ranges, each with minLevel, maxLevel and a drawable id in bgLevel, which showUserLevel
     * scans to pick the level badge background.
     */
    private var listBgLevel = LevelRange().arrList


    /**
     * Sets up the VIP icon, role badge and level badge and returns the pixel width they take: 10
     * plus the measured width of each badge added. VIP icons exist for levels 2 to 8. The role
     * step runs after the VIP step, so a non-null userType brings back the role badge that the VIP
     * branch hid. Example: icon 40, role badge 60, level badge 50 gives 50 + 70 + 60 = 180.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showLevelVip(
        context: Context,
        comment: Comment,
        icVip: ImageView,
        lnLevelUser: LinearLayout,
        lnLevelUser1: LinearLayout,
        tvLevelUser: TextView,
        tvLevelUser1: TextView,
        typeUser: LinearLayout,
        tvTypeUser: TextView
    ): Int {
        var widthAll = 0

        val vipInfo = comment.vipInfo
        if (vipInfo != null && vipInfo.vipLevel > 1) {
            icVip.visibility = View.VISIBLE
            typeUser.visibility = View.GONE
            typeUser.background = null

            when (vipInfo.vipLevel) {
                2 -> icVip.background = context.getDrawable(DrawableIds.ic_vip_2)
                3 -> icVip.background = context.getDrawable(DrawableIds.ic_vip_3)
                4 -> icVip.background = context.getDrawable(DrawableIds.ic_vip_4)
                5 -> icVip.background = context.getDrawable(DrawableIds.ic_vip_5)
                6 -> icVip.background = context.getDrawable(DrawableIds.ic_vip_6)
                7 -> icVip.background = context.getDrawable(DrawableIds.ic_vip_7)
                8 -> icVip.background = context.getDrawable(DrawableIds.ic_vip_8)
                else -> icVip.visibility = View.GONE
            }

            // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the view's wanted width
            // even before layout; 10 is added on top, as in every badge step.
            icVip.measure(0, 0)
            widthAll += 10 + icVip.measuredWidth
        } else {

            icVip.visibility = View.GONE
        }

        // A null userType hides the role badge and adds nothing to the width.
        if (comment.userType != null) {
            widthAll += showRoomType(
                context,
                comment,
                typeUser,
                tvTypeUser
            )
        } else {
            widthAll += 0
            typeUser.visibility = View.GONE
            typeUser.background = null
        }

        // A null userLevel hides both level badges and adds nothing to the width.
        if (comment.userLevel != null) {
            widthAll += showUserLevel(
                context,
                comment,
                lnLevelUser,
                lnLevelUser1,
                tvLevelUser,
                tvLevelUser1
            )
        } else {
            widthAll += 0
            lnLevelUser.visibility = View.GONE
            lnLevelUser1.visibility = View.GONE
        }

        return widthAll
    }

    /**
     * Maps OWNER, ADMIN and VIP to a background and a title, using the family titles when the
     * current liveRoom has a family. Any other type hides the badge and returns 0 before
     * measuring. Example: an ADMIN in a room with a family gets the family manager title and
     * returns 10 plus the badge's measured width.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showRoomType(
        context: Context,
        comment: Comment,
        typeUser: LinearLayout,
        tvTypeUser: TextView
    ): Int {
        // Clears any background a recycled row left behind before the branch below sets a new one.
        typeUser.background = null
        typeUser.visibility = View.VISIBLE
        var widthAll = 0

        when (comment.userType) {
            RoomPermissions.OWNER -> {
                typeUser.background = context.getDrawable(DrawableIds.bg_type_user_owner)
                tvTypeUser.text = if (liveRoom?.family != null) {
                    context.getString(StringRes.room_family_master)
                } else {
                    context.getString(StringRes.room_master)
                }
            }
            RoomPermissions.ADMIN -> {
                typeUser.background = context.getDrawable(DrawableIds.bg_type_user_admin)
                tvTypeUser.text = if (liveRoom?.family != null) {
                    context.getString(StringRes.room_family_manager)
                } else {
                    context.getString(StringRes.room_manager)
                }
            }
            RoomPermissions.VIP -> {
                typeUser.background = context.getDrawable(DrawableIds.bg_type_user_vip)
                tvTypeUser.text = if (liveRoom?.family != null) {
                    context.getString(StringRes.room_family_vip)
                } else {
                    context.getString(StringRes.room_vip)
                }
            }
            else -> {
                typeUser.visibility = View.GONE
                typeUser.background = null
                return widthAll
            }
        }

        // Measured after the title is set, so the width covers the chosen text.
        typeUser.measure(0, 0)
        widthAll += 10 + typeUser.measuredWidth

        return widthAll
    }

    /**
     * Scans every range in listBgLevel without stopping, so when several ranges match, the last
     * match decides the badge. Ranges whose maxLevel is 39 or lower use the first badge with an
     * "Lv" prefix; higher ranges use the second badge with the bare number. Example: level 25 in a
     * range of 20 to 39 shows "Lv25" on lnLevelUser.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    private fun showUserLevel(
        context: Context,
        comment: Comment,
        lnLevelUser: LinearLayout,
        lnLevelUser1: LinearLayout,
        tvLevelUser: TextView,
        tvLevelUser1: TextView
    ): Int {
        var widthAll = 0

        // Both badges start hidden, so a level that matches no range shows neither badge and
        // returns 0.
        lnLevelUser.visibility = View.GONE
        lnLevelUser1.visibility = View.GONE

        listBgLevel.forEach { item ->


            if (item.minLevel.toInt() <= comment.userLevel.toInt() && comment.userLevel.toInt() <= item.maxLevel.toInt()) {
                if (item.maxLevel.toInt() <= 39) {
                    lnLevelUser.background = context.getDrawable(item.bgLevel.toInt())
                    tvLevelUser.text = "Lv" + comment.userLevel
                    lnLevelUser.visibility = View.VISIBLE
                    lnLevelUser1.visibility = View.GONE
                    lnLevelUser.measure(0, 0)
                    widthAll += 10 + lnLevelUser.measuredWidth
                } else {
                    lnLevelUser1.background = context.getDrawable(item.bgLevel.toInt())
                    tvLevelUser1.text = comment.userLevel.toString()
                    lnLevelUser.visibility = View.GONE
                    lnLevelUser1.visibility = View.VISIBLE
                    lnLevelUser1.measure(0, 0)
                    widthAll = 10 + lnLevelUser1.measuredWidth
                }
            }

            // A range whose minLevel is 190 also covers every level of 190 and above, even past
            // that range's maxLevel. For example, level 250 gets that range's background on the
            // second badge.
            if (comment.userLevel.toInt() >= 190 && item.minLevel != null && item.minLevel.toInt() == 190) {
                lnLevelUser1.background = context.getDrawable(item.bgLevel.toInt())
                tvLevelUser1.text = comment.userLevel.toString()
                lnLevelUser.visibility = View.GONE
                lnLevelUser1.visibility = View.VISIBLE
                lnLevelUser1.measure(0, 0)
                widthAll = 10 + lnLevelUser1.measuredWidth
            }
        }

        return widthAll
    }

    /**
     * Builds a minimal User holding only the id, name and avatar link and passes it to
     * onTagUserComment; the comment's userId goes into facebookId.
     */
    private fun tagComment(comment: Comment) {
        val userComment = User()

        userComment.facebookId = comment.userId
        userComment.name = comment.userName
        userComment.profileImageLink = comment
            .userProfile

        onTagUserComment.invoke(userComment)

    }

    /**
     * Stores the room and the caller's list, then announces one insertion at position, so the list
     * must already hold the new item there.
     */
    fun addData(liveRoom: LiveRoom, arrayComment: MutableList<Comment>, position: Int) {
        this.liveRoom = liveRoom
        this.arrayComment = arrayComment
        notifyItemInserted(position)
    }

    /**
     * The size comes from arrayComment, the same list that onBindViewHolder indexes.
     */
    override fun getItemCount() = arrayComment.size

    /**
     * Example: roomType "GIFT" gives view type 0. Any other value, including null, gives COMMENT.
     */
    override fun getItemViewType(position: Int): Int {
        return when (arrayComment[position].roomType) {
            CommentAdapter.GIFT -> COMMENTGIFT
            CommentAdapter.NOTIFICATION -> COMMENTNOTI
            CommentAdapter.LUCKYGIFT -> COMMENTLUCKY
            else -> COMMENT
        }
    }

    /**
     * localeContext comes from the superclass, and !! throws if it is still null when a row binds.
     * Binders resolve strings and drawables through this context, not the parent view's.
     */
    override fun onBindViewHolder(holder: LocalizedViewHolder<Comment>, position: Int) {
        holder.bind(localeContext!!, arrayComment[position])
    }

    /**
     * Each view type from getItemViewType has its own binding, and any unknown type falls back to
     * the plain comment row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocalizedViewHolder<Comment> {
        return when (viewType) {
            COMMENTGIFT -> GiftViewHolder(
                ItemCommentGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            COMMENTNOTI -> NotificationViewHolder(
                CommentNotiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            COMMENTLUCKY -> LuckyGiftViewHolder(
                ItemCommentLuckyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> CommentViewHolder(
                CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * The list passed in must already lack the removed item; only that one position is announced.
     */
    fun removeData(liveRoom: LiveRoom, arrayComment: MutableList<Comment>, position: Int) {
        this.liveRoom = liveRoom
        this.arrayComment = arrayComment
        notifyItemRemoved(position)
    }

    /**
     * Rebinds every row; this is the only data call here that notifies without a position.
     */
    fun setData(liveRoom: LiveRoom, arrayComment: MutableList<Comment>) {
        this.liveRoom = liveRoom
        this.arrayComment = arrayComment
        notifyDataSetChanged()
    }

    /**
     * Rebinds the row at position, which in a notification row also re-runs its detailType
     * callbacks.
     */
    fun updateData(liveRoom: LiveRoom, arrayComment: MutableList<Comment>, position: Int) {
        this.liveRoom = liveRoom
        this.arrayComment = arrayComment
        notifyItemChanged(position)
    }

    /**
     * Measures both views unconstrained and returns true when the name text is narrower than the
     * lucky gift image container. Example: a name of 120 and a container of 150 gives -30, so the
     * result is true.
     */
    private fun checkWidthLucky(nameUser: TextView, rlImgLuckyGift: RelativeLayout): Boolean {
        nameUser.measure(0, 0)
        val nameUserWidth = nameUser.measuredWidth
        rlImgLuckyGift.measure(0, 0)
        val rlImgLuckyGiftWidth = rlImgLuckyGift.measuredWidth
        return nameUserWidth - rlImgLuckyGiftWidth < 0
    }

    /**
     * Builds a fuller User than tagComment does, adding uid and room role. vipInfo is copied only
     * when the comment carries one; otherwise the new User keeps its own default.
     */
    private fun showInfoUser(comment: Comment) {
        val userComment = User()
        userComment.facebookId = comment.userId
        userComment.uid = comment.userUid
        userComment.profileImageLink = comment.userProfile
        userComment.name = comment.userName
        userComment.roomUserType = comment.userType
        comment.vipInfo?.let { userComment.vipInfo = it }

        ArrayList<String>().add(userComment.facebookId)

        onShowInfoUser.invoke(userComment)
    }

    /**
     * Items match by idFirebase and count as unchanged when Comment's equals returns true. The
     * callback is handed to the superclass, while the data methods here notify positions directly.
     */
    class CommentDiffCallback : DiffUtil.ItemCallback<Comment>() {

        override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            return oldItem.idFirebase == newItem.idFirebase
        }

        override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Renders a gift row: badges, gift image and count, avatar, and a sentence naming the giver
     * and, when set, the receiver. Tapping the name tags the giver, and tapping the avatar opens
     * the giver's info.
     */
    inner class GiftViewHolder(private val binding: ItemCommentGiftBinding) : LocalizedViewHolder<Comment>(binding) {

        @SuppressLint("SetTextI18n")
        override fun bind(context: Context, item: Comment) {
            super.bind(context, item)

            val widthUsername = showLevelVip(context, item,
                binding.icVip, binding.lnLevelUser, binding.lnLevelUser1, binding.tvLevelUser,
                binding.tvLevelUser1, binding.typeUser, binding.tvTypeUser)

            binding.lnTypeUser.visibility = View.VISIBLE
            binding.rlGift.visibility = View.VISIBLE
            binding.rlGift.setBackgroundResource(DrawableIds.bg_chat_box)

            Glide.with(context).load(item.giftUrl).into(binding.imgGift)
            // noItemSent is used when it is non-zero; otherwise giftNoItem is used, and 0 shows as
            // x1. Example: noItemSent 0 with giftNoItem 5 gives "x5", and both 0 give "x1".
            binding.message1.text = when {
                item.noItemSent != 0L -> "x${item.noItemSent}"
                item.giftNoItem == 0L -> "x1"
                else -> "x${item.giftNoItem}"
            }

            Glide.with(context)
                .load(item.userProfile)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(DrawableIds.ic_no_singer))
                .into(binding.avatar)

            // Example: userName Ann and userNameTo Bob give "Ann: " plus the give text plus "
            // Bob". A null userNameTo ends the text after the give text.
            val nameGiver = if (item.userNameTo != null) {
                "${item.userName}: ${context.getString(StringRes.main_user_gift_give)} " + item.userNameTo
            } else {
                "${item.userName}: " + context.getString(StringRes.main_user_gift_give)
            }

            val giftLabel = SpannableStringBuilder(nameGiver)
            // Colours only the name and its colon, from 0 to the length of userName plus one. The
            // LeadingMarginSpan on the first character indents the first line by the badge width
            // and leaves later lines at 0.
            giftLabel.setSpan(ForegroundColorSpan(Color.parseColor(COLOR_NAME)), 0, (item.userName + ":").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            giftLabel.setSpan(LeadingMarginSpan.Standard(widthUsername, 0),
                0, 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A VIP level of 8 passes the red_2_yellow attribute to renderNameComment; every other
            // case passes name_comment.
            if (item.vipInfo != null && item.vipInfo!!.vipLevel == 8) {
                AppUtils.renderNameComment(context, nameGiver, item, giftLabel, binding.nameUserGift, AttrIds.red_2_yellow)
            } else {
                AppUtils.renderNameComment(context, nameGiver, item, giftLabel, binding.nameUserGift, AttrIds.name_comment)
            }
            binding.nameUserGift.setOnClickListener {
                tagComment(item)
            }

            binding.avatar.setOnClickListener {
                showInfoUser(item)
            }
        }
    }

    /**
     * Besides drawing the row, bind fires callbacks for some detailType values. These run on every
     * bind of the row, including rebinds after scrolling or notifyItemChanged.
     */
    inner class NotificationViewHolder(private val binding: CommentNotiItemBinding) : LocalizedViewHolder<Comment>(binding) {

        override fun bind(context: Context, item: Comment) {
            super.bind(context, item)

            when (item.detailType) {
                // Skipped when the same user as the last forwarded entry appears again.
                RoomCommands.ENTER_ROOM -> {
                    if (!item.userId.equals(checkIntoRoom.userId)) {
                        onAddUserIntoRoom.invoke(item)
                        checkIntoRoom = item
                    }
                }
                // Unlike ENTER_ROOM, this has no repeat guard and fires on each bind.
                RoomCommands.ACCEPT_JOIN_FAMILY -> {
                    onAddUserFamilyRoom.invoke(item)
                }
                // Forwarded only when the notice concerns the viewer, matched by the viewer's
                // facebookId against the comment's userId.
                RoomCommands.MC_REMOVE_CONVERSATION_ROOM_CHAIR -> {
                    if (user.facebookId == item.userId) {
                        onMCRemoveChair.invoke(item)
                    }
                }
            }

            binding.lnNoti.setBackgroundResource(DrawableIds.bg_chat_box)
            binding.lnNoti.visibility = View.VISIBLE

            binding.lnNoti.setOnClickListener {
                tagComment(item)
            }

            binding.notiAvatar.setOnClickListener {
                showInfoUser(item)
            }

            Glide.with(context)
                .load(item.userProfile)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(DrawableIds.ic_no_singer))
                .into(binding.notiAvatar)

            // Colours the user's name inside the message. Where the name first occurs picks the
            // layout: absent, at the start, or later on.
            if (item.userName!= null && item.message != null) {
                val indexUsername = item.message.indexOf(item.userName)
                // The name is not in the message, so the message is shown as plain text with no
                // spans.
                if (indexUsername < 0) {
                    binding.noti.text = item.message
                } else if (indexUsername == 0) {
                    val stringBuilder = SpannableStringBuilder()

                    // replace removes every occurrence of the name, not just the leading one.
                    // Example: "Ann joined" becomes "Ann " in COLOR_NAME followed by " joined" in
                    // COLOR_CHAT.
                    val bString = item.message.replace(item.userName, "", false)

                    val foregroundSpanColor1 = ForegroundColorSpan(Color.parseColor(COLOR_NAME))
                    stringBuilder.append(item.userName +" ")
                    stringBuilder.setSpan(foregroundSpanColor1, stringBuilder.length - item.userName.length - 1, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    val foregroundSpanColor2 = ForegroundColorSpan(Color.parseColor(COLOR_CHAT))
                    stringBuilder.append(bString)
                    stringBuilder.setSpan(foregroundSpanColor2, stringBuilder.length - bString.length, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    binding.noti.text = stringBuilder

                } else {
                    // Xem cac tu sau can co mau gi
                    val aString = item.message.substring(0, indexUsername)

                    // The name is followed by more text. Example: "Welcome Bob to the room" splits
                    // into "Welcome " and " to the room". These are rebuilt in chat colour, then
                    // the name plus a space in name colour, then chat colour again.
                    if (indexUsername + item.userName.length < item.message.length) {
                        val cString = item.message.substring(indexUsername + item.userName.length, item.message.length)

                        val stringBuilder2 = SpannableStringBuilder()

                        val foregroundSpanColor1 = ForegroundColorSpan(Color.parseColor(COLOR_CHAT))
                        stringBuilder2.append(aString)
                        stringBuilder2.setSpan(foregroundSpanColor1, stringBuilder2.length - aString.length, stringBuilder2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        val foregroundSpanColor2 = ForegroundColorSpan(Color.parseColor(COLOR_NAME))
                        stringBuilder2.append(item.userName +" ")
                        stringBuilder2.setSpan(foregroundSpanColor2, stringBuilder2.length - item.userName.length - 1, stringBuilder2.length , Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        val foregroundSpanColor3 = ForegroundColorSpan(Color.parseColor(COLOR_CHAT))
                        stringBuilder2.append(cString)
                        stringBuilder2.setSpan(foregroundSpanColor3, stringBuilder2.length - cString.length, stringBuilder2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        binding.noti.text = stringBuilder2

                    } else {
                        // The name ends the message, so only the leading text and the name plus a
                        // trailing space are appended.
                        val stringBuilder3 = SpannableStringBuilder()

                        val foregroundSpanColor1 = ForegroundColorSpan(Color.parseColor(COLOR_CHAT))
                        stringBuilder3.append(aString)
                        stringBuilder3.setSpan(foregroundSpanColor1, stringBuilder3.length - aString.length, stringBuilder3.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        val foregroundSpanColor2 = ForegroundColorSpan(Color.parseColor(COLOR_NAME))
                        stringBuilder3.append(item.userName +" ")
                        stringBuilder3.setSpan(foregroundSpanColor2, stringBuilder3.length - item.userName.length - 1, stringBuilder3.length , Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        binding.noti.text = stringBuilder3
                    }
                }
            } else {
                // Reached when the name or message is null; a null message shows as empty text.
                binding.noti.text = item.message ?: ""
            }
        }
    }

    /**
     * Shows the name with its badges, followed by a lucky gift image whose URL is taken from
     * item.message. When the name is narrower than the image container, the image goes into
     * imgLuckyGift1 and its container instead. Either image calls onShowLuckyGift with the
     * comment.
     */
    inner class LuckyGiftViewHolder(private val binding: ItemCommentLuckyBinding) : LocalizedViewHolder<Comment>(binding) {

        override fun bind(context: Context, item: Comment) {
            super.bind(context, item)

            val widthUsername = showLevelVip(context, item,
                binding.icVip, binding.lnLevelUser, binding.lnLevelUser1, binding.tvLevelUser,
                binding.tvLevelUser1, binding.typeUser, binding.tvTypeUser)

            Glide.with(context)
                .load(item.userProfile)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(DrawableIds.ic_no_singer))
                .into(binding.avatar)

            binding.lnTypeUser.visibility = View.VISIBLE
            binding.rlComment.visibility = View.VISIBLE
            binding.rlComment.setBackgroundResource(DrawableIds.bg_chat_box)

            val comment = item.userName + ": "
            val bString = SpannableStringBuilder(comment)

            bString.setSpan(ForegroundColorSpan(Color.parseColor(COLOR_NAME)), 0, (item.userName + ":").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            bString.setSpan(LeadingMarginSpan.Standard(widthUsername, 0),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (item.vipInfo != null && item.vipInfo!!.vipLevel == 8) {
                AppUtils.renderNameComment(context, comment, item, bString, binding.nameUser, AttrIds.red_2_yellow)
            } else {
                AppUtils.renderNameComment(context, comment, item, bString, binding.nameUser, AttrIds.name_comment)
            }

            // Runs after renderNameComment, so nameUser is measured with its final text.
            if (checkWidthLucky(binding.nameUser, binding.rlImgLuckyGift)) {
                binding.imgLuckyGift1.visibility = View.VISIBLE
                binding.rlImgLuckyGift1.visibility = View.VISIBLE
                binding.imgLuckyGift.visibility = View.GONE

                Glide.with(context).load(item.message).apply(
                    RequestOptions().diskCacheStrategy(
                        DiskCacheStrategy.ALL))
                    .into(binding.imgLuckyGift1)

                binding.imgLuckyGift1.setOnClickListener {
                    onShowLuckyGift.invoke(item)
                }
            } else {
                binding.imgLuckyGift1.visibility = View.GONE
                binding.rlImgLuckyGift1.visibility = View.GONE
                binding.imgLuckyGift.visibility = View.VISIBLE

                Glide.with(context).load(item.message).apply(
                    RequestOptions().diskCacheStrategy(
                        DiskCacheStrategy.ALL))
                    .into(binding.imgLuckyGift)

                binding.imgLuckyGift.setOnClickListener {
                    onShowLuckyGift.invoke(item)
                }
            }

            binding.nameUser.setOnClickListener {
                tagComment(item)
            }

            binding.avatar.setOnClickListener {
                showInfoUser(item)
            }
        }
    }

    inner class CommentViewHolder(private val binding: CommentItemBinding) : LocalizedViewHolder<Comment>(binding) {

        @SuppressLint("ResourceAsColor")
        override fun bind(context: Context, item: Comment) {
            super.bind(context, item)

            val widthUsername = showLevelVip(context, item,
                binding.icVip, binding.lnLevelUser, binding.lnLevelUser1, binding.tvLevelUser,
                binding.tvLevelUser1, binding.typeUser, binding.tvTypeUser)

            Glide.with(context).load(item.userProfile)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(DrawableIds.ic_no_singer))
                .into(binding.avatar)

            binding.lnTypeUser.visibility = View.VISIBLE

            // colorCode is joined after '#', and Color.parseColor throws IllegalArgumentException
            // if the result is not a valid colour. The stroke is 2 px and the corner radius is 17
            // px.
            if (item.colorCode != null) {
                val drawable = GradientDrawable()
                drawable.setColor(Color.parseColor("#33000000"))
                drawable.setStroke(2, Color.parseColor("#" + item.colorCode))
                drawable.cornerRadius = 17F
                binding.rlComment.background = drawable
            } else {
                binding.rlComment.setBackgroundResource(DrawableIds.bg_chat_box)
            }

            // The same null check drives the icon: INVISIBLE, unlike GONE, keeps the icon's space
            // when there is no colorCode.
            if (item.colorCode != null) {
                Glide.with(context).load(item.resourceUrl).apply(
                    RequestOptions().circleCrop().diskCacheStrategy(
                        DiskCacheStrategy.ALL)).into(binding.iconComment)

                binding.iconComment.visibility = View.VISIBLE
            } else {

                binding.iconComment.visibility = View.INVISIBLE
            }
            binding.rlComment.visibility = View.VISIBLE
            binding.nameUser.visibility = View.VISIBLE

            val comment = item.userName + ": " + item.message

            var bString: SpannableStringBuilder? = null
            // The first "@targetName" is coloured with COLOR_TAG_NAME only when targetId equals
            // the viewer's facebookId. Example: "Ann: hi @Bob" with targetName Bob colours 0 to 4
            // as the name and 8 to 12 as the tag.
            if (item.targetId != null && item.targetId == user.facebookId) {
                 bString = SpannableStringBuilder(comment)

                bString.setSpan(ForegroundColorSpan(Color.parseColor(COLOR_NAME)), 0, (item.userName + ":").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                if (comment.contains("@" + item.targetName)) {
                    val index = comment.indexOf("@" + item.targetName)
                    val end = index + ("@" + item.targetName).length
                    bString.setSpan(ForegroundColorSpan(Color.parseColor(COLOR_TAG_NAME)), index, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }

                // Both branches add the same first-line indent of widthUsername.
                bString.setSpan(LeadingMarginSpan.Standard(widthUsername, 0),
                    0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            } else {
                bString = SpannableStringBuilder(comment)
                bString.setSpan(ForegroundColorSpan(Color.parseColor(COLOR_NAME)), 0, (item.userName + ":").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                bString.setSpan(LeadingMarginSpan.Standard(widthUsername, 0),
                    0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
            if (item.vipInfo != null && item.vipInfo!!.vipLevel == 8) {
                AppUtils.renderNameComment(context, comment, item, bString, binding.nameUser, AttrIds.red_2_yellow)
            } else {
                AppUtils.renderNameComment(context, comment, item, bString, binding.nameUser, AttrIds.name_comment)
            }

            binding.nameUser.setOnClickListener {
                tagComment(item)
            }

            binding.avatar.setOnClickListener {
                showInfoUser(item)
            }
        }
    }

    /**
     * The roomType strings that getItemViewType compares, the view type numbers they map to, and
     * colour strings that are passed to Color.parseColor on each bind.
     */
    companion object {

        private const val GIFT = "GIFT"
        private const val NOTIFICATION = "NOTIFICATION"
        private const val LUCKYGIFT = "LUCKYGIFT"

        private const val COMMENTGIFT = 0
        private const val COMMENTNOTI = 1
        private const val COMMENTLUCKY = 2
        private const val COMMENT = 3

        private const val COLOR_CHAT = "#FFFFFF"

        private const val COLOR_NAME = "#E5BA2F"

        private const val COLOR_TAG_NAME = "#F9A400"
    }
}
