/*
 * Turns touches on a RecyclerView into per-item tap, double-tap and long-press callbacks.
 * onInterceptTouchEvent feeds each event to a GestureDetector, and the detector's callbacks find
 * the child under the touch point and its adapter position before calling the listener with both.
 */
package app.calendar

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Reports taps, double taps and long presses on the items of a RecyclerView, with the item's view. */
class RecyclerItemClickListener(context: Context, recyclerView: RecyclerView, private val listener: OnItemClickListener) :
    RecyclerView.SimpleOnItemTouchListener() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemLongClick(view: View, position: Int)
        fun onItemDoubleClick(view: View, position: Int)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // onSingleTapConfirmed fires only after the double-tap timeout passes with no second tap,
        // so a double tap reports onItemDoubleClick and not onItemClick as well.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = report(e) { view, position -> listener.onItemClick(view, position) }

        override fun onDoubleTap(e: MotionEvent): Boolean = report(e) { view, position -> listener.onItemDoubleClick(view, position) }

        override fun onLongPress(e: MotionEvent) {
            report(e) { view, position -> listener.onItemLongClick(view, position) }
        }

        private fun report(e: MotionEvent, action: (View, Int) -> Unit): Boolean {
            val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return false
            val position = recyclerView.getChildAdapterPosition(child)
            // A child whose adapter position is NO_POSITION is not reported.
            if (position == RecyclerView.NO_POSITION) return false
            action(child, position)
            return true
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        // Returning false never claims the gesture, so the list still scrolls and its children
        // still get their touches.
        return false
    }
}
