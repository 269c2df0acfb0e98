/*
 * Holds a label, a total, a count and a mode-dependent value in static fields, so every caller,
 * whether it goes through INSTANCE or any other instance, reads and writes the same shared values.
 * The mode picks which of two stored values getValue returns, and setMode writes one of them and
 * clears the other only for modes 1 and 2.
 */
package com.garrinia.marketplace.tracking;

public final class TrackingState {

    public static final TrackingState INSTANCE = new TrackingState();

    public static String label;

    public static int total;

    public static int count;

    public static int mode = 2;

    public static String valueMode1;

    public static String valueMode2;

    public final String getLabel() {
        return label;
    }

    public final int getTotal() {
        return total;
    }

    public final int getCount() {
        return count;
    }

    public final int getMode() {
        return mode;
    }

    public final String getValueMode2() {
        return valueMode2;
    }

    /**
     * Returns valueMode1 for mode 1, valueMode2 for mode 2 and null for any other mode. With the
     * default mode of 2 and nothing set, it returns null.
     */
    public final String getValue() {
        int currentMode = mode;
        if (currentMode != 1) {
            if (currentMode != 2) {
                return null;
            }
            return valueMode2;
        }
        return valueMode1;
    }

    public final void setLabel(final String newLabel) {
        label = newLabel;
    }

    public final void setTotal(final int newTotal) {
        total = newTotal;
    }

    public final void setCount(final int newCount) {
        count = newCount;
    }

    // Only one of the two mode values is kept; the other one is cleared.
    public final void setMode(final int newMode, final String value) {
        // The mode is stored even when it is neither 1 nor 2. In that case both stored values stay
        // as they were, and getValue then returns null.
        mode = newMode;
        if (newMode == 1) {
            valueMode1 = value;
            valueMode2 = null;
        }
        else if (newMode == 2) {
            valueMode2 = value;
            valueMode1 = null;
        }
    }
}
