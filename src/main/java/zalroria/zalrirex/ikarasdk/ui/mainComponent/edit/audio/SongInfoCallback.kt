/*
 * Copies bpm and key from fetched song metadata into the current recording's song. It then hands
 * that key to any AutotuneFragment in the add-effect container.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import app.res.ViewIds
import app.model.data.SongMeta
import app.data.firebase.Resource
import app.effect.karaoke.AutotuneFragment
import kotlin.jvm.internal.Lambda

internal class SongInfoCallback(
    private val fragment: EditForVipFragment
) : Lambda<Unit>(1),
    Function1<Resource.Success<out SongMeta>, kotlin.Unit> {
    override fun invoke(result: Resource.Success<out SongMeta>) {
        fragment.recording?.song?.bpm = result.data.bpm
        fragment.recording?.song?.key = result.data.key

        (fragment
            .requireActivity()
            .supportFragmentManager
            .findFragmentById(ViewIds.rlAddEffect) as? AutotuneFragment)
            ?.setValue(fragment.recording?.song?.key)
    }
}
