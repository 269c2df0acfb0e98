/*
 * Fetches payment data for a cart hash from the remote payment service and exposes it as a stream
 * of request results. The single response becomes a flowable, is unwrapped by HTTP status, and is
 * preceded by a loading state; a thrown error ends the stream as a failed result.
 */
package com.garrinia.payment.feature.data.remote

import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import com.garrinia.payment.feature.abstraction.dto.PaymentData
import com.garrinia.payment.feature.data.remote.model.PaymentDataAPI
import com.garrinia.payment.feature.data.remote.model.PaymentRequest
import com.garrinia.payment.feature.domain.port.PaymentRemoteSource

import io.reactivex.Flowable

import retrofit2.Response

import java.net.HttpURLConnection

class RemotePaymentRepository(val paymentService: PaymentService) : PaymentRemoteSource {

    override fun fetchPaymentData(cartHash: String): Flowable<RequestResult<PaymentData>> {


        // Starts with a loading state; errors become a failed result
        return paymentService.pay(PaymentRequest(cartHash))
                .toFlowable()
                .map { unwrapResponse(it) }
                .startWith(RequestResult.Loading())
                .onErrorReturn { ResultFactory.mapThrowableToFailed(it) }
    }


    internal fun unwrapResponse(it: Response<PaymentDataAPI>): RequestResult<PaymentData> =
            when (it.code()) {

                // Only status 200 counts as success; any other code, including other 2xx codes,
                // becomes an HTTP error with the code and message.
                HttpURLConnection.HTTP_OK -> ResultFactory.success(it.body())
                else -> ResultFactory.httpError(it.code(), it.message())

            }

}
