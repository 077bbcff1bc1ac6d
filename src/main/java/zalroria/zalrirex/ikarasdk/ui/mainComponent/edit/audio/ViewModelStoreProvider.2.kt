package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), kotlin.jvm.functions.Function0<ViewModelStore> {
    /**
     * Calls ownerProducer on every invoke, so the store comes from whichever owner it returns
     * then.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
