/*
 * A cart id with its operations, where empty() returns cartId -1 and null operations.
 */
package com.garrinia.features.cart.domain.model

import androidx.annotation.Keep

@Keep
data class LastCart(
    val cartId: Int,
    val operations: List<LastCartOperation>?
    ) {
    companion object {
        private const val NO_CART_ID = -1
        fun empty() = LastCart(NO_CART_ID, null)
    }
}
