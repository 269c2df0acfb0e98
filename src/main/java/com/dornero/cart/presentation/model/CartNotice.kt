/*
 * Closed set of one-off cart notices: three cases carry data (a cart exception, an image URL or a
 * payment parameter) and two are payload-free singletons.
 */
package com.dornero.cart.presentation.model

import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.orderpipe.common.model.PaymentParameter

internal sealed class CartNotice {
    data class ServerError(val cartException: CartException) : CartNotice()
    data class EmptyCart(val imageUrl: String) : CartNotice()
    data class FrozenCart(val payment: PaymentParameter) : CartNotice()
    object Unavailable : CartNotice()
    object Idle : CartNotice()
}
