/*
 * Binds one operation's brand-alert state and listener to the brand alert view inside a recycler
 * row, then makes that view visible.
 */
package com.garrinia.features.catalog.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.R
import com.garrinia.features.product.brandalert.BrandAlertView
import com.garrinia.ws.model.Operation

class BrandAlertViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val brandAlertView: BrandAlertView = itemView.findViewById(R.id.brand_alert_view)

    fun bind(operation: Operation, listener: BrandAlertView.BrandAlertListener?) {
        brandAlertView.bindAlertButton(operation.id, operation.isBrandAlert, listener)
        // Visibility is set on every bind instead of relying on the view's state from an earlier
        // binding.
        brandAlertView.visibility = View.VISIBLE
    }
}
