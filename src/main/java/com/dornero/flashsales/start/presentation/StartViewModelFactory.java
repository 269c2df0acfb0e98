/*
 * Assembles a SalesViewModel from four providers: a use case, a SalesMapper held as presenter, a
 * SalesParameter held as router, and schedulers.
 */
package com.dornero.flashsales.start.presentation;

import com.dornero.flashsales.start.domain.SalesUseCase;
import com.dornero.router.features.flashsales.SalesParameter;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartViewModelFactory implements Factory<SalesViewModel> {
  public final Provider<SalesUseCase> useCase;

  public final Provider<SalesMapper> presenter;

  public final Provider<SalesParameter> router;

  public final Provider<SchedulersProvider> schedulers;

  public StartViewModelFactory(Provider<SalesUseCase> useCase,
      Provider<SalesMapper> presenter, Provider<SalesParameter> router,
      Provider<SchedulersProvider> schedulers) {
    this.useCase = useCase;
    this.presenter = presenter;
    this.router = router;
    this.schedulers = schedulers;
  }

  @Override
  public SalesViewModel get() {
    // Each call asks all four providers for a value, in argument order, and returns a new view
    // model; whether those values are shared depends on the providers.
    return newInstance(useCase.get(), presenter.get(), router.get(), schedulers.get());
  }

  public static StartViewModelFactory create(Provider<SalesUseCase> useCase,
      Provider<SalesMapper> presenter, Provider<SalesParameter> router,
      Provider<SchedulersProvider> schedulers) {
    return new StartViewModelFactory(useCase, presenter, router, schedulers);
  }

  /**
   * Static route for callers that already hold the four values; it does no checks of its own.
   */
  public static SalesViewModel newInstance(SalesUseCase useCase, SalesMapper presenter,
      SalesParameter router, SchedulersProvider schedulers) {
    return new SalesViewModel(useCase, presenter, router, schedulers);
  }
}
