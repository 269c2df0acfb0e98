/*
 * Wraps either a legacy Cart or a CartStatus, so callers can branch exhaustively.
 */
package com.dornero.flashsales.core.entity

import com.dornero.orderpipe.abstraction.dto.CartStatus

sealed class CartVariant {
    data class LegacyCart(val cart: Cart) : CartVariant()
    data class NewCart(val cartState: CartStatus) : CartVariant()
}
