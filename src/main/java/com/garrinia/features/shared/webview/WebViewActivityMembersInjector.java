package com.garrinia.features.shared.webview;

import com.garrinia.vpcore.tracking.TrackingUrlBuilder;
import com.garrinia.ws.SecureUrlProvider;

import dagger.MembersInjector;

/**
 * Sets the two injected fields of AbstractWebViewActivity directly, which is why those fields are
 * public.
 */
public final class WebViewActivityMembersInjector implements MembersInjector<AbstractWebViewActivity> {
    public static void injectSecureUrlProvider(AbstractWebViewActivity abstractWebViewActivity, SecureUrlProvider secureUrlProvider) {
        abstractWebViewActivity.secureUrlProvider = secureUrlProvider;
    }

    public static void injectTrackingManager(AbstractWebViewActivity abstractWebViewActivity, TrackingUrlBuilder trackingUrlBuilder) {
        abstractWebViewActivity.trackingManager = trackingUrlBuilder;
    }
}
