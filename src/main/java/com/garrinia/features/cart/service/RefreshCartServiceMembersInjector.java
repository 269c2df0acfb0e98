/*
 * Field-injection helpers for RefreshCartService: each static method assigns one dependency
 * directly to a field of the service, and they must run before the service reads those fields.
 */
package com.garrinia.features.cart.service;

import com.garrinia.datasource.CartSessionManager;


public final class RefreshCartServiceMembersInjector {
    public static void injectRefreshHelper(RefreshCartService refreshCartService, CartRefresher cartRefresher) {
        refreshCartService.cartRefresher = cartRefresher;
    }

    public static void injectDataSource(RefreshCartService refreshCartService, CartSessionManager cartSessionManager) {
        refreshCartService.localCartInfoModifier = cartSessionManager;
    }
}
