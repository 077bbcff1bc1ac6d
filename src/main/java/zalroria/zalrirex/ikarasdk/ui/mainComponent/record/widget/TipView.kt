/*
 * A pager of five tip texts, each wrapped in a TipFragment, that advances on its own every 10
 * seconds and wraps back to the first page. setData starts the timer, and the runnable reschedules
 * itself until removeRunable cancels it or the RecordActivity is finishing. A page-change callback
 * keeps currentViewPager in step with manual swipes, so auto-advance continues from the page the
 * user chose. The full-screen button forces the activity into landscape.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.record.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.res.StringRes
import app.ui.binding.RecordTipBinding
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.RecordActivity
import app.inject.misc.screen.TipFragment
import app.common.animation.click

@SuppressLint("SourceLockedOrientationActivity")
class TipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = RecordTipBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The adapter is tied to the RecordActivity's fragment manager; a context of any other type
     * throws ClassCastException.
     */
    private var itemTipAdapter = TipFragmentAdapter(context as RecordActivity)
    var currentViewPager = 0
    private var callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentViewPager = position
        }
    }

    val handlerTipView = Handler(Looper.getMainLooper())

    val runnable: Runnable = object : Runnable {
        override fun run() {
            if ((context as RecordActivity).isFinishing.not()) {
                // With five tips, page 4 becomes 5, which equals itemCount, so it wraps to 0.
                currentViewPager += 1
                // Auto-advance cycles through every page index and then restarts at 0.
                if (currentViewPager >= itemTipAdapter.itemCount) {
                    currentViewPager = 0
                }
                binding.viewPager.setCurrentItem(currentViewPager, true)
                // The runnable reposts itself, so it keeps running every 10 seconds until its
                // callbacks are removed.
                handlerTipView.postDelayed(this, 10000L)
            } else {
                // Once the activity is finishing, the runnable does not repost, which ends the
                // loop.
                handlerTipView.removeCallbacks(this)
            }
        }
    }

    init {
        val item = listOf(
            resources.getString(StringRes.msg_info_tip_record),
            resources.getString(StringRes.msg_info_tip_record_1),
            resources.getString(StringRes.msg_info_tip_record_2),
            resources.getString(StringRes.msg_info_tip_record_3),
            resources.getString(StringRes.msg_info_tip_record_4)
        )
        // List order sets the page order in the pager.
        item.forEach {
            itemTipAdapter.addFragment(TipFragment(it))
        }
        binding.viewPager.registerOnPageChangeCallback(callback)
        binding.viewPager.adapter = itemTipAdapter
        binding.lnFullScreen.click {
            (context as RecordActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    fun setData() {
        // Each call posts another copy of the runnable; removeRunable clears all pending posts of
        // it at once.
        handlerTipView.postDelayed(runnable, 10000L)
    }

    fun removeRunable() {
        // After this, manual swipes no longer update currentViewPager.
        binding.viewPager.unregisterOnPageChangeCallback(callback)
        handlerTipView.removeCallbacks(runnable)
    }

    fun showButtonFullScreen() {
        binding.lnFullScreen.visibility = VISIBLE
    }

    /**
     * Holds fragment instances created up front, and createFragment returns the stored instance
     * for each position.
     */
    class TipFragmentAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {
        private val arrayList = ArrayList<Fragment>()
        fun addFragment(fragment: Fragment) {
            arrayList.add(fragment)
        }

        override fun getItemCount(): Int {
            return arrayList.size
        }

        override fun createFragment(position: Int): Fragment {
            return arrayList[position]
        }
    }
}
