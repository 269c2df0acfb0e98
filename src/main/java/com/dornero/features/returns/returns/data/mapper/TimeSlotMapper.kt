/*
 * Maps the domain time slot to its data-layer counterpart; only this direction exists, and both
 * enums come from the returnsrevamp package.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returnsrevamp.data.model.TimeSlotData
import com.dornero.features.returns.returnsrevamp.domain.model.TimeSlot

class TimeSlotMapper {

    fun toTimeSlotData(timeSlot: TimeSlot) = when (timeSlot) {
        TimeSlot.MORNING -> TimeSlotData.MORNING
        TimeSlot.AFTERNOON -> TimeSlotData.AFTERNOON
    }

}
