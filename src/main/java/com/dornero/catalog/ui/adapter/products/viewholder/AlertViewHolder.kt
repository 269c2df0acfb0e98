/*
 * Binds a brand alert row. It loads the brand image, passes subscribe-button taps to an optional
 * callback, and sets the button's enabled state and label from whether the alert is already
 * subscribed.
 */
package com.dornero.catalog.ui.adapter.products.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornero.catalog.R
import com.dornero.catalog.ui.adapter.products.CatalogItem
import com.dornero.flashsales.core.databinding.BrandAlertBinding
import com.dornero.vpcore.imageloader.load

internal class AlertViewHolder(val binding: BrandAlertBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(alert: CatalogItem.BrandAlertItem, onClick: (() -> Unit)?, imageUrl: String?) {
        binding.brandImage.load(imageUrl)
        binding.subscribeButton.setOnClickListener {
            onClick?.invoke()
        }
        // Both branches set the enabled flag and the label, so a recycled holder never keeps the
        // previous alert's state.
        if (alert.isSubscribed) {
            binding.subscribeButton.isEnabled = false
            binding.subscribeButton.setTranslatableRes(R.string.mobile_sales_catalog_button_create_alert_done)
        } else {
            binding.subscribeButton.isEnabled = true
            binding.subscribeButton.setTranslatableRes(R.string.mobile_sales_catalog_button_add_alert)
        }
    }
}
