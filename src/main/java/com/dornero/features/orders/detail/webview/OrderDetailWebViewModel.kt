/*
 * Picks which return-related action the order detail screen should offer, testing regain, then
 * return, then revamp, and yields null when none applies. The source number and the revamp feature
 * are fixed at construction. isConsumed is the only mutable state: after markConsumed, the return
 * and revamp checks fail, but regain still depends only on the order's own flag.
 */
package com.dornero.features.orders.detail.webview

import androidx.lifecycle.ViewModel
import com.dornero.features.orders.detail.OrderDetailParams
import com.dornero.features.orders.detail.OrderDetailTracking
import com.dornero.features.orders.detail.webview.returnsrevamp.ReturnsRevampFeature
import com.garrinia.app.Constants

class OrderDetailWebViewModel(
    private val source: Int,
    private val tracking: OrderDetailTracking,
    private val returnsRevamp: ReturnsRevampFeature
) : ViewModel() {

    private var isConsumed: Boolean = false

    /**
     * The first true check wins, so an order eligible to regain that is also returnable from
     * source 1 yields REGAIN, not RETURN.
     */
    fun getDetailAction(orderDetailParams: OrderDetailParams): ReturnFlowType? {
        return when {
            isRegainAvailable(orderDetailParams) -> ReturnFlowType.REGAIN
            isReturnAvailable(orderDetailParams) -> ReturnFlowType.RETURN
            isRevampAvailable(orderDetailParams) -> ReturnFlowType.REVAMP
            else -> null
        }
    }

    fun trackAction() {
        tracking.track()
    }

    fun markConsumed() {
        isConsumed = true
    }

    fun isRegainAvailable(orderDetailParams: OrderDetailParams): Boolean = orderDetailParams.eligibleToRegain
    fun isReturnAvailable(orderDetailParams: OrderDetailParams): Boolean = isEligibleForDisplay(orderDetailParams) && isReturnSource()
    fun isReturnSource(): Boolean = source == 1
    fun isRevampAvailable(orderDetailParams: OrderDetailParams): Boolean = isEligibleForDisplay(orderDetailParams) && returnsRevamp.isReturnsRevampEnabled(source)

    private fun isEligibleForDisplay(orderDetailParams: OrderDetailParams): Boolean =
        orderDetailParams.canBeReturned && orderDetailParams.orderId != Constants.INVALID_ID && !isConsumed
}
