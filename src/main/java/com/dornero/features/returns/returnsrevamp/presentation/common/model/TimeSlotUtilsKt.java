/*
 * Turns a morning flag into a time slot: true gives TimeSlotPresentation.MORNING and false gives
 * null.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.model;

import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.TimeSlotPresentation;

public final class TimeSlotUtilsKt {
    /**
     * This only delegates, so both methods return the same result for the same flag.
     */
    public static final TimeSlotPresentation timeSlotFor(boolean isMorningSlot) {
        return morningSlotOrNull(isMorningSlot);
    }

    public static final TimeSlotPresentation morningSlotOrNull(boolean isMorningSlot) {
        return isMorningSlot ? TimeSlotPresentation.MORNING : null;
    }
}
