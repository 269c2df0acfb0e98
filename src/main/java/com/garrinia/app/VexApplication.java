/*
 * Application variant that builds its AppConfig from three parts: a login callback bound to this
 * application, a map of tracking tokens keyed by locale, and a single default token. A new config
 * and a new callback are built on each call.
 */
package com.garrinia.app;

import com.garrinia.app.autologin.VexLoginCallback;
import com.garrinia.app.config.AppConfig;
import com.garrinia.locale.Locales;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class VexApplication extends VPApplication {

    @Override
    public AppConfig getAppConfig() {
        final VexLoginCallback loginCallback = new VexLoginCallback(this);

        // Each of the four locales, two Belgian, one Luxembourg and one Dutch, has its own token
        // entry.
        final Map mixpanelTokens = MapsKt.mapOf(
                TuplesKt.to(Locales.BELGIUM_FRENCH, "YOUR_TRACKING_TOKEN_1"),
                TuplesKt.to(Locales.BELGIUM_DUTCH, "YOUR_TRACKING_TOKEN_2"),
                TuplesKt.to(Locales.LUXEMBOURG_FRENCH, "YOUR_TRACKING_TOKEN_3"),
                TuplesKt.to(Locales.NETHERLANDS, "YOUR_TRACKING_TOKEN_4")
        );
        // The last argument is the same token as the Belgian French entry in the map.
        return new AppConfig(loginCallback, mixpanelTokens, "YOUR_TRACKING_TOKEN_1");
    }
}
