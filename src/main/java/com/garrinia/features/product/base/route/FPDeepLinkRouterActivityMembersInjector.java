/*
 * Sets the four dependency fields of FPDeepLinkRouterActivity. injectMembers pulls one value from
 * each Provider per call, in the order router, operations, data source, schedulers, and assigns it
 * through the matching static method. Those static methods are also called directly by the
 * component implementation with values it builds itself.
 */
package com.garrinia.features.product.base.route;

import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.datasource.OperationDataSource;
import com.garrinia.router.intentbuilder.HomeIntentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FPDeepLinkRouterActivityMembersInjector implements MembersInjector<FPDeepLinkRouterActivity> {
    private final Provider<HomeIntentFactory> routerProvider;
    private final Provider<OperationPreferences> operationsProvider;
    private final Provider<OperationDataSource> dataSourceProvider;
    private final Provider<SchedulersProvider> schedulersProvider;

    public FPDeepLinkRouterActivityMembersInjector(Provider<HomeIntentFactory> routerProvider, Provider<OperationPreferences> operationsProvider, Provider<OperationDataSource> dataSourceProvider, Provider<SchedulersProvider> schedulersProvider) {
        this.routerProvider = routerProvider;
        this.operationsProvider = operationsProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Each call asks every provider again, so a provider that creates new objects gives each
     * injected activity its own instances.
     */
    @Override
    public void injectMembers(FPDeepLinkRouterActivity instance) {
        injectRouter(instance, routerProvider.get());
        injectOperations(instance, operationsProvider.get());
        injectDataSource(instance, dataSourceProvider.get());
        injectSchedulers(instance, schedulersProvider.get());
    }

    /**
     * Assigns the field directly, so the activity's field must be accessible from this package.
     */
    public static void injectRouter(FPDeepLinkRouterActivity instance, HomeIntentFactory router) {
        instance.homeIntentBuilderFactory = router;
    }

    public static void injectOperations(FPDeepLinkRouterActivity instance, OperationPreferences operations) {
        instance.operationPreferences = operations;
    }

    public static void injectDataSource(FPDeepLinkRouterActivity instance, OperationDataSource dataSource) {
        instance.operationsDataSource = dataSource;
    }

    public static void injectSchedulers(FPDeepLinkRouterActivity instance, SchedulersProvider schedulers) {
        instance.schedulers = schedulers;
    }
}
