/*
 * Order details interactor that passes both queries straight to OrderServiceRetrofit and returns
 * its Single unchanged, so no scheduler or error handling is added here.
 */
package com.garrinia.marketplace.order.details

import com.garrinia.marketplace.ws.result.InvoiceStateResult
import com.garrinia.marketplace.ws.service.OrderServiceRetrofit
import com.garrinia.ws.result.orders.OrderDetailsResult
import io.reactivex.Single

/**
 * The internal constructor limits creation to this module, as in OrderDetailsFactory.
 */
class OrderDetailsInteractorImpl internal constructor(private val orderService: OrderServiceRetrofit) : OrderDetailsInteractor {

    override fun getOrderDetails(orderId: Long): Single<OrderDetailsResult> {
        return orderService.getOrderDetails(orderId)
    }

    /**
     * Unlike getOrderDetails, this call takes the order id as a String.
     */
    override fun getInvoiceState(orderId: String): Single<InvoiceStateResult> {
        return orderService.getInvoiceState(orderId)
    }
}
