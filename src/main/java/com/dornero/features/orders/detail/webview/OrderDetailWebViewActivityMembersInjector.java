/*
 * Writes dependencies into OrderDetailWebViewActivity's fields through four static setters, each a
 * plain field assignment with no null check. The component's
 * injectOrderDetailWebViewActivityMembers calls them after the drawer and toolbar base injectors
 * have filled the inherited fields. The instance method injectMembers always throws
 * UnsupportedOperationException, so injection goes only through the static setters.
 */
package com.dornero.features.orders.detail.webview;

import com.dornero.features.orders.detail.OrderDetailAnalytics;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;
import com.garrinia.ws.SecureUrlProvider;

import dagger.MembersInjector;

public final class OrderDetailWebViewActivityMembersInjector
        implements MembersInjector<OrderDetailWebViewActivity> {
    public static void setViewModelHolder(
            OrderDetailWebViewActivity instance,
            ViewModelFactory<OrderDetailWebViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setSecureUrlProvider(
            OrderDetailWebViewActivity instance, SecureUrlProvider secureUrlProvider) {
        instance.secureUrlProvider = secureUrlProvider;
    }

    /**
     * Fills trackingUrlProvider; the component builds a new TrackingUrlBuilder from the context
     * for every activity.
     */
    public static void setTrackingLogger(
            OrderDetailWebViewActivity instance, TrackingUrlBuilder trackingUrlProvider) {
        instance.trackingUrlProvider = trackingUrlProvider;
    }

    public static void setOrderDetailManager(OrderDetailWebViewActivity instance, OrderDetailAnalytics orderDetailsEventTracker) {
        instance.orderDetailsEventTracker = orderDetailsEventTracker;
    }

    @Override
    public void injectMembers(OrderDetailWebViewActivity instance) {
        throw new UnsupportedOperationException(
                "Must be injected using the static set methods of OrderDetailWebViewActivityMembersInjector");
    }
}
