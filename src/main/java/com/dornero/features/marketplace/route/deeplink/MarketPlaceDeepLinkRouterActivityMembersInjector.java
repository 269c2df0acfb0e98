/*
 * Static helper that writes an OpenMarketplaceActionHandler into the activity's handler field; the
 * component below calls it during injection.
 */
package com.dornero.features.marketplace.route.deeplink;

import dagger.MembersInjector;

public final class MarketPlaceDeepLinkRouterActivityMembersInjector {
  public static void injectRouter(MarketPlaceDeepLinkRouterActivity instance,
                                  OpenMarketplaceActionHandler router) {
    instance.handler = router;
  }
}
