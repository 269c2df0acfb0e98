/*
 * Reformats an ISO-8601 UTC timestamp with millisecond precision into any pattern, keeping the GMT
 * zone for the output.
 */
package com.dornero.flashsales.core.util

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun String.formatUtcDate(locale: Locale, toDateFormat: String): String {
    // The locale drives both parsing and output text such as the AM/PM marker. The GMT zone means
    // output times stay in UTC rather than device time.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    return inputFormat.run {
        val date = parse(this@formatUtcDate)
        // applyPattern reuses the same formatter, so the zone and locale set above also apply to
        // the output.
        applyPattern(toDateFormat)
        if (date == null) "" else format(date)
    }
}
