/*
 * Dagger factory that constructs RegistrationViewModel from a RegistrationValidator, a
 * CrashReporter and a SchedulersProvider. create stores the three providers. get resolves each one
 * and calls newInstance, which builds a new view model per call.
 */
package com.garrinia.features.userengagement.registration.presentation;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailStepPresenterFactory implements Factory<RegistrationViewModel> {
    public final Provider<RegistrationValidator> emailValidatorProvider;
    public final Provider<CrashReporter> trackerProvider;
    public final Provider<SchedulersProvider> schedulersProvider;

    public EmailStepPresenterFactory(Provider<RegistrationValidator> emailValidatorProvider, Provider<CrashReporter> trackerProvider, Provider<SchedulersProvider> schedulersProvider) {
        this.emailValidatorProvider = emailValidatorProvider;
        this.trackerProvider = trackerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static EmailStepPresenterFactory create(Provider<RegistrationValidator> emailValidatorProvider, Provider<CrashReporter> trackerProvider, Provider<SchedulersProvider> schedulersProvider) {
        return new EmailStepPresenterFactory(emailValidatorProvider, trackerProvider, schedulersProvider);
    }

    /**
     * Arguments go to the RegistrationViewModel constructor in the order validator, crash
     * reporter, schedulers; a change to that constructor must be mirrored here, in create and in
     * the provider fields.
     */
    public static RegistrationViewModel newInstance(RegistrationValidator emailValidator, CrashReporter tracker, SchedulersProvider schedulersProvider) {
        return new RegistrationViewModel(emailValidator, tracker, schedulersProvider);
    }

    @Override
    public RegistrationViewModel get() {
        // The providers are queried in constructor order on every call, and none of the results is
        // kept.
        return newInstance(emailValidatorProvider.get(), trackerProvider.get(), schedulersProvider.get());
    }
}
