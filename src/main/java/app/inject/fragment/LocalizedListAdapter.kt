/*
 * A ListAdapter that holds a replaceable context for resolving strings. updateLocalizationContext
 * swaps that context and, by default, rebinds every row. While the context is null,
 * getLocalizationString returns null.
 */
package app.inject.fragment

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class LocalizedListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    localeContext: Context?,
    itemDiff: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(itemDiff) {

    var localeContext: Context? = localeContext
        private set

    fun getLocalizationString(resId: Int, vararg params: Any): String? =
        localeContext?.getString(resId, *params)

    fun updateLocalizationContext(localizationContext: Context?, notifyAll: Boolean = true) {
        this.localeContext = localizationContext
        // Skip this with notifyAll = false when rows will be rebound some other way.
        if (notifyAll) notifyDataSetChanged()
    }
}
