/*
 * Field-injection helpers for RefreshCartJobService: each static method writes one dependency
 * straight into a field of the service, so both must run before the service uses those fields.
 */
package com.garrinia.features.cart.service;

import com.garrinia.datasource.CartSessionManager;


public final class RefreshCartJobServiceMembersInjector {
    public static void injectRefreshHelper(RefreshCartJobService refreshCartJobService, CartRefresher cartRefresher) {
        refreshCartJobService.cartRefresher = cartRefresher;
    }

    public static void injectDataSource(RefreshCartJobService refreshCartJobService, CartSessionManager cartSessionManager) {
        // The session manager is stored in the field named localCartInfoModifier.
        refreshCartJobService.localCartInfoModifier = cartSessionManager;
    }
}
