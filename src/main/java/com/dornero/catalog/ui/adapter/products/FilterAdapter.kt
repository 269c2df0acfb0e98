/*
 * Shows one facet row per filter name, taken from the list given at construction. The adapter has
 * no method to replace that list or notify changes, so showing a different set of filters means
 * creating a new adapter.
 */
package com.dornero.catalog.ui.adapter.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.catalog.databinding.ItemFilterFacetBinding

class FilterAdapter(private val filters: List<String>) :
    RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // Indexing is valid because getItemCount reports exactly filters.size.
        holder.bindFilterName(filters[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view: ItemFilterFacetBinding =
            ItemFilterFacetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(view)
    }

    /**
     * Keeps the binding so each rebind can reach filterFacetName directly.
     */
    class FilterViewHolder(val binding: ItemFilterFacetBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindFilterName(filterName: String) {
            binding.filterFacetName.setText(filterName)
        }
    }
}
