/*
 * Read-only contract for confirmation data: the shipping address, price breakdown and its
 * metadata, item groups, transaction, cart nature and an id. loyaltyCartProduct and trustedShopUrl
 * are nullable, so callers must handle their absence; every other property is non-null.
 */
package com.dornero.confirmation.abstraction.dto

import com.dornero.orderpipe.abstraction.dto.CartItemGroup
import com.dornero.orderpipe.abstraction.dto.CartNature
import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct
import com.dornero.orderpipe.abstraction.dto.PriceBreakdownMetadata
import com.dornero.orderpipe.abstraction.dto.ShippingAddress
import com.dornero.orderpipe.abstraction.dto.VbiGroup

interface Confirmation {
    val id: String
    val address: ShippingAddress
    val priceBreakdown: ConfirmationPriceBreakdown
    val groups: List<CartItemGroup>
    val loyaltyCartProduct: LoyaltyCartProduct?
    val priceBreakdownMetadata: PriceBreakdownMetadata
    val transaction: Transaction
    val vbiGroup: VbiGroup
    val cartNature: CartNature
    val trustedShopUrl: String?
}
