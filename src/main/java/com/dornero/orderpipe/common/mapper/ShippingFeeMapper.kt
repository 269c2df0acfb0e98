package com.dornero.orderpipe.common.mapper

import com.dornero.orderpipe.abstraction.dto.CartItemGroup
import com.dornero.orderpipe.abstraction.dto.PriceBreakdown
import com.dornero.orderpipe.abstraction.dto.ShippingFeeType
import com.dornero.orderpipe.common.model.ShippingFeeItem

/**
 * Mapper for shipping fee models.
 */
class ShippingFeeMapper {

    /**
     * Adjusts shipping fees when only one delivery group exists.
     *
     * Handles the following cases:
     * - Single delivery group + discount: keep the original fee and the
     * final fee (using [withShippingFee])
     * - Single delivery group + no discount: keep only the final shipping fee total
     *
     * Otherwise returns input unchanged.
     *
     * @param shippingFeeItems List of shipping fees.
     * @param priceBreakdown Price breakdown containing shipping costs and discount details.
     * @return Adjusted shipping fee items.
     */
    fun adjustShippingFees(shippingFeeItems: List<ShippingFeeItem>, priceBreakdown: PriceBreakdown): List<ShippingFeeItem> {
        // Only a single fee row is rewritten from the price breakdown totals; with several rows
        // each keeps its own group fee.
        return if (shippingFeeItems.size == 1) {
            val totalShippingFeeDiscount = priceBreakdown.totalShippingFeeDiscount
            val finalFee = priceBreakdown.totalShippingFees
            // A discount of zero or less counts as no discount, so no original fee is shown.
            if (totalShippingFeeDiscount > 0) {
                // Set old fee alongside the final fee
                val oldFee = priceBreakdown.subtotalShippingFees
                // Example: subtotal 7.0 with discount 2.0 gives final 5.0, shown as 5.0 next to
                // the original 7.0.
                listOf(shippingFeeItems.first().withShippingFee(oldFee, finalFee))
            } else {
                // Only the final delivery fee is set
                listOf(shippingFeeItems.first().copy(deliveryFeeAmount = finalFee))
            }
        } else {
            shippingFeeItems
        }
    }

    /**
     * Creates a shipping fee item with original and discounted fees.
     *
     * Used for single delivery group with discount:
     * - If fee is zero: no original fee is kept
     * - If fee is not zero: keep the final shipping fee and the old shipping fee
     *
     * @param subtotalShippingFee Original shipping fee before discount
     * @param shippingFee Final shipping fee after discounts
     * @return Copy of this item with original and final fees set
     */
    private fun ShippingFeeItem.withShippingFee(
        subtotalShippingFee: Double,
        shippingFee: Double,
    ): ShippingFeeItem {
        // A discount that brings the fee to exactly 0.0 keeps no original amount, so no
        // struck-through price appears for free delivery.
        return if (shippingFee == 0.0) {
            // Set final fee only
            copy(deliveryFeeAmount = shippingFee, deliveryFeeOriginalAmount = null)
        } else {
            // Set old fee alongside the final fee
            copy(deliveryFeeAmount = shippingFee, deliveryFeeOriginalAmount = subtotalShippingFee)
        }
    }

    /**
     * Creates a list of [ShippingFeeItem] based on the shipping fee distribution mode.
     *
     * Two shipping fee distribution modes are supported:
     *
     * 1. **PURE_ADDITIVE**: each [CartItemGroup] has its own "deliveryFee", so a separate
     *    [ShippingFeeItem] is created for each delivery group.
     *
     * 2. **PLUS_PARCEL**: a single [ShippingFeeItem] with groupId 0 holds the total shipping fee
     *    from [priceBreakdown].
     *
     * @param cartItemGroups List of cart item groups.
     * @param shippingFeeDistributionMode Shipping fee distribution mode (PLUS_PARCEL, PURE_ADDITIVE, or null).
     * @param isFreeShipping Whether free shipping is applied.
     * @param priceBreakdown Price breakdown with shipping costs.
     * @return List of shipping fee items, empty when the groups or the mode are missing.
     */
    fun createShippingFees(
        cartItemGroups: List<CartItemGroup>?,
        shippingFeeDistributionMode: ShippingFeeType?,

        isFreeShipping: Boolean,
        priceBreakdown: PriceBreakdown,
    ): List<ShippingFeeItem> {
        // Either value missing means no fee rows at all, even when the breakdown has shipping
        // costs.
        if (cartItemGroups == null || shippingFeeDistributionMode == null) {
            return emptyList()
        }

        val shippingFeeItems = when (shippingFeeDistributionMode) {
            // The fee comes from the breakdown total and not from the groups, so one row exists
            // whatever the number of groups.
            ShippingFeeType.PLUS_PARCEL -> listOf(
                ShippingFeeItem(
                    groupId = 0,
                    deliveryFeeAmount = priceBreakdown.totalShippingFees,
                    isLoyaltyApplied = priceBreakdown.isLoyaltyApplied,
                    isFreeShipping = isFreeShipping,

                ),
            )

            ShippingFeeType.PURE_ADDITIVE -> {
                val groups = cartItemGroups.map { group ->
                    // A single group gets id 0; otherwise the group's own id is used.
                    val deliveryGroupId = if (cartItemGroups.size == 1) {
                        0 // Single group
                    } else {
                        group.groupId
                    }

                    ShippingFeeItem(
                        groupId = deliveryGroupId,
                        deliveryFeeAmount = group.deliveryFee,
                        isLoyaltyApplied = priceBreakdown.isLoyaltyApplied,
                        isFreeShipping = isFreeShipping,
                    )
                }
                groups
            }
        }

        // In PLUS_PARCEL there is always one row, so it is always rewritten from the breakdown; in
        // PURE_ADDITIVE this only happens with a single group.
        return adjustShippingFees(shippingFeeItems, priceBreakdown)
    }
}
