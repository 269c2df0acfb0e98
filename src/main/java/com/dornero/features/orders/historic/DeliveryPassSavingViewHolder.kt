/*
 * Binds a delivery pass saving amount and currency to a list row by handing both to the row's
 * view.
 */
package com.dornero.features.orders.historic

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.orders.DeliveryPassSavingDisplayer

internal class DeliveryPassSavingViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The hard cast throws ClassCastException if the row view does not implement
     * DeliveryPassSavingDisplayer.
     */
    fun bindSaving(saving: Float, currency: String) {
        (itemView as DeliveryPassSavingDisplayer).showDeliveryPassSaving(saving, currency)
    }
}
