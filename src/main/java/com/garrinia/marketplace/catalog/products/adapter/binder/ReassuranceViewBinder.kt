/*
 * Passes each tap on a reassurance item to the presenter as a filter change keyed by that item.
 * After release clears the presenter, taps do nothing.
 */
package com.garrinia.marketplace.catalog.products.adapter.binder

import com.garrinia.marketplace.catalog.CatalogContract
import com.garrinia.marketplace.catalog.products.adapter.ReassuranceViewHolder

/**
 * Binds the Reassurance view to ReassuranceViewHolder
 */
class ReassuranceViewBinder(private var presenter: CatalogContract.Presenter?) {

    fun bind(viewHolder: ReassuranceViewHolder) {
        viewHolder.reassuranceView.setOnAssuranceItemClickListener { key -> presenter?.onFilterChanged(key) }
    }

    fun release() {
        presenter = null
    }
}
