package com.garrinia.features.base;

import com.garrinia.config.theme.ThemeSettings;
import com.garrinia.viewmodel.managers.CartToolbarBaseDelegate;

import dagger.MembersInjector;

/**
 * Sets the toolbar activity's cart delegate and theme settings by direct field assignment.
 */
public final class ToolbarBaseActivityMembersInjector implements MembersInjector<ToolbarBaseActivity> {
  public static void injectCartDelegate(
      ToolbarBaseActivity toolbarBaseActivity, CartToolbarBaseDelegate cartDelegate) {
    toolbarBaseActivity.cartDelegate = cartDelegate;
  }

  public static void injectThemeManager(
      ToolbarBaseActivity toolbarBaseActivity, ThemeSettings themeConfig) {
    toolbarBaseActivity.themeConfig = themeConfig;
  }
}
