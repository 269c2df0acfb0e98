/*
 * Implements ScheduleFormatter by turning one day's opening hours into text from string resources.
 * formatSchedule yields the closed label, or the range from opening to closing or to lunch start.
 * formatScheduleSummary yields the range after lunch. Both ranges go through formatHours, which
 * renders each Date with the injected date format.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import android.content.Context
import com.dornero.features.returns.returns.domain.model.PickupPointOpenHours
import com.dornero.features.returns.returns.ui.R
import com.garrinia.utils.ResourceStrings
import java.util.Date

class PickupPointScheduleFormatter(
    private val context: Context,
    private val pickupPointScheduleDateFormat: PickupPointScheduleDateFormat
) : ScheduleFormatter {

    override fun formatSchedule(scheduleItem: PickupPointOpenHours): String {
        // A closed day takes precedence, and none of its times are read.
        return if (scheduleItem.closed) {
            ResourceStrings.getStringById(
                R.string.mobile_postsales_returns_pickup_selection_hours_details_closed,
                context
            )
        } else {
            // With a lunch break the first range ends at lunchTimeStart. If that is null the
            // result is an empty string, and closing is not used instead.
            if (scheduleItem.hasLunchTime) {
                return scheduleItem.lunchTimeStart?.let {
                    formatHours(scheduleItem.opening, it)
                } ?: ""
            } else {
                formatHours(scheduleItem.opening, scheduleItem.closing)
            }
        }
    }

    override fun formatScheduleSummary(scheduleItem: PickupPointOpenHours): String {
        // Only days with a lunch break get a second range, from lunchTimeEnd to closing.
        // Otherwise, or when lunchTimeEnd is null, the result is empty. The closed flag is not
        // consulted here.
        return if (scheduleItem.hasLunchTime) {
            scheduleItem.lunchTimeEnd?.let {
                formatHours(it, scheduleItem.closing)
            } ?: ""
        } else {
            ""
        }
    }

    /**
     * Both dates are formatted with the same dateFormat object and then substituted, in order,
     * into the hours resource string.
     */
    private fun formatHours(openSchedule: Date, closeSchedule: Date): String = ResourceStrings.formatString(
        R.string.mobile_postsales_returns_pickup_selection_hours_details,
        context,
        pickupPointScheduleDateFormat.dateFormat.format(openSchedule),
        pickupPointScheduleDateFormat.dateFormat.format(closeSchedule)
    )
}
