/*
 * Supplier that returns the fragment given at construction on every call.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import androidx.fragment.app.Fragment

internal class OwnerFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment

}
