/*
 * Animator listener that removes the add-effect panel from the layout once its animation finishes;
 * start, cancel and repeat do nothing.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.animation.Animator
import android.view.View
import app.ui.binding.FragmentEditBinding

internal class HideAddEffectAnimatorListener(
    private val binding: FragmentEditBinding
) : Animator.AnimatorListener {


    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // This runs after the last frame, so the panel stays visible while the animation plays,
        // and GONE then frees its layout space.
        binding.rlAddEffect.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
