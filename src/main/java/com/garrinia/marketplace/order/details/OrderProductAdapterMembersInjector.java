/*
 * Fills the two injected fields of an OrderProductAdapter. injectMembers reads each provider once
 * per call and writes the values through the static helpers, which assign the adapter's public
 * fields directly.
 */
package com.garrinia.marketplace.order.details;

import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderProductAdapterMembersInjector implements MembersInjector<OrderProductAdapter> {
  private final Provider<ResourceStrings> resourceProviderProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  public OrderProductAdapterMembersInjector(Provider<ResourceStrings> resourceProviderProvider,
      Provider<PriceFormatter> priceFormatterProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public void injectMembers(OrderProductAdapter instance) {
    injectResourceProvider(instance, resourceProviderProvider.get());
    injectPriceFormatter(instance, priceFormatterProvider.get());
  }

  /**
   * Static, so a value can be written without a MembersInjector instance; this needs the target
   * field to be accessible from this package.
   */
  public static void injectResourceProvider(OrderProductAdapter instance, ResourceStrings resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPriceFormatter(OrderProductAdapter instance, PriceFormatter priceFormatter) {
    instance.priceFormatter = priceFormatter;
  }
}
