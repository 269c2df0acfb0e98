/*
 * Acts as the domain entry point for payment data. It passes the cart hash to the remote source
 * port and returns that port's stream of request results unchanged.
 */
package com.garrinia.payment.feature.domain

import com.garrinia.core.request.RequestResult
import com.garrinia.payment.feature.abstraction.dto.PaymentData
import com.garrinia.payment.feature.domain.port.PaymentRemoteSource
import io.reactivex.Flowable

internal class PaymentUseCase(private val paymentRemoteSource: PaymentRemoteSource) {

    fun fetchPaymentData(cartHash: String): Flowable<RequestResult<PaymentData>> {
        return paymentRemoteSource.fetchPaymentData(cartHash)
    }
}
