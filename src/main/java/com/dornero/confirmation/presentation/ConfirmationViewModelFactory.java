/*
 * Supplies ConfirmationViewModel instances to dependency injection. Four providers are stored at
 * construction, either directly or through the static create, and none is resolved until get. get
 * asks every provider for a value on each call and passes the four results to newInstance, which
 * constructs a new view model, so this factory caches no instance.
 */
package com.dornero.confirmation.presentation;

import com.dornero.confirmation.domain.ConfirmationUseCase;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationViewModelFactory implements Factory<ConfirmationViewModel> {
  public final Provider<ConfirmationUseCase> useCaseProvider;

  public final Provider<ConfirmationUseCaseMapper> presenterProvider;

  public final Provider<CrashReporter> trackerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public ConfirmationViewModelFactory(Provider<ConfirmationUseCase> useCaseProvider,
      Provider<ConfirmationUseCaseMapper> presenterProvider, Provider<CrashReporter> trackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.useCaseProvider = useCaseProvider;
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static ConfirmationViewModelFactory create(Provider<ConfirmationUseCase> useCaseProvider,
      Provider<ConfirmationUseCaseMapper> presenterProvider, Provider<CrashReporter> trackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ConfirmationViewModelFactory(useCaseProvider, presenterProvider, trackerProvider,
        schedulersProvider);
  }

  public static ConfirmationViewModel newInstance(ConfirmationUseCase useCase,
      ConfirmationUseCaseMapper presenter, CrashReporter tracker,
      SchedulersProvider schedulersProvider) {
    return new ConfirmationViewModel(useCase, presenter, tracker, schedulersProvider);
  }

  @Override
  public ConfirmationViewModel get() {
    // Argument order must match newInstance and the ConfirmationViewModel constructor: use case,
    // mapper, crash reporter, schedulers. The two middle providers are named presenterProvider and
    // trackerProvider but carry a ConfirmationUseCaseMapper and a CrashReporter.
    return newInstance(useCaseProvider.get(), presenterProvider.get(), trackerProvider.get(), schedulersProvider.get());
  }
}
