package com.dornero.sales.catalog.filter.ui.expandable.listener;

/**
 * Interface for callback to be invoked when a group is clicked.
 */
public interface OnGroupClickListener {

    /**
     * Callback method to be invoked when a group in this expandable list has
     * been clicked.
     *
     * @return {@code true} if the click was consumed, {@code false} otherwise.
     */
    boolean onGroupClick(int groupPosition);

}
