/*
 * Routes one cart operation result to the caller-supplied callback that matches its kind. Callers
 * chain the three setters, each of which returns the same handler, and then call dispatchResult.
 * The callbacks are kept in fields, so on a shared instance a later setter call replaces the
 * earlier callback.
 */
package com.garrinia.features.cart

import com.dornero.legacycart.abstraction.CartOperationResult
import com.dornero.legacycart.abstraction.LegacyCartItem
import com.garrinia.model.CartDetail
import io.reactivex.functions.Consumer

class AddProductResultHandler {

    private var onProductAdded: Consumer<CartDetail>? = null
    private var onOtherNonSuccessResult: Consumer<CartOperationResult.OtherNonSuccessResult>? = null
    private var onReopenOrder: Consumer<List<LegacyCartItem>>? = null

    fun setOnOtherNonSuccessResult(onOtherNonSuccessResult: Consumer<CartOperationResult.OtherNonSuccessResult>): AddProductResultHandler {
        this.onOtherNonSuccessResult = onOtherNonSuccessResult
        return this
    }

    fun setOnProductAdded(onProductAdded: Consumer<CartDetail>): AddProductResultHandler {
        this.onProductAdded = onProductAdded
        return this
    }

    fun setOnReopenOrder(onReopenOrder: Consumer<List<LegacyCartItem>>): AddProductResultHandler {
        this.onReopenOrder = onReopenOrder
        return this
    }

    /**
     * A result of none of the three checked kinds, or one whose callback was never set, is dropped
     * without any call.
     */
    fun dispatchResult(result: CartOperationResult) {
        if (result is CartOperationResult.ProductAdded) {
            onProductAdded?.accept(result.cartDetail)
        } else if (result is CartOperationResult.OtherNonSuccessResult) {
            onOtherNonSuccessResult?.accept(result)
        } else if (result is CartOperationResult.ReopenOrder) {
            onReopenOrder?.accept(result.reopenableOrders)
        }
    }


}
