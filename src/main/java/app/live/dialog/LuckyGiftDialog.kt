/*
 * A Dialog with two panels, rlMain and rlDetail, toggled by visibility. The follow, send and
 * history clicks are forwarded to a caller-supplied LuckyGiftListener, while the close views only
 * dismiss. The public showDetail, setFriendStatus and setAdapter methods fill the panels from
 * GiftResponse, FriendsStatusResponse and LuckyGiftHistory data. Which buttons appear depends on
 * whether mainUser and user share a facebookId. A companion-level flag records shown state for
 * every instance together.
 */
package app.live.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import app.live.chat.comment.LuckyGiftAdapter
import app.model.User
import app.model.data.FriendsStatusResponse
import app.model.data.GiftResponse
import app.model.data.LuckyGiftHistory
import app.res.StringRes
import app.ui.binding.LuckyGiftDialogBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class LuckyGiftDialog internal constructor(
    var mContext: Context,
    var mainUser: User,
    var user: User,
    onUserGiveLuckyGiftListener: LuckyGiftListener
) : Dialog(mContext) {

    var binding =  LuckyGiftDialogBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Clears the class-wide flag so the next show call on any instance takes the first branch
     * again.
     */
    override fun dismiss() {
        super.dismiss()
        showed = false
    }

    /**
     * The first branch shows only while the shared flag is false. The second covers a flag already
     * set by another instance while this dialog is hidden. For example, if instance A is open and
     * B.show() runs, the first branch is skipped, B.isShowing is false, and super.show still runs.
     */
    override fun show() {
        if (!showed) {
            super.show()
            showed = true
        }
        if (!isShowing && showed)
            super.show()
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window is asserted non-null here; a transparent background leaves only the inflated
        // layout visible.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener { v -> onCloseButtonClick(v) }
        binding.lnClose.setOnClickListener { v -> onCloseLayoutClick(v) }

        // ORing keeps the existing paint flags and adds only the underline.
        binding.tvYourLuckyGift2.paintFlags =
            binding.tvYourLuckyGift2.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.btnFollow.setOnClickListener { v ->
            onFollowClick(
                onUserGiveLuckyGiftListener,
                binding,
                v
            )
        }
        // This container, its title and the underlined count all lead to the same seeHistory call.
        binding.lnYourLuckyGift.setOnClickListener { v ->
            onYourLuckyGiftLayoutClick(
                onUserGiveLuckyGiftListener,
                v
            )
        }
        binding.tvYourLuckyGift1.setOnClickListener { v ->
            onYourLuckyGiftTitleClick(
                onUserGiveLuckyGiftListener,
                v
            )
        }
        binding.tvYourLuckyGift2.setOnClickListener { v ->
            onYourLuckyGiftCountClick(
                onUserGiveLuckyGiftListener,
                v
            )
        }
        binding.btnSendLuckyGift.setOnClickListener { v ->
            onTakeLuckyGiftClick(
                onUserGiveLuckyGiftListener,
                v
            )
        }
        // The dialog starts on the main panel; the detail panel appears only after seeHistory or
        // showDetail.
        binding.rlMain.visibility= View.VISIBLE
        binding.rlDetail.visibility= View.GONE
        binding.titleDetail.text = String.format(mContext.getString(StringRes.user_give_lucky_gift), this.user.name)
        binding.title.text = String.format(mContext.getString(StringRes.user_give_lucky_gift), this.user.name)

        Glide.with(mContext).load(user.profileImageLink).apply(
            RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(binding.avatar)
        // When the dialog's user is the viewer (same facebookId), the history link replaces the
        // send button; otherwise only the send button is shown.
        if (mainUser.facebookId == this.user.facebookId) {
            binding.btnSendLuckyGift.visibility= View.GONE
            binding.lnYourLuckyGift.visibility= View.VISIBLE
        } else {
            binding.btnSendLuckyGift.visibility= View.VISIBLE
            binding.lnYourLuckyGift.visibility= View.GONE
        }
    }

    private fun onTakeLuckyGiftClick(
        onUserGiveLuckyGiftListener: LuckyGiftListener,
        v: View
    ) {
        onUserGiveLuckyGiftListener.onTakeLuckyGift()
    }

    private fun onCloseButtonClick(v: View) {
        dismiss()
    }

    private fun onCloseLayoutClick(v: View) {
        dismiss()
    }

    private fun onFollowClick(
        onUserGiveLuckyGiftListener: LuckyGiftListener,
        binding: LuckyGiftDialogBinding,
        v: View
    ) {
        onUserGiveLuckyGiftListener.onAddFriend()
        // Hidden right after notifying the listener, without waiting for any result.
        binding.btnFollow.visibility = View.GONE
    }

    private fun onYourLuckyGiftLayoutClick(
        onUserGiveLuckyGiftListener: LuckyGiftListener,
        v: View
    ) {
        seeHistory(onUserGiveLuckyGiftListener)
    }

    private fun onYourLuckyGiftTitleClick(
        onUserGiveLuckyGiftListener: LuckyGiftListener,
        v: View
    ) {
        seeHistory(onUserGiveLuckyGiftListener)
    }

    private fun onYourLuckyGiftCountClick(
        onUserGiveLuckyGiftListener: LuckyGiftListener,
        v: View
    ) {
        seeHistory(onUserGiveLuckyGiftListener)
    }

    private fun seeHistory(onUserGiveLuckyGiftListener: LuckyGiftListener) {
        binding.rlMain.visibility=View.GONE
        binding.rlDetail.visibility= View.VISIBLE
        // This sets an end message up front; a later showDetail replaces it with the response
        // message or hides it.
        binding.sorryGiftEnd.setText(StringRes.user_give_lucky_gift_end)
        onUserGiveLuckyGiftListener.onSeeHistoryLuckyGift()
    }

    fun showDetail(giftResp: GiftResponse) {
        binding.rlMain.visibility= View.GONE
        binding.rlDetail.visibility= View.VISIBLE
        // A null gift means the response message is shown and the receive row hidden. Otherwise
        // the gift image loads from gift.url and the message is hidden.
        if (giftResp.gift == null) {
            binding.sorryGiftEnd.setText(giftResp.message)
            binding.sorryGiftEnd.visibility = View.VISIBLE
            binding.lnReceiveGift.visibility = View.GONE
        } else {
            binding.sorryGiftEnd.visibility = View.GONE
            binding.lnReceiveGift.visibility = View.VISIBLE
            Glide.with(mContext).load(giftResp.gift.url).apply(
                RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
            )
                .into(binding.imgGiftGive)
        }
    }

    fun setFriendStatus(friendsStatusResponse: FriendsStatusResponse) {
        try {
            // Only the first status entry is read. An empty list throws inside the try and is
            // swallowed, leaving the follow button unchanged. NOTFRIEND and BLOCKED act the same:
            // the button is shown unless the viewer is looking at their own entry. Unrecognised
            // values change nothing.
            when (friendsStatusResponse.friendsStatus.get(0)) {
                "FRIEND" ->
                    binding.btnFollow.visibility = View.GONE
                "NOTFRIEND" -> {
                    if (user.facebookId == mainUser.facebookId) {
                        binding.btnFollow.visibility = View.GONE
                    } else {
                        binding.btnFollow.visibility = View.VISIBLE
                    }
                }
                "BLOCKED" -> {
                    if (user.facebookId == mainUser.facebookId) {
                        binding.btnFollow.visibility = View.GONE
                    } else {
                        binding.btnFollow.visibility = View.VISIBLE
                    }
                }
                else -> {
                }
            }
        } catch (ex: Exception) {
        }
    }

    fun setAdapter(luckyGiftHistory: LuckyGiftHistory) {
        val data = luckyGiftHistory.luckyGiftsHistory
        // A null history list leaves the RecyclerView and history message untouched. Each non-null
        // call builds a fresh adapter and a vertical layout manager.
        if (data != null) {
            val adapter = LuckyGiftAdapter(mContext, data)
            val manager = LinearLayoutManager(mContext)
            manager.orientation = LinearLayoutManager.VERTICAL
            binding.rvLuckys.layoutManager = manager
            binding.rvLuckys.adapter = adapter
            binding.historyMessage.text = luckyGiftHistory.message
        }
    }

    interface LuckyGiftListener {
        fun onAddFriend()
        fun onTakeLuckyGift()
        fun onSeeHistoryLuckyGift()
    }

    companion object {
        /**
         * Lives in the companion object, so a single value is shared by every LuckyGiftDialog
         * rather than kept per dialog.
         */
        private var showed = false
    }
}
