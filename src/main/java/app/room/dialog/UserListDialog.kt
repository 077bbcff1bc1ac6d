/*
 * Lists the room's online users in an expanded, non-hideable bottom sheet that does not dim the
 * screen behind it. setValueUser splits the users by room role into owners, admins, VIPs and
 * everyone else. It sorts the last three groups by totalScore from high to low, then joins all
 * four groups in that order and passes the result to the adapter with the room and the current
 * user. Updates only reach the adapter while the sheet is showing, so showDialog shows the sheet
 * first and then refills it.
 */
package app.room.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import app.common.animation.AppUtils
import app.common.animation.click
import app.constants.RoomPermissions
import app.live.chat.comment.KaraokeUserAdapter
import app.model.LiveRoom
import app.model.User
import app.net.karaoke.rpc.view.VipUserViewHolder
import app.res.StringRes
import app.res.StyleRes
import app.ui.binding.DialogUserOnlineBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

@SuppressLint("InflateParams")
class UserListDialog(
    private val mContext: Context,
    private val user: User,
    private val liveRoom: LiveRoom,
    private var userKaraokes: List<User>,
    private val onClickUser: (user: User) -> Unit,
    private val showLevelVip: (vipViewHolder: VipUserViewHolder) -> Unit
) {

    var binding: DialogUserOnlineBinding
    private var dialogUser: BottomSheetDialog? = null
    private var adapter: KaraokeUserAdapter? = null

    init {
        binding = DialogUserOnlineBinding.inflate(LayoutInflater.from(mContext))
        if (dialogUser == null) {
            dialogUser = BottomSheetDialog(mContext, StyleRes.BottomSheetDialog)
            dialogUser?.behavior?.isHideable = false
            dialogUser?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            dialogUser?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialogUser?.setContentView(binding.root)

            // The first callback fires when a user is clicked: it passes the user on and then
            // closes the sheet. The second callback forwards a VIP view holder to showLevelVip and
            // leaves the sheet open.
            adapter = KaraokeUserAdapter(
                mContext,
                {
                    onClickUser(it)
                    dismissDialog()
                }, {
                    showLevelVip(it)
                })

            binding.lnHeader.click {
                dialogUser?.dismiss()
            }

            // With zero durations, list refreshes appear at once instead of animating changes,
            // moves and insertions.
            binding.lvUserOnline.itemAnimator?.changeDuration = 0
            binding.lvUserOnline.itemAnimator?.moveDuration = 0
            binding.lvUserOnline.itemAnimator?.addDuration = 0

            binding.lvUserOnline.adapter = adapter
            // The context must be a ChatRoomActivity or this cast throws, and the `!!` throws if
            // getSize returns null. The content area gets half the y value from getSize, e.g. 1920
            // becomes 960.
            val size = AppUtils.getSize(mContext as ChatRoomActivity)
            val heightDp = size!!.y / 2
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightDp
            )
            binding.lnContent.layoutParams = layoutParams
        }
        // showDialog has already called setValueUser after showing the sheet, so this call repeats
        // the same grouping on the same list.
        showDialog(userKaraokes)
        setValueUser(userKaraokes)
    }

    private fun dismissDialog() {
        dialogUser?.dismiss()
    }

    fun setValueUser(arrayUser: List<User>) {
        // The list is stored even while the sheet is hidden, but the adapter and the count are
        // updated only while it is showing.
        userKaraokes = arrayUser
        if (dialogUser?.isShowing == true) {
            val arrOwner: MutableList<User> = ArrayList()
            val arrManager: MutableList<User> = ArrayList()
            val arrVip: MutableList<User> = ArrayList()
            val arrReg: MutableList<User> = ArrayList()
            for (i in userKaraokes.indices) {
                // Users whose roomUserType is null join no group and are left out of the adapter.
                // They still count toward the size shown in the header.
                if (userKaraokes[i].roomUserType != null) {
                    val roomUserType =
                        userKaraokes[i].roomUserType
                    if (roomUserType == RoomPermissions.OWNER) {
                        arrOwner.add(userKaraokes[i])
                    } else if (roomUserType == RoomPermissions.ADMIN) {
                        arrManager.add(userKaraokes[i])
                    } else if (roomUserType == RoomPermissions.VIP) {
                        arrVip.add(userKaraokes[i])
                    } else {
                        arrReg.add(userKaraokes[i])
                    }
                }
            }
            if (arrManager.size > 0) {
                // Sorts by score, highest first. A null totalScore is written back as 0L on the
                // User itself, and scores are compared as Int, so 5, null and 12 sort to 12, 5, 0.
                arrManager.sortWith { lhs: User?, rhs: User? ->
                    var lhsScore = 0
                    if (lhs != null) {
                        if (lhs.totalScore == null) {
                            lhs.totalScore = 0L
                        }
                        lhsScore = lhs.totalScore!!.toInt()
                    }
                    var rhsScore = 0
                    if (rhs != null) {
                        if (rhs.totalScore == null) {
                            rhs.totalScore = 0L
                        }
                        rhsScore = rhs.totalScore!!.toInt()
                    }
                    rhsScore.compareTo(lhsScore)
                }
            }
            // arrOwner also serves as the result list, so owners keep their incoming order and
            // come first, followed by the sorted admins.
            arrOwner.addAll(arrManager)
            if (arrVip.size > 0) {
                arrVip.sortWith { lhs: User?, rhs: User? ->
                    var lhsScore = 0
                    if (lhs != null) {
                        if (lhs.totalScore == null) {
                            lhs.totalScore = 0L
                        }
                        lhsScore = lhs.totalScore!!.toInt()
                    }
                    var rhsScore = 0
                    if (rhs != null) {
                        if (rhs.totalScore == null) {
                            rhs.totalScore = 0L
                        }
                        rhsScore = rhs.totalScore!!.toInt()
                    }
                    rhsScore.compareTo(lhsScore)
                }
            }
            arrOwner.addAll(arrVip)
            if (arrReg.size > 0) {
                arrReg.sortWith { lhs: User?, rhs: User? ->
                    var lhsScore = 0
                    if (lhs != null) {
                        if (lhs.totalScore == null) {
                            lhs.totalScore = 0L
                        }
                        lhsScore = lhs.totalScore!!.toInt()
                    }
                    var rhsScore = 0
                    if (rhs != null) {
                        if (rhs.totalScore == null) {
                            rhs.totalScore = 0L
                        }
                        rhsScore = rhs.totalScore!!.toInt()
                    }
                    rhsScore.compareTo(lhsScore)
                }
            }
            arrOwner.addAll(arrReg)
            adapter?.setData(liveRoom, user, arrOwner)
            binding.tvNumberUser.text = mContext.getString(StringRes.chat_room_online) + " (" + userKaraokes.size + ")"
        }
    }


    fun showDialog(arrayUser: List<User>) {
        // The `!!` relies on init having created the sheet, and the isShowing check avoids a
        // second show. The refill comes after show because setValueUser does nothing while the
        // sheet is hidden.
        if (!dialogUser!!.isShowing) {
            dialogUser?.show()
        }
        setValueUser(arrayUser)
    }

}
