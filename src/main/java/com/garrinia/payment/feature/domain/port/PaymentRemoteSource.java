/*
 * Port through which the domain layer fetches payment data for a string input, as a stream of
 * RequestResult values.
 */
package com.garrinia.payment.feature.domain.port;

import com.garrinia.core.request.RequestResult;
import com.garrinia.payment.feature.abstraction.dto.PaymentData;

import io.reactivex.Flowable;

public interface PaymentRemoteSource {
	Flowable<RequestResult<PaymentData>> fetchPaymentData(String input);
}
