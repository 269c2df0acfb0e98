/*
 * Fills a delivery header row from a DeliveryInformationItemConfirmation with a numbered delivery
 * label, the delivery dates text and a subtotal that appears only when positive. bind sets the
 * three parts independently, each writing only its own views.
 */
package com.dornero.confirmation.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dornero.confirmation.R
import com.dornero.confirmation.databinding.ItemCartHeaderBinding
import com.dornero.confirmation.ui.model.DeliveryInformationItemConfirmation
import com.dornero.orderpipe.common.utils.PriceFormatter
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.utils.ResourceStrings

class DeliveryInformationViewHolder(
    private val binding: ItemCartHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        deliveryInformationItemConfirmation: DeliveryInformationItemConfirmation
    ) {
        setDeliveryLabel(deliveryInformationItemConfirmation.groupId)
        setCartAmount(deliveryInformationItemConfirmation.cartAmount)
        setDeliveryDates(deliveryInformationItemConfirmation.deliveryDates)
    }

    private fun setCartAmount(amountTotal: Double) {
        when {
            // Only a strictly positive total is shown; zero or negative hides both the amount and
            // its label, and both branches set visibility so a recycled row never keeps the
            // previous state.
            amountTotal > 0 -> {
                binding.cartAmount.text = PriceFormatter.getPriceString(amountTotal, binding.cartAmount.context)
                binding.cartAmount.show()
                binding.subtotalLabel.show()
            }
            else -> {
                binding.cartAmount.hide()
                binding.subtotalLabel.hide()
            }
        }
    }

    private fun setDeliveryDates(deliveryDates: String) {
        binding.cartDateHeader.text = deliveryDates
    }

    private fun setDeliveryLabel(groupId: Int) {
        val delivery = ResourceStrings.getStringById(R.string.checkout_common_delivery, binding.deliveryNumber.context)
        // Group 0 gives the bare label plus a colon; group 2 gives the label, a space, 2 and a
        // colon.
        binding.deliveryNumber.text = when {
            groupId == 0 -> "$delivery:"
            else -> "$delivery $groupId:"
        }
    }
}
