package com.garrinia.core.utils

import java.util.Date
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Uses the device's default zone, so the same Date can give different days on different devices.
 */
fun Date.toLocalDate(): LocalDate {
    val instant: Instant = Instant.ofEpochMilli(this.time)
    val localDate: LocalDate = instant.atZone(ZoneId.systemDefault()).toLocalDate()
    return localDate
}

/**
 * Maps to midnight at the start of the day in the default zone.
 */
fun LocalDate.toDate(): Date {
    val instant: Instant = this.atStartOfDay(ZoneId.systemDefault()).toInstant()
    val date: Date = DateTimeUtils.toDate(instant)
    return date
}
