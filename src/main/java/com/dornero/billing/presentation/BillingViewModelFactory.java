/*
 * Factory for BillingViewModel that holds providers for the use case, crash reporter and
 * schedulers. BillingComponentImpl creates it with the invoice use-case provider, the analytics
 * instance and the parent's schedulers.
 */
package com.dornero.billing.presentation;

import com.dornero.billing.domain.RequestInvoiceUseCase;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 *
 * Factory to create {@link BillingViewModel}.
 * The dependencies will be injected using Dagger.
 *
 */
public final class BillingViewModelFactory implements Factory<BillingViewModel> {
  public final Provider<RequestInvoiceUseCase> interactorProvider;

  public final Provider<CrashReporter> trackingProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public BillingViewModelFactory(Provider<RequestInvoiceUseCase> interactorProvider,
      Provider<CrashReporter> trackingProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.trackingProvider = trackingProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public BillingViewModel get() {
    // Resolves the three providers left to right on every call, so each get() builds a new view
    // model from fresh lookups.
    return newInstance(interactorProvider.get(), trackingProvider.get(), schedulersProvider.get());
  }

  public static BillingViewModelFactory create(Provider<RequestInvoiceUseCase> interactorProvider,
      Provider<CrashReporter> trackingProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new BillingViewModelFactory(interactorProvider, trackingProvider, schedulersProvider);
  }

  /**
   * Skips the providers, for callers that already hold all three dependencies.
   */
  public static BillingViewModel newInstance(RequestInvoiceUseCase interactor,
      CrashReporter trackingProvider, SchedulersProvider schedulersProvider) {
    return new BillingViewModel(interactor, trackingProvider, schedulersProvider);
  }
}
