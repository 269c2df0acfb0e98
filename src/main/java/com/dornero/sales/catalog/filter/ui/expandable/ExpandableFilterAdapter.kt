/*
 * Shows groups of filters as a single RecyclerView list. A FlatListController maps each adapter
 * position to a flat entry: either a group header (viewType 2) or a child at an index into its
 * filter's subFilters. ExpandStateController toggles groups and reports back through
 * onGroupExpanded and onGroupCollapsed, which become row insert and remove notifications.
 * SelectionController keeps the checked state of children and refreshes single rows. All three
 * controllers share one flatController, so every position lookup depends on the filters last
 * passed to setFilters. Show-more rows either expand in place through flatController or hand the
 * item and all current filters to onShowMoreClick.
 */
package com.dornero.sales.catalog.filter.ui.expandable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dornero.sales.catalog.filter.databinding.FilterItemBinding
import com.dornero.sales.catalog.filter.databinding.ItemSubFilterDividerBinding
import com.dornero.sales.catalog.filter.databinding.ItemSubFilterShowMoreBinding
import com.dornero.sales.catalog.filter.databinding.ItemSubFilterTitleBinding
import com.dornero.sales.catalog.filter.databinding.SubFilterItemBinding
import com.dornero.sales.catalog.filter.ui.expandable.controller.ExpandStateController
import com.dornero.sales.catalog.filter.ui.expandable.controller.FlatListController
import com.dornero.sales.catalog.filter.ui.expandable.controller.SelectionController
import com.dornero.sales.catalog.filter.ui.expandable.entity.ExpandableFilter
import com.dornero.sales.catalog.filter.ui.expandable.entity.ExpandableItemType
import com.dornero.sales.catalog.filter.ui.expandable.entity.FilterItem
import com.dornero.sales.catalog.filter.ui.expandable.listener.ExpandCollapseListener
import com.dornero.sales.catalog.filter.ui.expandable.listener.OnGroupClickListener
import com.dornero.sales.catalog.filter.ui.expandable.viewholder.FilterGroupViewHolder
import com.dornero.sales.catalog.filter.ui.expandable.viewholder.ShowMoreViewHolder
import com.dornero.sales.catalog.filter.ui.expandable.viewholder.SimpleViewHolder
import com.dornero.sales.catalog.filter.ui.expandable.viewholder.SubFilterViewHolder
import com.dornero.sales.catalog.filter.ui.expandable.viewholder.TitleViewHolder

