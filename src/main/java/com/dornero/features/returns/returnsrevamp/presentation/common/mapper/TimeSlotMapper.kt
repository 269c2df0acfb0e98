/*
 * Maps the presentation time slot to the domain time slot; the when has no else branch, so adding
 * a presentation value stops compiling until it is mapped here.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.features.returns.returnsrevamp.domain.model.TimeSlot
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.TimeSlotPresentation

class TimeSlotMapper {

    fun toDomain(timeSlotPresentation: TimeSlotPresentation): TimeSlot =
        when (timeSlotPresentation) {
            TimeSlotPresentation.MORNING -> TimeSlot.MORNING
            TimeSlotPresentation.AFTERNOON -> TimeSlot.AFTERNOON
        }
}
