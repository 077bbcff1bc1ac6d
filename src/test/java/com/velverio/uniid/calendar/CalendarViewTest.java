/*
 * Hosts CalendarView in a FragmentActivity and works its views through clicks and RecyclerView
 * layouts. It compares titles, picker contents and visibility with the current date. setUp commits
 * the fragment at once so its views exist before the lookups, and end closes the screens after
 * each test.
 */
package com.velverio.uniid.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Locale;

import sdk.core.base.R;
import zalroria.zalrirex.app.view.Clicks;

/** The calendar and its month and year pickers, hosted the way a screen of the SDK would host it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalendarViewTest {
    private View root;
    /**
     * Read once per test instance and used as the reference for each expected title and day.
     */
    private final Calendar today = Calendar.getInstance();

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CalendarView()).commitNow();
        // Any view of the fragment leads to the root, which the later lookups search.
        root = activity.findViewById(R.id.calendar_title).getRootView();
        // Runs posted work so the fragment's first layout and data are in place before a test
        // reads them.
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String title(Calendar c) {
        // MONTH is zero-based, so index 2 prints as "03"; the year follows unpadded.
        return String.format(Locale.US, "%02d/%d", c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
    }

    @After
    public void end() {
        Clicks.endScreens();
    }

    @Test
    public void opensOnThisMonthAndCannotGoIntoTheFuture() {
        assertEquals(title(today), text(R.id.calendar_title));
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), text(R.id.tvYear));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.ivNextMonth).getVisibility());
        // Next is expected to do nothing on the current month, even though its view still takes
        // the click.
        root.findViewById(R.id.nextMonth).performClick();
        assertEquals(title(today), text(R.id.calendar_title));
        root.findViewById(R.id.prevMonth).performClick();
        Calendar last = (Calendar) today.clone();
        // Going to day 1 and then back one month always lands in the previous month, whatever
        // today's day is.
        last.set(Calendar.DAY_OF_MONTH, 1);
        last.add(Calendar.MONTH, -1);
        assertEquals(title(last), text(R.id.calendar_title));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ivNextMonth).getVisibility());
    }

    @Test
    public void monthPickerListsOnlyPastMonthsOfThisYearAndMovesTheCalendar() {
        root.findViewById(R.id.tvMonth).performClick();
        RecyclerView months = root.findViewById(R.id.rcv_date_picker_month);
        assertEquals(View.VISIBLE, months.getVisibility());
        // One entry per month up to and including this one; in April there are four.
        assertEquals(today.get(Calendar.MONTH) + 1, months.getAdapter().getItemCount());
        // the list opens on this month; January is scrolled to, as a user does
        months.scrollToPosition(0);
        // A RecyclerView creates view holders only on layout, so it is measured and laid out
        // before position 0 is looked up.
        months.measure(0, 0);
        months.layout(0, 0, 500, 1000);
        months.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.GONE, months.getVisibility());
        assertEquals("January", text(R.id.tvMonth));
        assertEquals(String.format(Locale.US, "01/%d", today.get(Calendar.YEAR)), text(R.id.calendar_title));
    }

    @Test
    public void todayIsNotGrayedAsAFutureDay() {
        RecyclerView days = root.findViewById(R.id.calendar_grid_body);
        days.measure(0, 0);
        days.layout(0, 0, 700, 1000);
        String day = String.format(Locale.US, "%02d", today.get(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and laid out again, because only laid-out rows have a
            // view holder to read.
            days.scrollToPosition(i);
            days.layout(0, 0, 700, 1000);
            TextView cell = days.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.day_text_item);
            // The first cell whose text equals today's two-digit day number is taken as today.
            if (day.equals(cell.getText().toString())) {
                assertNotEquals(Color.GRAY, cell.getCurrentTextColor());
                return;
            }
        }
        throw new AssertionError("no cell for today");
    }
}
