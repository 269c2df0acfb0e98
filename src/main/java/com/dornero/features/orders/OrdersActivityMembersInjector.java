/*
 * Sets OrdersActivity.localeSettings in one of two ways. injectMembers calls the provider's get
 * once per injection. The static injectLocaleSettings writes a given value directly.
 */
package com.dornero.features.orders;

import com.garrinia.locale.LocaleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersActivityMembersInjector implements MembersInjector<OrdersActivity> {

  public OrdersActivityMembersInjector(
      Provider<LocaleManager> localeSettingsProvider) {
    this.localeSettingsProvider = localeSettingsProvider;
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    instance.localeSettings = localeSettingsProvider.get();
  }

  private final Provider<LocaleManager> localeSettingsProvider;

  public static void injectLocaleSettings(
      OrdersActivity instance, LocaleManager localeSettings) {
    instance.localeSettings = localeSettings;
  }
}
