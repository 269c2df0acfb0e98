/*
 * Dagger members injector for ToolbarBaseActivity. injectMembers resolves the cart delegate
 * provider first and the theme settings provider second, and assigns each through a static method
 * that writes one field. The static methods let a component inject without an instance of this
 * class. injectThemeManager writes the field themeConfig, so method names differ from the fields
 * they fill.
 */
package com.garrinia.features.base;

import com.garrinia.config.theme.ThemeSettings;
import com.garrinia.viewmodel.managers.CartToolbarBaseDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolbarBaseActivityMembersInjector implements MembersInjector<ToolbarBaseActivity> {
  private final Provider<CartToolbarBaseDelegate> cartDelegateProvider;
  private final Provider<ThemeSettings> themeManagerProvider;

  public ToolbarBaseActivityMembersInjector(Provider<CartToolbarBaseDelegate> cartDelegateProvider, Provider<ThemeSettings> themeManagerProvider) {
    this.cartDelegateProvider = cartDelegateProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(ToolbarBaseActivity instance) {
    injectCartDelegate(instance, cartDelegateProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectCartDelegate(
      ToolbarBaseActivity toolbarBaseActivity, CartToolbarBaseDelegate cartDelegate) {
    toolbarBaseActivity.cartDelegate = cartDelegate;
  }

  public static void injectThemeManager(
      ToolbarBaseActivity toolbarBaseActivity, ThemeSettings themeConfig) {
    toolbarBaseActivity.themeConfig = themeConfig;
  }
}
