/*
 * Issues cart and payment requests: cancelling the cart, cross-sell suggestions, the orders of a
 * batch, the payment page URL, quantity changes and one-click payment. Each method builds its URL
 * from getDataHost() and passes it, with any parameter holder as payload, to the inherited
 * sendRequest. The reply reaches the callback as the named result class.
 */
package com.garrinia.ws.service;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.model.CartCrossSellResult;
import com.garrinia.ws.result.WsMsgResult;
import com.garrinia.ws.result.cart.GetOrdersByBatchIdResult;
import com.garrinia.ws.result.cart.GetUrlPaymentResult;
import com.garrinia.ws.result.cart.ModifyCartResult;
import com.garrinia.ws.result.cart.OcpResult;
import com.garrinia.ws.volley.Requestable;

import java.util.HashMap;
import java.util.Locale;

public abstract class OrderPipeCartService extends WebService {

	/**
	 * Sends no payload and no ids; only the host is formatted into the URL.
	 */
	public static void cancelCart(Requestable requestable, ServiceCallback<WsMsgResult> callback) {
        sendRequest(requestable, callback, WsMsgResult.class, String.format(Locale.US, "%s/2.0/basket/cancelcart", getDataHost()), true);
    }

    /**
     * The device id comes from getDeviceId on the Requestable's context and fills the only path
     * segment.
     */
    public static void getCartCrossSell(Requestable requestable, ServiceCallback<CartCrossSellResult> callback) {
        Context context = requestable.getRequestContext();
        sendRequest(requestable, callback, CartCrossSellResult.class, String.format(Locale.US, "%s/2.0/basket/getcrosssellcart/%d", getDataHost(), getDeviceId(context)), true);
    }

    /**
     * batchId is the only path segment.
     */
    public static void getOrdersByBatchId(int batchId, Requestable requestable, ServiceCallback<GetOrdersByBatchIdResult> callback) {
        sendRequest(requestable, callback, GetOrdersByBatchIdResult.class, String.format(Locale.US, "%s/2.0/basket/getordersbybatchid/%d", getDataHost(), batchId), true);
    }

    /**
     * Both values travel in a GetUrlPaymentParam payload on the 2.1 payment path.
     */
    public static void getUrlPayment(int batchId, String paymentUrl, Requestable requestable, ServiceCallback<GetUrlPaymentResult> callback) {
        sendRequest(requestable, callback, GetUrlPaymentResult.class, String.format(Locale.US, "%s/2.1/payment/geturlpayment", getDataHost()), new GetUrlPaymentParam(batchId, paymentUrl), true);
    }

    /**
     * The quantities map is passed into ModifyCartParam by reference, together with the int and
     * the boolean in that order.
     */
    public static void modifyCart(HashMap<Integer, Integer> products, int delaiLivraison, boolean paymentIOSActif, Requestable requestable, ServiceCallback<ModifyCartResult> callback) {
        sendRequest(requestable, callback, ModifyCartResult.class, String.format(Locale.US, "%s/2.0/basket/modifycart", getDataHost()), new ModifyCartParam(products, delaiLivraison, paymentIOSActif), true);
    }

    /**
     * The three arguments fill PaymentOneClickParam by position. timeout stays a string, so no
     * number formatting happens here.
     */
    public static void paymentOneClick(int cardId, int cartId, String timeout, Requestable requestable, ServiceCallback<OcpResult> callback) {
        sendRequest(requestable, callback, OcpResult.class, String.format(Locale.US, "%s/2.0/basket/paymentoneclick", getDataHost()), new PaymentOneClickParam(cardId, cartId, timeout), true);
    }


    /**
     * Payload holder for getUrlPayment, with one int and one string field.
     */
    public static final class GetUrlPaymentParam {
        public int cartId;
        public String billingEmail;

        public GetUrlPaymentParam(int cartId, String billingEmail) {
            this.cartId = cartId;
            this.billingEmail = billingEmail;
        }
    }

    /**
     * Payload holder for modifyCart. It holds the caller's HashMap by reference, not a copy.
     */
    public static final class ModifyCartParam {
        public HashMap<Integer, Integer> quantities;
        public int cartId;
        public boolean oneClickActif;

        public ModifyCartParam(HashMap<Integer, Integer> quantities, int cartId, boolean oneClickActif) {
            this.quantities = quantities;
            this.cartId = cartId;
            this.oneClickActif = oneClickActif;
        }
    }

    /**
     * Payload holder for paymentOneClick. Its private fields are set only by the constructor.
     */
    public static final class PaymentOneClickParam {
        private int cardId;
        private int addressId;
        private String modificationOrderTime;

        public PaymentOneClickParam(int cardId, int addressId, String modificationOrderTime) {
            this.cardId = cardId;
            this.addressId = addressId;
            this.modificationOrderTime = modificationOrderTime;
        }

    }

}
