/*
 * Maps each opt-in frequency to an int code: DAILY 2, WEEKLY 1, NONE 0.
 */
package com.dornero.features.userengagement.welcome.data.model;

public enum OptInFrequency {
    DAILY(2),
    WEEKLY(1),
    NONE(0);

    public final int value;

    OptInFrequency(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
