/*
 * Turns stored cart rows into CartState and server responses into CartStatus. For rows, it reads
 * the numeric cart type code; for responses, the HTTP status code picks the variant and the
 * matching builder copies fields from CartResponse. Any unknown code on either path becomes an
 * unavailable cart.
 */
package com.dornero.cart.interaction.data

import com.dornero.cart.database.entity.interaction.CartDbEntity
import com.dornero.cart.interaction.data.remote.model.CartResponse
import com.dornero.orderpipe.abstraction.dto.CartState
import com.dornero.orderpipe.abstraction.dto.CartStatus

class CartDataMapper {


    // Cart type codes as written by CartStateToEntityMapper
    fun toDomainCart(cartDBEntity: CartDbEntity, expirationCountDown: Long): CartState =
        when (cartDBEntity.cartType) {
            // Type 1 rows must carry totalUnits, because a null value throws here. Rows written
            // from an ActiveCart get their units from it.
            1 -> CartState.ActiveCart(cartDBEntity.totalUnits!!, expirationCountDown)
            2 -> CartState.EmptyCart
            // An expired cart saved with null recoverableItems, which the entity mapper allows,
            // has no unit count and is read as UnavailableCart.
            3 -> cartDBEntity.totalUnits?.let { CartState.ExpiredCart(it) } ?: CartState.UnavailableCart
            4 -> CartState.FrozenCart
            else -> CartState.UnavailableCart
        }


    fun mapResponse(
        cartResponse: CartResponse,
        responseCode: Int,
        expirationCountDown: Long,
    ): CartStatus {
        // For example, 200 and 201 both give ActiveCart and differ only in
        // isFirstAddToCartOperation, which is true for 201. The codes 260 and 261 carry expired
        // and frozen carts. Any other code, including error codes, yields UnavailableCart without
        // reading the body.
        return when (responseCode) {
            200 -> toSuccessState(cartResponse, expirationCountDown, false)
            201 -> toSuccessState(cartResponse, expirationCountDown, true)
            204 -> toNoneState()
            260 -> toRecoverableState(cartResponse)
            261 -> toPaymentState(cartResponse)
            else -> CartStatus.UnavailableCart
        }
    }

    /**
     * The first two arguments are positional, so they must keep the constructor's order: campaign
     * count, then expiration date.
     */
    fun toSuccessState(
        response: CartResponse,
        expirationCountDown: Long,
        isFirstAddToCartOperation: Boolean,
    ): CartStatus.ActiveCart {
        with(response) {
            return CartStatus.ActiveCart(
                campaignCount,
                expirationDate,
                lastCartItem = lastCartItem,
                publicId = publicId,
                subtotal = subtotal,
                totalSavings = totalSavings,
                totalUnits = totalUnits,
                expirationCountDown = expirationCountDown,
                isFirstAddToCartOperation = isFirstAddToCartOperation
            )
        }
    }

    /**
     * Returns a shared object and ignores the response body.
     */
    fun toNoneState(): CartStatus.EmptyCart {
        return CartStatus.EmptyCart
    }

    fun toRecoverableState(response: CartResponse): CartStatus.ExpiredCart {
        with(response) {
            // The unit count is taken again from the recoverable items, so the expired state
            // always matches its item list.
            return CartStatus.ExpiredCart(recoverableItems, recoverableItems.totalUnits)
        }
    }

    fun toPaymentState(response: CartResponse): CartStatus.FrozenCart {
        with(response) {
            // A frozen cart keeps only the checkout payment URL and the two regexes used to
            // recognise payment failure and success.
            return CartStatus.FrozenCart(
                checkoutPaymentUrl,
                failureRegex,
                successRegex
            )
        }
    }
}
