/*
 * Maps each time slot to an Android string resource id that holds its label, and getTextRes
 * returns that id so the UI can show the slot.
 */
package com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model;

import androidx.annotation.Keep;

import com.dornero.features.returns.returns.ui.R;

/**
 * androidx Keep stops code shrinking from removing or renaming this enum.
 */
@Keep
public enum TimeSlotPresentation {
    MORNING(R.string.checkout_returns_shipping_home_pickup_morning),
    AFTERNOON(R.string.checkout_returns_shipping_home_pickup_afternoon);

    private final int textRes;

    TimeSlotPresentation(final int textRes) {
        this.textRes = textRes;
    }

    public final int getTextRes() {
        return textRes;
    }
}
