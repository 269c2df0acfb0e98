/*
 * Three product sort orders, each with a fixed int code from 0 to 2 read through value or
 * getValue; allValues returns a new array on each call.
 */
package com.dornero.flashsales.core.entity;

public enum SortOrder {
    PERTINENCE(0),
    LOW_TO_HIGH_PRICE(1),
    HIGH_TO_LOW_PRICE(2);

    SortOrder(int value) {
        this.value = value;
    }

    public final int value;

    public final int getValue() {
        return this.value;
    }

    public static final SortOrder[] allValues() {
        return new SortOrder[]{PERTINENCE, LOW_TO_HIGH_PRICE, HIGH_TO_LOW_PRICE};
    }
}
