/*
 * Shows an expanded bottom sheet ranking users under day, week and month tabs, all through one
 * TopUserAdapter. The constructor builds the sheet, requests day data through onLoadDataDay, and
 * shows it. Tab clicks switch type and swap the adapter's list, requesting week or month data only
 * when that list is still empty. Results arrive through setDataDay, setDataWeek and setDataMonth,
 * which append to the matching list and refresh the adapter only if that tab is current.
 */
package app.live.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import app.common.animation.AppUtils
import app.common.animation.click
import app.live.chat.comment.TopUserAdapter
import app.model.User
import app.net.karaoke.rpc.view.VipUserViewHolder
import app.res.StyleRes
import app.ui.binding.LiveRoomTopUserDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class TotalGiftDialog internal constructor(
    mContext: Context,
    private val onLoadDataDay: () -> Unit,
    onLoadDataWeek: () -> Unit,
    onLoadDataMonth: () -> Unit,
    openUser: (User) -> Unit,
    showLevelVip: (VipUserViewHolder) -> Unit,
) {
    // 0 = day, 1 = week, 2 = month
    var type = 0
    /**
     * Each list only grows through its setData method and is cleared only in init.
     */
    var arrayUserDay: ArrayList<User> = ArrayList()
    var arrayUserWeek: ArrayList<User> = ArrayList()
    var arrayUserMonth: ArrayList<User> = ArrayList()
    var binding = LiveRoomTopUserDialogBinding.inflate(LayoutInflater.from(mContext))

    private var dialogTotalGift: BottomSheetDialog? = null
    var adapter: TopUserAdapter? = null
    /**
     * These are mutable properties, and the adapter lambdas read this.openUser and
     * this.showLevelVip at click time, so reassigning them after construction changes what later
     * clicks do.
     */
    var onLoadDataWeek:() -> Unit
    var onLoadDataMonth:() -> Unit
    var openUser:(User)->Unit
    var showLevelVip:(VipUserViewHolder)->Unit
    init {
        this.onLoadDataWeek = onLoadDataWeek
        this.onLoadDataMonth = onLoadDataMonth
        this.openUser = openUser
        this.showLevelVip = showLevelVip
        if (dialogTotalGift == null) {
            dialogTotalGift = BottomSheetDialog(mContext, StyleRes.BottomSheetDialog)
            // The sheet cannot be swiped away; it closes through the header tap or a user
            // selection.
            dialogTotalGift!!.behavior.isHideable = false
            dialogTotalGift!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialogTotalGift!!.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialogTotalGift!!.setContentView(binding.root)
            // Selecting a user opens it and then dismisses the sheet; the VIP callback leaves the
            // sheet open.
            adapter = TopUserAdapter(mContext,{this.openUser.invoke(it);dialogTotalGift?.dismiss()},{ this.showLevelVip.invoke(it)})
            binding.lnHeader.click { dialogTotalGift?.dismiss() }
            // Zero durations make tab swaps redraw instantly instead of animating item changes.
            binding.listView.itemAnimator?.addDuration = 0
            binding.listView.itemAnimator?.removeDuration = 0
            binding.listView.itemAnimator?.changeDuration = 0
            binding.listView.adapter = adapter
            // This requires the context to be a ChatRoomActivity, or the cast throws, and asserts
            // getSize returned non-null. The content height is half of size.y; for example, 1920
            // gives 960.
            val size = AppUtils.getSize(mContext as (ChatRoomActivity))!!
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                size.y / 2
            )
            binding.lnContent.layoutParams = params
            binding.header.btnDay.setOnClickListener { v -> onDayClick(v) }
            binding.header.btnWeek.setOnClickListener { v -> onWeekClick(v) }
            binding.header.btnMonth.setOnClickListener { v -> onMonthClick(v) }
            arrayUserDay.clear()
            arrayUserWeek.clear()
            arrayUserMonth.clear()
            // The day request goes out while type is still 0, so setDataDay passes its results
            // straight to the adapter.
            this.onLoadDataDay.invoke()
        }
        // showDialog checks isShowing, so the sheet is shown once even if showDialog is called
        // again later.
        showDialog()
    }

    private fun onDayClick(v: View) {
        // Tapping the already-selected tab does nothing.
        if (type != 0) {
            type = 0
            adapter?.changeData(arrayUserDay)
        }
    }

    private fun onWeekClick(v: View) {
        if (type != 1) {
            // resetData runs after the load request. If the loader calls setDataWeek
            // synchronously, type is still not 1 so setData is skipped, but resetData then
            // receives the filled list. If results arrive later, type is 1 by then and setData
            // shows them.
            if (arrayUserWeek.size == 0) {
                onLoadDataWeek.invoke()
                adapter?.resetData(arrayUserWeek)
            } else {
                adapter?.changeData(arrayUserWeek)
            }
            type = 1
        }
    }

    private fun onMonthClick(v: View) {
        if (type != 2) {
            if (arrayUserMonth.size == 0) {
                onLoadDataMonth.invoke()
                adapter?.resetData(arrayUserMonth)
            } else {
                adapter?.changeData(arrayUserMonth)
            }
            type = 2
        }
    }

    fun setDataDay(arrayUser: ArrayList<User>) {
        // Appends without clearing, so delivering the same period twice duplicates entries.
        arrayUserDay.addAll(arrayUser)
        if (type == 0) {
            adapter?.setData(arrayUserDay)

        }
    }

    fun setDataMonth(arrayUser: ArrayList<User>) {
        arrayUserMonth.addAll(arrayUser)
        if (type == 2) {
            adapter?.setData(arrayUserMonth)

        }
    }

    fun setDataWeek(arrayUser: ArrayList<User>) {
        arrayUserWeek.addAll(arrayUser)
        if (type == 1) {
            adapter?.setData(arrayUserWeek)
        }
    }

    fun showDialog() {
        // Relies on init having created the sheet, which every construction does.
        if (!dialogTotalGift!!.isShowing)
            dialogTotalGift?.show()
    }
}
