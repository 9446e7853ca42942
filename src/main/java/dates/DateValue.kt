/*
 * Wraps epoch milliseconds, which default to the current time, and reads calendar fields through
 * Joda's ISO chronology.
 */
package dates

import org.joda.time.Chronology
import org.joda.time.chrono.ISOChronology
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A point in time with the calendar fields the date pickers read, and the day as the server
 * takes it ("yyyy-MM-dd").
 */
class DateValue(val timeMillis: Long = System.currentTimeMillis()) {
    constructor(date: Date) : this(date.time)

    /**
     * getInstance uses the default time zone, as does the formatter below, so year, the one-month
     * step and dateString all agree on the day.
     */
    val chronology: Chronology = ISOChronology.getInstance()

    fun year(): Int = chronology.year().get(timeMillis)

    fun toDate(): Date = Date(timeMillis)

    /**
     * Locale.US keeps the digits ASCII whatever language the app is in.
     */
    fun dateString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(toDate())

    /** A month before this date, where a history starts unless the user picks another day. */
    fun defaultStartDate(): DateValue = DateValue(chronology.months().add(timeMillis, -1))
}
