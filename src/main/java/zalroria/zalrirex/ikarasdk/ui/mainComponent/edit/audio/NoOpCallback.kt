/*
 * A singleton () -> Unit callback whose invocation has no effect.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

private object NoOpCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
