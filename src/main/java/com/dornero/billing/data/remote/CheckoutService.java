package com.dornero.billing.data.remote;

import com.dornero.billing.data.remote.model.InvoiceRequest;

import io.reactivex.h;

import okhttp3.w;

import retrofit2.http.a;
import retrofit2.http.o;

/**
 * Retrofit interface for the checkout backend; the path is relative to the Retrofit base URL.
 */
public interface CheckoutService {
    @o("api/orderpiper/checkout/invoice")
    h<retrofit2.o<w>> createInvoice(@a InvoiceRequest request);
}
