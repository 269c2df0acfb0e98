/*
 * Builds OrderDetailWebViewModel instances from three providers: an Integer request code, an
 * OrderDetailTracking and a ReturnsRevampFeature. The orders component creates one factory in
 * initialize and wraps it in a new ViewModelFactory for each web view activity. Every get asks all
 * three providers again and constructs a fresh view model.
 */
package com.dornero.features.orders.detail.webview;

import com.dornero.features.orders.detail.OrderDetailTracking;
import com.dornero.features.orders.detail.webview.returnsrevamp.ReturnsRevampFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailWebViewModelFactory implements Factory<OrderDetailWebViewModel> {
    private final Provider<Integer> requestCodeProvider;

    private final Provider<OrderDetailTracking> trackingProvider;

    private final Provider<ReturnsRevampFeature> returnsRevampFeatureProvider;

    public OrderDetailWebViewModelFactory(Provider<Integer> requestCodeProvider,
        Provider<OrderDetailTracking> trackingProvider,
        Provider<ReturnsRevampFeature> returnsRevampFeatureProvider) {
        this.requestCodeProvider = requestCodeProvider;
        this.trackingProvider = trackingProvider;
        this.returnsRevampFeatureProvider = returnsRevampFeatureProvider;
    }

    @Override
    public OrderDetailWebViewModel get() {
        return newInstance(requestCodeProvider.get(), trackingProvider.get(),
                returnsRevampFeatureProvider.get());
    }

    public static OrderDetailWebViewModelFactory create(Provider<Integer> requestCodeProvider,
        Provider<OrderDetailTracking> trackingProvider,
        Provider<ReturnsRevampFeature> returnsRevampFeatureProvider) {
        return new OrderDetailWebViewModelFactory(requestCodeProvider, trackingProvider,
                returnsRevampFeatureProvider);
    }

    /**
     * The request code arrives here as an int, so get unboxes the Integer from
     * requestCodeProvider. A null from that provider throws NullPointerException before any view
     * model is built.
     */
    public static OrderDetailWebViewModel newInstance(int schedulerVersion,
        OrderDetailTracking tracking, ReturnsRevampFeature returnsRevampFeature) {
        return new OrderDetailWebViewModel(schedulerVersion, tracking, returnsRevampFeature);
    }
}
