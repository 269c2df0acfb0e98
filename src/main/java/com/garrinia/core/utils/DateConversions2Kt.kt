package com.garrinia.core.utils

import java.util.Date
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException

/**
 * The day of a date that may be missing, in the device's default zone; a missing date can't be read
 * as a day.
 */
fun Date?.toLocalDate2(): LocalDate =
    this?.toLocalDate() ?: throw DateTimeParseException("No date", "", 0)
