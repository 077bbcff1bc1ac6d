/*
 * Supplier that returns the ViewModelStore of whatever ownerProducer yields, looked up again on
 * each call.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws ClassCastException if the owner is not a ViewModelStoreOwner.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
