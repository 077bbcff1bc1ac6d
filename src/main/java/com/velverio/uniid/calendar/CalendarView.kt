package com.velverio.uniid.calendar

import android.os.Bundle
import android.text.format.DateFormat
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sdk.core.base.R
import app.calendar.CalendarAdapter
import sdk.core.base.calendar.TitleAdapter
import app.ui.picker.MonthPickerAdapter
import app.navigation.toggleKeyboard
import sdk.gesture.swipe.SwipeGestureListener
import sdk.gesture.swipe.SwipeGestureListener.Swipe
import java.util.Calendar

class CalendarView : Fragment() {

    private var dateTitle: TextView? = null
    private var viewSwitcher: ViewSwitcher? = null
    private var prevButton: ImageView? = null
    private var nextButton: ImageView? = null
    private lateinit var rcDatePickerMonth: RecyclerView
    private lateinit var rcDatePickerYear: RecyclerView
    private var monthText: TextView? = null
    private var yearText: TextView? = null
    private var calendarAdapter: CalendarAdapter? = null
    private var titleAdapter: TitleAdapter? = null
    private var titleGrid: GridView? = null
    private lateinit var calendarGrid: RecyclerView
    private lateinit var titleDays: Array<String>
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Build the RecyclerView data source for the "year" or "month" picker.
     */
    private fun buildPickerList(pickerType: String): ArrayList<String> {
        val dataList = ArrayList<String>()
        val date = Calendar.getInstance()
        val year = date.get(Calendar.YEAR)
        val month = date.get(Calendar.MONTH)
        if ("year" == pickerType) {
            var listedYear = year
            while (listedYear >= 1900) {
                // The current year is listed only when the shown month (0-based) is at most
                // today's month index. Earlier years are always listed.
                if (calendar.get(Calendar.MONTH) <= month || listedYear != year) {
                    dataList.add(listedYear.toString())
                }
                listedYear--
            }
            yearPosition = dataList.indexOf(calendar.get(Calendar.YEAR).toString())
        } else {
            val monthNames = resources.getStringArray(R.array.months)
            var monthNumber = 0
            for (s in monthNames) {
                monthNumber++
                if (calendar.get(Calendar.YEAR) != year || monthNumber <= (month + 1)) {
                    dataList.add(s)
                }
            }
        }
        // Resets monthPosition and the header from the calendar before the picker opens, since the
        // pickers scroll to that position.
        refreshCalendar()
        return dataList
    }

    inner class YearItemClickListener : MonthPickerAdapter.OnItemClickListener {
        override fun onItemClick(data: String?, position: Int) {
            yearText?.text = data
            rcDatePickerYear.visibility = View.GONE
            yearText!!.visibility = View.VISIBLE
            // The list is descending, so position 0 is the current year. toInt throws on a null or
            // non-numeric entry.
            yearPosition = position
            calendar[Calendar.YEAR] = data?.toInt()!!
            refreshCalendar()
        }
    }

    inner class MonthItemClickListener : MonthPickerAdapter.OnItemClickListener {
        override fun onItemClick(data: String?, position: Int) {
            rcDatePickerMonth.visibility = View.GONE
            monthText!!.visibility = View.VISIBLE
            monthPosition = position
            monthText?.text = data
            // The list position is used directly as Calendar.MONTH. This holds because the month
            // list is an uncut January-first prefix.
            calendar[Calendar.MONTH] = monthPosition
            refreshCalendar()
        }
    }

    /**
     * Set up the month and year pickers, then the next and previous arrow buttons.
     */
    fun setupClickListeners() {
        setupHeaderListeners()
        nextButton?.setOnClickListener { showNextMonth() }
        prevButton?.setOnClickListener { showPreviousMonth() }
    }

    fun updateHeader() {
        calendarAdapter?.updateDays()
        // "MM" gives a zero-padded month, so the title reads MM/yyyy.
        val currentDateString = DateFormat.format("MM", calendar) as String
        dateTitle!!.text = "$currentDateString/${calendar[Calendar.YEAR]}"

        // Get the calendar month as an integer
        monthPosition = calendar[Calendar.MONTH]

        // Get the array of all months in the year
        val months = resources.getStringArray(R.array.months)

        // Get the name of the current month
        val nameOfMonth = months[monthPosition]

        // Get the year as an integer and convert it to a string
        yearText?.text = calendar[Calendar.YEAR].toString()
        monthText?.text = nameOfMonth

        // Get the current date
        val today = Calendar.getInstance()
        val todayYear = today[Calendar.YEAR]
        val todayMonth = today[Calendar.MONTH]

        // Show the next and previous buttons by default
        nextButton?.visibility = View.VISIBLE
        prevButton?.visibility = View.VISIBLE

        // If the shown month is the current month or later, hide the next button
        if (calendar[Calendar.YEAR] == todayYear && calendar[Calendar.MONTH] >= todayMonth) {
            nextButton?.visibility = View.INVISIBLE
        } else if (calendar[Calendar.YEAR] == 1900 && calendar[Calendar.MONTH] == 0) {
            // If the shown month is January 1900, hide the previous button
            prevButton?.visibility = View.INVISIBLE
        }
    }

