/*
 * Holds static setters that put dependencies into a CatalogActivity, one dependency per method.
 * Every method except injectDialogsManager writes a field directly; that one goes through a
 * setter.
 */
package com.garrinia.marketplace.catalog;

import com.garrinia.manager.abtesting.CatalogAbTestChecker;
import com.garrinia.marketplace.catalog.products.adapter.binder.ViewBinders;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.forms.LorroviaFeedbackManager;

import dagger.MembersInjector;

public final class CatalogActivityInjector {

    /**
     * The ResourceStrings argument is stored in the activity's iceFox field.
     */
    public static void injectTrackingManager(CatalogActivity instance, ResourceStrings resourceStrings) {
        instance.iceFox = resourceStrings;
    }

    public static void injectBinder(CatalogActivity instance, ViewBinders binder) {
        instance.viewBinder = binder;
    }

    public static void injectPresenter(CatalogActivity instance, CatalogPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The PriceFormatter is stored in the activity's mktUtils field.
     */
    public static void injectMarketplaceManager(CatalogActivity instance, PriceFormatter priceFormatter) {
        instance.mktUtils = priceFormatter;
    }

    public static void injectFormsManager(CatalogActivity instance, LorroviaFeedbackManager formsManager) {
        instance.getFeedbackManager = formsManager;
    }

    public static void injectDialogsManager(CatalogActivity instance, MktDialogsManager dialogsManager) {
        // Goes through setDialogsManager instead of a field, so any logic in that setter runs
        // during injection.
        instance.setDialogsManager(dialogsManager);
    }

    /**
     * The CatalogAbTestChecker is stored in the getFeedbackEnabledProvider field.
     */
    public static void injectAbTestManager(CatalogActivity instance, CatalogAbTestChecker feedbackEnabledProvider) {
        instance.getFeedbackEnabledProvider = feedbackEnabledProvider;
    }
}
