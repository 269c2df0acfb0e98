/*
 * Builds RegistrationViewModel3 for dependency injection. The constructor and create only store
 * ten providers. get resolves all of them in a fixed order and hands them to newInstance, which
 * forwards them unchanged to the view model constructor. No state is shared between calls beyond
 * whatever the providers themselves retain.
 */
package com.garrinia.features.userengagement.registration.presentation;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.datasource.EasyFormDataSource;
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.RegistrationInteractor;
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.RetrieveStepFormInteractor;
import com.garrinia.features.userengagement.registration.presentation.delegate.FraudnetPayloadProvider;
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationViewModelDelegate;
import com.garrinia.features.userengagement.registration.presentation.mapper.RegistrationMemberMapper;
import com.garrinia.features.userengagement.registration.presentation.mapper.RegistrationStepFormMapper;
import com.garrinia.features.userengagement.registration.presentation.tracker.StepFormTracker;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory producing RegistrationViewModel3; every get call creates a new view model with ten
 * dependencies. These cover loading the form, mapping it to display, registering, fraudnet
 * payload, tracking, crash reporting, and scheduling.
 */
public final class StepFormPresenterFactory implements Factory<RegistrationViewModel3> {
    /**
     * Provides the RegistrationViewModelDelegate, the first constructor argument;
     * RegistrationPresenterFactory injects the same delegate type into RegistrationViewModel2.
     */
    public final Provider<RegistrationViewModelDelegate> viewModelDelegateProvider;
    /**
     * Supplies the RetrieveStepFormInteractor, whose getStepForm delivers the StepForm as a
     * Single.
     */
    public final Provider<RetrieveStepFormInteractor> retrieveStepFormInteractorProvider;
    /**
     * Supplies the RegistrationStepFormMapper, the third constructor argument.
     */
    public final Provider<RegistrationStepFormMapper> registrationMapperProvider;
    /**
     * Supplies the RegistrationInteractor, whose register call returns a RegistrationResponse in a
     * Single; RegistrationViewModel2 receives the same interface type.
     */
    public final Provider<RegistrationInteractor> registrationInteractorProvider;
    /**
     * Supplies the RegistrationMemberMapper, the fifth constructor argument.
     */
    public final Provider<RegistrationMemberMapper> validationMessageMapperProvider;
    /**
     * Provides the EasyFormDataSource, the sixth constructor argument.
     */
    public final Provider<EasyFormDataSource> dataSourceProvider;
    /**
     * Provides the FraudnetPayloadProvider, the seventh argument; RegistrationPresenterFactory
     * injects the same type.
     */
    public final Provider<FraudnetPayloadProvider> registrationStateDelegateProvider;
    /**
     * Supplies the StepFormTracker, the eighth argument, which comes just before the
     * CrashReporter.
     */
    public final Provider<StepFormTracker> stepFormTrackerProvider;
    /**
     * Supplies the CrashReporter, the ninth argument; EmailStepPresenterFactory passes the same
     * type to RegistrationViewModel.
     */
    public final Provider<CrashReporter> trackerProvider;
    /**
     * Supplies the SchedulersProvider, which comes last in the constructor, as it does in the
     * other two view model factories in this package.
     */
    public final Provider<SchedulersProvider> schedulersProvider;

    /**
     * Only assigns the ten providers; none is invoked, so no dependency is built until get runs.
     */
    public StepFormPresenterFactory(Provider<RegistrationViewModelDelegate> viewModelDelegateProvider, Provider<RetrieveStepFormInteractor> retrieveStepFormInteractorProvider, Provider<RegistrationStepFormMapper> registrationMapperProvider, Provider<RegistrationInteractor> registrationInteractorProvider, Provider<RegistrationMemberMapper> validationMessageMapperProvider, Provider<EasyFormDataSource> dataSourceProvider, Provider<FraudnetPayloadProvider> registrationStateDelegateProvider, Provider<StepFormTracker> stepFormTrackerProvider, Provider<CrashReporter> trackerProvider, Provider<SchedulersProvider> schedulersProvider) {
        this.viewModelDelegateProvider = viewModelDelegateProvider;
        this.retrieveStepFormInteractorProvider = retrieveStepFormInteractorProvider;
        this.registrationMapperProvider = registrationMapperProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.validationMessageMapperProvider = validationMessageMapperProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.registrationStateDelegateProvider = registrationStateDelegateProvider;
        this.stepFormTrackerProvider = stepFormTrackerProvider;
        this.trackerProvider = trackerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Static creation path that delegates to the constructor with the same ten providers in the
     * same order.
     */
    public static StepFormPresenterFactory create(Provider<RegistrationViewModelDelegate> viewModelDelegateProvider, Provider<RetrieveStepFormInteractor> retrieveStepFormInteractorProvider, Provider<RegistrationStepFormMapper> registrationMapperProvider, Provider<RegistrationInteractor> registrationInteractorProvider, Provider<RegistrationMemberMapper> validationMessageMapperProvider, Provider<EasyFormDataSource> dataSourceProvider, Provider<FraudnetPayloadProvider> registrationStateDelegateProvider, Provider<StepFormTracker> stepFormTrackerProvider, Provider<CrashReporter> trackerProvider, Provider<SchedulersProvider> schedulersProvider) {
        return new StepFormPresenterFactory(viewModelDelegateProvider, retrieveStepFormInteractorProvider, registrationMapperProvider, registrationInteractorProvider, validationMessageMapperProvider, dataSourceProvider, registrationStateDelegateProvider, stepFormTrackerProvider, trackerProvider, schedulersProvider);
    }

    /**
     * Arguments are passed positionally in the exact order of the RegistrationViewModel3 constructor.
     * Several parameters share broad roles, such as the two mappers, the crash reporter and the
     * step tracker, so a reorder that still compiles could silently swap dependencies. Keep this
     * list aligned with the constructor, with the create method, and with the fields above
     * whenever a dependency is added or removed.
     */
    public static RegistrationViewModel3 newInstance(RegistrationViewModelDelegate viewModelDelegate, RetrieveStepFormInteractor retrieveStepFormInteractor, RegistrationStepFormMapper registrationMapper, RegistrationInteractor registrationInteractor, RegistrationMemberMapper validationMessageMapper, EasyFormDataSource dataSource, FraudnetPayloadProvider registrationStateDelegate, StepFormTracker stepFormTracker, CrashReporter tracker, SchedulersProvider schedulersProvider) {
        return new RegistrationViewModel3(viewModelDelegate, retrieveStepFormInteractor, registrationMapper, registrationInteractor, validationMessageMapper, dataSource, registrationStateDelegate, stepFormTracker, tracker, schedulersProvider);
    }

    @Override
    public RegistrationViewModel3 get() {
        // Resolves every provider on each call, in constructor order. If any get throws, the
        // providers already called have run but no view model is returned, and the exception
        // propagates. Scoped providers may return the same dependency to several view models.
        return newInstance(viewModelDelegateProvider.get(), retrieveStepFormInteractorProvider.get(), registrationMapperProvider.get(), registrationInteractorProvider.get(), validationMessageMapperProvider.get(), dataSourceProvider.get(), registrationStateDelegateProvider.get(), stepFormTrackerProvider.get(), trackerProvider.get(), schedulersProvider.get());
    }
}
