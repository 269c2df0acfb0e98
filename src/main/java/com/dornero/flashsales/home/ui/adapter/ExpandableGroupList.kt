/*
 * Maps between a flat row index and a group/child pair for groups that can expand to show their
 * items. Each group takes one row, plus one row per item while its entry in expandedStates is
 * true. Every lookup recomputes this by walking the groups in order. ExpandCollapseHelper writes
 * expandedStates, the adapter can replace the array on restore, and SelectStateManager reads
 * groups.
 */
package com.dornero.flashsales.home.ui.adapter

import com.dornero.flashsales.home.presentation.CatalogItem

internal class ExpandableGroupList(val groups: List<CatalogItem>) {

    var expandedStates: BooleanArray = BooleanArray(groups.size)

    init {
        for (i in groups.indices) {
            expandedStates[i] = false
        }
    }

    /**
     * Example: A is expanded with 3 items and B is collapsed. Flat 0 is A's row (type 2). Flat 2
     * is child 1 of A (type 1). Flat 4 passes A's 4 rows and lands on B's row. Any index past the
     * last row ends the loop and throws.
     */
    fun getExpandableListPosition(position: Int): ExpandableListPosition {
        var count = position

        for (i in groups.indices) {
            val groupItemCount = getGroupFlatSize(i)

            if (count == 0) {
                // group row
                return ExpandableListPosition.POOL.create(
                    2,
                    i,
                    -1,
                    position
                )
            }

            if (count < groupItemCount) {
                // child row
                return ExpandableListPosition.POOL.create(
                    1,
                    i,
                    count - 1,
                    position
                )
            }

            count -= groupItemCount
        }

        throw IllegalStateException("Unknown state")
    }

    fun getGroup(listPosition: ExpandableListPosition): CatalogItem =
        groups[listPosition.groupPos]

    fun getFlatItemCount(): Int {
        var count = 0
        for (i in groups.indices) {
            count += getGroupFlatSize(i)
        }
        return count
    }

    /**
     * An expanded group with no items still takes exactly one row.
     */
    fun getGroupFlatSize(position: Int): Int =
        if (expandedStates[position]) {
            1 + groups[position].items.size
        } else {
            1
        }

    fun getFlatPositionOfGroup(group: CatalogItem): Int {
        var flatPosition = 0
        // If the group is not in the list, indexOf gives -1, the loop does not run and the result
        // is 0.
        val groupIndex = groups.indexOf(group)

        for (i in 0 until groupIndex) {
            flatPosition += getGroupFlatSize(i)
        }

        return flatPosition
    }

    /**
     * Returns the flat index of the group row only; childPos is ignored.
     */
    fun getFlatPositionOf(listPosition: ExpandableListPosition?): Int {
        checkNotNull(listPosition) { "ExpandableListPosition $listPosition mustn't be null" }

        var flatPos = 0
        for (i in 0 until listPosition.groupPos) {
            flatPos += getGroupFlatSize(i)
        }

        return flatPos
    }
}
