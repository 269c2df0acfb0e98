/*
 * Flips a group's expanded flag in the shared ExpandableGroupList and then tells the listener
 * where the group's child rows begin, so the adapter can insert or remove them. The flag is
 * written before the listener runs, so any item count the listener reads already reflects the new
 * state.
 */
package com.dornero.flashsales.home.ui.adapter

import com.dornero.flashsales.home.presentation.CatalogItem

internal class ExpandCollapseHelper(
    val expandableList: ExpandableGroupList,
    private val listener: ExpandCollapseListener
) {

    /**
     * Reports through onItemExpanded, giving the flat index just after the group row; in the
     * adapter that callback removes the child rows.
     */
    fun collapse(listPosition: ExpandableListPosition) {
        expandableList.expandedStates[listPosition.groupPos] = false

        listener.onItemExpanded(
            expandableList.getFlatPositionOf(listPosition) + 1,
            expandableList.groups[listPosition.groupPos]
        )
    }

    /**
     * Reports through onItemCollapsed with the same position; in the adapter that callback inserts
     * the child rows.
     */
    fun expand(listPosition: ExpandableListPosition) {
        expandableList.expandedStates[listPosition.groupPos] = true

        listener.onItemCollapsed(
            expandableList.getFlatPositionOf(listPosition) + 1,
            expandableList.groups[listPosition.groupPos]
        )
    }

    fun isGroupExpanded(group: CatalogItem): Boolean =
        expandableList.expandedStates[expandableList.groups.indexOf(group)]

    /**
     * @param group: the group to toggle.
     * @return: isExpanded: if the item was expanded
     */
    fun toggleGroup(group: CatalogItem): Boolean {
        // Turns the group into a group-row position by way of its flat index. The value returned
        // is the state before the toggle.
        val flatPosition =
            expandableList.getExpandableListPosition(expandableList.getFlatPositionOfGroup(group))
        val isExpanded = expandableList.expandedStates[flatPosition.groupPos]

        if (isExpanded) {
            collapse(flatPosition)
        } else {
            expand(flatPosition)
        }

        return isExpanded
    }
}
