/*
 * Shared no-argument callback that does nothing when invoked.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

internal object NoOpAction : () -> Unit {
    override fun invoke() {

    }

}
