/*
 * An empty Function0<Unit> that returns immediately, for places that need a callback with no
 * effect.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor

internal object EditTimorAudioVoidCallback : Function0<Unit> {
    override fun invoke() { }
}
