/*
 * Dagger members injector that fills a DrawerActivity's injected fields from twelve providers. The
 * constructor only stores the providers and resolves nothing. When injectMembers runs, it calls
 * get() on each provider and hands the result to the matching static inject method. Each static
 * method assigns one field directly, so a generated component can also call them one at a time
 * without building this class. Provider and method names do not always match the field they fill:
 * for example, appConfigProvider feeds the field app.
 */
package com.garrinia.features.base;

import com.dornero.cart.interaction.domain.ResetCartInteractor;
import com.dornero.vpcore.app.App;
import com.dornero.vpcore.route.Router;
import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.features.premium.member.interactor.PremiumMemberInformationInteractor;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.HomeIntentFactory;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerActivityMembersInjector implements MembersInjector<DrawerActivity> {
  /**
   * Each provider is held unresolved. With Dagger, a scoped provider returns the same instance on
   * every get(), while an unscoped one builds a new instance per injection.
   */
  private final Provider<App> appConfigProvider;
  private final Provider<CrashReporter> trackingManagerProvider;
  private final Provider<HelpIntentBuilder> intentBuilderProvider;
  private final Provider<HomeIntentFactory> intentFactoryProvider;
  private final Provider<CartSessionManager> dataSourceProvider;
  private final Provider<LocaleManager> localeManagerProvider;
  private final Provider<LoginStatusManager> sessionManagerProvider;
  private final Provider<OrdersIntentBuilder> postSalesIntentBuilderProvider;
  private final Provider<PremiumMemberInformationInteractor> premiumMemberInteractorProvider;
  private final Provider<RegistrationInfoDataSource> repositoryProvider;
  private final Provider<ResetCartInteractor> resetCartInteractorProvider;
  private final Provider<Router> routerProvider;

  /**
   * Stores the providers only. No dependency is created here; each one is obtained later, when
   * injectMembers is called.
   */
  public DrawerActivityMembersInjector(
      Provider<App> appConfigProvider,
      Provider<CrashReporter> trackingManagerProvider,
      Provider<HelpIntentBuilder> intentBuilderProvider,
      Provider<HomeIntentFactory> intentFactoryProvider,
      Provider<CartSessionManager> dataSourceProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<LoginStatusManager> sessionManagerProvider,
      Provider<OrdersIntentBuilder> postSalesIntentBuilderProvider,
      Provider<PremiumMemberInformationInteractor> premiumMemberInteractorProvider,
      Provider<RegistrationInfoDataSource> repositoryProvider,
      Provider<ResetCartInteractor> resetCartInteractorProvider,
      Provider<Router> routerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.intentBuilderProvider = intentBuilderProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.postSalesIntentBuilderProvider = postSalesIntentBuilderProvider;
    this.premiumMemberInteractorProvider = premiumMemberInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.resetCartInteractorProvider = resetCartInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(DrawerActivity instance) {
    // Resolves and assigns in a fixed order. If a provider throws, the fields after it stay unset
    // and the activity is left partly injected. Calling this again resolves every provider again
    // and overwrites all twelve fields.
    injectAppConfig(instance, appConfigProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectIntentBuilder(instance, intentBuilderProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectPostSalesIntentBuilder(instance, postSalesIntentBuilderProvider.get());
    injectPremiumMemberInteractor(instance, premiumMemberInteractorProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectResetCartInteractor(instance, resetCartInteractorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The field written is app, not appConfig. These static methods write DrawerActivity fields
   * directly, so those fields must stay non-private and visible from this package.
   */
  public static void injectAppConfig(DrawerActivity drawerActivity, App basicApp) {
    drawerActivity.app = basicApp;
  }

  /**
   * Stores the CrashReporter in errorTracking; the method name follows the provider, not the
   * field.
   */
  public static void injectTrackingManager(
      DrawerActivity drawerActivity, CrashReporter errorTracking) {
    drawerActivity.errorTracking = errorTracking;
  }

  public static void injectIntentBuilder(
      DrawerActivity drawerActivity, HelpIntentBuilder helpIntentFactory) {
    drawerActivity.helpIntentFactory = helpIntentFactory;
  }

  public static void injectIntentFactory(
      DrawerActivity drawerActivity, HomeIntentFactory homeIntentBuilderFactory) {
    drawerActivity.homeIntentBuilderFactory = homeIntentBuilderFactory;
  }

  /**
   * A CartSessionManager lands in the field localCartModifier, although the method is named
   * injectDataSource.
   */
  public static void injectDataSource(
      DrawerActivity drawerActivity, CartSessionManager localCartModifier) {
    drawerActivity.localCartModifier = localCartModifier;
  }

  public static void injectLocaleManager(
      DrawerActivity drawerActivity, LocaleManager localeManager) {
    drawerActivity.localeManager = localeManager;
  }

  /**
   * A LoginStatusManager lands in loginStatusProvider, although the method is named
   * injectSessionManager.
   */
  public static void injectSessionManager(
      DrawerActivity drawerActivity, LoginStatusManager loginStatusProvider) {
    drawerActivity.loginStatusProvider = loginStatusProvider;
  }

  public static void injectPostSalesIntentBuilder(
      DrawerActivity drawerActivity, OrdersIntentBuilder ordersIntentBuilder) {
    drawerActivity.ordersIntentBuilder = ordersIntentBuilder;
  }

  public static void injectPremiumMemberInteractor(
      DrawerActivity drawerActivity,
      PremiumMemberInformationInteractor premiumMemberInformationInteractor) {
    drawerActivity.premiumMemberInformationInteractor = premiumMemberInformationInteractor;
  }

  /**
   * A RegistrationInfoDataSource lands in registrationInfoDataSource, although the method is named
   * injectRepository.
   */
  public static void injectRepository(
      DrawerActivity drawerActivity, RegistrationInfoDataSource registrationInfoDataSource) {
    drawerActivity.registrationInfoDataSource = registrationInfoDataSource;
  }

  public static void injectResetCartInteractor(
      DrawerActivity drawerActivity, ResetCartInteractor resetCartInteractor) {
    drawerActivity.resetCartInteractor = resetCartInteractor;
  }

  public static void injectRouter(DrawerActivity drawerActivity, Router router) {
    drawerActivity.router = router;
  }
}
