/*
 * Binds one filter group row in the expandable filter list. It shows the group title and a summary
 * of its checked sub-filters, and it forwards row clicks with the row's position to a listener the
 * owner sets. It also switches the arrow rotation and background between the expanded and
 * collapsed looks.
 */
package com.dornero.sales.catalog.filter.ui.expandable.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornero.sales.catalog.filter.R
import com.dornero.sales.catalog.filter.databinding.FilterItemBinding
import com.dornero.sales.catalog.filter.ui.expandable.entity.ExpandableFilter
import com.dornero.sales.catalog.filter.ui.expandable.entity.FilterItem
import com.dornero.sales.catalog.filter.ui.expandable.listener.OnGroupClickListener

class FilterGroupViewHolder(
    val binding: FilterItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by the owner after the holder is created. While it is null, clicks on the row are
     * ignored.
     */
    var groupClickListener: OnGroupClickListener? = null

    fun bind(filter: ExpandableFilter, selected: Boolean) {
        // For checked sub-filters named Red and Blue this is "Red, Blue". With none checked it is
        // an empty string.
        val selectedName = summarizeSelected(filter)

        binding.filterName.text = filter.title
        binding.selectedSubFilters.text = selectedName
        // The position is read when the click happens, not at bind time, so it is still current if
        // items above this row have moved.
        itemView.setOnClickListener { groupClickListener?.onGroupClick(adapterPosition) }

        updateExpandedState(selected)
    }

    // Comma-separated names of the checked sub-filters
    private fun summarizeSelected(filter: ExpandableFilter) =
        filter.subFilters.filterIsInstance<FilterItem.Checkable>()
            .filter { it.isChecked() }
            .joinToString { it.name }

    /**
     * Both branches set the rotation and the background, so a recycled row never keeps the
     * previous group's look.
     */
    private fun updateExpandedState(selected: Boolean) {
        if (selected) {
            binding.arrowRight.rotation = 90f
            binding.root.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.gray_lighter))
        } else {
            binding.arrowRight.rotation = 0f
            binding.root.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
        }
    }
}
