/*
 * Builds the ordered cart list from delivery groups, undeliverable anomaly items, the vbiGroup
 * items and an optional gift product, and pairs it with shipping fee items from ShippingFeeMapper
 * built from the same groups. Each group adds a header, then its items. Undeliverable items are
 * appended at the end. The vbiGroup items and the gift are inserted at index 0, so whatever is
 * inserted last ends up first.
 */
package com.dornero.orderpipe.common.mapper

import com.dornero.orderpipe.abstraction.dto.CartElement
import com.dornero.orderpipe.abstraction.dto.CartItemGroup
import com.dornero.orderpipe.abstraction.dto.DeliveryAnomaly
import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct
import com.dornero.orderpipe.abstraction.dto.PriceBreakdown
import com.dornero.orderpipe.abstraction.dto.PriceBreakdownMetadata
import com.dornero.orderpipe.abstraction.dto.ShippingFeeType
import com.dornero.orderpipe.abstraction.dto.VbiGroup
import com.dornero.orderpipe.common.adapter.product.model.DeliveryInformationItem
import com.dornero.orderpipe.common.adapter.product.model.ProductCartElement
import com.dornero.orderpipe.common.ext.deliveryDatesLabel
import com.dornero.orderpipe.common.model.ShippingFeeItem

class CartMapper(private val shippingFeeMapper: ShippingFeeMapper) {

    /**
     * A null cartItemGroups starts an empty list, but undeliverable, vbiGroup and gift elements
     * are still added to it.
     */
    fun buildCartElements(
        cartItemGroups: List<CartItemGroup>?,
        vbiGroup: VbiGroup?,
        giftProduct: LoyaltyCartProduct?,
        hasUndeliverableAnomaly: Boolean,
        deliveryAnomaly: DeliveryAnomaly?,
        shippingFeeMode: ShippingFeeType?,

        priceBreakdown: PriceBreakdown,
        priceBreakdownMetadata: PriceBreakdownMetadata,
    ): Pair<List<CartElement>, List<ShippingFeeItem>> {
        // Two groups with ids 3 and 7 give header(3), items of 3, header(7), items of 7; a single
        // group with id 5 gets header(0), the same id 0 that createShippingFees gives a single
        // group.
        val cartElements = cartItemGroups?.let {
            it.asSequence()
                .flatMap { cartGroup ->
                    sequenceOf(
                        // With a single group, groupId is set to 0; otherwise each group keeps
                        // its own id. The group's display name comes from its delivery information.
                        DeliveryInformationItem(
                            groupId = if (cartItemGroups.size == 1) 0 else cartGroup.groupId,
                            deliveryDates = cartGroup.deliveryInformation.deliveryDatesLabel()
                        )
                    ) + cartGroup.items
                }.toMutableList()
        } ?: mutableListOf()

        // Add the undeliverable products under their own delivery group.
        if (hasUndeliverableAnomaly) {
            // The -1 header is added whenever the flag is set, even if deliveryAnomaly or its
            // undeliverable list is null.
            cartElements += DeliveryInformationItem(groupId = -1)
            deliveryAnomaly?.undeliverableItems?.forEach {
                cartElements += it
            }
        }

        // Items go in at index 0 first and the empty ProductCartElement after them, so the empty
        // element ends up ahead of the items.
        vbiGroup?.items?.let {
            cartElements.addAll(0, it)
            cartElements.add(0, ProductCartElement())
        }

        // Added last at index 0, so the final order is gift, empty element, vbiGroup items, group
        // headers and items, then the -1 header and undeliverable items.
        giftProduct?.let { cartElements.add(0, it) }

        // Shipping fees use the raw groups; null groups or a null mode give an empty list.
        val shippingFeeItems = shippingFeeMapper.createShippingFees(
            cartItemGroups,
            shippingFeeMode,
            priceBreakdownMetadata.hasFreeShipping,
            priceBreakdown,
        )
        return cartElements to shippingFeeItems
    }
}
