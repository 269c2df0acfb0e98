package com.garrinia.marketplace.purchase.cart;

import kotlin.text.Regex;

/**
 * Holds the regex used to match prices.
 */
public final class PriceRegex {
    /**
     * Digits with an optional dot and decimals, so "12", "12." and "12.50" match while ".5"
     * matches only from its "5".
     */
    public static final Regex PATTERN = new Regex("\\d+(\\.\\d*)?");

    public static Regex getPattern() {
        return PATTERN;
    }
}
