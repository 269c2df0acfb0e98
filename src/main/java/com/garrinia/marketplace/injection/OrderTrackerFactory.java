/*
 * Dagger factory for TrackerStepFactory. get reads a ResourceStrings and a PriceFormatter from
 * their providers and passes both to MarketplaceModule.INSTANCE.provideOrderTrackerInteractor.
 * create builds the factory from the two providers, and the static provideOrderTracker takes the
 * two values directly.
 */
package com.garrinia.marketplace.injection;

import com.garrinia.marketplace.order.tracker.TrackerStepFactory;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderTrackerFactory implements Factory<TrackerStepFactory> {
  public final Provider<ResourceStrings> helperProvider;

  /**
   * Supplies the PriceFormatter passed as the second argument; it is read again on each get.
   */
  public final Provider<PriceFormatter> utilsProvider;

  public OrderTrackerFactory(Provider<ResourceStrings> helperProvider,
      Provider<PriceFormatter> utilsProvider) {
    this.helperProvider = helperProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public TrackerStepFactory get() {
    return provideOrderTracker(helperProvider.get(), utilsProvider.get());
  }

  public static OrderTrackerFactory create(Provider<ResourceStrings> helperProvider,
      Provider<PriceFormatter> utilsProvider) {
    return new OrderTrackerFactory(helperProvider, utilsProvider);
  }

  public static TrackerStepFactory provideOrderTracker(ResourceStrings helper, PriceFormatter utils) {
    // A null TrackerStepFactory from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(MarketplaceModule.INSTANCE.provideOrderTrackerInteractor(helper, utils));
  }
}
