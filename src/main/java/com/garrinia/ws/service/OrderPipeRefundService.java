/*
 * Applies and removes cart reductions: it lists available refunds, attaches chosen refunds to a
 * cart, and sets or removes a promotional code. Every method builds its URL from getDataHost() and
 * calls the inherited sendRequest. The three apply and remove calls all reply with
 * SetRefundsToCartResult.
 */
package com.garrinia.ws.service;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.cart.GetAvailableRefundsResult;
import com.garrinia.ws.result.cart.SetRefundsToCartResult;
import com.garrinia.ws.volley.Requestable;

import java.util.List;
import java.util.Locale;

public abstract class OrderPipeRefundService extends WebService {


    /**
     * Sends no payload, and no cart is named in the URL.
     */
    public static void deleteVoucherFromCart(Requestable requestable, ServiceCallback<SetRefundsToCartResult> callback) {
        sendRequest(requestable, callback, SetRefundsToCartResult.class, String.format(Locale.US, "%s/2.0/basket/removepromotionalcode", getDataHost()), true);
    }

    /**
     * A plain 2.1 GET-style call with no path values beyond the host.
     */
    public static void getAvailableRefunds(Requestable requestable, ServiceCallback<GetAvailableRefundsResult> callback) {
        sendRequest(requestable, callback, GetAvailableRefundsResult.class, String.format(Locale.US, "%s/2.1/basket/getavailablerefunds", getDataHost()), true);
    }

    /**
     * The id list and the cart id travel together in SetRefundsToCartParams, and the list is held
     * by reference.
     */
    public static void setRefundsToCart(List<Integer> refundIds, int cartId, Requestable requestable, ServiceCallback<SetRefundsToCartResult> callback) {
        sendRequest(requestable, callback, SetRefundsToCartResult.class, String.format(Locale.US, "%s/2.1/basket/setrefundstocart", getDataHost()), new SetRefundsToCartParams(refundIds, cartId), true);
    }


    /**
     * The code is wrapped as the voucher field of SetVoucherToCartParams and sent to the 2.0
     * promotional-code endpoint.
     */
    public static void setVoucherToCart(String code, Requestable requestable, ServiceCallback<SetRefundsToCartResult> callback) {
        sendRequest(requestable, callback, SetRefundsToCartResult.class, String.format(Locale.US, "%s/2.0/basket/setpromotionalcode", getDataHost()), new SetVoucherToCartParams(code), true);
    }

    /**
     * Payload holder for setRefundsToCart.
     */
    public static final class SetRefundsToCartParams {
        public List<Integer> refundIds;
        public int cartId;


        public SetRefundsToCartParams(List<Integer> refundIds, int cartId) {
            this.refundIds = refundIds;
            this.cartId = cartId;
        }

    }

    /**
     * Payload holder for setVoucherToCart, with a single string field.
     */
    public static final class SetVoucherToCartParams {
        public String voucher;

        public SetVoucherToCartParams(String voucher) {
            super();
            this.voucher = voucher;
        }

    }
}
