/*
 * A zero-argument function that returns the fragment given at construction each time it is
 * invoked.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class ViewModelFragmentProducer(
    private val fragment: Fragment
) : Lambda<Fragment>(0), kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
