package com.dornero.confirmation.data.remote;

import com.dornero.confirmation.data.remote.model.ConfirmationResponse;
import com.dornero.confirmation.data.remote.model.TransactionResponse;

import io.reactivex.h;

import java.util.Map;

import retrofit2.http.s;
import retrofit2.http.u;
import retrofit2.o;

/**
 * Retrofit endpoints for the confirmation screen; each call emits the raw response wrapper so
 * callers can read the HTTP status as well as the body.
 */
public interface ConfirmationService {
    /**
     * Every entry of the map is sent as a query parameter, so an empty map sends the request with
     * no query string.
     */
    @retrofit2.http.f("api/orderpiper/v2/checkout/notify/order")
    h<o<ConfirmationResponse>> notifyOrder(@u Map<String, String> queryMap);

    /**
     * The orderId is placed into the path segment, and Retrofit URL-encodes it.
     */
    @retrofit2.http.f("api/orderpiper/v2/order/{orderId}/transaction")
    h<o<TransactionResponse>> getTransaction(@s("orderId") String orderId);
}
