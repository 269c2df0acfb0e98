/*
 * Outcomes of a cart operation: an added product's cart detail, a non-success code with an
 * optional message key, or reopenable orders.
 */
package com.dornero.legacycart.abstraction

import com.garrinia.model.CartDetail

sealed class CartOperationResult {
    data class ProductAdded(val cartDetail: CartDetail): CartOperationResult()
    data class OtherNonSuccessResult(val resultCode: Int, val messageKey: String?): CartOperationResult()
    data class ReopenOrder(val reopenableOrders: List<LegacyCartItem>): CartOperationResult()
}