internal class ExpandableFilterAdapter(
    private val onShowMoreClick: (allItems: FilterItem.SubFilterItem.AllSubFilters, items: List<ExpandableFilter>) -> Unit,
) : RecyclerView.Adapter<ViewHolder>(), ExpandCollapseListener, OnGroupClickListener {

    /**
     * Optional outside observer. onGroupClick notifies it before the group is toggled, and when it
     * is null that step is skipped.
     */
    var groupClickListener: OnGroupClickListener? = null

    /**
     * Starts with no filters until setFilters fills it. Range updates it reports are forwarded as
     * notifyItemRangeChanged.
     */
    private val flatController: FlatListController = FlatListController(emptyList()) { positionStart, itemCount ->
        notifyItemRangeChanged(positionStart, itemCount)
    }
    /**
     * Receives this adapter as its ExpandCollapseListener, so expand and collapse changes come
     * back to onGroupExpanded and onGroupCollapsed.
     */
    private val controller: ExpandStateController = ExpandStateController(flatController, this)
    /**
     * Keeps children's checked state keyed by flat entry. Each change refreshes only that one row.
     */
    private val selectionController: SelectionController = SelectionController(flatController) { position ->
        notifyItemChanged(position)
    }

    fun setFilters(filters: List<ExpandableFilter>) {
        flatController.setFilters(filters)
        // A full refresh is needed because positions and view types worked out from the old
        // filters no longer hold.
        notifyDataSetChanged()
    }

    fun getFilters(): List<ExpandableFilter> = flatController.getFilters()

    /**
     * Redraws the row just before groupIndex, then inserts itemCount rows starting at groupIndex.
     * Example: groupIndex 3 with itemCount 4 redraws row 2 and inserts rows 3 to 6. A count of 0
     * only redraws row 2.
     */
    override fun onGroupExpanded(groupIndex: Int, itemCount: Int) {
        notifyItemChanged(groupIndex - 1)
        if (itemCount > 0) notifyItemRangeInserted(groupIndex, itemCount)
    }

    /**
     * Mirrors expansion: the same row before groupIndex is redrawn, then itemCount rows starting
     * at groupIndex are removed.
     */
    override fun onGroupCollapsed(groupIndex: Int, itemCount: Int) {
        notifyItemChanged(groupIndex - 1)
        if (itemCount > 0) notifyItemRangeRemoved(groupIndex, itemCount)
    }

    override fun getItemCount(): Int = flatController.count()

    /**
     * Children report their item's ExpandableItemType value, while headers report the raw value 2,
     * which onCreateViewHolder tests before any item type. Any other flat viewType is treated as a
     * state error.
     */
    override fun getItemViewType(position: Int): Int {
        val flat = flatController.getItemAt(position)
        val filter = flatController.getFilterFor(flat)

        return when (flat.viewType) {
            // child item inside a group
            1 -> (filter.subFilters[flat.index] as FilterItem).itemType.value
            // group header
            2 -> flatController.getItemAt(position).viewType
            else -> throw IllegalStateException("Wrong viewType: ${flat.viewType}")
        }
    }

    /**
     * The group value is matched first. Every other value must be one of the four supported item
     * types, or creation fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (isGroupViewType(viewType)) {
            FilterGroupViewHolder(
                FilterItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
            )
        } else {
            if (isSupportedViewType(viewType)) {
                createViewHolderForType(parent, viewType)
            } else {
                throw IllegalArgumentException("viewType: $viewType is not valid")
            }
        }
    }

    private fun isGroupViewType(viewType: Int): Boolean = viewType == 2

    private fun isSupportedViewType(viewType: Int) = viewType == ExpandableItemType.CHECKABLE.value ||
            viewType == ExpandableItemType.TITLE.value ||
            viewType == ExpandableItemType.SHOW_MORE.value ||
            viewType == ExpandableItemType.DIVIDER.value

    private fun createViewHolderForType(
        viewGroup: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return when (viewType) {
            ExpandableItemType.CHECKABLE.value -> SubFilterViewHolder(
                SubFilterItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            )
            ExpandableItemType.TITLE.value -> TitleViewHolder(
                ItemSubFilterTitleBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            )
            ExpandableItemType.SHOW_MORE.value -> ShowMoreViewHolder(
                ItemSubFilterShowMoreBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            )
            ExpandableItemType.DIVIDER.value -> SimpleViewHolder(
                ItemSubFilterDividerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false),
            )
            else -> throw IllegalArgumentException("viewType: $viewType is not valid")
        }
    }

    /**
     * Child rows take their checked state from selectionController rather than from the item, and
     * headers are bound with their expanded state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val flat = flatController.getItemAt(position)
        val filter = flatController.getFilterFor(flat)

        when (flat.viewType) {
            // child item inside a group
            1 -> {
                val item = filter.subFilters[flat.index] as FilterItem
                bindItem(holder, getItemViewType(position), item, selectionController.isChecked(flat))
            }
            // group header
            2 -> (holder as FilterGroupViewHolder).run {
                bind(filter, selected = isGroupExpanded(filter))
                groupClickListener = this@ExpandableFilterAdapter
            }
        }
    }

    private fun isGroupExpanded(filter: ExpandableFilter) = controller.isExpanded(filter)

    /**
     * Divider rows have nothing to bind and fall through.
     */
    private fun bindItem(holder: ViewHolder, viewType: Int, item: FilterItem, checked: Boolean) {
        when (viewType) {
            // The callback maps the holder-reported position back to its flat entry when toggled,
            // so selection is stored against the row as it is at that moment.
            ExpandableItemType.CHECKABLE.value -> (holder as SubFilterViewHolder).bind(
                subFilter = item as FilterItem.Checkable,
                checked = checked
            ) { isChecked, position ->
                val flatItem = flatController.getItemAt(position)
                selectionController.setChecked(isChecked, flatItem)
            }
            ExpandableItemType.TITLE.value -> (holder as TitleViewHolder).setTitle((item as FilterItem.Title).title)
            // Show-more rows pass their SubFilterItem back with the row position, so
            // handleItemAction can choose between in-place expansion and the onShowMoreClick
            // callback.
            ExpandableItemType.SHOW_MORE.value -> (holder as ShowMoreViewHolder).bind(item as FilterItem.SubFilterItem) { subItem, pos ->
                handleItemAction(subItem, pos)
            }
        }
    }

    private fun handleItemAction(
        item: FilterItem.SubFilterItem,
        position: Int,
    ) {
        // InPlace asks flatController to expand sub-filters for the flat entry at that position.
        // AllSubFilters leaves the work to the caller and passes it the full current filter list.
        when (item) {
            is FilterItem.SubFilterItem.InPlace -> {
                val current = flatController.getItemAt(position)
                flatController.expandSubFilters(current, item)
            }
            is FilterItem.SubFilterItem.AllSubFilters -> {
                onShowMoreClick.invoke(item, getFilters())
            }
        }
    }

    /**
     * The outside listener sees the click before the expand state changes. The return value is
     * whatever toggleGroup reports for that position.
     */
    override fun onGroupClick(position: Int): Boolean {
        groupClickListener?.onGroupClick(position)
        return controller.toggleGroup(position)
    }
}
