/*
 * Wraps a fragment as a no-argument function that returns the same fragment on every call.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor

import androidx.fragment.app.Fragment

internal class EditTimorAudioFragmentOwner(private val _fragment : Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = _fragment
}
