/*
 * Animator listener that hides the add-effect panel once an animation ends; start, repeat and
 * cancel callbacks do nothing.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.animation.Animator
import android.view.View
import app.ui.binding.FragmentEditBinding

private class EffectAnimatorListener(private val binding: FragmentEditBinding) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // no-op
    }

    override fun onAnimationCancel(animation: Animator) {
        // no-op
    }

    /**
     * Android calls onAnimationEnd after a cancel as well, so a cancelled animation still hides
     * the panel.
     */
    override fun onAnimationEnd(animation: Animator) {
        binding.rlAddEffect.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }
}
