/*
 * Drives a bottom-sheet gift picker for a live karaoke room. It builds the sheet once, asks the
 * host for the gift catalog through getAllGifts, and lays the answer out as pages of eight gifts
 * in a ViewPager2. Tapping a gift updates giftChoose, and the send button turns that choice into a
 * GiftComboRequest passed out through sendGiftInRecording. Combo gifts switch the sheet into a
 * combo mode: a six-second ComboTimer restarts on every tap, and the combo ends once its value
 * reaches 100 or the timer runs out. The host reports back through getAllGiftsSuccess and
 * sendGiftInLiveRoomSuccess or sendGiftInLiveRoomFailed, which fill the pager, update the coin
 * balance and re-enable the send button.
 */
package app.chatroom.gift

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.di.AppComponentHolder
import app.model.GiftItem
import app.model.LiveRoom
import app.model.Song
import app.model.User
import app.model.data.GiftList
import app.net.karaoke.rpc.request.BaseRequest
import app.net.karaoke.rpc.request.GiftComboRequest
import app.res.DrawableIds
import app.res.KaraokeSdk
import app.res.StringRes
import app.res.StyleRes
import app.ui.binding.DialogGiftRoomBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import java.text.DecimalFormat
import java.util.UUID
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

/**
 * Network work is delegated through getAllGifts and sendGiftInRecording and is never done here;
 * the host is expected to answer through getAllGiftsSuccess and the send result methods.
 */
