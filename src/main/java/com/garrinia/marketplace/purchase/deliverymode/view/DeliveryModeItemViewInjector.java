/*
 * Sets the two injected fields of a DeliveryModeItemViewHolder, following Dagger's MembersInjector
 * contract. Each injectMembers call takes a fresh value from each Provider and assigns it through
 * a static helper, which can also be called on its own.
 */
package com.garrinia.marketplace.purchase.deliverymode.view;

import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeliveryModeItemViewInjector implements MembersInjector<DeliveryModeItemViewHolder> {
  private final Provider<ResourceStrings> stringProvider;
  private final Provider<PriceFormatter> priceFormatterProvider;

  public DeliveryModeItemViewInjector(Provider<ResourceStrings> stringProvider,
      Provider<PriceFormatter> priceFormatterProvider) {
    this.stringProvider = stringProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public void injectMembers(DeliveryModeItemViewHolder instance) {
    // Strings are set before the formatter; the holder's constructor calls this before any text is
    // built.
    injectStringProvider(instance, stringProvider.get());
    injectPriceFormatter(instance, priceFormatterProvider.get());
  }

  public static void injectStringProvider(DeliveryModeItemViewHolder instance,
      ResourceStrings stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectPriceFormatter(DeliveryModeItemViewHolder instance,
      PriceFormatter priceFormatter) {
    instance.priceFormatter = priceFormatter;
  }
}
