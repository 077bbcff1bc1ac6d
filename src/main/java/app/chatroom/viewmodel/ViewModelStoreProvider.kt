/*
 * Returns the ViewModelStore of whatever ownerProducer yields, cast to ViewModelStoreOwner;
 * FragmentOwnerProvider fits as producer because androidx Fragment implements that interface,
 * while a non-owner throws ClassCastException.
 */
package app.chatroom.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