class GiftDialog(
    private val mContext: Context,
    private val user: User,
    private val liveRoom: LiveRoom,
    private var currentSongLiveStream: Song?,
    private val onShowAnimationGift: (GiftItem) -> Unit,
    private val onLuckyGift: () -> Unit,
    private val sendGiftInRecording: (GiftComboRequest) -> Unit,
    private val getAllGifts: (BaseRequest) -> Unit,
) {

    var binding = DialogGiftRoomBinding.inflate(LayoutInflater.from(mContext))
    /**
     * Supplies the device id, platform, language and package name copied into every request built
     * below.
     */
    private var spUtils = AppComponentHolder.appComponent.spUtils

    /**
     * Catalog shown in the pager, with the lucky gift entry at index 0 ahead of the server gifts.
     */
    private var gifts: MutableList<GiftItem> = mutableListOf()
    /**
     * Gifts taking part in the current combo; each entry's noItem holds the running count sent so
     * far.
     */
    private var arrGiftCombo: MutableList<GiftItem> = mutableListOf()

    var count = 1
    /**
     * Current selection; removeGiftChoose parks it in lastGiftChoose and showDialog restores it
     * from there.
     */
    private var giftChoose: GiftItem? = null
    private var lastGiftChoose: GiftItem? = null
    /**
     * Assigned at the end of init, after showDialog has already run; that first showDialog call
     * registers nothing because no gift is chosen yet.
     */
    private lateinit var callback: OnPageChangeCallback

    /**
     * Items per send; it stays 1 here, so each send or combo tap counts one gift.
     */
    private var noItem = 1L
    /**
     * Combo taps still shown to the user, decremented once per tap.
     */
    private var noItemToTV = 1L
    /**
     * Random UUID created when a combo starts, sent with every request of that combo and cleared
     * when it ends.
     */
    private var comboId: String? = null
    private var countDownTimer: CountDownTimer? = null
    var giftsShopAdapter: GiftsPagerAdapter? = null
    /**
     * Milliseconds elapsed in the current combo countdown, advanced by ComboTimer and reset by
     * startTimerCombo.
     */
    var timeProgress = 0
    private var dialogGift: BottomSheetDialog? = null


    init {
        // The field is initialised to null just above, so this branch always runs and the sheet is
        // built once per GiftDialog instance.
        if (dialogGift == null) {
            dialogGift = BottomSheetDialog(mContext, StyleRes.BottomSheetDialog)
            // The sheet cannot be swiped away and opens expanded, and the dim behind the window is
            // removed.
            dialogGift?.behavior?.isHideable = false
            dialogGift?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            dialogGift?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialogGift?.setContentView(binding.root)

            binding.tvErrorText1.setText(StringRes.msg_empty_no_gift)
            binding.rlXu.setOnClickListener {
                openWallet()
            }
            binding.sendGift.setOnClickListener {
                sendGiftInRecording()
            }
            // Each tap on the combo button adds the current amount to the running combo
            binding.imgCombo.setOnClickListener {
                for (i in arrGiftCombo.indices) {
                    if (giftChoose?.id.equals(arrGiftCombo[i].id)) {
                        // After the first send a gift's noItem is 1; with noItem 1 each tap raises
                        // it to 2, 3 and so on.
                        arrGiftCombo[i].noItem = noItem + arrGiftCombo[i].noItem!!
                        noItemToTV -= 1
                        // Worked example: at buyPrice 10 the total reaches 100 at 10 items, that
                        // is the first send plus 9 taps, matching the 9 shown by noItemToTV; this
                        // final request carries isFinishCombo = true.
                        if (arrGiftCombo[i].buyPrice * arrGiftCombo[i].noItem >= 100) {
                            sendGiftInRecording(
                                GiftComboRequest().apply {
                                    userId = spUtils.deviceId
                                    platform = spUtils.platform
                                    language = spUtils.language
                                    packageName = spUtils.packageName
                                    toFacebookId = currentSongLiveStream?.owner?.facebookId
                                    giftId = giftChoose?.id
                                    noItem = this@GiftDialog.noItem
                                    liveRoomId = liveRoom.id
                                    noItemSent = arrGiftCombo[i].noItem?.toLong()
                                    isFinishCombo = true
                                    comboId = this@GiftDialog.comboId
                                    facebookIdDuet = currentSongLiveStream?.owner2?.facebookId
                                }
                            )
                            // Returning here skips the label update and timer restart below,
                            // because finishCombo has already cleared the combo and dismissed the
                            // sheet.
                            finishCombo()
                            return@setOnClickListener

                        } else {
                            // Below the limit the tap is reported as an intermediate step, with
                            // the cumulative count in noItemSent.
                            sendGiftInRecording(
                                GiftComboRequest().apply {
                                    userId = spUtils.deviceId
                                    platform = spUtils.platform
                                    language = spUtils.language
                                    packageName = spUtils.packageName
                                    toFacebookId = currentSongLiveStream?.owner?.facebookId
                                    giftId = giftChoose?.id
                                    noItem = this@GiftDialog.noItem
                                    liveRoomId = liveRoom.id
                                    noItemSent = arrGiftCombo[i].noItem?.toLong()
                                    isFinishCombo = false
                                    comboId = this@GiftDialog.comboId
                                    facebookIdDuet = currentSongLiveStream?.owner2?.facebookId
                                }
                            )

                        }
                    }
                }
                binding.tvCombo.text = String.format(mContext.getString(StringRes.main_user_gift_noitem), noItemToTV)
                // Each tap restarts the six-second window.
                startTimerCombo()
            }
            binding.lnHide.setOnClickListener {
                dismissDialog()
            }
            // Switches back to the send button and stops the timer; arrGiftCombo and comboId are
            // left as they are.
            binding.rlCombo.setOnClickListener {
                binding.rlSendGift.visibility = View.VISIBLE
                binding.rlCombo.visibility = View.GONE
                cancelTimer()
            }
            // The pager starts hidden, and loadAdapter treats the GONE state as its signal that
            // the pages have not been built yet.
            binding.viewPager.visibility = View.GONE
            binding.indicatorView.visibility = View.GONE
            getAllGifts(BaseRequest().apply {
                userId = spUtils.deviceId
                packageName = spUtils.packageName
                platform = spUtils.platform
                language = spUtils.language
            })
            // Shows the starting coin balance and stores the current song, whose owners receive
            // the gifts.
            setValueXu(currentSongLiveStream)
        }
        showDialog()

        callback = object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (giftChoose != null) {
                    if (giftsShopAdapter != null) {
                        // createFragment returns the fragment stored for that page rather than a
                        // new one, so refresh acts on the same instance the adapter was given and
                        // marks the current choice on it.
                        val f = giftsShopAdapter?.createFragment(position) as GiftGridFragment
                        f.refresh(giftChoose!!)
                    }
                }
            }
        }
    }

    /**
     * A second call finds the timer null and does nothing.
     */
    private fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * Called by ComboTimer.onFinish and when a combo reaches its limit: it restores the send
     * button, forgets the combo gifts and id, stops the timer and closes the sheet.
     */
    fun finishCombo() {
        binding.rlSendGift.visibility = View.VISIBLE
        binding.rlCombo.visibility = View.GONE

        arrGiftCombo.clear()
        comboId = null
        cancelTimer()
        dismissDialog()
    }

    fun dismissDialog() {
        // showDialog registers this callback again when the sheet reopens with a selection, so
        // each show is paired with this removal.
        binding.viewPager.unregisterOnPageChangeCallback(callback)
        dialogGift?.dismiss()
    }

    private fun hideProgress() {
        binding.processLoadGift.visibility = View.GONE
    }

    /**
     * createFragment only indexes the list filled through addFragment, so addFragment must be
     * called once per page before the adapter is attached.
     */
    class GiftsPagerAdapter(fragment: FragmentActivity, private val gifts: List<GiftItem>) : FragmentStateAdapter(fragment) {
        private val arrayList = ArrayList<Fragment>()
        // One page per 8 gifts
        override fun getItemCount(): Int {
            // Example: 17 gifts give 17/8 = 2 with remainder 1, so 3 pages; 16 gifts give exactly
            // 2.
            return if (gifts.size % 8 == 0)
                gifts.size / 8
            else gifts.size / 8 + 1
        }

        fun addFragment(fragment: Fragment) {
            arrayList.add(fragment)
        }

        override fun createFragment(position: Int): Fragment {
            return arrayList[position]

        }
    }

    /**
     * Builds the pager on the first catalog only; while the pager is visible, later calls leave it
     * unchanged.
     */
    private fun loadAdapter() {
        if (binding.viewPager.visibility == View.GONE) {
            if (gifts.size > 0) {
                if (giftChoose == null)
                    // The default selection is the fifth entry, or none when the catalog has fewer
                    // than five items.
                    giftChoose = gifts.getOrNull(4)
            }
            binding.viewPager.visibility = View.VISIBLE
            binding.indicatorView.visibility = View.VISIBLE
            // The context must be a ChatRoomActivity, because the adapter hosts its fragments in
            // that activity.
            giftsShopAdapter = GiftsPagerAdapter(mContext as ChatRoomActivity, gifts)
            binding.viewPager.registerOnPageChangeCallback(callback)
            // Uses the same count as the adapter's getItemCount, so exactly one GiftGridFragment
            // is created per page.
            count = if (gifts.size % 8 == 0) {
                gifts.size / 8
            } else {
                gifts.size / 8 + 1
            }
            for (i in 0 until count) {
                // Each page gets the whole list, the current choice and its page index i, and
                // reports taps through the lambda.
                val f = GiftGridFragment(gifts, giftChoose, { it ->
                    if (it.id == "LUCKYGIFT") {
                        // The lucky gift is never stored as giftChoose; it hands off to
                        // onLuckyGift and closes the sheet.
                        onLuckyGift.invoke()
                        dismissDialog()
                    } else {
                        // Switching away from a combo gift ends the running combo
                        if (it.id != giftChoose?.id && giftChoose?.type.equals("COMBO")) {
                            cancelTimer()
                            binding.rlSendGift.visibility = View.VISIBLE
                            binding.rlCombo.visibility = View.GONE
                            arrGiftCombo.clear()
                            comboId = null
                        }
                        giftChoose = it
                    }
                }, i)
                giftsShopAdapter?.addFragment(f)
            }
            binding.viewPager.adapter = giftsShopAdapter

            // The configurator sets no text or icon, so the TabLayout shows one plain tab per page
            // as an indicator.
            TabLayoutMediator(binding.indicatorView, binding.viewPager) { _, _ ->
            }.attach()
            val currentItemPos = binding.viewPager.currentItem
            binding.viewPager.setCurrentItem(currentItemPos)
            if (count != 0)
                // Setting the limit to the page count keeps every page attached; it is skipped at
                // 0 because ViewPager2 rejects a limit of 0.
                binding.viewPager.offscreenPageLimit = count
            hideProgress()
            binding.rlSendGift.visibility = View.VISIBLE
        }
    }

    private fun longToast(resId: Int) {
        Toast.makeText(mContext, mContext.getString(resId), Toast.LENGTH_LONG).show()
    }

    private fun openWallet() {
        // Asks the SDK listener to open the wallet, then to hide the room taken from the
        // ChatRoomActivity context.
        KaraokeSdk.karaokeSDKChatRoomListener.openWallet()
        KaraokeSdk.karaokeSDKChatRoomListener.onHide((mContext as ChatRoomActivity).liveRoom, false)
    }

    /**
     * Handler for the send button, separate from the constructor callback of the same name, which
     * it calls with a built request.
     */
    private fun sendGiftInRecording() {
        if (giftChoose == null) return
        if (giftChoose!!.id == "LUCKYGIFT") {
            onLuckyGift()
            dismissDialog()
        } else {
            // A gift needs a current song, because the recipients are its owner and its duet
            // partner owner2.
            if (currentSongLiveStream != null) {
                if (giftChoose!!.type == "COMBO") {
                    // Starting a combo always creates a fresh id, replacing any id left from an
                    // earlier combo.
                    comboId = UUID.randomUUID().toString()
                    binding.rlSendGift.visibility = View.INVISIBLE
                    binding.rlCombo.visibility = View.VISIBLE
                    Glide.with(mContext).load(giftChoose!!.url).apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.imgMainImageCombo)
                    startTimerCombo()
                    // Worked example: buyPrice 10 gives 100/10 - 1 = 9, because the first send
                    // already counts; buyPrice 30 gives 100/30 = 3, and 4 items cost 120, crossing
                    // the limit on the third tap.
                    val comboLimit = 100
                    // Remaining combo taps shown to the user
                    noItemToTV = if (comboLimit % giftChoose!!.buyPrice!! == 0L) comboLimit / giftChoose!!.buyPrice!! - 1 else comboLimit / giftChoose!!.buyPrice!!
                    binding.tvCombo.text = String.format(mContext.getString(StringRes.main_user_gift_noitem), noItemToTV)
                    // Seeds the running count with the first item so that the tap handler can add
                    // to it.
                    giftChoose!!.noItem = noItem
                    // contains relies on GiftItem equality to keep the same gift from being listed
                    // twice.
                    if (!arrGiftCombo.contains(giftChoose)) arrGiftCombo.add(giftChoose!!)
                    sendGiftInRecording(
                        GiftComboRequest().apply {
                            userId = spUtils.deviceId
                            platform = spUtils.platform
                            language = spUtils.language
                            packageName = spUtils.packageName
                            toFacebookId = currentSongLiveStream?.owner?.facebookId
                            giftId = giftChoose!!.id
                            noItem = this@GiftDialog.noItem
                            liveRoomId = liveRoom.id
                            // noItemSent equals noItem here because this is the first item of the
                            // combo.
                            noItemSent = this@GiftDialog.noItem
                            isFinishCombo = false
                            comboId = this@GiftDialog.comboId
                            facebookIdDuet = currentSongLiveStream?.owner2?.facebookId
                        }
                    )
                } else {
                    // The spinner is shown and the button disabled until the host calls
                    // sendGiftInLiveRoomSuccess or sendGiftInLiveRoomFailed, and both of those
                    // re-enable it.
                    binding.processSendGift.visibility = View.VISIBLE
                    binding.sendGift.isEnabled = false
                    sendGiftInRecording(
                        GiftComboRequest().apply {
                            userId = spUtils.deviceId
                            platform = spUtils.platform
                            language = spUtils.language
                            packageName = spUtils.packageName
                            toFacebookId = currentSongLiveStream?.owner?.facebookId
                            giftId = giftChoose!!.id
                            noItem = this@GiftDialog.noItem
                            liveRoomId = liveRoom.id
                            noItemSent = null
                            isFinishCombo = false
                            comboId = null
                            facebookIdDuet = currentSongLiveStream?.owner2?.facebookId
                        }
                    )
                    dismissDialog()
                }
            } else {
                // With no song playing nothing is sent; the button is reset and a toast is shown
                // instead.
                comboId = null
                binding.sendGift.isEnabled = true
                binding.rlSendGift.setBackgroundResource(DrawableIds.round_send_gift)
                binding.processSendGift.visibility = View.GONE
                longToast(StringRes.room_no_one)
            }
        }
    }

    private fun startTimerCombo() {
        // Resets progress before replacing any running timer, so each call starts a full
        // six-second window.
        timeProgress = 0
        binding.progressBarCombo.max = 6000
        cancelTimer()
        countDownTimer = ComboTimer(binding, this)
        countDownTimer!!.start()
    }

    /**
     * Counts down 6000 ms in 100 ms ticks, about 60 ticks, each adding 100 to a progress bar whose
     * max is 6000.
     */
    class ComboTimer(private val binding: DialogGiftRoomBinding, private val owner: GiftDialog) : CountDownTimer(6000, 100) {
        override fun onFinish() {
            // A timeout ends the combo and closes the sheet.
            owner.finishCombo()
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.progressBarCombo.progress = owner.timeProgress + 100
            owner.timeProgress += 100
        }
    }

    /**
     * Host callback with the catalog; it appends to gifts and builds the pager on the first call.
     */
    fun getAllGiftsSuccess(giftList: GiftList) {
        // The lucky gift entry is always placed first
        gifts.add(GiftItem().apply {
            id = "LUCKYGIFT"
            type = "STATIC"
            name = mContext.getString(StringRes.give_lucky_gift)
            tag = "NORMAL"
            url = ""
        })
        gifts.addAll(giftList.gifts)
        if (gifts.size == 0) binding.emptyView.visibility = View.VISIBLE
        else {
            binding.emptyView.visibility = View.GONE
        }
        loadAdapter()
    }


    /**
     * Parks the selection so that the send handler returns early while giftChoose is null;
     * showDialog brings it back.
     */
    fun removeGiftChoose() {
        lastGiftChoose = giftChoose
        giftChoose = null
    }

    fun sendGiftInLiveRoomFailed() {
        binding.sendGift.isEnabled = true
        binding.rlSendGift.setBackgroundResource(DrawableIds.round_send_gift)
        binding.processSendGift.visibility = View.GONE
    }

    fun sendGiftInLiveRoomSuccess() {
        binding.sendGift.isEnabled = true
        binding.rlSendGift.setBackgroundResource(DrawableIds.round_send_gift)
        binding.processSendGift.visibility = View.GONE

        if (giftChoose != null) {
            val xu: Long = user.totalIcoin
            // The balance is updated locally from the chosen gift's price; for example, 1 item at
            // buyPrice 50 takes a balance of 1000 down to 950.
            val tienTruFLoat = noItem * giftChoose!!.buyPrice
            user.totalIcoin = xu - tienTruFLoat
            binding.valueXu.text = "${user.totalIcoin}"

            if (giftChoose?.type != null) {
                // Only ANIMATED gifts trigger the host's animation callback.
                if (giftChoose?.type.equals("ANIMATED")) {
                    onShowAnimationGift(giftChoose!!)
                }
            }
        }
    }

    /**
     * Stores the song, which is null when called without an argument, re-enables sending and shows
     * the balance with grouping, for example 1234567 as 1,234,567.
     */
    fun setValueXu(currentSongLiveStream: Song? = null) {
        this.currentSongLiveStream = currentSongLiveStream
        binding.sendGift.isEnabled = true
        val formatter = DecimalFormat("#,###.##")
        val xu = user.totalIcoin ?: 0L
        binding.valueXu.text = formatter.format(xu)
        binding.rlSendGift.visibility = View.VISIBLE
    }

    fun showDialog() {
        // Restores a parked selection, or falls back to the fifth gift when none is set.
        if (lastGiftChoose != null) giftChoose = lastGiftChoose
        if (giftChoose == null) {
            if (gifts.size > 0) {
                giftChoose = gifts.getOrNull(4)
            }
        } else {
            // The callback is registered only when a selection existed before the fallback, which
            // pairs with its removal in dismissDialog.
            binding.viewPager.registerOnPageChangeCallback(callback)
        }

        if (!dialogGift!!.isShowing) {
            dialogGift?.show()
        }
    }
}
