/*
 * Hides the rlAddEffect view of the binding at animation end; start and repeat are ignored, and a
 * cancel, which Android follows with an end event, hides it too.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.animation.Animator
import android.view.View
import app.ui.binding.FragmentEditBinding

internal class EditForVideoAnimationListener(private val _binding: FragmentEditBinding) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { }
    override fun onAnimationEnd(animation: Animator) {
        _binding.rlAddEffect.visibility = View.GONE
    }
    override fun onAnimationCancel(animation: Animator) { }
    override fun onAnimationRepeat(animation: Animator) { }
}
