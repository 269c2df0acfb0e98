/*
 * Fills the four injectable fields of a PaymentActivity from Dagger providers. create wraps the
 * providers in an injector. injectMembers then calls get on each provider and assigns the results
 * straight to the activity's fields. The static inject methods each set one field from a value the
 * caller already holds.
 */
package com.garrinia.features.purchase.payment;

import com.garrinia.app.config.AppConfig;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.cart.CartProvidingService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaymentActivityMembersInjector implements MembersInjector<PaymentActivity> {
  public static MembersInjector<PaymentActivity> create(Provider<AppConfig> configProvider,
      Provider<CartDataSource> userDataSourceProvider,
      Provider<CartProvidingService> cartServiceProvider,
      Provider<CartSessionManager> orderDataSourceProvider) {
    // The constructor is private, so this factory is the only way to build an injector. The
    // providers are only stored here and are not resolved until injection.
    return new PaymentActivityMembersInjector(configProvider, userDataSourceProvider, cartServiceProvider, orderDataSourceProvider);
  }

  private final Provider<AppConfig> configProvider;

  private final Provider<CartDataSource> userDataSourceProvider;

  private final Provider<CartProvidingService> cartServiceProvider;

  private final Provider<CartSessionManager> orderDataSourceProvider;

  private PaymentActivityMembersInjector(Provider<AppConfig> configProvider,
      Provider<CartDataSource> userDataSourceProvider,
      Provider<CartProvidingService> cartServiceProvider,
      Provider<CartSessionManager> orderDataSourceProvider) {
    this.configProvider = configProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.cartServiceProvider = cartServiceProvider;
    this.orderDataSourceProvider = orderDataSourceProvider;
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    instance.appConfig = configProvider.get();
    instance.memberSession = userDataSourceProvider.get();
    instance.cartProvider = cartServiceProvider.get();
    instance.cartRepository = orderDataSourceProvider.get();
  }

  public static void injectConfig(PaymentActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectUserDataSource(PaymentActivity instance,
      CartDataSource memberSession) {
    instance.memberSession = memberSession;
  }

  public static void injectCartService(PaymentActivity instance,
      CartProvidingService cartProvider) {
    instance.cartProvider = cartProvider;
  }

  public static void injectOrderDataSource(PaymentActivity instance,
      CartSessionManager cartRepository) {
    instance.cartRepository = cartRepository;
  }
}
