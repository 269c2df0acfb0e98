package com.garrinia.features.product.base.route;

import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.datasource.OperationDataSource;
import com.garrinia.router.intentbuilder.HomeIntentFactory;

import dagger.MembersInjector;

/**
 * Assigns each dependency straight to the activity's field; no checks are done here.
 */
public final class FPDeepLinkRouterActivityMembersInjector implements MembersInjector<FPDeepLinkRouterActivity> {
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
