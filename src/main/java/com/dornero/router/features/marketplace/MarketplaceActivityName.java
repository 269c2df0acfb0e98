/*
 * Enum of seven ActivityName constants for this package's screens, with getAll listing them for
 * callers.
 */
package com.dornero.router.features.marketplace;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum MarketplaceActivityName implements ActivityName {
    CatalogActivity,
    MktHomeActivity,
    MktPurchaseActivity,
    MktOrderDetailsActivity,
    MktProductSheetActivity,
    MarketPlaceDeepLinkRouterActivity,
    MktContactWebViewActivity;

    public static MarketplaceActivityName[] getAll() {
        // The trailing comma after the last element is legal Java and adds no element, so the
        // array holds exactly the seven constants in declaration order, built anew on each call.
        return new MarketplaceActivityName[]{
                CatalogActivity,
                MktHomeActivity,
                MktPurchaseActivity,
                MktOrderDetailsActivity,
                MktProductSheetActivity,
                MarketPlaceDeepLinkRouterActivity,
                MktContactWebViewActivity,
        };
    }
}
