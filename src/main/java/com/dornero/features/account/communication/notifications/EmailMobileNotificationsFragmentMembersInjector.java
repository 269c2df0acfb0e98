/*
 * Static setters that put the router and the view model factory into fields of the email and
 * mobile notifications fragment. Those fields must stay non-private for this same-package class to
 * reach them. Each method only assigns its argument, with no null check.
 */
package com.dornero.features.account.communication.notifications;

import com.dornero.vpcore.route.Router;
import com.garrinia.core.base.viewmodel.ViewModelFactory;


public final class EmailMobileNotificationsFragmentMembersInjector {
    public static void injectRouter(EmailMobileNotificationsFragment emailMobileNotificationsFragment, Router router) {
        emailMobileNotificationsFragment.router = router;
    }

    public static void injectViewModel(EmailMobileNotificationsFragment emailMobileNotificationsFragment, ViewModelFactory<NotificationSettingsViewModel> viewModelFactory) {
        emailMobileNotificationsFragment.viewModelFactory = viewModelFactory;
    }
}
