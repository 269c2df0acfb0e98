/*
 * Sets the dependencies of BrandAlertsFragment one field at a time through static methods. The
 * interface method injectMembers throws UnsupportedOperationException, so a caller must invoke
 * each static setter itself.
 */
package com.dornero.features.account.communication.brands;

import com.dornero.vpcore.route.Router;
import com.garrinia.datasource.MemberAddressDataSource;
import com.garrinia.features.alerts.AlertsService;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.partners.BrandAlertsFeatures;

import dagger.MembersInjector;

public final class BrandAlertsFragmentInjector implements MembersInjector<BrandAlertsFragment> {
    @Override
    public void injectMembers(BrandAlertsFragment instance) {
        // Injection goes through the static methods below.
        throw new UnsupportedOperationException();
    }

    public static void injectAlertsService(BrandAlertsFragment instance, AlertsService alertsService) {
        instance.alertsService = alertsService;
    }

    public static void injectBrandAlertsFeatures(BrandAlertsFragment instance, BrandAlertsFeatures brandAlertsFeatures) {
        instance.brandAlertsFeatures = brandAlertsFeatures;
    }

    /**
     * The launcher error handler is stored in the fragment's errorHandler field.
     */
    public static void injectLauncherHelper(BrandAlertsFragment instance, LauncherErrorHandler launcherErrorHandler) {
        instance.errorHandler = launcherErrorHandler;
    }

    public static void injectRouter(BrandAlertsFragment instance, Router router) {
        instance.router = router;
    }

    /**
     * Both schedulers share one type, so only the method chosen decides which field receives each;
     * swapping the two calls would swap the fields.
     */
    public static void injectObserveScheduler(BrandAlertsFragment instance, io.reactivex.Scheduler observeScheduler) {
        instance.observeScheduler = observeScheduler;
    }

    public static void injectSubscribeScheduler(BrandAlertsFragment instance, io.reactivex.Scheduler subscribeScheduler) {
        instance.subscribeScheduler = subscribeScheduler;
    }

    /**
     * The MemberAddressDataSource is stored in brandsRepository.
     */
    public static void injectDataSource(BrandAlertsFragment instance, MemberAddressDataSource dataSource) {
        instance.brandsRepository = dataSource;
    }
}
