/*
 * Wraps one fragment as a Function0 that returns that same fragment each time it is called.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import androidx.fragment.app.Fragment

internal class EditForVideoFragmentOwner(private val _fragment : Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = _fragment
}
