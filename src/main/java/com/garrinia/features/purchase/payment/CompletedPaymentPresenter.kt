/*
 * Publishes one analytics event for a finished purchase. The constructor flattens the cart
 * operations into three parallel lists once. postCompletedPaymentEvent then sends those lists with
 * the totals passed in, so calling it again publishes the same data again.
 */
package com.garrinia.features.purchase.payment

import com.garrinia.analytics.base.eventbus.AnalyticsEventBus
import com.garrinia.analytics.base.eventbus.events.CompletedPurchaseEvent
import com.garrinia.features.base.mvp.BasePresenter
import com.garrinia.ws.model.CartOperationDetails

class CompletedPaymentPresenter(
    cartOperationsDetails: List<CartOperationDetails>,
    private val totalQuantity: Int,
    private val totalAmount: Double
) :
    BasePresenter<CompletedPaymentContract.View>(), CompletedPaymentContract.Presenter {
    private val cartOperations = cartOperationsDetails
    private val productIds = ArrayList<Int>()
    private val operationCodes = ArrayList<String>()
    private val operationIds = ArrayList<Int>()

    /**
     * Product ids from every operation are concatenated in input order, while codes and ids get
     * one entry per operation. An empty input leaves all three lists empty.
     */
    init {
        for (cartOperation in cartOperationsDetails) {
            productIds.addAll(cartOperation.products.map { it.productId })
            operationCodes.add(cartOperation.operationCode)
            operationIds.add(cartOperation.operationId)
        }
    }

    override fun postCompletedPaymentEvent() {
        // The total amount is narrowed from Double to Float for the event, so it can lose
        // precision.
        AnalyticsEventBus.publish(
            CompletedPurchaseEvent(
                productIds,
                operationCodes,
                operationIds,
                totalQuantity,
                totalAmount.toFloat()
            )
        )
    }
}
