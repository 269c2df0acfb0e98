/*
 * Assigns dependencies to a CartFragment instance through static setters, one per field, each
 * writing its argument straight into that field with no check, so a null is stored as given. The
 * class keeps no state, and a field stays unset until its setter runs.
 */
package com.garrinia.features.purchase.cart;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartOperationChecker;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.remote.CatalogProductStockRemoteStore;


public final class CartFragment_MembersInjector {

    public static void injectCartStore(CartFragment instance, CartDataSource cartStore) {
        instance.cartStore = cartStore;
    }

    public static void injectStockRemoteStore(CartFragment instance, CatalogProductStockRemoteStore stockRemoteStore) {
        instance.stockRemoteStore = stockRemoteStore;
    }

    public static void injectCartConfig(CartFragment instance, CartOperationChecker cartConfig) {
        instance.cartConfig = cartConfig;
    }

    public static void injectErrorHandler(CartFragment instance, LauncherErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectCartRepository(CartFragment instance, CartSessionManager cartRepository) {
        instance.cartRepository = cartRepository;
    }

    /**
     * The CartRepository2 value lands in the deliveryPassService field, while the
     * CartSessionManager goes into cartRepository, so field names do not match their types.
     */
    public static void injectDeliveryPassService(CartFragment instance, CartRepository2 deliveryPassService) {
        instance.deliveryPassService = deliveryPassService;
    }

    public static void injectCartMode(CartFragment instance, int cartMode) {
        instance.cartMode = cartMode;
    }

    public static void injectStockManager(CartFragment instance, ProductStockQuantities stockManager) {
        instance.stockManager = stockManager;
    }
}
