/*
 * Binds a delivery information row: the parent class fills it from the DeliveryInformationItem,
 * then the label and date views are hidden together in edit mode.
 */
package com.dornero.cart.ui.adapter

import android.view.View
import com.dornero.orderpipe.common.adapter.product.DeliveryInformationViewHolder
import com.dornero.orderpipe.common.adapter.product.model.DeliveryInformationItem
import com.dornero.orderpipe.common.databinding.DeliveryDateHeaderBinding

internal class ProductDeliveryViewHolder(
    binding: DeliveryDateHeaderBinding
) : DeliveryInformationViewHolder(binding) {

    fun bindDeliveryInformation(deliveryInformationItem: DeliveryInformationItem, cartInEditMode: Boolean) {
        super.bindDeliveryInformation(deliveryInformationItem)
        setDeliveryInfoVisible(cartInEditMode)
    }

    private fun setDeliveryInfoVisible(cartInEditMode: Boolean) {
        // Both conditions resolve the same way, so the label and date are always both visible
        // outside edit mode and both gone inside it.
        binding.deliveryDateLabel.visibility = if (cartInEditMode) View.GONE else View.VISIBLE
        binding.deliveryDate.visibility = if (!cartInEditMode) View.VISIBLE else View.GONE
    }
}
