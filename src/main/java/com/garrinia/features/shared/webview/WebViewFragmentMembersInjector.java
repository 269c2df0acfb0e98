/*
 * Dagger members injector for WebViewFragment. It calls get() on each of its two providers once
 * per injectMembers call and assigns the results to the public secureUrlProvider and
 * trackingManager fields. WebViewFragment triggers it from onAttach through the member component.
 * The static helpers allow one field to be set alone.
 */
package com.garrinia.features.shared.webview;

import com.garrinia.vpcore.tracking.TrackingUrlBuilder;
import com.garrinia.ws.SecureUrlProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragmentMembersInjector implements MembersInjector<WebViewFragment> {
    private final Provider<SecureUrlProvider> secureUrlProviderProvider;
    private final Provider<TrackingUrlBuilder> trackingManagerProvider;

    public WebViewFragmentMembersInjector(Provider<SecureUrlProvider> secureUrlProviderProvider, Provider<TrackingUrlBuilder> trackingManagerProvider) {
        this.secureUrlProviderProvider = secureUrlProviderProvider;
        this.trackingManagerProvider = trackingManagerProvider;
    }

    @Override
    public void injectMembers(WebViewFragment instance) {
        injectSecureUrlProvider(instance, secureUrlProviderProvider.get());
        injectTrackingManager(instance, trackingManagerProvider.get());
    }

    /**
     * Plain field assignment; a null argument leaves secure URL generation in onViewCreated with
     * nothing to call.
     */
    public static void injectSecureUrlProvider(WebViewFragment webViewFragment, SecureUrlProvider secureUrlProvider) {
        webViewFragment.secureUrlProvider = secureUrlProvider;
    }

    public static void injectTrackingManager(WebViewFragment webViewFragment, TrackingUrlBuilder trackingUrlBuilder) {
        webViewFragment.trackingManager = trackingUrlBuilder;
    }
}
