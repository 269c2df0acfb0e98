package com.garrinia.features.catalog.adapter;

import com.garrinia.core.utils.Preconditions;

/**
 * Moves a marketing insert's start index back so that its full span fits on one grid row.
 */
public final class InsertPositionCalculator {

    /**
     * Requires requestedIndex >= 0 and spanSize <= spanCount. Example: spanCount 3, spanSize 2,
     * index 5 gives column 2 and 1 free span, so the start moves back 1 to index 4. The shift
     * never exceeds the column, so the insert never starts on an earlier row.
     */
    public final int adjustIndex(int spanSize, int spanCount, int requestedIndex) {
        Preconditions.INSTANCE.require(requestedIndex >= 0, "Requested index can't be lower than 0");
        Preconditions.INSTANCE.require(spanSize <= spanCount, "Marketing insert can't span more than number of available columns");

        // number of available columns the insert can fill is number of columns - current column
        int column = columnOf(requestedIndex, spanCount);
        // check current column -> how many spans can fit (relative to 0)
        int availableSpans = spanCount - column;
        if (availableSpans < spanSize) {
            // decrement requested index by remaining available span size
            // so that element can start from previous column and fill this one
            int offset = spanSize - availableSpans;
            // adjust offset if ABSOLUTELY needed
            offset = Math.min(offset, column);
            return requestedIndex - offset;
        }
        return requestedIndex;
    }

    /**
     * Same as adjustIndex, taking spanCount first.
     */
    public final int adjustIndexForColumns(int spanCount, int spanSize, int requestedIndex) {
        return adjustIndex(spanSize, spanCount, requestedIndex);
    }

    /**
     * Column of an index in a grid of spanCount columns; spanCount must be non-zero.
     */
    public final int columnOf(int endAbsoluteIndex, int spanCount) {
        return endAbsoluteIndex % spanCount;
    }
}
