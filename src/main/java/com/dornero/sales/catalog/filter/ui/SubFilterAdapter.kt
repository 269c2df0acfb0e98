/*
 * Shows a fixed list of FilterItem entries as checkable rows, titles and dividers, picking each
 * row's layout from the item's itemType.value. Checked state lives on the Checkable items
 * themselves. Binding reads it, the row's callback writes it back, and getSelectedIds later
 * collects the ids of the checked items in list order.
 */
package com.dornero.sales.catalog.filter.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dornero.sales.catalog.filter.databinding.ItemSubFilterDividerBinding
import com.dornero.sales.catalog.filter.databinding.ItemSubFilterTitleBinding
import com.dornero.sales.catalog.filter.databinding.SubFilterItemBinding
import com.dornero.sales.catalog.filter.ui.expandable.entity.ExpandableItemType
import com.dornero.sales.catalog.filter.ui.expandable.entity.FilterItem
import com.dornero.sales.catalog.filter.ui.expandable.viewholder.SimpleViewHolder
import com.dornero.sales.catalog.filter.ui.expandable.viewholder.SubFilterViewHolder
import com.dornero.sales.catalog.filter.ui.expandable.viewholder.TitleViewHolder

/**
 * The list is held as given and never replaced, so the item count and positions stay fixed for the
 * adapter's lifetime.
 */
internal class SubFilterAdapter(
    private val subFilters: List<FilterItem>
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int = subFilters.size

    override fun getItemViewType(position: Int): Int = subFilters[position].itemType.value

    /**
     * Only CHECKABLE, TITLE and DIVIDER are handled here. Any other type value, such as a
     * SHOW_MORE item, fails with IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ExpandableItemType.CHECKABLE.value -> SubFilterViewHolder(
                SubFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ExpandableItemType.TITLE.value -> TitleViewHolder(
                ItemSubFilterTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ExpandableItemType.DIVIDER.value -> SimpleViewHolder(
                ItemSubFilterDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalArgumentException("viewType: $viewType is not valid")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = subFilters[position]
        when (getItemViewType(position)) {
            // The callback looks up pos in subFilters at toggle time instead of using the captured
            // item, so it writes to whatever sits at the position the holder reports. The cast
            // assumes that position still holds a Checkable.
            ExpandableItemType.CHECKABLE.value -> (holder as SubFilterViewHolder).bind(
                subFilter = item as FilterItem.Checkable,
                checked = item.isChecked()
            ) { checked, pos ->
                (subFilters[pos] as FilterItem.Checkable).setChecked(checked)
            }
            // Divider rows fall through with nothing to bind.
            ExpandableItemType.TITLE.value -> (holder as TitleViewHolder).setTitle((item as FilterItem.Title).title)
        }
    }

    /**
     * Items that are not Checkable are skipped, and an empty list comes back when nothing is
     * checked. Example: [Title, Checkable "a" checked, Divider, Checkable "b" unchecked] gives
     * ["a"].
     */
    fun getSelectedIds(): List<String> {
        return subFilters.filterIsInstance<FilterItem.Checkable>()
            .filter { it.isChecked() }
            .map { it.id }
    }
}
