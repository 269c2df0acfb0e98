/*
 * Serves the payment screen. It zips cart details and the anti-fraud payload into one
 * PaymentRequestInfo, sends the payment result to the cart service as an order confirmation, and
 * forwards analytics events. The network calls return Rx Single or Completable values that do
 * nothing until subscribed, so the caller picks the threads and handles errors.
 */
package com.garrinia.marketplace.purchase.payment

import com.garrinia.marketplace.purchase.payment.model.PaymentProperties
import com.garrinia.marketplace.purchase.payment.model.PaymentRequestInfo
import com.garrinia.marketplace.utils.FraudnetPayloadProvider
import com.garrinia.marketplace.ws.result.GetCartDetailResult
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import com.garrinia.marketplace.ws.service.OrderConfirmation
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class PaymentInteractorImpl(
        private val cartServiceRetrofit: CartServiceRetrofit,
        private val antiFraud: FraudnetPayloadProvider,
        private val mixPanelManager: MixPanelManager,
        private val attempts: Int
) : PaymentContract.Interactor {

    override fun trackEvent(mpEvent: MixpanelEvent2) = mixPanelManager.applyPushPreferences(mpEvent)

    /**
     * zip emits only after both sources succeed, and an error from either one fails the whole
     * Single. The payload arrives as raw bytes.
     */
    override fun getPaymentCheckout(): Single<PaymentRequestInfo> =
            Single.zip(
                    fetchCartDetails(),
                    antiFraud.getPayloadBytes(),
                    BiFunction { cart: GetCartDetailResult, antiFraudPayload: ByteArray ->
                        PaymentRequestInfo(cart, antiFraudPayload)
                    }
            )

    override fun submitPayment(paymentProperties: PaymentProperties): Completable =
            cartServiceRetrofit.confirmOrder(OrderConfirmation(paymentProperties))

    fun fetchCartDetails(): Single<GetCartDetailResult> =
            cartServiceRetrofit.getCartDetails(4, attempts)
}
