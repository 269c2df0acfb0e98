package com.dornero.sales.catalog.filter.ui.expandable.listener;

/**
 * Both callbacks receive the group position and an item position.
 */
public interface ExpandCollapseListener {

    /**
     * Notify the listener that a group has been collapsed
     *
     * @param groupPos the group pos
     * @param itemPos the item pos
     */
    void onGroupCollapsed(int groupPos, int itemPos);

    /**
     * Notify the listener that a group has been expanded
     *
     * @param groupPos the group pos
     * @param itemPos the item pos
     */
    void onGroupExpanded(int groupPos, int itemPos);

}
