/*
 * Binds the delivery header row: the parent class fills its text, then vbiDeliveryHeader is hidden
 * in edit mode and shown otherwise.
 */
package com.dornero.cart.ui.adapter

import com.dornero.orderpipe.common.adapter.product.DeliveryVbiViewHolder
import com.dornero.orderpipe.common.databinding.VbiHeaderBinding
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show

internal class DeliveryHeaderViewHolder(
    binding: VbiHeaderBinding
) : DeliveryVbiViewHolder(binding) {

    fun bindDeliveryHeader(cartInEditMode: Boolean) {
        // The text is bound on every bind, whichever mode is active.
        super.bindVbiText()
        if (cartInEditMode) {
            binding.vbiDeliveryHeader.hide()
        } else {
            binding.vbiDeliveryHeader.show()
        }
    }
}
