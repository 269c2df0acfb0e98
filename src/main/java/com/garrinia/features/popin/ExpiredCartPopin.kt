/*
 * PopinState of type "ExpiredCart" carrying a cart id and its last operations.
 */
package com.garrinia.features.popin

import com.garrinia.features.cart.domain.model.LastCartOperation

class ExpiredCartPopin(
    val cartId: Int,
    val operations: List<LastCartOperation>
) : PopinState("ExpiredCart")
