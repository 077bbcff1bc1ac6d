/*
 * Calls the owner producer on every invoke and returns that owner's store; the producer must
 * return a ViewModelStoreOwner, or the cast throws.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class EditTimorVideoViewModelStoreProvider(private val _ownerProducer : () -> Any) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (_ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
