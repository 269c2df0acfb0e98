/*
 * Contract for injecting the deep link router activity; its Factory builds a component from a
 * MemberComponent, which supplies the dependencies.
 */
package com.dornero.features.marketplace.route.deeplink.di;

import com.dornero.features.marketplace.route.deeplink.MarketPlaceDeepLinkRouterActivity;
import com.garrinia.app.injection.MemberComponent;

public interface MarketPlaceDeepLinkRouterActivityComponent {
    void inject(MarketPlaceDeepLinkRouterActivity activity);

    interface Factory {
        MarketPlaceDeepLinkRouterActivityComponent create(
                MemberComponent memberComponent
        );
    }
}
