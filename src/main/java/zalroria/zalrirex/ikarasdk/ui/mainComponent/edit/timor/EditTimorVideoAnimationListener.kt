/*
 * Sets rlAddEffect to GONE when the animation ends; since a cancel on Android is followed by an
 * end event, cancelling also hides the view.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor

import android.animation.Animator
import android.view.View
import app.ui.binding.FragmentEditBinding

internal class EditTimorVideoAnimationListener(private val _binding: FragmentEditBinding) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { }
    override fun onAnimationEnd(animation: Animator) {
        _binding.rlAddEffect.visibility = View.GONE
    }
    override fun onAnimationCancel(animation: Animator) { }
    override fun onAnimationRepeat(animation: Animator) { }
}
