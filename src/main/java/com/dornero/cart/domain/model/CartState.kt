/*
 * Lists the shapes a cart result can take: empty, active with pricing, promotions and a countdown,
 * expired with recoverable items, frozen with a checkout payment link, or unknown with an error.
 */
package com.dornero.cart.domain.model

import com.dornero.cart.abstraction.CartForSummary
import com.dornero.cart.abstraction.Metadata
import com.dornero.orderpipe.abstraction.dto.PriceBreakdown
import com.dornero.orderpipe.abstraction.dto.PriceBreakdownMetadata
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.orderpipe.abstraction.dto.RecoverableItems

sealed class CartState {
    /**
     * Holds no data, so a single shared instance stands for every empty cart.
     */
    object Empty: CartState()
    data class ActiveCart(
        val cartData: CartForSummary,
        val priceBreakdown: PriceBreakdown,
        val priceBreakdownMetadata: PriceBreakdownMetadata,
        val promotions: List<Promotion>,
        val metadata: Metadata,
        val expirationCountDown: Long
    ): CartState()
    data class ExpiredCart(
        val currencyCode: String,
        val errorCode: String,
        val errorDescription: String,
        val recoverableItems: RecoverableItems
    ): CartState()

    /**
     * All fields default to empty strings, so callers may set only the ones they have.
     */
    data class FrozenCart(
        val checkoutPaymentUrl: String = "",
        val errorCode: String = "",
        val errorDescription: String = "",
        val failureRegex: String = "",
        val successRegex: String = ""
    ) : CartState()

    /**
     * Both error fields default to empty, so this state can be built with no details at all.
     */
    data class UnknownCart(
        val errorCode: String = "",
        val errorDescription: String = ""
    ): CartState()
}
