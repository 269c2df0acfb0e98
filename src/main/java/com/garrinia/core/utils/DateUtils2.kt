package com.garrinia.core.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Dates as the web services write them ("yyyy-MM-dd'T'HH:mm:ss", default time zone) and the
 * patterns the screens show.
 */
object DateUtils2 {

    private const val ISO_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"

    private fun formatter(pattern: String) =
        SimpleDateFormat(pattern, if (pattern == ISO_DATE_TIME) Locale.US else Locale.getDefault())

    @JvmStatic
    fun formatIsoDateTime(date: Date): String = formatter(ISO_DATE_TIME).format(date)

    /** Throws ParseException when the text is not an ISO date time. */
    @JvmStatic
    fun parseIsoDateTime(date: String?): Date =
        formatter(ISO_DATE_TIME).parse(date ?: throw ParseException("null date", 0))
            ?: throw ParseException(date, 0)

    @JvmStatic
    fun parseIsoDateTimeOrNull(date: String?): Date? = parseDateWithPattern(date, ISO_DATE_TIME)

    /** Null when the text is null or does not match the pattern. */
    @JvmStatic
    fun parseDateWithPattern(date: String?, pattern: String): Date? =
        try {
            date?.let { formatter(pattern).parse(it) }
        } catch (e: ParseException) {
            null
        }

    /** Like parseDateWithPattern, but rejects out-of-range fields (no lenient rollover). */
    @JvmStatic
    fun parseDateStrict(date: String, pattern: String): Date? =
        try {
            formatter(pattern).apply { isLenient = false }.parse(date)
        } catch (e: ParseException) {
            null
        }

    @JvmStatic
    fun formatWithPattern(date: Date?, pattern: String): String? = date?.let { formatter(pattern).format(it) }

    @JvmStatic
    fun formatDate(date: Date?, dateFormat: DateFormat): String? = date?.let { dateFormat.format(it) }

    /** An ISO date time shown with the pattern; null when it does not parse. */
    @JvmStatic
    fun reformatDate(isoDate: String?, pattern: String): String? =
        formatWithPattern(parseIsoDateTimeOrNull(isoDate), pattern)

    @JvmStatic
    fun getFormattedDateWithPattern(date: String?, inputPattern: String, outputPattern: String): String =
        formatWithPattern(parseDateWithPattern(date, inputPattern), outputPattern).orEmpty()

    /** Today at midnight. */
    @JvmStatic
    fun today(): Date = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /** Whole days between the two dates, whichever comes first. */
    @JvmStatic
    fun daysBetween(first: Date, second: Date): Long =
        TimeUnit.MILLISECONDS.toDays(Math.abs(
            second.time + TimeZone.getDefault().getOffset(second.time) -
                first.time - TimeZone.getDefault().getOffset(first.time)))

    /** Whole years between the two dates, whichever comes first (an age). */
    @JvmStatic
    fun yearsBetween(first: Date, second: Date): Int {
        val start = Calendar.getInstance().apply { time = if (first.before(second)) first else second }
        val end = Calendar.getInstance().apply { time = if (first.before(second)) second else first }
        var years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR)
        if (end.get(Calendar.MONTH) < start.get(Calendar.MONTH) ||
            (end.get(Calendar.MONTH) == start.get(Calendar.MONTH) &&
                end.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH))) years--
        return years
    }
}
