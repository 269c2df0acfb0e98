package com.garrinia.features.shared.webview;

import com.garrinia.vpcore.tracking.TrackingUrlBuilder;
import com.garrinia.ws.SecureUrlProvider;

import dagger.MembersInjector;

/**
 * Sets the two injected fields of WebViewFragment directly, which is why those fields are public.
 */
public final class WebViewFragmentMembersInjector implements MembersInjector<WebViewFragment> {
    public static void injectSecureUrlProvider(WebViewFragment webViewFragment, SecureUrlProvider secureUrlProvider) {
        webViewFragment.secureUrlProvider = secureUrlProvider;
    }

    public static void injectTrackingManager(WebViewFragment webViewFragment, TrackingUrlBuilder trackingUrlBuilder) {
        webViewFragment.trackingManager = trackingUrlBuilder;
    }
}
