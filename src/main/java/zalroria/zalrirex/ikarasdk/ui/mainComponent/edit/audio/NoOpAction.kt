/*
 * A shared no-argument action whose invocation has no effect.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

private object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
