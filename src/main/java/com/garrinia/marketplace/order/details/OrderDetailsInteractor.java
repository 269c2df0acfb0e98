/*
 * Abstracts the two remote calls of the order screen as RxJava Singles: one loads order details by
 * numeric id, the other fetches the invoice state by string id.
 */
package com.garrinia.marketplace.order.details;

import com.garrinia.marketplace.ws.result.InvoiceStateResult;
import com.garrinia.ws.result.orders.OrderDetailsResult;

import io.reactivex.Single;

public interface OrderDetailsInteractor {
    Single<OrderDetailsResult> getOrderDetails(long orderId2);

    Single<InvoiceStateResult> getInvoiceState(String orderId2);
}
