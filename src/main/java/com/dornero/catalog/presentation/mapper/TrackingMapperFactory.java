/*
 * Builds a ProductMapper that wraps a SaleInfoEventMapper for Dagger. get() resolves the held
 * provider on each call and newInstance constructs the mapper, so callers that already hold an
 * event mapper can skip the provider.
 */
package com.dornero.catalog.presentation.mapper;

import com.dornero.flashsales.core.tracking.SaleInfoEventMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingMapperFactory implements Factory<ProductMapper> {
  public final Provider<SaleInfoEventMapper> trackerProvider;

  public TrackingMapperFactory(Provider<SaleInfoEventMapper> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static TrackingMapperFactory create(Provider<SaleInfoEventMapper> trackerProvider) {
    return new TrackingMapperFactory(trackerProvider);
  }

  public static ProductMapper newInstance(SaleInfoEventMapper tracker) {
    return new ProductMapper(tracker);
  }

  @Override
  public ProductMapper get() {
    return newInstance(trackerProvider.get());
  }
}
