/*
 * Static member-injection helpers that assign dependencies straight into CheckoutFragment fields,
 * one helper per field. Those fields must therefore stay accessible from this class.
 */
package com.garrinia.features.checkout.ui;

import com.dornero.orderpipe.common.OrderPipeIntentFactory;
import com.dornero.premium.ui.BannerFragmentFactory;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.checkout.presentation.CheckoutViewModel;
import com.garrinia.features.checkout.presentation.tracking.TrackingMapper;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;

public final class CheckoutFragmentInjector {
    /**
     * Method names do not match the fields they set: injectTracker sets the tracking mapper,
     * injectRouter the misc intent builder, and injectOrderPipe the field named router.
     */
    public static void injectTracker(CheckoutFragment instance, TrackingMapper checkoutEventTrackingMapper) {
        instance.checkoutEventTrackingMapper = checkoutEventTrackingMapper;
    }

    public static void injectRouter(CheckoutFragment instance, MiscIntentBuilder miscIntentBuilder) {
        instance.miscIntentBuilder = miscIntentBuilder;
    }

    public static void injectPremium(CheckoutFragment instance, BannerFragmentFactory premiumFragmentProvider) {
        instance.premiumFragmentProvider = premiumFragmentProvider;
    }

    public static void injectOrderPipe(CheckoutFragment instance, OrderPipeIntentFactory router) {
        instance.router = router;
    }

    /**
     * Stores a ViewModelFactory for CheckoutViewModel, not a view model.
     */
    public static void injectViewModel(CheckoutFragment instance, ViewModelFactory<CheckoutViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
