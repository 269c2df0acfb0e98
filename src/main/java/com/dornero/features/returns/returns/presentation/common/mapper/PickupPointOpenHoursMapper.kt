/*
 * Builds the presentation for one day of a pickup point's hours. A day label is looked up by index
 * in a day-name list, and two schedule strings come from the injected ScheduleFormatter. The raw
 * times and flags are copied through unchanged.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.PickupPointOpenHours
import com.dornero.features.returns.returns.presentation.common.model.PickupPointOpenHoursPresentation
import com.garrinia.core.utils.StringUtils
import com.garrinia.core.utils.kotlinx.lang.capitalize

class PickupPointOpenHoursMapper(private val scheduleFormatter: ScheduleFormatter) {

    /**
     * Computed once per mapper instance. Empty entries are filtered out, which shifts positions,
     * so weekdayIndex must index the filtered list.
     */
    private val daysOfWeek = StringUtils.getDaysOfWeek().filter { it.isNotEmpty() }

    /**
     * The day label is the capitalized name plus " : ". Any weekdayIndex that is negative or not
     * below the filtered list size throws IndexOutOfBoundsException. With
     * PickupPointScheduleFormatter, firstSchedule is the closed label or the first range, and
     * secondSchedule is empty when there is no afternoon range.
     */
    fun toPresentation(pickupPointOpenHours: PickupPointOpenHours): PickupPointOpenHoursPresentation {
        // Weekday day of the week
        val weekdayIndex = pickupPointOpenHours.weekdayIndex

        // Capitalized week day
        val weekday = daysOfWeek[weekdayIndex].capitalize() + " : "

        // Opening status
        val firstCompleteSchedule = scheduleFormatter.formatSchedule(pickupPointOpenHours)

        // Schedule after the lunch break
        val secondCompleteSchedule = scheduleFormatter.formatScheduleSummary(pickupPointOpenHours)

        return PickupPointOpenHoursPresentation(
            weekdayIndex = weekdayIndex,
            weekday = weekday,
            firstSchedule = firstCompleteSchedule,
            secondSchedule = secondCompleteSchedule,
            opening = pickupPointOpenHours.opening,
            closing = pickupPointOpenHours.closing,
            lunchTimeStart = pickupPointOpenHours.lunchTimeStart,
            lunchTimeEnd = pickupPointOpenHours.lunchTimeEnd,
            closed = pickupPointOpenHours.closed,
            status = pickupPointOpenHours.status,
            hasLunchTime = pickupPointOpenHours.hasLunchTime
        )
    }
}
