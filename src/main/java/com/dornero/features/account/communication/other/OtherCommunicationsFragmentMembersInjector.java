/*
 * Static setters that fill four fields of the other communications fragment: locale manager, misc
 * intent builder, router and view model factory. Each method only assigns its argument, so a null
 * passes through unchecked. The fragment's fields must stay non-private for this same-package
 * class to reach them.
 */
package com.dornero.features.account.communication.other;

import com.dornero.vpcore.route.Router;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;


public final class OtherCommunicationsFragmentMembersInjector {
    public static void injectLocale(OtherCommunicationsFragment otherCommunicationsFragment, LocaleManager localeManager) {
        otherCommunicationsFragment.localeManager = localeManager;
    }

    public static void injectIntentBuilder(OtherCommunicationsFragment otherCommunicationsFragment, MiscIntentBuilder miscIntentBuilder) {
        otherCommunicationsFragment.miscIntentBuilder = miscIntentBuilder;
    }

    public static void injectRouter(OtherCommunicationsFragment otherCommunicationsFragment, Router router) {
        otherCommunicationsFragment.router = router;
    }

    public static void injectViewModel(OtherCommunicationsFragment otherCommunicationsFragment, ViewModelFactory<com.dornero.features.account.communication.other.SubscriptionViewModel> viewModelFactory) {
        otherCommunicationsFragment.viewModelFactory = viewModelFactory;
    }
}
