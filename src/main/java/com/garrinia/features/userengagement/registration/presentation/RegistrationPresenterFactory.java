/*
 * Wires RegistrationViewModel2 from four dependencies: a RegistrationInteractor, a
 * FraudnetPayloadProvider, a RegistrationViewModelDelegate and a SchedulersProvider. create only
 * captures the providers. get later resolves each one, in constructor order, and passes the
 * results to newInstance.
 */
package com.garrinia.features.userengagement.registration.presentation;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.RegistrationInteractor;
import com.garrinia.features.userengagement.registration.presentation.delegate.FraudnetPayloadProvider;
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory producing RegistrationViewModel2; every get call builds a new instance.
 */
public final class RegistrationPresenterFactory implements Factory<RegistrationViewModel2> {
    /**
     * Supplies the RegistrationInteractor, the first constructor argument.
     */
    public final Provider<RegistrationInteractor> interactorProvider;
    /**
     * Provides the FraudnetPayloadProvider that fills the second constructor argument.
     */
    public final Provider<FraudnetPayloadProvider> registrationStateDelegateProvider;
    public final Provider<RegistrationViewModelDelegate> viewModelDelegateProvider;
    public final Provider<SchedulersProvider> schedulersProvider;

    /**
     * Stores the providers without calling them, so building the factory constructs no dependency;
     * resolution happens only in get.
     */
    public RegistrationPresenterFactory(Provider<RegistrationInteractor> interactorProvider, Provider<FraudnetPayloadProvider> registrationStateDelegateProvider, Provider<RegistrationViewModelDelegate> viewModelDelegateProvider, Provider<SchedulersProvider> schedulersProvider) {
        this.interactorProvider = interactorProvider;
        this.registrationStateDelegateProvider = registrationStateDelegateProvider;
        this.viewModelDelegateProvider = viewModelDelegateProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Static entry point that is equivalent to calling the constructor with the same four
     * providers.
     */
    public static RegistrationPresenterFactory create(Provider<RegistrationInteractor> interactorProvider, Provider<FraudnetPayloadProvider> registrationStateDelegateProvider, Provider<RegistrationViewModelDelegate> viewModelDelegateProvider, Provider<SchedulersProvider> schedulersProvider) {
        return new RegistrationPresenterFactory(interactorProvider, registrationStateDelegateProvider, viewModelDelegateProvider, schedulersProvider);
    }

    /**
     * Argument order must match the RegistrationViewModel2 constructor: interactor, fraudnet
     * payload provider, view model delegate, then schedulers. Changing that constructor means
     * updating this call and the matching provider fields.
     */
    public static RegistrationViewModel2 newInstance(RegistrationInteractor interactor, FraudnetPayloadProvider registrationStateDelegate, RegistrationViewModelDelegate viewModelDelegate, SchedulersProvider schedulersProvider) {
        return new RegistrationViewModel2(interactor, registrationStateDelegate, viewModelDelegate, schedulersProvider);
    }

    @Override
    public RegistrationViewModel2 get() {
        // Each dependency is resolved here rather than in the constructor, so a provider failure
        // surfaces on the get call that needed it. Scoped providers may also hand the same
        // instance to several view models.
        return newInstance(interactorProvider.get(), registrationStateDelegateProvider.get(), viewModelDelegateProvider.get(), schedulersProvider.get());
    }
}
