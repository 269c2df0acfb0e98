package com.garrinia.ws.model;

/**
 * Used to define the media type, as an indicator for templates definitions
 */
public enum MediaType {
    /**
     * The explicit numeric values are what getValue returns; they do not depend on declaration
     * order.
     */
    PICTURE(0), VIDEO(1);

    private final int value;

    MediaType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
