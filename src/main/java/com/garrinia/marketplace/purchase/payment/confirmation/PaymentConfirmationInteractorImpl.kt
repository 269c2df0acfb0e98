/*
 * Fetches order data for the confirmation screen; the orderId argument goes straight to
 * getOrderTagData, and the resulting Single is returned unchanged.
 */
package com.garrinia.marketplace.purchase.payment.confirmation

import com.garrinia.marketplace.ws.result.GetOrdersByBatchIdResult
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import io.reactivex.Single

class PaymentConfirmationInteractorImpl(private val cartServiceRetrofit: CartServiceRetrofit) : PaymentConfirmationContract.Interactor {
    override fun getOrdersByBatchId(orderId: String): Single<GetOrdersByBatchIdResult> =
            cartServiceRetrofit.getOrderTagData(orderId)
}
