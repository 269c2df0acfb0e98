/*
 * Combines deep link, activity and fragment routing into one Router contract; its Builder collects
 * DeepLinkInterceptor instances and then produces the Router through build.
 */
package com.dornero.vpcore.route;

import com.dornero.vpcore.route.link.activity.ActivityLinkRouter;
import com.dornero.vpcore.route.link.deeplink.DeepLinkRouter;
import com.dornero.vpcore.route.link.deeplink.chain.DeepLinkInterceptor;
import com.dornero.vpcore.route.link.fragment.FragmentLinkRouter;

public interface Router extends DeepLinkRouter, ActivityLinkRouter, FragmentLinkRouter {

    /**
     * Router creation contract
     */
    interface Builder {
        Builder addInterceptor(DeepLinkInterceptor interceptor);
        Router build();
    }
}
