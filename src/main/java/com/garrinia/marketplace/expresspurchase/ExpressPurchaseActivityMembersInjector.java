/*
 * Fills the three injected fields of ExpressPurchaseActivity from providers given at construction.
 * injectMembers asks each provider for an instance in the order launcher, text formatter,
 * presenter, and assigns each one directly to the public field. The static inject methods perform
 * the same single assignment when an instance is already at hand.
 */
package com.garrinia.marketplace.expresspurchase;

import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.utils.ResourceStrings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressPurchaseActivityMembersInjector implements MembersInjector<ExpressPurchaseActivity> {
    private final Provider<LauncherErrorHandler> launcherProvider;
    private final Provider<ResourceStrings> textFormatterProvider;
    private final Provider<ExpressPurchasePresenter> presenterProvider;

    public ExpressPurchaseActivityMembersInjector(Provider<LauncherErrorHandler> launcherProvider,
                                                  Provider<ResourceStrings> textFormatterProvider,
                                                  Provider<ExpressPurchasePresenter> presenterProvider) {
        this.launcherProvider = launcherProvider;
        this.textFormatterProvider = textFormatterProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ExpressPurchaseActivity instance) {
        // Each call to injectMembers calls get() again, so whether instances are shared is decided
        // by each provider, not by this class.
        injectLauncher(instance, launcherProvider.get());
        injectTextFormatter(instance, textFormatterProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectLauncher(ExpressPurchaseActivity instance, LauncherErrorHandler launcher) {
        instance.launcher = launcher;
    }

    public static void injectTextFormatter(ExpressPurchaseActivity instance, ResourceStrings textFormatter) {
        instance.textFormatter = textFormatter;
    }

    public static void injectPresenter(ExpressPurchaseActivity instance, ExpressPurchasePresenter presenter) {
        instance.presenter = presenter;
    }
}
