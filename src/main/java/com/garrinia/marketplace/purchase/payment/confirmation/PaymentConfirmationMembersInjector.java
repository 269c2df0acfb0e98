/*
 * Assigns the injected dependencies straight into PaymentConfirmationFragment's public fields, one
 * static method per field. Each method needs an instance that has already been constructed.
 */
package com.garrinia.marketplace.purchase.payment.confirmation;

import com.garrinia.router.intentbuilder.HomeIntentFactory;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;

public final class PaymentConfirmationMembersInjector {
    public static void injectIntentBuilder(PaymentConfirmationFragment instance, HomeIntentFactory HomeIntentFactory) {
        instance.intentBuilder = HomeIntentFactory;
    }

    public static void injectPresenter(PaymentConfirmationFragment instance, Object presenter) {
        // The presenter arrives as Object and is cast, so passing anything other than a
        // PaymentConfirmationPresenter throws ClassCastException at injection time.
        instance.presenter = (PaymentConfirmationPresenter) presenter;
    }

    public static void injectPostSalesIntentBuilder(PaymentConfirmationFragment instance, OrdersIntentBuilder OrdersIntentBuilder) {
        instance.postSalesIntentBuilder = OrdersIntentBuilder;
    }
}