    fun showNextMonth() {
        val today = Calendar.getInstance()
        val todayYear = today[Calendar.YEAR]
        val todayMonth = today[Calendar.MONTH]

        // Only move forward while the shown month is before the current month
        if (calendar[Calendar.YEAR] < todayYear || calendar[Calendar.MONTH] < todayMonth) {
            // Update the view switcher to show the next view
            viewSwitcher?.setInAnimation(activity, R.anim.slide_in_right)
            viewSwitcher?.setOutAnimation(activity, R.anim.slide_out_left)
            viewSwitcher?.showNext()

            // Update the calendar
            // If the current date is December, add a year and set the month to January
            if (calendar[Calendar.MONTH] == 11) {
                // set(year, month, day) also resets the day of month to 1 when crossing into
                // January.
                calendar[calendar[Calendar.YEAR] + 1, Calendar.JANUARY] = 1
            } else {
                // Add a month
                calendar.add(Calendar.MONTH, 1)
            }
            refreshCalendar()
        }
    }

    fun showPreviousMonth() {
        // Don't go back past January 1900
        if (!(calendar[Calendar.YEAR] > 1900 || calendar[Calendar.MONTH] > 0)) return

        // Update the view switcher to show the previous view
        viewSwitcher?.setInAnimation(activity, R.anim.slide_in_left)
        viewSwitcher?.setOutAnimation(activity, R.anim.slide_out_right)
        viewSwitcher?.showPrevious()

        // Update the calendar
        // If the current date is January, subtract a year and set the month to December
        if (calendar[Calendar.MONTH] == 0) {
            // This form of set also resets the day of month to 1 when crossing back into December.
            calendar[calendar[Calendar.YEAR] - 1, Calendar.DECEMBER] = 1
        } else {
            // Subtract a month
            calendar.add(Calendar.MONTH, -1)
        }
        refreshCalendar()
    }

    /**
     * Setup for click event on each month text when user click on it, the [monthText] will
     * be hidden and another [rcDatePickerMonth] will show up to let the user scroll on it
     * to choose a new value. Same function on each year [yearText]
     */
    fun setupHeaderListeners() {
        // Opening one picker closes the other and restores that picker's text. A fresh adapter is
        // built each time so the list matches the current calendar.
        yearText?.setOnClickListener {
            rcDatePickerYear.visibility = View.VISIBLE
            yearText!!.visibility = View.GONE
            rcDatePickerMonth.visibility = View.GONE
            monthText!!.visibility = View.VISIBLE
            val yearList = buildPickerList("year")
            val adapter = activity?.let { MonthPickerAdapter(it, yearList, "year") }
            rcDatePickerYear.adapter = adapter
            adapter?.setListener(YearItemClickListener())
            adapter?.setSelectedPosition(yearPosition)
            rcDatePickerYear.scrollToPosition(yearPosition)
        }
        monthText?.setOnClickListener {
            rcDatePickerMonth.visibility = View.VISIBLE
            monthText!!.visibility = View.GONE
            rcDatePickerYear.visibility = View.GONE
            yearText!!.visibility = View.VISIBLE
            val monthList = buildPickerList("month")
            val adapter = activity?.let { MonthPickerAdapter(it, monthList, "month") }
            rcDatePickerMonth.adapter = adapter
            adapter?.setListener(MonthItemClickListener())
            adapter?.setSelectedPosition(monthPosition)
            rcDatePickerMonth.scrollToPosition(monthPosition)
        }

        // Set the default value of yearText
        yearText?.text = calendar[Calendar.YEAR].toString()
        // 0 matches the first, current-year entry in the descending year list.
        yearPosition = 0

        // Set the default value of monthText
        monthPosition = calendar[Calendar.MONTH]
        val months = resources.getStringArray(R.array.months)
        monthText?.text = months[monthPosition]

        // Hide the next button by default
        nextButton?.visibility = View.INVISIBLE
    }

