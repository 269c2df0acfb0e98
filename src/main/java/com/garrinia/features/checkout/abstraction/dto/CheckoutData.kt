/*
 * Everything a checkout reads in one object: cart, metadata, invoice, price breakdown and
 * promotions, plus a payment url and two patterns.
 */
package com.garrinia.features.checkout.abstraction.dto

import com.dornero.orderpipe.abstraction.dto.PriceBreakdown
import com.dornero.orderpipe.abstraction.dto.PriceBreakdownMetadata
import com.dornero.orderpipe.abstraction.dto.Promotion

interface CheckoutData {
    val cart: CartForCheckout
    val checkoutMetadata: CheckoutMetadata
    /**
     * Nullable, like both regex fields, so readers must handle their absence.
     */
    val checkoutPaymentUrl: String?
    val failureRegex: String?
    val hasPromoCodeAvailable: Boolean
    val invoice: Invoice
    val priceBreakdown: PriceBreakdown
    val priceBreakdownMetadata: PriceBreakdownMetadata
    val promotions: List<Promotion>
    val successRegex: String?
}
