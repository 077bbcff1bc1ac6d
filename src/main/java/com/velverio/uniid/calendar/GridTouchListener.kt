/*
 * Passes every touch on a view to a gesture detector and stops the parent from intercepting it.
 */
package com.velverio.uniid.calendar

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GridTouchListener(private val gestureDetector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        // The detector's result marks the event as consumed.
        return gestureDetector.onTouchEvent(event)
    }
}
