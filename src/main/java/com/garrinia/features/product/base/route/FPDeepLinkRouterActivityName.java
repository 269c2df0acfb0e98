package com.garrinia.features.product.base.route;

import com.dornero.vpcore.route.link.activity.ActivityName;

/**
 * The name for the FP deep link router activity.
 */
public final class FPDeepLinkRouterActivityName implements ActivityName {
    /**
     * Single shared instance used as the route key for this activity.
     */
    public static final FPDeepLinkRouterActivityName INSTANCE = new FPDeepLinkRouterActivityName();
}
