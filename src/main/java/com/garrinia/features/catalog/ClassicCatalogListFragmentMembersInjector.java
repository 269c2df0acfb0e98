/*
 * Sets the fragment's dependencies by writing its fields directly. injectMembers does nothing, so
 * a field is filled only when its static method is called. Several methods write a field whose
 * name differs from the method or parameter name, so check the assignment rather than the name
 * before changing a caller.
 */
package com.garrinia.features.catalog;

import com.dornero.vpcore.route.Router;
import com.garrinia.business.sales.SalesVisibilityChecker;
import com.garrinia.features.catalog.adapter.InsertPositionCalculator;
import com.garrinia.features.catalog.adapter.ProductSpanProvider;
import com.garrinia.features.catalog.marketinginsert.MarketingInsertRepository;
import com.garrinia.features.gdpr.personalization.dunning.PersonalizationDunningPresenter;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

import dagger.MembersInjector;

public final class ClassicCatalogListFragmentMembersInjector implements MembersInjector<ClassicCatalogListFragment> {
  @Override
  public void injectMembers(final ClassicCatalogListFragment instance) {
    // Members are injected through the static methods below.
  }

  /**
   * The int argument goes into productViewMode as given, with no range check here.
   */
  public static void injectPosition(ClassicCatalogListFragment instance, int position) {
    instance.productViewMode = position;
  }

  public static void injectSalesManager(ClassicCatalogListFragment instance, SalesVisibilityChecker salesManager) {
    instance.salesManager = salesManager;
  }

  public static void injectLocaleManager(ClassicCatalogListFragment instance, LocaleManager localeManager) {
    // The locale manager goes into the locale field.
    instance.locale = localeManager;
  }

  /**
   * The calculator is stored in viewHolderFactory, not in a field named after filters.
   */
  public static void injectFiltersAdapter(ClassicCatalogListFragment instance, InsertPositionCalculator insertPositionCalculator) {
    instance.viewHolderFactory = insertPositionCalculator;
  }

  public static void injectMarketingInsertProvider(ClassicCatalogListFragment instance, MarketingInsertRepository marketingInsertProvider) {
    instance.marketingInsertHelper = marketingInsertProvider;
  }

  /**
   * The span provider is stored in productItemBinder.
   */
  public static void injectProductAdapter(ClassicCatalogListFragment instance, ProductSpanProvider productSpanProvider) {
    instance.productItemBinder = productSpanProvider;
  }

  public static void injectIntentBuilder(ClassicCatalogListFragment instance, OrderPipeIntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }

  public static void injectDunningPresenter(ClassicCatalogListFragment instance, PersonalizationDunningPresenter dunningPresenter) {
    instance.dunningPresenter = dunningPresenter;
  }

  public static void injectRouter(ClassicCatalogListFragment instance, Router router) {
    instance.router = router;
  }

  /**
   * The count goes into productDisplayMode unchanged, so any bounding has to happen before this
   * call.
   */
  public static void injectCount(ClassicCatalogListFragment instance, int count) {
    instance.productDisplayMode = count;
  }
}
