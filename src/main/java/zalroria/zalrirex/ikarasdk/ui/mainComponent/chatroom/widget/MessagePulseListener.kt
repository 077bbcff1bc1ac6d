/*
 * Pulses a TextView after the animator it listens to ends, scaling it from 1 to 1.3 and back with
 * 200 ms each way. GiftFullScreenView attaches it to the gift-image pulse so the count label
 * pulses right after the image.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.widget.TextView

class MessagePulseListener(private val message: TextView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        ValueAnimator.ofFloat(1f, 1.3f).setDuration(200).apply {
            addUpdateListener { va ->
                message.scaleX = va.animatedValue as Float
                message.scaleY = va.animatedValue as Float
            }
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
}
