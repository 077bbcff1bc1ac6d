/*
 * Vertical LinearLayoutManager with vertical scrolling disabled, so the RecyclerView ignores
 * vertical drags and its rows stay put while the user touches them.
 */
package zalroria.zalrirex.ikarasdk.ui.dialog

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class SetupTabLipEffectLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
