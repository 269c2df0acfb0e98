/*
 * Shows catalog groups and their sub-catalog items in one RecyclerView, where groups expand in
 * place. ExpandableGroupList owns the row layout and the expanded flags. ExpandCollapseHelper
 * changes those flags and calls back here to post insert or remove events. SelectStateManager
 * marks the selected group or child and calls back to refresh every row. Clicks arrive from the
 * view holders through the listener interfaces this class implements and are passed on to the
 * constructor callbacks. Expanded flags and the selected id can be saved to and restored from a
 * Bundle.
 */
package com.dornero.flashsales.home.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.flashsales.home.databinding.ItemCatalogBinding
import com.dornero.flashsales.home.databinding.ItemSubCatalogBinding
import com.dornero.flashsales.home.presentation.CatalogItem
import com.dornero.flashsales.home.presentation.HomeListItem

internal class SalesHomeAdapter(
    catalogItems: List<CatalogItem>,
    private val onSubCatalogClick: (HomeListItem) -> Unit,
    private val onEmptyCatalogClick: (CatalogItem) -> Unit,
    private val onCatalogItemToggled: (CatalogItem, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ExpandCollapseListener,
    OnGroupClickListener,
    OnSelectStateChangedListener,
    OnSubCatalogClickListener {

    private val expandableList = ExpandableGroupList(catalogItems)
    private val expandCollapseHelper = ExpandCollapseHelper(expandableList, this)
    private val selectStateManager = SelectStateManager(expandableList, this)

    override fun getItemCount(): Int = expandableList.getFlatItemCount()

    /**
     * Type 1 is a child row and type 2 a group row; onCreateViewHolder accepts only these two.
     */
    override fun getItemViewType(position: Int): Int {
        val listPosition = expandableList.getExpandableListPosition(position)
        return listPosition.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listPosition = expandableList.getExpandableListPosition(position)
        // Child rows also carry their group index, so the group is looked up for both row kinds.
        val group = expandableList.getGroup(listPosition)
        when (listPosition.type) {
            // sub catalog row
            1 -> {
                val childViewHolder = holder as SubCatalogViewHolder

                val child = group.items[listPosition.childPos]

                childViewHolder.bind(child, selectStateManager.isChildSelected(listPosition))
            }

            // catalog (group) row
            2 -> {
                val groupViewHolder = holder as GroupViewHolder
                groupViewHolder.bind(
                    group,
                    isGroupExpanded(group),
                    selectStateManager.isGroupSelected(listPosition)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder:RecyclerView.ViewHolder
        when (viewType) {
            // sub catalog row
            1 -> {
                val binding = ItemSubCatalogBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                viewHolder = SubCatalogViewHolder(binding).apply {
                    setListener(this@SalesHomeAdapter)
                }
            }

            // catalog (group) row
            2 -> {
                val binding = ItemCatalogBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                viewHolder = GroupViewHolder(binding).apply {
                    setListener(this@SalesHomeAdapter)
                }
            }

            else -> throw IllegalArgumentException("viewType: $viewType is not valid")
        }
        return viewHolder
    }

    /**
     * Called from ExpandCollapseHelper.expand. position is the first child's flat index, so
     * position - 1 is the group row, which is rebound to turn its arrow, and the children are
     * inserted after it. Example: expanding the second group while the first is collapsed gives
     * position 2; row 1 changes and the group's items are inserted from index 2. The callback
     * receives false.
     */
    override fun onItemCollapsed(position: Int, group: CatalogItem) {
        notifyItemChanged(position - 1)
        val insertCount = group.items.size

        if (insertCount > 0) {
            notifyItemRangeInserted(position, insertCount)
        }

        onCatalogItemToggled.invoke(group, false)
    }

    /**
     * Called from ExpandCollapseHelper.collapse with the same position rule. The group's items are
     * removed after its row, and the callback receives true.
     */
    override fun onItemExpanded(position: Int, group: CatalogItem) {
        notifyItemChanged(position - 1)
        val removeCount = group.items.size

        if (removeCount > 0) {
            notifyItemRangeRemoved(position, removeCount)
        }

        onCatalogItemToggled.invoke(group, true)
    }

    /**
     * A group with no items acts as a leaf: it is reported, selected by its id, and the click
     * returns true. Any other group is toggled, and the click returns its state before the toggle.
     */
    override fun onGroupClick(group: CatalogItem): Boolean {
        return if (group.items.isEmpty()) {
            onEmptyCatalogClick.invoke(group)

            selectStateManager.setSelectedItemId(group.id)
            true
        } else {
            expandCollapseHelper.toggleGroup(group)
        }
    }

    override fun onSelectStateChanged() {
        // Selection can change rows anywhere in the list, so every row is rebound.
        notifyDataSetChanged()
    }

    fun isGroupExpanded(group: CatalogItem): Boolean = expandCollapseHelper.isGroupExpanded(group)

    override fun onSubCatalogClick(subCatalog: HomeListItem) {
        onSubCatalogClick.invoke(subCatalog)
        // A show-all row is selected under its catalogId, so updateSelection marks that row when
        // its catalog's id is chosen.
        when (subCatalog) {
            is HomeListItem.SubCatalogItem -> selectStateManager.setSelectedItemId(subCatalog.id)
            is HomeListItem.ShowAllProductsItem -> selectStateManager.setSelectedItemId(subCatalog.catalogId)
        }
    }

    fun restoreInstanceState(savedInstanceState: Bundle?) {
        // The saved array replaces the flags as they are, so it is taken to hold one entry per
        // group of the current list. Setting the selected id already triggers a refresh, and the
        // refresh that follows redraws the rows for the restored flags.
        savedInstanceState?.takeIf { it.containsKey("expandable_recyclerview_adapter_expand_state_map") }
            ?.let { inState ->
                expandableList.expandedStates =
                    inState.getBooleanArray("expandable_recyclerview_adapter_expand_state_map")!!

                selectStateManager.setSelectedItemId(inState.getString("expandable_recyclerview_adapter_selected_item_id"))

                notifyDataSetChanged()
            }
    }

    fun saveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putBooleanArray("expandable_recyclerview_adapter_expand_state_map", expandableList.expandedStates)
        savedInstanceState.putString("expandable_recyclerview_adapter_selected_item_id", selectStateManager.getSelectedItemId())
    }

    /**
     * After the selection is set, the group whose id matches catalogId is toggled. With no
     * matching group, only the selection changes.
     */
    fun selectCatalog(catalogId: String) {
        selectStateManager.setSelectedItemId(catalogId)

        val group = expandableList.groups.firstOrNull { it.id == catalogId }
        if (group != null) {
            expandCollapseHelper.toggleGroup(group = group)
        }
    }
}
