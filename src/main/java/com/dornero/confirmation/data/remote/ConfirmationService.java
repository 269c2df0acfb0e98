/*
 * Declares two Retrofit GET endpoints, each returning an RxJava Single of the raw Response, so
 * callers see the HTTP status and error body as well as the parsed model.
 */
package com.dornero.confirmation.data.remote;

import com.dornero.confirmation.data.remote.model.ConfirmationResponse;
import com.dornero.confirmation.data.remote.model.TransactionResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ConfirmationService {
    @GET("api/orderpiper/v2/checkout/notify/order")
    Single<Response<ConfirmationResponse>> notifyOrder(@QueryMap Map<String, String> queryMap);

    /**
     * The orderId argument fills the {orderId} path segment of the URL.
     */
    @GET("api/orderpiper/v2/order/{orderId}/transaction")
    Single<Response<TransactionResponse>> getTransaction(@Path("orderId") String orderId);
}
