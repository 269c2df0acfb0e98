/*
 * Retrofit interface for the wallet payment-method endpoints: one call lists all methods as a
 * Single list, and one deletes a single method by its id as a Completable.
 */
package com.dornero.features.account.wallet;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PostSalesRetrofitService {

	@GET("v1/Wallet/payment-method/all")
	Single<List<PaymentMethod>> getPaymentMethods();

	/**
	 * The paymentId argument is inserted into the {paymentId} segment of the path.
	 */
	@DELETE("v1/Wallet/payment-method/{paymentId}")
	Completable deletePaymentMethod(@Path("paymentId") String paymentId);
}
