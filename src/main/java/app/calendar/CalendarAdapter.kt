/*
 * Shows one month as a grid of day cells in a RecyclerView, with leading empty cells so that day 1
 * falls in its weekday column of a week that starts on Monday. Construction marks the calendar's
 * current date as selected and then moves that same Calendar to the first of its month. updateDays
 * must run before the list is measured, bound or tapped, because it fills the lateinit days array
 * from that Calendar. Taps are caught by a touch listener on the RecyclerView and reach the
 * OnDayClickListener only for real days that are not in the future. Both setSelectedDay and
 * updateDays rebind every cell, so the highlight follows the change.
 */
package app.calendar

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import java.util.Calendar

class CalendarAdapter(val context: Activity, val calendar: Calendar, rcvDay: RecyclerView) :
    RecyclerView.Adapter<CalendarAdapter.DayViewHolder>() {

    var selectedDay =
        Day(calendar);

    /**
     * One entry per grid position: null for a leading blank, otherwise a Day. It is unset until
     * updateDays runs, so getItemCount, binding or a tap before that throws.
     */
    private lateinit var  days: Array<Day?>;

    fun updateDays()
    {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)

        val weekDay = calendar.get(Calendar.DAY_OF_WEEK)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // empty cells before the first day of the month, weeks start on Monday
        val offset = if (weekDay == Calendar.MONDAY) 0 else if (weekDay  < Calendar.MONDAY) 6 else weekDay - 2
        // Calendar numbers SUNDAY as 1 and MONDAY as 2, so Sunday gives 6 and Wednesday (4) gives
        // 2. A 31-day month that starts on a Wednesday yields 33 cells, with days 1 to 31 at
        // positions 2 to 32.
        val newDays = arrayOfNulls<Day>(offset + daysInMonth)
        var dayOfMonth = 1
        for (pos in offset until newDays.size)
        {
            newDays[pos] = Day(year, month, dayOfMonth)
            dayOfMonth++
        }
        days = newDays
        notifyDataSetChanged()
    }


    /**
     * month is 0-based as in Calendar, matching the Days built by updateDays, because selection is
     * tested with Day.equals.
     */
    fun setSelectedDay(year: Int, month: Int, day: Int)
    {
        selectedDay = Day(year, month, day);
        notifyDataSetChanged();
    }

    init
    {
        val dd = Day(calendar);
        selectedDay = dd;
        // This changes the caller's Calendar. updateDays depends on it, because DAY_OF_WEEK must
        // be read for day 1 for the offset to be right.
        calendar[Calendar.DAY_OF_MONTH] = 1
    }


    /**
     * A single date whose month is 0-based as Calendar gives it; equality compares only year,
     * month and day.
     */
    class Day(val year: Int, val month: Int, val day: Int)
    {
        override fun equals(other: Any?): Boolean
        {
            return other != null && other is Day && other.year == year && other.month == month && other.day == day;
        }

        val dayString: String;
        var highlighted = false;
        val displayString: String;
        val dateString: String;
        var isFuture: Boolean;


        override fun hashCode(): Int
        {
            return ((((year * 31 + month) * 31 + day) * 31 + dayString.hashCode()) * 31 + displayString.hashCode()) * 31 + highlighted.hashCode();
        }

        init {

            // Zero-pads both parts and shifts the month by one, so month 0 and day 5 give "01" and
            // "05".
            dayString = if (day < 10) "0" + day.toString() else day.toString()
            val monthString = if (month + 1 < 10) "0" + (month +1) else (month + 1).toString();
            dateString = "$year-" + monthString + "-" + dayString;
            // Fixed when the Day is built, so it does not change until updateDays builds new Days.
            isFuture = DateUtils.parseMillis(dateString, "yyyy-MM-dd") >  Calendar.getInstance().timeInMillis;
            if (DateUtils.parseMillis(dateString, "yyyy-MM-dd")  <=    Calendar.getInstance().timeInMillis)
            {
                DateUtils.parseMillis(dateString, "yyyy-MM-dd").compareTo(Calendar.getInstance().timeInMillis)
            }
            displayString = "$year-" +monthString + "-" + dayString;
            Calendar.getInstance().get(Calendar.MONTH)
        }

        /**
         * Reads YEAR, MONTH and DATE from the Calendar, so the result depends on where that
         * Calendar points at the time of the call.
         */
        constructor(calendar: Calendar) : this(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE]);
    }

    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayText: TextView

        init
        {
            // The !! throws if the calendar_item layout has no day_text_item view.
            dayText = itemView.findViewById<TextView>(R.id.day_text_item)!!
        }
    }

    private var listener: OnDayClickListener? = null

    fun setListener(listener: OnDayClickListener?) {
        this.listener = listener
    }

    val inflater = LayoutInflater.from(context);

    init
    {
        // Registered once, at construction. onItemClick reads days at tap time, so it sees the
        // latest array from updateDays.
        rcvDay.addOnItemTouchListener(RecyclerItemClickListener(context, rcvDay, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemLongClick(view: View, position: Int) {
                // no action
            }

            override fun onItemDoubleClick(view: View, position: Int) {
                // no action
            }

            override fun onItemClick(view: View, position: Int) {
                // empty cells and future days are not selectable
                if (days[position] != null) {
                    if (!days[position]!!.isFuture) {
                        listener?.onDayClick(view, days[position], position)
                    }
                }
            }
        }))
    }


    override fun getItemCount(): Int {
        return days.size;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarAdapter.DayViewHolder {
        val view = inflater.inflate(R.layout.calendar_item, parent, false)
        return DayViewHolder(view)
    }

    override fun onBindViewHolder(holder: CalendarAdapter.DayViewHolder, pos: Int) {
        val day_ = days[pos];
        if (day_ == null)
        { //empty space for offsetting start day
            // A recycled holder may have shown a day before, so the text and background are reset
            // here.
            holder.dayText.isClickable = false;
            holder.dayText.isFocusable = false;
            holder.dayText.text = "";
            holder.dayText.setBackgroundResource(R.drawable.item_day_bg)
        }
        else
        {
            // Any Day with the same year, month and day counts as selected, even a separate
            // object.
            if (day_ == selectedDay)
            {
                holder.dayText.setBackgroundResource(R.drawable.item_day_bg_selected)
                holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.day_text_selected))
            }
            else
            {
                holder.dayText.setBackgroundResource(R.drawable.item_day_bg)
                holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.day_text_color))
            }
            // Gray for future days overrides the selected colour. Past and current days that are
            // not selected get black, which replaces the day_text_color set just above.
            if (day_.isFuture)
            {
                holder.dayText.setTextColor(Color.GRAY);
            }
            else if (day_ != selectedDay)
                holder.dayText.setTextColor(Color.BLACK)
            holder.dayText.text = day_.dayString;
        }
    }

    public interface OnDayClickListener {
        fun onDayClick(v: View, day: Day?, position: Int)
    }

}
