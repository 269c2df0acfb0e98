/*
 * Static setters that each write one given dependency straight into a DeliveryFragment field, with
 * no checks.
 */
package com.garrinia.features.purchase.delivery;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.purchase.network.service.CartAddressService;


public final class DeliveryFragment_MembersInjector {

    public static void injectService(DeliveryFragment instance, CartAddressService service) {
        instance.cartAddressService = service;
    }

    public static void injectDataSource(DeliveryFragment instance, CartDataSource dataSource) {
        instance.cartDataSource = dataSource;
    }

    public static void injectLauncher(DeliveryFragment instance, LauncherErrorHandler launcher) {
        instance.errorHandler = launcher;
    }

    /**
     * The session manager lands in the field named cartRepository, so search for that name when
     * tracing it.
     */
    public static void injectRepository(DeliveryFragment instance, CartSessionManager sessionManager) {
        instance.cartRepository = sessionManager;
    }
}
