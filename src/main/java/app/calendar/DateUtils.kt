package app.calendar

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Date helpers of the calendar. */
object DateUtils {
    /** The time of the date in the given pattern, in milliseconds; 0 when it does not parse. */
    @JvmStatic
    fun parseMillis(date: String, pattern: String): Long = try {
        SimpleDateFormat(pattern, Locale.US).parse(date)?.time ?: 0L
    } catch (e: ParseException) {
        0L
    }
}
