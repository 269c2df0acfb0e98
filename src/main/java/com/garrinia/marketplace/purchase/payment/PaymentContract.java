/*
 * Groups the payment step's MVP roles. The view shows a loading state, loads the payment page with
 * POST data, and reacts to created orders, step clicks and a missing delivery address. The
 * presenter also handles step clicks. The interactor fetches checkout info, submits payment
 * results and tracks events.
 */
package com.garrinia.marketplace.purchase.payment;

import androidx.annotation.NonNull;

import com.garrinia.features.base.mvp.ILoadingView;
import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.marketplace.purchase.CartStepsView;
import com.garrinia.marketplace.purchase.payment.model.PaymentProperties;
import com.garrinia.marketplace.purchase.payment.model.PaymentRequestInfo;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface PaymentContract {

    interface View extends ILoadingView, PaymentCallback {
        /**
         * Receives the URL and the raw request body that the payment page is loaded with.
         */
        void postPaymentUrl(String url, byte[] bytes);

        void onOrderCreated(String orderId);

        void onStepClicked(int selectedStep);

        void showMissingDeliveryAddress();
    }

    interface Presenter extends IPresenter<View>, CartStepsView.CartStepClickListener {
    }

    interface Interactor {

        @NonNull
        Single<PaymentRequestInfo> getPaymentCheckout();

        @NonNull
        Completable submitPayment(PaymentProperties paymentProperties);

        void trackEvent(MixpanelEvent2 event);
    }
}
