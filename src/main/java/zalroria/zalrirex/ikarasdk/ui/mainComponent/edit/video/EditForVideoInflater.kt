/*
 * Adapts FragmentEditBinding.inflate to a LayoutInflater-to-binding function, so inflation can be
 * passed as a value.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.view.LayoutInflater
import app.ui.binding.FragmentEditBinding

internal object EditForVideoInflater : Function1<LayoutInflater, FragmentEditBinding> {
    override fun invoke(inflater: LayoutInflater): FragmentEditBinding = FragmentEditBinding.inflate(inflater)
}
