package com.dornero.vpcore.route.link.deeplink;

import android.content.Context;

/**
 * Router's contract for routing deep links
 */
public interface DeepLinkRouter {
    /**
     * Routes the deep link with the given context and returns nothing.
     */
    void route(final Context context, final DeepLink address);
}
