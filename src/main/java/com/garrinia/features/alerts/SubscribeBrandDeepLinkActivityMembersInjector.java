/*
 * Static setters that write injected dependencies straight into the activity's fields; the
 * launcher error handler goes into the field used for general error dialogs.
 */
package com.garrinia.features.alerts;

import com.garrinia.features.launcher.LauncherErrorHandler;

/**
 * Members injector for {@link SubscribeBrandDeepLinkActivity}
 *
 */
public final class SubscribeBrandDeepLinkActivityMembersInjector {

    public static void injectAlertsDependency(SubscribeBrandDeepLinkActivity activity, AlertsRepository alertsManager) {
        activity.alertsManager = alertsManager;
    }

    public static void injectLauncherNavigator(SubscribeBrandDeepLinkActivity activity, LauncherErrorHandler launcherNavigator) {
        activity.generalErrorDialogHandler = launcherNavigator;
    }
}
