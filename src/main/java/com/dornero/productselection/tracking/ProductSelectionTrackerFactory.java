/*
 * Builds AddToCartTracker objects from an Android Context and a SaleInfoEventMapper. get()
 * resolves both providers and passes them to newInstance, which calls the tracker constructor, so
 * each call yields a new tracker.
 */
package com.dornero.productselection.tracking;

import android.content.Context;

import com.dornero.flashsales.core.tracking.SaleInfoEventMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSelectionTrackerFactory implements Factory<AddToCartTracker> {
  public final Provider<Context> context;

  /**
   * Supplies the SaleInfoEventMapper, which becomes the tracker's second constructor argument.
   */
  public final Provider<SaleInfoEventMapper> tracker;

  public ProductSelectionTrackerFactory(Provider<Context> context,
      Provider<SaleInfoEventMapper> tracker) {
    this.context = context;
    this.tracker = tracker;
  }

  @Override
  public AddToCartTracker get() {
    return newInstance(context.get(), tracker.get());
  }

  public static ProductSelectionTrackerFactory create(Provider<Context> context,
      Provider<SaleInfoEventMapper> tracker) {
    return new ProductSelectionTrackerFactory(context, tracker);
  }

  public static AddToCartTracker newInstance(Context context, SaleInfoEventMapper tracker) {
    return new AddToCartTracker(context, tracker);
  }
}
