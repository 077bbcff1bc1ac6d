/*
 * A shared zero-argument function object that does nothing when invoked.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import kotlin.jvm.internal.Lambda

internal object EmptyAction : Lambda<kotlin.Unit>(0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() = Unit
}
