/*
 * Enumerates four kinds of expandable list rows, each with a fixed integer code from 3 to 6.
 */
package com.dornero.sales.catalog.filter.ui.expandable.entity;

public enum ExpandableItemType {
    CHECKABLE(3),
    TITLE(4),
    SHOW_MORE(5),
    DIVIDER(6);

    public final int value;

    ExpandableItemType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