    fun refreshCalendar() {
        calendarAdapter?.updateDays()
        val currentDateString = DateFormat.format("MM", calendar) as String
        dateTitle!!.text = "$currentDateString/${calendar[Calendar.YEAR]}"

        // Get the calendar month as an integer
        monthPosition = calendar[Calendar.MONTH]

        // Get the array of all months in the year
        val months = resources.getStringArray(R.array.months)

        // Get the name of the current month
        val nameOfMonth = months[monthPosition]

        // Get the year as an integer and convert it to a string
        yearText?.text = calendar[Calendar.YEAR].toString()
        monthText?.text = nameOfMonth

        // Get the current date
        val today = Calendar.getInstance()
        val todayYear = today[Calendar.YEAR]
        val todayMonth = today[Calendar.MONTH]

        // Show the next and previous buttons by default
        nextButton?.visibility = View.VISIBLE
        prevButton?.visibility = View.VISIBLE

        // If the shown month is the current month or later, hide the next button
        if (calendar[Calendar.YEAR] == todayYear && calendar[Calendar.MONTH] >= todayMonth) {
            nextButton?.visibility = View.INVISIBLE
        } else if (calendar[Calendar.YEAR] == 1900 && calendar[Calendar.MONTH] == 0) {
            // If the shown month is January 1900, hide the previous button
            prevButton?.visibility = View.INVISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Every view must be bound before updateHeader, because dateTitle is dereferenced with !!
        // there.
        val calendarFragmentView = inflater.inflate(R.layout.calendar_view, container, false)

        // Setup the swipe listener and view for calendar grid
        titleGrid = calendarFragmentView.findViewById<View>(R.id.calendar_grid_titles) as GridView
        val swipeListener = SwipeListener()
        val gestureDetector = GestureDetector(activity, swipeListener)
        calendarGrid = calendarFragmentView.findViewById<View>(R.id.calendar_grid_body) as RecyclerView

        // Setup the view for year list
        rcDatePickerYear = calendarFragmentView.findViewById<View>(R.id.rcv_date_picker_year) as RecyclerView

        // Setup the view for month list
        rcDatePickerMonth = calendarFragmentView.findViewById<View>(R.id.rcv_date_picker_month) as RecyclerView
        rcDatePickerMonth.layoutManager = LinearLayoutManager(context)
        rcDatePickerMonth.setHasFixedSize(true)

        // Setup the year, month list view
        rcDatePickerYear.layoutManager = LinearLayoutManager(context)
        rcDatePickerYear.setHasFixedSize(true)

        // Setup the calendar grid
        calendarGrid.layoutManager = GridLayoutManager(context, 7)
        calendarGrid.setHasFixedSize(true)

        // Setup the view switcher
        viewSwitcher = calendarFragmentView.findViewById<View>(R.id.view_switcher) as ViewSwitcher
        dateTitle = calendarFragmentView.findViewById<View>(R.id.calendar_title) as TextView
        // The adapter is given this fragment's calendar instance, which the month navigation
        // changes.
        calendarAdapter = CalendarAdapter(requireActivity(), calendar, calendarGrid)
        monthText = calendarFragmentView.findViewById<View>(R.id.tvMonth) as TextView
        yearText = calendarFragmentView.findViewById<View>(R.id.tvYear) as TextView
        nextButton = calendarFragmentView.findViewById<View>(R.id.ivNextMonth) as ImageView
        prevButton = calendarFragmentView.findViewById<View>(R.id.ivPrevMonth) as ImageView
        // yearPosition is still -1 here. Only the header text and arrows are set up.
        updateHeader()

        // Setup the next button
        val nextMonth = calendarFragmentView.findViewById<ImageView>(R.id.nextMonth)
        nextMonth?.setOnClickListener(NextMonthClickListener())

        // Setup the prev button
        val previousMonth = calendarFragmentView.findViewById<ImageView>(R.id.prevMonth)
        previousMonth?.setOnClickListener(PrevMonthClickListener())

        // Setup the adapter
        calendarGrid.adapter = calendarAdapter
        calendarAdapter?.setListener(DayClickListener())

        // Setup the swipe listener
        val gridTouchListener = GridTouchListener(gestureDetector)
        // Touches on the grid go to the swipe detector rather than to the parent.
        calendarGrid?.setOnTouchListener(gridTouchListener)

        // Setup the title grid days view and adapter
        titleDays = resources.getStringArray(R.array.cynerix_days_array)
        titleAdapter = TitleAdapter(requireActivity(), titleDays)
        titleGrid!!.adapter = titleAdapter
        return calendarFragmentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both stay -1 until updateHeader or setupHeaderListeners assigns them.
     */
    private var yearPosition = -1
    private var monthPosition = -1

    inner class DayClickListener : CalendarAdapter.OnDayClickListener {
        override fun onDayClick(view: View, day: CalendarAdapter.Day?, position: Int) {
            val date = (view.findViewById<View>(R.id.day_text_item) as TextView).text
            // Cells with empty date text are ignored. day must be non-null, or !! throws.
            if (date == null || "" == date) return
            calendarAdapter?.setSelectedDay(day?.year!!, day.month, day.day)
            // Only the day of month changes. The shown month and year stay as they are.
            calendar[Calendar.DAY_OF_MONTH] = day?.day!!
        }
    }

    inner class NextMonthClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            showNextMonth()
        }
    }

    inner class PrevMonthClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            showPreviousMonth()
        }
    }

    /**
     * Swipe listener
     */
    inner class SwipeListener : SwipeGestureListener() {
        override fun onSwipe(direction: Swipe): Boolean {
            // Every direction is reported as handled, and none changes the shown month.
            when (direction) {
                Swipe.LEFT -> return true
                Swipe.RIGHT -> return true
                Swipe.UP -> return true
                Swipe.DOWN -> return true
                else -> {}
            }
            return super.onSwipe(direction)
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the soft keyboard whenever the calendar returns to the foreground.
        context?.toggleKeyboard(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because the views are only bound in onCreateView.
        setupClickListeners()
    }
}
