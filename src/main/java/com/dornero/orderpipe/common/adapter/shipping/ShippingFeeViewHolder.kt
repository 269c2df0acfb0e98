/*
 * Fills one shipping fee row from a ShippingFeeItem: a label from the group id, an optional
 * discount price, the fee price and the loyalty group visibility. bind is the only entry point,
 * and it runs the private setters in a fixed order over the same binding.
 */
package com.dornero.orderpipe.common.adapter.shipping

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornero.orderpipe.common.R
import com.dornero.orderpipe.common.databinding.ShippingFeesBinding
import com.dornero.orderpipe.common.model.ShippingFeeItem
import com.dornero.orderpipe.common.utils.PriceFormatter
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.utils.ResourceStrings

class ShippingFeeViewHolder internal constructor(
    private val binding: ShippingFeesBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The order matters: bindShippingName sets shippingName text, then bindFreeShippingLabel
     * overwrites the same view with the free-shipping string resource when shipping is free;
     * otherwise the shipping name set by bindShippingName remains.
     */
    fun bind(shippingFee: ShippingFeeItem) {
        bindShippingName(shippingFee.groupId)
        bindDiscount(shippingFee.deliveryFeeOriginalAmount, shippingFee.deliveryFeeAmount)
        bindShippingFee(shippingFee.deliveryFeeAmount)
        bindLoyaltyVisibility(shippingFee.isLoyaltyApplied)
        bindFreeShippingLabel(shippingFee.isFreeShipping)
    }

    private fun bindFreeShippingLabel(isFreeShipping: Boolean) {
        if (isFreeShipping) {
            binding.shippingName.setTranslatableRes(R.string.checkout_common_free_shipping)
        }
    }

    private fun bindLoyaltyVisibility(isLoyaltyApplied: Boolean) {
        // GONE rather than INVISIBLE, so a hidden loyalty group takes no space in the row.
        binding.loyaltyGroup.visibility = if (isLoyaltyApplied) View.VISIBLE else View.GONE
    }

    private fun bindDiscount(discountedShippingFee: Double?, deliveryFeeAmount: Double) {
        // bind passes deliveryFeeOriginalAmount as the first argument. The discount shows only
        // when that amount is non-null and positive and the charged fee is positive; for example,
        // original 5.0 with fee 0.0 hides it.
        if (discountedShippingFee == null || discountedShippingFee <= 0 || deliveryFeeAmount <= 0) {
            // Both branches set visibility explicitly because holders are recycled, and a view may
            // still be hidden or shown from the previous item.
            binding.shippingDiscount.hide()
        } else {
            binding.shippingDiscount.text =
                PriceFormatter.getPriceString(
                    discountedShippingFee,
                    binding.shippingDiscount.context
                )
            binding.shippingDiscount.show()
        }
    }

    private fun bindShippingName(groupId: Int) {
        val context = binding.shippingName.context
        val standardShippingFee = ResourceStrings.getStringById(
            R.string.checkout_cost_breakdown_shipping,
            context
        )
        // Group 0 gets the plain shipping label. Any other id, such as 2, goes through
        // shipping_fees_format with the label and the id as arguments.
        val shippingFeeText = if (groupId == 0) {
            standardShippingFee
        } else {
            context.getString(R.string.shipping_fees_format, standardShippingFee, groupId)
        }
        binding.shippingName.text = shippingFeeText
    }

    /**
     * Unlike the discount, the fee is formatted even when it is zero or negative.
     */
    private fun bindShippingFee(shippingFee: Double) {
        binding.shipping.text = PriceFormatter.getPriceString(
            shippingFee,
            binding.shipping.context
        )
    }
}
