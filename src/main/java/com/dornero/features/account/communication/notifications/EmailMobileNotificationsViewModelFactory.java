/*
 * Builds NotificationSettingsViewModel objects from five injected providers. On every call, get()
 * reads each provider once and passes the values, in constructor order, to newInstance, which
 * calls the view model constructor directly. create only stores the providers and builds nothing
 * yet. Each get() call returns a separate view model object.
 */
package com.dornero.features.account.communication.notifications;

import com.dornero.features.account.communication.CommunicationsRetrofitService;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.alerts.AlertsService;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailMobileNotificationsViewModelFactory implements Factory<NotificationSettingsViewModel> {
    /**
     * Providers are held instead of their values, so each get() asks them again. Whether that
     * yields fresh or shared services depends on the bindings behind them.
     */
    public final Provider<CommunicationsRetrofitService> communicationsService;
    public final Provider<EmailMobileNotificationsRetrofitService> emailMobileService;
    public final Provider<AlertsService> alertsService;
    /**
     * Despite the name localeProvider, it supplies the LocaleManager passed as the fourth
     * constructor argument.
     */
    public final Provider<LocaleManager> localeProvider;
    public final Provider<SchedulersProvider> schedulersProvider;

    public EmailMobileNotificationsViewModelFactory(Provider<CommunicationsRetrofitService> communicationsServiceProvider, Provider<EmailMobileNotificationsRetrofitService> emailMobileServiceProvider, Provider<AlertsService> alertsServiceProvider, Provider<LocaleManager> localeManagerProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
        this.communicationsService = communicationsServiceProvider;
        this.emailMobileService = emailMobileServiceProvider;
        this.alertsService = alertsServiceProvider;
        this.localeProvider = localeManagerProvider;
        this.schedulersProvider = schedulersProviderProvider;
    }

    public static EmailMobileNotificationsViewModelFactory create(Provider<CommunicationsRetrofitService> communicationsServiceProvider, Provider<EmailMobileNotificationsRetrofitService> emailMobileServiceProvider, Provider<AlertsService> alertsServiceProvider, Provider<LocaleManager> localeManagerProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
        return new EmailMobileNotificationsViewModelFactory(communicationsServiceProvider, emailMobileServiceProvider, alertsServiceProvider, localeManagerProvider, schedulersProviderProvider);
    }

    /**
     * Bypasses the providers, so the caller supplies all five dependencies directly. All five
     * parameter types differ, so a wrong argument order fails to compile instead of binding the
     * wrong service.
     */
    public static NotificationSettingsViewModel newInstance(CommunicationsRetrofitService communicationsRetrofitService, EmailMobileNotificationsRetrofitService emailMobileNotificationsRetrofitService, AlertsService alertsService, LocaleManager localeManager, SchedulersProvider schedulersProvider) {
        return new NotificationSettingsViewModel(communicationsRetrofitService, emailMobileNotificationsRetrofitService, alertsService, localeManager, schedulersProvider);
    }

    @Override
    public NotificationSettingsViewModel get() {
        return newInstance(this.communicationsService.get(), this.emailMobileService.get(), this.alertsService.get(), this.localeProvider.get(), this.schedulersProvider.get());
    }
}
