/*
 * Dagger factory for PriceFormatter. get reads a Context and a ResourceStrings from their
 * providers, in that order, and passes both to MarketplaceModule.INSTANCE.providePriceFormatter.
 * The static provideMarketplaceUtils lets callers pass both values directly.
 */
package com.garrinia.marketplace.injection;

import android.content.Context;

import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketplaceUtilsFactory implements Factory<PriceFormatter> {
  public final Provider<Context> contextProvider;

  /**
   * Provides the ResourceStrings needed to build the formatter; it is read again on every get.
   */
  public final Provider<ResourceStrings> helperProvider;

  public MarketplaceUtilsFactory(Provider<Context> contextProvider,
      Provider<ResourceStrings> helperProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public PriceFormatter get() {
    return provideMarketplaceUtils(contextProvider.get(), helperProvider.get());
  }

  public static MarketplaceUtilsFactory create(Provider<Context> contextProvider,
      Provider<ResourceStrings> helperProvider) {
    return new MarketplaceUtilsFactory(contextProvider, helperProvider);
  }

  public static PriceFormatter provideMarketplaceUtils(Context context, ResourceStrings helper) {
    // Throws if the module returns null instead of a formatter.
    return Preconditions.checkNotNullFromProvides(MarketplaceModule.INSTANCE.providePriceFormatter(context, helper));
  }
}
