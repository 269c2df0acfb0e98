/*
 * Copies eleven dependencies into the fields of an OnePageProductFragment as a Dagger
 * MembersInjector. The constructor only stores one Provider per dependency. injectMembers asks
 * each provider for its value at call time and passes it to a matching static setter, which writes
 * the value straight into the fragment's field. The static setters can also be called on their own
 * to set a single field. The only state the injector holds is the set of providers.
 */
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

import javax.inject.Provider;

public final class OnePageProductFragmentMembersInjector implements MembersInjector<OnePageProductFragment> {
    /**
     * Providers are kept unresolved. get() is called only inside injectMembers, so no dependency
     * is created until a fragment is actually injected.
     */
    private final Provider<AddToCartWrapperInteractor> cartWrapperProvider;
    private final Provider<CartDataSource> dataSourceProvider;
    private final Provider<CatalogProductStockRemoteStore> stockRemoteStoreProvider;
    private final Provider<RemoteLogger> loggerProvider;
    private final Provider<LauncherErrorHandler> launcherManagerProvider;
    private final Provider<OperationPreferences> operationManagerProvider;
    private final Provider<OperationService> operationServiceProvider;
    private final Provider<OrderPipeIntentBuilder> routerIntentBuilderProvider;
    private final Provider<CartRepository2> cartManagerProvider;
    /**
     * Yields a boxed Integer, which injectSelectedPosition receives as a primitive int for the
     * fragment's operationId field.
     */
    private final Provider<Integer> operationIdProvider;
    private final Provider<ProductStockQuantities> stockRepositoryProvider;

    /**
     * Only assigns each argument to the field of the same name. Nothing is resolved or validated
     * here, so a null provider shows up only when injectMembers calls get() on it.
     */
    public OnePageProductFragmentMembersInjector(Provider<AddToCartWrapperInteractor> cartWrapperProvider, Provider<CartDataSource> dataSourceProvider, Provider<CatalogProductStockRemoteStore> stockRemoteStoreProvider, Provider<RemoteLogger> loggerProvider, Provider<LauncherErrorHandler> launcherManagerProvider, Provider<OperationPreferences> operationManagerProvider, Provider<OperationService> operationServiceProvider, Provider<OrderPipeIntentBuilder> routerIntentBuilderProvider, Provider<CartRepository2> cartManagerProvider, Provider<Integer> operationIdProvider, Provider<ProductStockQuantities> stockRepositoryProvider) {
        this.cartWrapperProvider = cartWrapperProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.stockRemoteStoreProvider = stockRemoteStoreProvider;
        this.loggerProvider = loggerProvider;
        this.launcherManagerProvider = launcherManagerProvider;
        this.operationManagerProvider = operationManagerProvider;
        this.operationServiceProvider = operationServiceProvider;
        this.routerIntentBuilderProvider = routerIntentBuilderProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.operationIdProvider = operationIdProvider;
        this.stockRepositoryProvider = stockRepositoryProvider;
    }

    @Override
    public void injectMembers(OnePageProductFragment instance) {
        injectCartWrapper(instance, cartWrapperProvider.get());
        injectDataSource(instance, dataSourceProvider.get());
        injectStockRemoteStore(instance, stockRemoteStoreProvider.get());
        injectLogger(instance, loggerProvider.get());
        injectLauncher(instance, launcherManagerProvider.get());
        injectBusinessOperation(instance, operationManagerProvider.get());
        injectOperationService(instance, operationServiceProvider.get());
        injectRouter(instance, routerIntentBuilderProvider.get());
        injectCartRepository(instance, cartManagerProvider.get());
        // Passing the Integer to the int parameter auto-unboxes it, so a null value from this
        // provider throws NullPointerException at this point.
        injectSelectedPosition(instance, operationIdProvider.get());
        injectStockManager(instance, stockRepositoryProvider.get());
    }

    /**
     * Each static setter writes its argument into the fragment field with no checks. A null is
     * stored as given, and calling a setter again overwrites the previous value.
     */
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
