/*
 * Builds FilterTracker objects from an Android Context provider and a SaleInfoEventMapper
 * provider. The factory only stores the providers; both are resolved on each get, so each tracker
 * receives whatever those providers return at that moment.
 */
package com.dornero.sales.catalog.filter.tracker;

import android.content.Context;

import com.dornero.flashsales.core.tracking.SaleInfoEventMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterTrackerFactory implements Factory<FilterTracker> {
  public final Provider<Context> contextProvider;

  /**
   * Supplies a SaleInfoEventMapper, which the tracker takes as its trackingService argument.
   */
  public final Provider<SaleInfoEventMapper> trackingServiceProvider;

  public FilterTrackerFactory(Provider<Context> contextProvider,
      Provider<SaleInfoEventMapper> trackingServiceProvider) {
    this.contextProvider = contextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public FilterTracker get() {
    return newInstance(contextProvider.get(), trackingServiceProvider.get());
  }

  public static FilterTrackerFactory create(Provider<Context> contextProvider,
      Provider<SaleInfoEventMapper> trackingServiceProvider) {
    return new FilterTrackerFactory(contextProvider, trackingServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold a Context and mapper.
   */
  public static FilterTracker newInstance(Context context, SaleInfoEventMapper trackingService) {
    return new FilterTracker(context, trackingService);
  }
}
