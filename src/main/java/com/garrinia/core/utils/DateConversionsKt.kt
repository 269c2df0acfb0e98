package com.garrinia.core.utils

import java.util.Date
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeParseException

/**
 * Uses the device's default zone, so the same Date can give different days on different devices.
 */
fun Date.toLocalDate(): LocalDate {
    val instant: Instant = Instant.ofEpochMilli(this.time)
    return instant.atZone(ZoneId.systemDefault()).toLocalDate()
}

/**
 * Maps to midnight at the start of the day in the default zone.
 */
fun LocalDate.toDate(): Date {
    val instant: Instant = this.atStartOfDay(ZoneId.systemDefault()).toInstant()
    return DateTimeUtils.toDate(instant)
}

/**
 * The day of a date that may be missing, in the device's default zone; a missing date can't be read
 * as a day.
 */
fun Date?.toLocalDate2(): LocalDate =
    this?.toLocalDate() ?: throw DateTimeParseException("No date", "", 0)
