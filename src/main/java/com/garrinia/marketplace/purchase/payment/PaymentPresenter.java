/*
 * Drives the payment step. It fetches checkout info, hands the payment URL and POST body to the
 * view, and stores the return and error URL prefixes that the fragment's web client checks each
 * navigation against. The query parameters of a return URL become payment properties, which are
 * submitted, and on completion the view is given the order id. Loading is shown while the checkout
 * request runs, and a failure in fetching or submitting reports payment failure to the view when
 * one is attached.
 */
package com.garrinia.marketplace.purchase.payment;

import android.net.Uri;

import com.garrinia.marketplace.R;
import com.garrinia.marketplace.SchedulerMvpPresenter;
import com.garrinia.marketplace.purchase.CartStepsView;
import com.garrinia.marketplace.purchase.model.CartDetail;
import com.garrinia.marketplace.purchase.payment.model.PaymentProperties;
import com.garrinia.marketplace.purchase.payment.model.PaymentRequestInfo;
import com.garrinia.marketplace.utils.MktMpEventBuilder;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class PaymentPresenter
        extends SchedulerMvpPresenter<PaymentContract.View>
        implements PaymentContract.Presenter, CartStepsView.CartStepClickListener {

    public static final String TAG = "l";

    public final PaymentContract.Interactor interactor;
    public final ResourceStrings resourceProvider;

    public String returnUrl;
    public String errorUrl;

    @Inject
    public PaymentPresenter(PaymentContract.Interactor interactor, ResourceStrings resourceProvider) {
        this.interactor = interactor;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Nothing is requested without an attached view. The subscription is tracked through
     * addDisposable; loading is switched on at subscribe and off in doFinally, which runs on
     * success, error or disposal.
     */
    public void loadPaymentUrl() {
        if (view == null) {
            return;
        }

        addDisposable(
                interactor.getPaymentCheckout()
                        .compose(singleTransformer())
                        .doOnSubscribe(this::showLoadingStart)
                        .doFinally(this::hideLoading)
                        .subscribe(
                                this::handlePaymentResponse,
                                throwable -> {
                                    Timber.e(throwable);
                                    if (view != null) {
                                        view.onPaymentFailed();
                                    }
                                }
                        )
        );
    }

    /**
     * A null cart detail counts as failure. Missing shipping options show the address prompt and
     * leave the prefixes unset, so no URL matches them until a later successful load.
     */
    public final void handlePaymentResponse(PaymentRequestInfo cartResponse) {
        if (view == null || cartResponse == null) {
            return;
        }
        CartDetail cartDetail = cartResponse.getCartDetails().datas;
        if (cartDetail == null) {
            view.onPaymentFailed();
        } else if (cartDetail.hasMissingShippingOptions) {
            view.showMissingDeliveryAddress();
        } else {
            String paymentURL = cartDetail.paymentUrl;
            // With no payment URL nothing is posted, yet the return and error prefixes are still
            // stored.
            if (paymentURL != null) {
                view.postPaymentUrl(paymentURL, cartResponse.getPostPaylaod());
            }
            returnUrl = cartDetail.returnUrl;
            errorUrl = cartDetail.errorUrl;
        }
    }

    /**
     * Reads five query parameters by name, and any that is absent becomes null. For example, a URL
     * with only ?order=42 gives order id 42 and null for the other four.
     */
    public PaymentProperties parsePaymentProperties(String url) {
        final Uri linkUri = Uri.parse(url);
        final String orderId = linkUri.getQueryParameter("order");
        final String reference = linkUri.getQueryParameter("reference");
        final String state = linkUri.getQueryParameter("state");
        final String transaction = linkUri.getQueryParameter("transaction");
        final String signature = linkUri.getQueryParameter("signature");
        return new PaymentProperties(orderId, reference, state, transaction, signature);
    }

    /**
     * Completion first notifies the view of the order id and then logs success; a failure logs its
     * message and reports payment failure.
     */
    public void submitPaymentProperties(PaymentProperties paymentProperties) {
        addDisposable(
                interactor.submitPayment(paymentProperties)
                        .compose(completableTransformer())
                        .doOnComplete(() -> notifyOrderId(paymentProperties))
                        .subscribe(
                                PaymentPresenter::logSuperPropertiesSuccess,
                                throwable -> {
                                    logTrackingError(throwable);
                                    if (view != null) {
                                        view.onPaymentFailed();
                                    }
                                }
                        )
        );
    }

    @Override
    public void onStepClicked(int step) {
        if (view != null) {
            view.onStepClicked(step);
        }
    }

    /**
     * Builds a page view event named Payment and passes it to the interactor; the fragment calls
     * this on every tracking check.
     */
    public void trackPaymentView() {
        MixpanelEvent2 paymentEvent = MktMpEventBuilder.viewPage("Payment", true)
                .getEvent();

        interactor.trackEvent(paymentEvent);
    }

    /**
     * Sends the view to step 2; the fragment calls this after the missing-address dialog is
     * confirmed.
     */
    public void onNextStepSelected() {
        if (view != null) {
            view.onStepClicked(2);
        }
    }

    public String getHeaderTitle() {
        return resourceProvider.getStringByKeyId(
                R.string.mobile_marketplace_orderpipe_payment_header
        );
    }

    /**
     * Prefix match: with a stored return URL of pay/ok, both pay/ok and pay/ok?order=7 match, and
     * before a checkout has loaded, every URL fails.
     */
    public boolean isReturnUrl(String url) {
        return returnUrl != null && url.startsWith(returnUrl);
    }

    public boolean isErrorUrl(String url) {
        return errorUrl != null && url.startsWith(errorUrl);
    }

    private void showLoadingStart(Disposable disposable) throws Exception {
        setLoading(true);
    }

    private void hideLoading() throws Exception {
        setLoading(false);
    }

    /**
     * A null order id or a detached view skips the callback silently.
     */
    private void notifyOrderId(PaymentProperties paymentProperties) throws Exception {
        final String orderId = paymentProperties.getOrderId();
        if (view != null && orderId != null) {
            view.onOrderCreated(orderId);
        }
    }

    public static void logSuperPropertiesSuccess() throws Exception {
        Timber.d("%s: Super properties tracking success", TAG);
    }

    /**
     * Logs only the message text with the tag prefix, not the stack trace.
     */
    public static void logTrackingError(Throwable throwable) throws Exception {
        final String message = TAG + ": " + throwable.getMessage();
        Timber.e(message);
    }
}
