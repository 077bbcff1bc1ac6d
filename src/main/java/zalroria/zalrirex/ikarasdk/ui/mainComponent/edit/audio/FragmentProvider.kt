/*
 * Supplier that returns the same fragment it was constructed with on every call.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
