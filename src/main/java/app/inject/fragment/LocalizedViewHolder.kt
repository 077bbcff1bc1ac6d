/*
 * A ViewHolder built on a binding's root that keeps the context passed to bind.
 * getLocalizationString returns null until bind has run. Subclasses that override bind must call
 * super to store the context.
 */
package app.inject.fragment

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class LocalizedViewHolder<T>(itemView: ViewBinding) :
    RecyclerView.ViewHolder(itemView.root) {
    private var localeContext: Context? = null

    open fun bind(context: Context, item: T) {
        localeContext = context
    }

    open fun bind(context: Context, item: T, index: Int) {
        localeContext = context
    }

    fun getLocalizationString(resId: Int, vararg params: Any): String? =
        localeContext?.getString(resId, *params)
}
