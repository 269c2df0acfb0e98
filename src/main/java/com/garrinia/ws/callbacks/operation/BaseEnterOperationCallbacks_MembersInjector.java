/*
 * Dagger members injector for BaseEnterOperationCallbacks. It holds one Provider for each injected
 * field, and injectMembers takes a value from each provider and assigns it straight to the
 * matching public field. The static inject methods set a single field each, so the fields must
 * stay accessible from this package. BaseEnterOperationCallbacks uses it indirectly through the
 * member component in its constructor.
 */
package com.garrinia.ws.callbacks.operation;

import com.dornero.vpcore.route.Router;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.alerts.AlertsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseEnterOperationCallbacks_MembersInjector implements MembersInjector<BaseEnterOperationCallbacks> {

    private final Provider<AlertsRepository> alertsManagerProvider;
    private final Provider<CartSessionManager> localCartModifierProvider;
    private final Provider<CartDataSource> cartDataSourceProvider;
    private final Provider<Router> routerProvider;

    /**
     * Providers are only stored here; no value is fetched until injectMembers runs.
     */
    public BaseEnterOperationCallbacks_MembersInjector(Provider<AlertsRepository> alertsManagerProvider,
                                                       Provider<CartSessionManager> localCartModifierProvider,
                                                       Provider<CartDataSource> cartDataSourceProvider, Provider<Router> routerProvider) {
        this.alertsManagerProvider = alertsManagerProvider;
        this.localCartModifierProvider = localCartModifierProvider;
        this.cartDataSourceProvider = cartDataSourceProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Factory that builds the same injector as the constructor, with the providers in the same
     * order.
     */
    public static MembersInjector<BaseEnterOperationCallbacks> create(Provider<AlertsRepository> alertsManagerProvider,
                                                                      Provider<CartSessionManager> localCartModifierProvider,
                                                                      Provider<CartDataSource> cartDataSourceProvider,
                                                                      Provider<Router> routerProvider) {
        return new BaseEnterOperationCallbacks_MembersInjector(alertsManagerProvider, localCartModifierProvider, cartDataSourceProvider, routerProvider);
    }

    /**
     * Writes the field directly, with no null check; the same holds for the other static inject
     * methods.
     */
    public static void injectAlertsManager(BaseEnterOperationCallbacks instance, AlertsRepository alertsManager) {
        instance.alertsManager = alertsManager;
    }

    public static void injectLocalCartModifier(BaseEnterOperationCallbacks instance, CartSessionManager localCartModifier) {
        instance.localCartModifier = localCartModifier;
    }

    public static void injectCartDataSource(BaseEnterOperationCallbacks instance, CartDataSource cartDataSource) {
        instance.cartDataSource = cartDataSource;
    }

    public static void injectRouter(BaseEnterOperationCallbacks instance, Router router) {
        instance.router = router;
    }

    @Override
    public void injectMembers(BaseEnterOperationCallbacks instance) {
        // Each provider's get() is called once per injection, in this order; whether instances
        // share a value depends on how each provider is scoped.
        injectAlertsManager(instance, alertsManagerProvider.get());
        injectLocalCartModifier(instance, localCartModifierProvider.get());
        injectCartDataSource(instance, cartDataSourceProvider.get());
        injectRouter(instance, routerProvider.get());
    }
}
