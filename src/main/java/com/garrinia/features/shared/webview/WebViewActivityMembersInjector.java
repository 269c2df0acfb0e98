/*
 * Dagger members injector for AbstractWebViewActivity. It sets secureUrlProvider and
 * trackingManager by calling get() on each of its two providers once per injectMembers call. The
 * static helpers write the public fields directly, so an injector can set a single field without
 * the other.
 */
package com.garrinia.features.shared.webview;

import com.garrinia.vpcore.tracking.TrackingUrlBuilder;
import com.garrinia.ws.SecureUrlProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivityMembersInjector implements MembersInjector<AbstractWebViewActivity> {
    private final Provider<SecureUrlProvider> secureUrlProviderProvider;
    private final Provider<TrackingUrlBuilder> trackingManagerProvider;

    public WebViewActivityMembersInjector(Provider<SecureUrlProvider> secureUrlProviderProvider, Provider<TrackingUrlBuilder> trackingManagerProvider) {
        this.secureUrlProviderProvider = secureUrlProviderProvider;
        this.trackingManagerProvider = trackingManagerProvider;
    }

    @Override
    public void injectMembers(AbstractWebViewActivity instance) {
        // Order has no effect; the two fields are independent.
        injectSecureUrlProvider(instance, secureUrlProviderProvider.get());
        injectTrackingManager(instance, trackingManagerProvider.get());
    }

    /**
     * Plain field assignment, so a null argument leaves the field null and a later secure URL load
     * would fail.
     */
    public static void injectSecureUrlProvider(AbstractWebViewActivity abstractWebViewActivity, SecureUrlProvider secureUrlProvider) {
        abstractWebViewActivity.secureUrlProvider = secureUrlProvider;
    }

    public static void injectTrackingManager(AbstractWebViewActivity abstractWebViewActivity, TrackingUrlBuilder trackingUrlBuilder) {
        abstractWebViewActivity.trackingManager = trackingUrlBuilder;
    }
}
