/*
 * Turns a remote cart summary into a domain CartState: mapCartState branches on the reported cart
 * type, and each helper copies only the response fields its state variant keeps.
 */
package com.dornero.cart.data

import com.dornero.cart.data.remote.model.CartItemsResponse
import com.dornero.cart.data.remote.model.SummaryResponse
import com.dornero.cart.domain.model.CartState
import com.dornero.cart.interaction.data.remote.model.CartType

internal class CartMapper {

    /**
     * expirationCountDown is used only for an active cart, and the other branches ignore it.
     */
    fun mapCartState(
        cartRemote: SummaryResponse,
        expirationCountDown: Long,
    ): CartState = when (cartRemote.cartData.cartType) {
        CartType.SUCCESS -> mapSummary(cartRemote, expirationCountDown)
        // Expired, frozen and unknown carts read only the item data, never the price breakdown,
        // promotions or metadata.
        CartType.EXPIRED -> mapRecoverable(cartRemote.cartData)
        CartType.EMPTY -> CartState.Empty
        CartType.FROZEN -> mapFrozen(cartRemote.cartData)
        CartType.UNKNOWN -> mapUnknown(cartRemote.cartData)
    }

    /**
     * Fields pass through unchanged, in the constructor's positional order.
     */
    fun mapSummary(dto: SummaryResponse, expirationCountDown: Long) = CartState.ActiveCart(
        dto.cartData,
        dto.priceBreakdown,
        dto.priceBreakdownMetadata,
        dto.promotions,
        dto.metadata,
        expirationCountDown
    )

    fun mapRecoverable(
        dto: CartItemsResponse
    ) = CartState.ExpiredCart(
        dto.currencyCode,
        dto.errorCode,
        dto.errorDescription,
        dto.recoverableItems,
    )

    fun mapFrozen(
        dto: CartItemsResponse
    ) = CartState.FrozenCart(
        dto.checkoutPaymentUrl,
        dto.errorCode,
        dto.errorDescription,
        dto.failureRegex,
        dto.successRegex,
    )

    fun mapUnknown(
        dto: CartItemsResponse
    ) = CartState.UnknownCart(
        dto.errorCode,
        dto.errorDescription,
    )
}
