/*
 * Supplies one centered TextView per weekday title, taken by position from the given array.
 */
package sdk.core.base.calendar

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/** The row of weekday names above the calendar grid. */
class TitleAdapter(private val activity: Activity, private val titles: Array<String>) : BaseAdapter() {
    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Any = titles[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled TextView is reused and only its text is replaced; otherwise a new centered
        // one is created.
        val view = convertView as? TextView ?: TextView(activity).apply { gravity = Gravity.CENTER }
        view.text = titles[position]
        return view
    }
}
