/*
 * Clamps a requested column count: 2, 3 and 4 pass through, and any other value, such as 0, 5 or
 * -1, becomes 1.
 */
package com.garrinia.features.catalog;

public final class SpanCountUtils {

    public static final int getSpanCount(int spanCount) {
        return validSpanCount(spanCount);
    }

    public static final int validSpanCount(int spanCount) {
        switch (spanCount) {
            case 2:
            case 3:
            case 4:
                return spanCount;
            default:
                return 1;
        }
    }
}
