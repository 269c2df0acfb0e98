/*
 * Retrofit endpoint that posts a payment request body to the checkout pay path. It returns a
 * Single carrying the raw HTTP Response, so non-2xx statuses arrive as responses rather than as
 * errors.
 */
package com.garrinia.payment.feature.data.remote;

import com.garrinia.payment.feature.data.remote.model.PaymentDataAPI;
import com.garrinia.payment.feature.data.remote.model.PaymentRequest;

import io.reactivex.Single;

import retrofit2.http.POST;

public interface PaymentService {

	@POST("api/orderpiper/checkout/pay")
	Single<retrofit2.Response<PaymentDataAPI>> pay(@retrofit2.http.Body PaymentRequest request);
}
