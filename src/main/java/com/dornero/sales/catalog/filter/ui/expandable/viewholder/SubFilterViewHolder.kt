/*
 * Binds a checkable sub-filter row. Enabled rows toggle their checkbox when the row is clicked.
 * Disabled rows are greyed out and ignore clicks. Each change to the box is reported with the new
 * state and the row's position.
 */
package com.dornero.sales.catalog.filter.ui.expandable.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornero.sales.catalog.filter.R
import com.dornero.sales.catalog.filter.databinding.SubFilterItemBinding
import com.dornero.sales.catalog.filter.ui.expandable.entity.FilterItem

class SubFilterViewHolder(val binding: SubFilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(subFilter: FilterItem.Checkable, checked: Boolean, onCheckChanged: ((Boolean, Int) -> Unit)?) {
        if (subFilter.isEnabled) {
            binding.subFilterName.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray_dark))
            itemView.setOnClickListener {
                // Toggling the box fires its change listener, which reports the change once.
                binding.subFilterCheckBox.setChecked(!binding.subFilterCheckBox.isChecked)
            }
        } else {
            binding.subFilterName.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray_medium))
            // Clears a row click handler left over from an earlier bind of this recycled holder.
            itemView.setOnClickListener(null)
        }

        binding.subFilterName.text = subFilter.name
        binding.subFilterCheckBox.apply {
            // The previous row's listener is taken off first, so binding a recycled row reports no change.
            setOnCheckedChangeListener(null)
            // The shown state comes from the checked argument, not from the sub-filter itself.
            setChecked(checked)
            isEnabled = subFilter.isEnabled
            // When onCheckChanged is null, the box still toggles but nothing is reported.
            setOnCheckedChangeListener { _, isChecked -> onCheckChanged?.invoke(isChecked, adapterPosition) }
        }
    }
}
