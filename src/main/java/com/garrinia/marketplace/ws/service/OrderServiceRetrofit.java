/*
 * Declares the order detail calls for Retrofit. The invoice state call takes the order id as a
 * string and keeps a trailing slash, while the details call takes a long id.
 */
package com.garrinia.marketplace.ws.service;

import com.garrinia.marketplace.ws.result.InvoiceStateResult;
import com.garrinia.ws.result.orders.OrderDetailsResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface OrderServiceRetrofit {

    @GET("/frontservices/3.0/mktorder/order/details/{orderId}/invoicestate/")
    Single<InvoiceStateResult> getInvoiceState(@Path("orderId") String orderId);

    @GET("/frontservices/3.0/mktorder/order/details/{orderId}")
    Single<OrderDetailsResult> getOrderDetails(@Path("orderId") long orderId);
}
