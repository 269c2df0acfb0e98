/*
 * Compares catalog items by plain equality in both checks, so an edited item diffs as removed and
 * reinserted, never as changed.
 */
package com.dornero.catalog.ui.adapter.products

import androidx.recyclerview.widget.DiffUtil

class CatalogProductDiffCallback : DiffUtil.ItemCallback<CatalogItem>() {
    override fun areItemsTheSame(oldItem: CatalogItem, newItem: CatalogItem): Boolean {
        return newItem == oldItem
    }

    override fun areContentsTheSame(oldItem: CatalogItem, newItem: CatalogItem): Boolean {
        return newItem == oldItem
    }
}
