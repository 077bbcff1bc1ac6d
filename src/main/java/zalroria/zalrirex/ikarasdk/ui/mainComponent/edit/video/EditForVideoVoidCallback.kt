/*
 * An empty Function0<Unit> for call sites that demand a callback but need no action.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

internal object EditForVideoVoidCallback : Function0<Unit> {
    override fun invoke() { }
}
