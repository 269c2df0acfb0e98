package com.garrinia.features.catalog;

import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.locale.LocaleManager;

import dagger.MembersInjector;

/**
 * Dagger member injector; the fields are set through the static methods.
 */
public final class ProductCatalogListFragmentMembersInjector implements MembersInjector<ProductCatalogListFragment> {
  @Override
  public void injectMembers(final ProductCatalogListFragment instance) {
    // Members are injected through the static methods below.
  }

  public static void injectLocaleManager(ProductCatalogListFragment instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  /**
   * The method name says operations service, but it fills marketingInsertProvider with operation
   * preferences.
   */
  public static void injectOperationsService(ProductCatalogListFragment instance, OperationPreferences baseUrlProvider) {
    instance.marketingInsertProvider = baseUrlProvider;
  }
}
