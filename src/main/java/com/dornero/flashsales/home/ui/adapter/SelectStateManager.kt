/*
 * Keeps one selected id and marks the matching groups and children through their own selected
 * fields, so the adapter reads selection straight from the items. Each change clears every mark,
 * sets the new ones and then asks the listener to refresh. The adapter uses setSelectedItemId,
 * which stores the id and runs that whole sequence.
 */
package com.dornero.flashsales.home.ui.adapter

import com.dornero.flashsales.home.presentation.HomeListItem

internal class SelectStateManager(val expandableList: ExpandableGroupList, val listener: OnSelectStateChangedListener?) {

    private var selectedItemId: String? = null

    fun getSelectedItemId(): String? = selectedItemId

    fun updateSelection(id: String) {
        clearSelection()

        expandableList.groups.forEach { group ->
            group.isSelected = id == group.id && group.items.isEmpty()

            // Only the first matching child in each group is marked, but every group is searched,
            // so one id can mark children in several groups.
            group.items.firstOrNull { getItemId(it) == id }?.let { item ->
                setChildSelected(item, true)
            }
        }
    }

    private fun clearSelection() {
        expandableList.groups.forEach { item ->
            item.isSelected = false

            item.items.forEach {
                setChildSelected(it, false)
            }
        }
    }

    private fun setChildSelected(value: HomeListItem, selected: Boolean) {
        if (value is HomeListItem.SubCatalogItem) {
            value.selected = selected
        } else if (value is HomeListItem.ShowAllProductsItem) {
            value.selected = selected
        }
    }

    fun selectItemAndNotify(id: String) {
        updateSelection(id)

        listener?.onSelectStateChanged()
    }

    fun isGroupSelected(listPosition: ExpandableListPosition): Boolean =
        expandableList.groups[listPosition.groupPos].isSelected

    /**
     * The position must be a child row; a group row's childPos of -1 would fail the index.
     */
    fun isChildSelected(listPosition: ExpandableListPosition): Boolean =
        when (val value = expandableList.groups[listPosition.groupPos].items[listPosition.childPos]) {
            is HomeListItem.SubCatalogItem -> value.selected
            is HomeListItem.ShowAllProductsItem -> value.selected
        }

    fun setSelectedItemId(value: String?) {
        selectedItemId = value
        // A null id is stored as null but passed on as an empty string.
        selectItemAndNotify(value.orEmpty())
    }

    private fun getItemId(item: HomeListItem) = when (item) {
        is HomeListItem.SubCatalogItem -> item.id
        is HomeListItem.ShowAllProductsItem -> item.catalogId
    }
}
