/*
 * Finds the start index for an item that spans several columns in a grid of maximumColumns
 * columns. adjustedIndex reads the item's column through columnIndex, and adjustedIndexForColumns
 * makes the same call with its arguments in another order.
 */
package com.dornero.catalog.presentation.helper;


import com.garrinia.core.utils.Preconditions;

public final class InsertPositionCalculator {

    // Moves the index back so that an insert spanning several columns fits in the current row.
    public final int adjustedIndex(int span, int maximumColumns, int index) {
        Preconditions.INSTANCE.require(index >= 0, "Requested index can't be lower than 0");
        Preconditions.INSTANCE.require(span <= maximumColumns, "Marketing insert can't span more than number of available columns");
        int currentSpotIndex = columnIndex(index, maximumColumns);
        int availableSpace = maximumColumns - currentSpotIndex;
        int overSpill = span - availableSpace;
        int currentColumnSpace = currentSpotIndex;
        // Worked example with 3 columns and index 5, which sits in column 2 with 1 free slot. With
        // span 2 the overspill is 1, so the result is 4. With span 3 the overspill is 2, so the
        // result is 3, the start of the row.
        return availableSpace < span ? index - Math.min(overSpill, currentColumnSpace) : index;
    }

    /**
     * A maximumColumns of zero makes the modulo throw ArithmeticException.
     */
    public final int columnIndex(int index, int maximumColumns) {
        return index % maximumColumns;
    }

    public final int adjustedIndexForColumns(int maximumColumns, int span, int index) {
        return adjustedIndex(span, maximumColumns, index);
    }

}
