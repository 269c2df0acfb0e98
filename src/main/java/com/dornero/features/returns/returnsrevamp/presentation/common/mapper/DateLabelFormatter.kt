/*
 * Turns a delivery date into a presentation object that pairs the original date with a localized
 * label.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.garrinia.core.utils.kotlinx.lang.capitalizeFirstLetter
import com.garrinia.core.utils.kotlinx.lang.ensureEndsWith
import com.dornero.features.returns.returnsrevamp.presentation.common.model.DeliveryDatePresentation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateLabelFormatter {

    private fun formatDeliveryDate(date: Date, locale: Locale): String {
        // With an English locale the pattern gives text such as "Monday 3, Mar" before the
        // extension calls adjust its first letter and ending.
        return SimpleDateFormat("EEEE d',' MMM", locale).format(date).capitalizeFirstLetter().ensureEndsWith(".")
    }

    fun buildDateLabel(date: Date, locale: Locale): DeliveryDatePresentation {
        val formattedDate = formatDeliveryDate(date, locale)
        return DeliveryDatePresentation(formattedDate, date)
    }
}
