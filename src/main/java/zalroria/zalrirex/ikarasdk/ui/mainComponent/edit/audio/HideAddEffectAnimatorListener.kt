/*
 * Hides rlAddEffect once the observed animation ends; the other animator events are ignored.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.animation.Animator
import androidx.core.view.isGone
import app.ui.binding.FragmentEditBinding

internal class HideAddEffectAnimatorListener(
    private val binding: FragmentEditBinding
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so cancelling still hides the
        // container.
        binding.rlAddEffect.isGone = true
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
