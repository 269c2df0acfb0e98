/*
 * Builds BrandAlertUseCaseImpl objects for Dagger from a Provider of AlertsService. Callers either
 * use create() and then get(), or call the static newInstance() directly with a service they
 * already hold.
 */
package com.dornero.flashsales.ui.domain;

import com.garrinia.features.alerts.AlertsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertsServiceFactory implements Factory<BrandAlertUseCaseImpl> {
  public final Provider<AlertsService> provider;

  public AlertsServiceFactory(Provider<AlertsService> provider) {
    this.provider = provider;
  }

  public static AlertsServiceFactory create(Provider<AlertsService> provider) {
    return new AlertsServiceFactory(provider);
  }

  public static BrandAlertUseCaseImpl newInstance(AlertsService alertsService) {
    return new BrandAlertUseCaseImpl(alertsService);
  }

  @Override
  public BrandAlertUseCaseImpl get() {
    // Queries the provider on every call and constructs a new use case each time. Whether the
    // service itself is shared depends on the provider.
    return newInstance(provider.get());
  }
}
