package com.dornero.orderpipe.common.ext

import com.dornero.orderpipe.abstraction.dto.DeliveryInformation
import com.garrinia.core.utils.formatWithPattern
import com.garrinia.core.utils.toDate2
import com.garrinia.core.utils.toLocalDate2
import java.util.Date

/**
 * Example: 3 May to 3 May gives "3 - 3 May"; 3 May to 5 June gives "3 May - 5 Jun". Comparison is
 * on d0() of both dates, and a null date may still yield an entry if formatWithPattern returns
 * non-null.
 */
fun DeliveryInformation.deliveryDatesLabel(): String {
    val startDate = minEstimatedDeliveryDateUtc?.toLocalDate2()
    val endDate = maxEstimatedDeliveryDateUtc?.toLocalDate2()
    val sameDay = endDate?.d0() == startDate?.d0()

    val datesText = listOfNotNull(
        formatStartDate(startDate?.toDate2(), sameDay),
        formatEndDate(endDate?.toDate2(), sameDay)
    ).joinToString(" - ")
    return datesText
}

private fun formatEndDate(endDate: Date?, sameDay: Boolean) = if (sameDay) {
    endDate.formatWithPattern("d MMMM")
} else {
    endDate.formatWithPattern("d MMM")
}

private fun formatStartDate(startDate: Date?, sameDay: Boolean) = if (sameDay) {
    startDate.formatWithPattern("d")
} else {
    startDate.formatWithPattern("d MMM")
}
