package app.base

import androidx.fragment.app.Fragment

/**
 * Base of the sign-in screens. MainActivity calls refreshContent on the screens below when one is
 * closed (after a change of language, for one), and each screen redraws its texts.
 */
open class BaseFragment : Fragment() {
    open fun refreshContent() {
        refreshViews()
    }

    open fun refreshViews() {
        initViews()
    }

    open fun initViews() {}
}
