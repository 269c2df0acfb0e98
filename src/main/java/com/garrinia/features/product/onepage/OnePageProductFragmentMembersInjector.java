package com.garrinia.features.product.onepage;

import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.remote.CatalogProductStockRemoteStore;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.ws.service.OperationService;

import dagger.MembersInjector;

public final class OnePageProductFragmentMembersInjector implements MembersInjector<OnePageProductFragment> {
    public static void injectCartWrapper(OnePageProductFragment instance, AddToCartWrapperInteractor cartWrapper) {
        instance.cartWrapper = cartWrapper;
    }

    public static void injectDataSource(OnePageProductFragment instance, CartDataSource dataSource) {
        instance.dataSource = dataSource;
    }

    public static void injectStockRemoteStore(OnePageProductFragment instance, CatalogProductStockRemoteStore stockRemoteStore) {
        instance.stockRemoteStore = stockRemoteStore;
    }

    public static void injectLogger(OnePageProductFragment instance, RemoteLogger logger) {
        instance.logger = logger;
    }

    public static void injectLauncher(OnePageProductFragment instance, LauncherErrorHandler launcherManager) {
        instance.launcherManager = launcherManager;
    }

    public static void injectBusinessOperation(OnePageProductFragment instance, OperationPreferences operationManager) {
        instance.operationManager = operationManager;
    }

    public static void injectOperationService(OnePageProductFragment instance, OperationService operationService) {
        instance.operationService = operationService;
    }

    public static void injectRouter(OnePageProductFragment instance, OrderPipeIntentBuilder routerIntentBuilder) {
        instance.routerIntentBuilder = routerIntentBuilder;
    }

    public static void injectCartRepository(OnePageProductFragment instance, CartRepository2 cartManager) {
        instance.cartManager = cartManager;
    }

    public static void injectSelectedPosition(OnePageProductFragment instance, int operationId) {
        instance.operationId = operationId;
    }

    public static void injectStockManager(OnePageProductFragment instance, ProductStockQuantities stockRepository) {
        instance.stockRepository = stockRepository;
    }
}
