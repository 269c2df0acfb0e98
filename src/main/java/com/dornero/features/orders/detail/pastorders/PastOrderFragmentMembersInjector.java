/*
 * Writes dependencies into PastOrderFragment's fields through five static setters. Each setter is
 * a single field assignment with no null check, so a null argument is stored as is.
 * DaggerOrdersComponent's injectPastOrderFragmentMembers calls every setter once per fragment.
 * Calling injectMembers on an instance throws UnsupportedOperationException, so this class works
 * only through its static methods.
 */
package com.dornero.features.orders.detail.pastorders;

import com.dornero.features.orders.detail.OrderDetailAnalytics;
import com.dornero.vpcore.route.Router;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.locale.LocaleManager;

import dagger.MembersInjector;

public final class PastOrderFragmentMembersInjector
        implements MembersInjector<PastOrderFragment> {
    public static void setViewModelHolder(
            PastOrderFragment instance, ViewModelFactory<PastOrderDetailViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Fills the generalErrorDialogHandler field; the orders component passes a new
     * LauncherErrorHandler for every fragment it injects.
     */
    public static void setLauncherNavigator(
            PastOrderFragment instance, LauncherErrorHandler generalErrorDialogHandler) {
        instance.generalErrorDialogHandler = generalErrorDialogHandler;
    }

    public static void setRouter(PastOrderFragment instance, Router router) {
        instance.router = router;
    }

    public static void setLocaleManager(PastOrderFragment instance, LocaleManager localeManager) {
        instance.localeManager = localeManager;
    }

    public static void setOrderDetailManager(PastOrderFragment instance, OrderDetailAnalytics orderDetailsEventTracker) {
        instance.orderDetailsEventTracker = orderDetailsEventTracker;
    }

    @Override
    public void injectMembers(PastOrderFragment instance) {
        throw new UnsupportedOperationException(
                "Must be injected using the static set methods of PastOrderFragmentMembersInjector");
    }
}
