/*
 * A Dagger factory that builds PreHomeViewModel instances from four providers. get() pulls an
 * OperationService, a LocaleManager, a RemoteLogger and a SchedulersProvider, in that order, and
 * passes them to newInstance, which calls the view model constructor. create is a static shorthand
 * for the constructor.
 */
package com.garrinia.features.operation.prehome;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.locale.LocaleManager;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.ws.service.OperationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationViewModelFactory implements Factory<PreHomeViewModel> {
    /**
     * The providers are resolved lazily, on every get() call rather than at construction.
     */
    public final Provider<OperationService> operationServiceProvider;

    public final Provider<LocaleManager> localeProvider;

    public final Provider<RemoteLogger> remoteLoggerProvider;

    public final Provider<SchedulersProvider> schedulersProvider;

    public OperationViewModelFactory(
            Provider<OperationService> operationServiceProvider,
            Provider<LocaleManager> localeProvider,
            Provider<RemoteLogger> remoteLoggerProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        this.operationServiceProvider = operationServiceProvider;
        this.localeProvider = localeProvider;
        this.remoteLoggerProvider = remoteLoggerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public PreHomeViewModel get() {
        // Each call constructs a new view model; whether its four dependencies are shared between
        // calls depends on their bindings.
        return newInstance(operationServiceProvider.get(), localeProvider.get(), remoteLoggerProvider.get(), schedulersProvider.get());
    }

    public static OperationViewModelFactory create(
            Provider<OperationService> operationServiceProvider,
            Provider<LocaleManager> localeProvider,
            Provider<RemoteLogger> remoteLoggerProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        return new OperationViewModelFactory(operationServiceProvider, localeProvider, remoteLoggerProvider, schedulersProvider);
    }

    /**
     * Takes the dependencies directly and bypasses the providers.
     */
    public static PreHomeViewModel newInstance(OperationService operationService, LocaleManager localeManager, RemoteLogger remoteLogger, SchedulersProvider schedulersProvider) {
        return new PreHomeViewModel(operationService, localeManager, remoteLogger, schedulersProvider);
    }
}
