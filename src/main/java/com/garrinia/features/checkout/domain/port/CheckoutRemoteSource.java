/*
 * Declares the one source of checkout data: a Flowable stream of CheckoutData values wrapped in
 * RequestResult.
 */
package com.garrinia.features.checkout.domain.port;

import com.garrinia.core.request.RequestResult;
import com.garrinia.features.checkout.abstraction.dto.CheckoutData;

import io.reactivex.Flowable;

public interface CheckoutRemoteSource {

    Flowable<RequestResult<CheckoutData>> loadCheckout();

}
