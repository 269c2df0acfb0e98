/*
 * Converts one day's opening hours from raw time strings into the domain model, parsing each time
 * with the HH:mm:ss pattern.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.PickupPointOpenHoursData
import com.dornero.features.returns.returns.domain.model.PickupPointOpenHours
import com.garrinia.core.utils.DateUtils2

class PickupPointOpenHoursMapper {

    fun toDomain(pickupPointOpenHoursData: PickupPointOpenHoursData): PickupPointOpenHours {
        // Opening and closing are force-unwrapped, so a null result from the parser throws
        // NullPointerException, while the lunch times stay nullable. When absent, closed defaults
        // to true and status to false.
        return PickupPointOpenHours(
            weekdayIndex = (pickupPointOpenHoursData.weekday ?: 0),
            opening = DateUtils2.parseDateWithPattern(
                pickupPointOpenHoursData.opening,
                "HH:mm:ss"
            )!!,
            closing = DateUtils2.parseDateWithPattern(
                pickupPointOpenHoursData.closing,
                "HH:mm:ss"
            )!!,
            lunchTimeStart = DateUtils2.parseDateWithPattern(
                pickupPointOpenHoursData.lunchTimeStart,
                "HH:mm:ss"
            ),
            lunchTimeEnd = DateUtils2.parseDateWithPattern(
                pickupPointOpenHoursData.lunchTimeEnd,
                "HH:mm:ss"
            ),
            closed = pickupPointOpenHoursData.closed ?: true,
            status = pickupPointOpenHoursData.status ?: false,
            hasLunchTime = hasLunchBreak(pickupPointOpenHoursData)
        )
    }

    /**
     * Checks the raw strings, not the parsed values: the result is true only when lunch start and
     * lunch end are both non-null and non-empty.
     */
    fun hasLunchBreak(data: PickupPointOpenHoursData): Boolean {
        return data.lunchTimeStart.isNullOrEmpty().not() && data.lunchTimeEnd.isNullOrEmpty().not()
    }
}
