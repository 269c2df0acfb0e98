package com.garrinia.payment.feature.data.remote;

import com.garrinia.payment.feature.data.remote.model.PaymentDataAPI;
import com.garrinia.payment.feature.data.remote.model.PaymentRequest;

import io.reactivex.h;

import retrofit2.http.o;

public interface PaymentService {

	/**
	 * A Retrofit response is wrapped so callers can read the HTTP status, not just the body.
	 */
	@o("api/orderpiper/checkout/pay")
	h<retrofit2.o<PaymentDataAPI>> pay(@retrofit2.http.a PaymentRequest request);
}
