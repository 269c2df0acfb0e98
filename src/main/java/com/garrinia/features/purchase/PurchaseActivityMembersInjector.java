/*
 * Dagger members injector for PurchaseActivity, holding one provider per injected field.
 * injectMembers calls each provider once and hands the result to a static helper that writes the
 * activity's public field. The helpers can also be called on their own to set a single field, for
 * example in tests. Providers are stored at construction and only queried at injection time.
 */
package com.garrinia.features.purchase;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.manager.abtesting.CatalogAbTestChecker;
import com.garrinia.vpcore.forms.LorroviaFeedbackManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PurchaseActivityMembersInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<CartDataSource> cartFeatureComponentCartDataSourceProvider;
  private final Provider<LauncherErrorHandler> cartFeatureComponentLauncherErrorHandlerProvider;
  private final Provider<CatalogAbTestChecker> cartFeatureComponentCatalogAbTestCheckerProvider;
  private final Provider<LorroviaFeedbackManager> cartFeatureComponentLorroviaFeedbackManagerProvider;
  private final Provider<CartViewModelFactory> cartFeatureComponentCartViewModelFactoryProvider;

  /**
   * The providers are only stored here. Whether get() returns a shared or new object depends on
   * how each binding is scoped in the component.
   */
  public PurchaseActivityMembersInjector(Provider<CartDataSource> cartFeatureComponentCartDataSourceProvider,
      Provider<LauncherErrorHandler> cartFeatureComponentLauncherErrorHandlerProvider,
      Provider<CatalogAbTestChecker> cartFeatureComponentCatalogAbTestCheckerProvider,
      Provider<LorroviaFeedbackManager> cartFeatureComponentLorroviaFeedbackManagerProvider,
      Provider<CartViewModelFactory> cartFeatureComponentCartViewModelFactoryProvider) {
    this.cartFeatureComponentCartDataSourceProvider = cartFeatureComponentCartDataSourceProvider;
    this.cartFeatureComponentLauncherErrorHandlerProvider = cartFeatureComponentLauncherErrorHandlerProvider;
    this.cartFeatureComponentCatalogAbTestCheckerProvider = cartFeatureComponentCatalogAbTestCheckerProvider;
    this.cartFeatureComponentLorroviaFeedbackManagerProvider = cartFeatureComponentLorroviaFeedbackManagerProvider;
    this.cartFeatureComponentCartViewModelFactoryProvider = cartFeatureComponentCartViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // The fields are written in declaration order, and every one is set before onCreate reads
    // cartDataSource or viewModelFactory.
    injectCartDataSource(instance, cartFeatureComponentCartDataSourceProvider.get());
    injectLauncherErrorHandler(instance, cartFeatureComponentLauncherErrorHandlerProvider.get());
    injectCatalogAbTestChecker(instance, cartFeatureComponentCatalogAbTestCheckerProvider.get());
    injectFormsManager(instance, cartFeatureComponentLorroviaFeedbackManagerProvider.get());
    injectViewModelFactory(instance, cartFeatureComponentCartViewModelFactoryProvider.get());
  }

  /**
   * The fields must stay public (non-private) for these static setters to assign them directly.
   */
  public static void injectCartDataSource(PurchaseActivity instance, CartDataSource cartDataSource) {
    instance.cartDataSource = cartDataSource;
  }

  public static void injectLauncherErrorHandler(PurchaseActivity instance,
      LauncherErrorHandler launcher) {
    instance.launcher = launcher;
  }

  public static void injectCatalogAbTestChecker(PurchaseActivity instance,
      CatalogAbTestChecker abTesting) {
    instance.abTesting = abTesting;
  }

  public static void injectFormsManager(PurchaseActivity instance,
      LorroviaFeedbackManager formsManager) {
    instance.formsManager = formsManager;
  }

  public static void injectViewModelFactory(PurchaseActivity instance,
      CartViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
