/*
 * Retrofit API with one POST, on a path relative to the base URL, that sends an InvoiceRequest as
 * the body; the Single carries the whole response, so callers check its status and read the raw
 * body.
 */
package com.dornero.billing.data.remote;

import com.dornero.billing.data.remote.model.InvoiceRequest;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CheckoutService {
    @POST("api/orderpiper/checkout/invoice")
    Single<retrofit2.Response<ResponseBody>> createInvoice(@Body InvoiceRequest request);
}
