/*
 * A fling is classified by the axis along which the finger moved farther between the first and
 * last events, and onFling returns whatever onSwipe returns.
 */
package sdk.gesture.swipe

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/** Turns flings into swipes in one of four directions; subclasses handle them in onSwipe. */
open class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
    enum class Swipe { LEFT, RIGHT, UP, DOWN }

    open fun onSwipe(direction: Swipe): Boolean = false

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) return false
        val dx = e2.x - e1.x
        val dy = e2.y - e1.y
        // Equal travel counts as vertical: dx 30 and dy -30 give UP.
        val direction = if (abs(dx) > abs(dy)) {
            if (dx > 0) Swipe.RIGHT else Swipe.LEFT
        } else {
            if (dy > 0) Swipe.DOWN else Swipe.UP
        }
        return onSwipe(direction)
    }
}
