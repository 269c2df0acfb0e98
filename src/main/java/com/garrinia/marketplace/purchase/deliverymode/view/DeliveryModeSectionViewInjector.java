/*
 * Sets the stringProvider field of a DeliveryModeSectionViewHolder under Dagger's MembersInjector
 * contract, taking a new value from the Provider on each call.
 */
package com.garrinia.marketplace.purchase.deliverymode.view;

import com.garrinia.utils.ResourceStrings;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeliveryModeSectionViewInjector implements MembersInjector<DeliveryModeSectionViewHolder> {
  private final Provider<ResourceStrings> stringProvider;

  public DeliveryModeSectionViewInjector(Provider<ResourceStrings> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public void injectMembers(DeliveryModeSectionViewHolder instance) {
    // Runs from the section holder's constructor, before bindSection reads stringProvider.
    injectStringProvider(instance, stringProvider.get());
  }

  public static void injectStringProvider(DeliveryModeSectionViewHolder instance,
      ResourceStrings stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
