/*
 * Function object that inflates a FragmentEditBinding from the given LayoutInflater, for use where
 * a factory lambda is expected.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.view.LayoutInflater
import app.ui.binding.FragmentEditBinding

private object BindingInflater : (LayoutInflater) -> FragmentEditBinding {
    override fun invoke(layoutInflater: LayoutInflater): FragmentEditBinding =
        FragmentEditBinding.inflate(layoutInflater)
}
