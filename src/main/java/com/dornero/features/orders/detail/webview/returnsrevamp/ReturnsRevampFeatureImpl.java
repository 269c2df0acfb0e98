/*
 * Answers the revamp flag by passing the site id straight to CatalogUtils.isSiteVariantActive.
 */
package com.dornero.features.orders.detail.webview.returnsrevamp;

import com.garrinia.features.catalog.utils.CatalogUtils;

public final class ReturnsRevampFeatureImpl implements ReturnsRevampFeature {
    @Override
    public boolean isReturnsRevampEnabled(int siteId) {
        return CatalogUtils.isSiteVariantActive(siteId);
    }
}
