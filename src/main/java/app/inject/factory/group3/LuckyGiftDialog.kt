/*
 * Builds a full-screen dialog that pages through lucky gift packages. Construction sets up the
 * pager, asks for the package list through getAllLuckyGifts and shows the dialog. The caller must
 * then pass the reply to getAllLuckyGiftsSuccess, which adds one LuckyGiftFragment per package and
 * attaches the pager and tab indicator. The send button sends the package on the current page, for
 * this room, through sendLuckyGift. A page's position matches its package's list index because
 * pages are added in list order.
 */
package app.inject.factory.group3

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.common.animation.SettingsStore
import app.di.AppComponentHolder
import app.model.GiftEvent
import app.model.LiveRoom
import app.model.data.LuckyGiftData
import app.net.karaoke.rpc.request.BaseRequest
import app.net.karaoke.rpc.request.LuckyGiftRequest
import app.ui.binding.DialogLuckyGiftBinding
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.abs
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class LuckyGiftDialog (
    private val mContext: Context,
    private val liveRoom: LiveRoom,
    private val getAllLuckyGifts: (baseRequest: BaseRequest) -> Unit,
    private val sendLuckyGift: (luckyGiftRequest: LuckyGiftRequest) -> Unit
) {
    /**
     * Declared above the init block, so it is inflated before init uses it, because Kotlin runs
     * property initializers and init blocks in source order.
     */
    var binding: DialogLuckyGiftBinding = DialogLuckyGiftBinding.inflate(LayoutInflater.from(mContext))
    private var spUtils: SettingsStore = AppComponentHolder.appComponent.spUtils

    private var luckyGifts: List<GiftEvent> = ArrayList<GiftEvent>()
    private var dialogLuckyGift: Dialog? = null
    var adapter: GiftPagerAdapter? = null

    fun dismissDialog() {
        dialogLuckyGift?.dismiss()
    }

    /**
     * createFragment returns the instance stored at that position, so every fragment must be added
     * before the adapter is set on the pager.
     */
    class GiftPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        private val arrayList = ArrayList<Fragment>()
        override fun getItemCount() = arrayList.size
        fun addFragment(fragment: Fragment) {
            arrayList.add(fragment)
        }
        override fun createFragment(position: Int) = arrayList[position]
    }

    init {
        if (dialogLuckyGift == null) {
            dialogLuckyGift = Dialog(mContext)
            dialogLuckyGift?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialogLuckyGift?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialogLuckyGift?.setContentView(binding.root)

            // The cast throws ClassCastException unless the context is a ChatRoomActivity.
            adapter = GiftPagerAdapter (mContext as ChatRoomActivity)
            // Child 0 of a ViewPager2 is its internal RecyclerView, and this turns off the
            // overscroll glow at either end.
            binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            val pageTransformerChain = CompositePageTransformer()
            pageTransformerChain.addTransformer(MarginPageTransformer(40))
            pageTransformerChain.addTransformer(::applyPageScale)
            binding.viewPager.setPageTransformer(pageTransformerChain)

            binding.rlMain.setOnClickListener { onCloseClick(it) }
            binding.btnSendLuckyGift.setOnClickListener { onSendGiftClick(binding, it) }

            val request = BaseRequest()
            request.userId = spUtils.deviceId
            request.platform = spUtils.platform
            request.language = spUtils.language
            request.packageName = spUtils.packageName

            getAllLuckyGifts(request)

        }
        showDialog()
    }

    private fun onCloseClick(v: View?) {
        dismissDialog()
    }
    private fun onSendGiftClick(binding: DialogLuckyGiftBinding, v: View?) {
        val request = LuckyGiftRequest ()
        request.userId = spUtils.deviceId
        request.platform = spUtils.platform
        request.language = spUtils.language
        request.packageName = spUtils.packageName
        request.targetId = liveRoom.liveRoomId
        // Relies on the list having arrived: before getAllLuckyGiftsSuccess, luckyGifts is empty
        // and this lookup throws.
        request.luckyGiftId = luckyGifts[binding.viewPager.currentItem].id

        sendLuckyGift(request)

    }

    private fun applyPageScale(page: View, fraction: Float) {
        // The centred page (fraction 0) keeps full height, 1.0. A neighbour at 1 or -1 shrinks to
        // 0.85, and halfway, at 0.5, it is 0.925.
        page.scaleY = 0.85f + (1 - abs(fraction)) * 0.15f
    }


    fun getAllLuckyGiftsSuccess(data: LuckyGiftData) {
        val binding = binding
        val luckyGifts = data.luckyGifts
        // A null list leaves the pager without an adapter, so no pages appear.
        if (luckyGifts != null) {
            this.luckyGifts = luckyGifts
            for (i in 0 until luckyGifts.size) {
                val luckyGiftFragment = LuckyGiftFragment(luckyGifts[i])
                adapter?.addFragment(luckyGiftFragment)
            }
            binding.viewPager.adapter = adapter
            // The empty lambda gives the tabs no text, so each is only a marker for its page.
            // attach needs the adapter set first, because TabLayoutMediator throws without one.
            TabLayoutMediator(binding.indicatorView, binding.viewPager) { tab, position -> }.attach()
        }
    }


    fun showDialog() {
        // init creates the dialog before this runs, and the check keeps a second call from showing
        // it again.
        if (!dialogLuckyGift!!.isShowing) {
            dialogLuckyGift?.show()
        }
    }


}
