/*
 * Supplies ProductTracker instances for dependency injection. Each get() call pulls a Context and
 * a SaleInfoEventMapper from the two providers and passes them to newInstance. A fresh tracker is
 * therefore built on every call rather than one being reused.
 */
package com.dornero.flashsales.productdetails.tracking;

import android.content.Context;

import com.dornero.flashsales.core.tracking.SaleInfoEventMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerFactory implements Factory<ProductTracker> {
  public final Provider<Context> contextProvider;

  /**
   * Despite its name, this provider yields the SaleInfoEventMapper, not a tracker.
   */
  public final Provider<SaleInfoEventMapper> trackerProvider;

  public TrackerFactory(Provider<Context> contextProvider,
      Provider<SaleInfoEventMapper> trackerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  public static TrackerFactory create(Provider<Context> contextProvider,
      Provider<SaleInfoEventMapper> trackerProvider) {
    return new TrackerFactory(contextProvider, trackerProvider);
  }

  public static ProductTracker newInstance(Context context, SaleInfoEventMapper infoMapper) {
    return new ProductTracker(context, infoMapper);
  }

  @Override
  public ProductTracker get() {
    // Resolves both providers in argument order, context first, on each call.
    return newInstance(contextProvider.get(), trackerProvider.get());
  }
}
