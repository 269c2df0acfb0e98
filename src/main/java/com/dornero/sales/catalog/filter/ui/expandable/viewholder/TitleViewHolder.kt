/*
 * Holds a section title row, whose text is set through setTitle instead of a bind method.
 */
package com.dornero.sales.catalog.filter.ui.expandable.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornero.sales.catalog.filter.databinding.ItemSubFilterTitleBinding

class TitleViewHolder(val binding: ItemSubFilterTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setTitle(title: String) {
        binding.title.text = title
    }
}
