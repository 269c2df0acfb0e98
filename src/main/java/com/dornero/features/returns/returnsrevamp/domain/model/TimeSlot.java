/*
 * Domain pickup time slots, matching TimeSlotData's constants by name.
 */
package com.dornero.features.returns.returnsrevamp.domain.model;

import androidx.annotation.Keep;

@Keep
public enum TimeSlot {
    MORNING,
    AFTERNOON
}
