/*
 * Vertical LinearLayoutManager whose canScrollVertically returns false, so the RecyclerView
 * ignores vertical drags.
 */
package zalroria.zalrirex.ikarasdk.ui.dialog

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class SetupFilterLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
