/*
 * Computes how many whole seconds remain until an expiration timestamp string, comparing it with
 * the current time read through the same SimpleDateFormat.
 */
package com.dornero.cart.interaction.ext

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@Suppress("MagicNumber")
object DateUtils2 {

    // Round-trips the current time through the format so it compares with dates parsed by it.
    fun getCurrentTimeInFormat(format: SimpleDateFormat): Long {
        val parsedCurrentDate = format.format(Date().time)
        val currentDate = format.parse(parsedCurrentDate)
        return currentDate?.time ?: 0L
    }

    fun getSecondsUntilExpiration(expirationDate: String, timeZonedFormat: SimpleDateFormat): Long {
        return try {
            val expirationMillis = timeZonedFormat.parse(expirationDate)?.time ?: 0L
            val currentDte = getCurrentTimeInFormat(timeZonedFormat)
            val millisUntilFinished = expirationMillis - currentDte
            // toSeconds truncates toward zero, so 1,999 ms left gives 1. A date already past gives
            // a negative count, and an unparseable string gives 0.
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        } catch (exception: ParseException) {
            0
        }
    }
}
