package com.garrinia.payment.feature.data.remote

import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import com.garrinia.payment.feature.abstraction.dto.PaymentData
import com.garrinia.payment.feature.data.remote.model.PaymentDataAPI
import com.garrinia.payment.feature.data.remote.model.PaymentRequest
import com.garrinia.payment.feature.domain.port.PaymentRemoteSource

import io.reactivex.f

import retrofit2.o

import java.net.HttpURLConnection

class RemotePaymentRepository(val paymentService: PaymentService) : PaymentRemoteSource {

    /**
     * Each call sends a new request for the given cart hash; nothing here caches the result.
     */
    override fun fetchPaymentData(cartHash: String): f<RequestResult<PaymentData>> {


        // Starts with a loading state; errors become a failed result
        return paymentService.pay(PaymentRequest(cartHash))
                .M()
                .Z { unwrapResponse(it) }
                .h0(RequestResult.Loading())
                .d0 { ResultFactory.mapThrowableToFailed(it) }
    }


    /**
     * Only 200 counts as success; every other code, 201 and 204 included, becomes an HTTP error
     * carrying that code.
     */
    fun unwrapResponse(it: o<PaymentDataAPI>): RequestResult<PaymentData> =
            when (it.b()) {

                HttpURLConnection.HTTP_OK -> ResultFactory.success(it.a())
                else -> ResultFactory.httpError(it.b(), it.f())

            }

}
