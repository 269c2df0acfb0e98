/*
 * Decides whether the cart belongs to an operation. The cart must not be a reorder, and either the
 * delivery pass setting must be active or a cart detail must name the current operation.
 */
package com.garrinia.datasource

import com.garrinia.manager.UserSettings

class CartOperationChecker(private val cartDataSource: CartDataSource) {

    val currentOperationId: Int
        get() = UserSettings.getDeliveryPassOperationId()

    fun hasOperation(operationId: Int): Boolean {
        return if (operationId == -1) {
            false
        } else cartDataSource.operationDetails.any { detail -> detail?.operationId == operationId }
    }

    val isCartInOperation: Boolean
        get() = cartDataSource.isNotReorder && (UserSettings.isDeliveryPassActive() || hasOperation(currentOperationId))
}
