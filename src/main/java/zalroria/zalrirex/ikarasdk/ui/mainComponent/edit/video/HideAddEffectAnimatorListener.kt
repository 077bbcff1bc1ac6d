package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.animation.Animator
import android.view.View
import app.ui.binding.FragmentEditBinding

internal class HideAddEffectAnimatorListener(
    private val binding: FragmentEditBinding
) : Animator.AnimatorListener {


    override fun onAnimationStart(p0: Animator) {

    }

    /**
     * The panel is hidden only once the animation ends, so it stays visible while animating.
     */
    override fun onAnimationEnd(p0: Animator) {
        binding.rlAddEffect.visibility = View.GONE
    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {

    }
}
