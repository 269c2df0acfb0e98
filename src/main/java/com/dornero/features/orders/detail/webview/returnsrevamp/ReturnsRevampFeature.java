/*
 * Reports, for a given site id, whether the returns revamp is enabled.
 */
package com.dornero.features.orders.detail.webview.returnsrevamp;

public interface ReturnsRevampFeature {
    boolean isReturnsRevampEnabled(int siteId);
}
