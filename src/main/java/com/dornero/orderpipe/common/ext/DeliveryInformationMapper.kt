package com.dornero.orderpipe.common.ext

import com.dornero.orderpipe.abstraction.dto.DeliveryInformation
import com.garrinia.core.utils.DateUtils2
import com.garrinia.core.utils.toDate
import com.garrinia.core.utils.toLocalDate
import java.util.Date

/**
 * Example: 3 May to 3 May gives "3 - 3 May"; 3 May to 5 June gives "3 May - 5 Jun". Comparison is
 * on the month of both dates, and a null date may still yield an entry if formatWithPattern returns
 * non-null.
 */
fun DeliveryInformation.deliveryDatesLabel(): String {
    val startDate = minEstimatedDeliveryDateUtc?.toLocalDate()
    val endDate = maxEstimatedDeliveryDateUtc?.toLocalDate()
    val sameDay = endDate?.month == startDate?.month

    return listOfNotNull(
        formatStartDate(startDate?.toDate(), sameDay),
        formatEndDate(endDate?.toDate(), sameDay)
    ).joinToString(" - ")
}

private fun formatEndDate(endDate: Date?, sameDay: Boolean) = if (sameDay) {
    DateUtils2.formatWithPattern(endDate, "d MMMM")
} else {
    DateUtils2.formatWithPattern(endDate, "d MMM")
}

private fun formatStartDate(startDate: Date?, sameDay: Boolean) = if (sameDay) {
    DateUtils2.formatWithPattern(startDate, "d")
} else {
    DateUtils2.formatWithPattern(startDate, "d MMM")
}
