/*
 * Resolves a ViewModelStore lazily: each invocation calls the owner producer again and returns
 * that owner's current store.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }
}
