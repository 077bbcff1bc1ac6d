/*
 * Function object that inflates the edit screen binding from a LayoutInflater.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.view.LayoutInflater
import app.ui.binding.FragmentEditBinding

object BindingInflater : (LayoutInflater) -> FragmentEditBinding {
    override fun invoke(inflater: LayoutInflater): FragmentEditBinding =
        FragmentEditBinding.inflate(inflater)
}
