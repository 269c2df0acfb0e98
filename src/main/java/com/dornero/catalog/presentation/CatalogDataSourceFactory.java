package com.dornero.catalog.presentation;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Creates a new CatalogContract2.CatalogData on every get(), passing it the value the Scheduler provider
 * returns.
 */
public final class CatalogDataSourceFactory implements Factory<CatalogContract2.CatalogData> {
  public final Provider<Scheduler> schedulerProvider;

  public CatalogDataSourceFactory(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static CatalogDataSourceFactory create(Provider<Scheduler> schedulerProvider) {
    return new CatalogDataSourceFactory(schedulerProvider);
  }

  /**
   * Static entry point that bypasses the Provider, so callers can pass the Scheduler value directly.
   */
  public static CatalogContract2.CatalogData newInstance(Scheduler scheduler) {
    return new CatalogContract2.CatalogData(scheduler);
  }

  @Override
  public CatalogContract2.CatalogData get() {
    return newInstance(schedulerProvider.get());
  }
}
