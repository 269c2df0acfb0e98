/*
 * Sets the three injectable fields of a PaymentFragment from Dagger providers. create stores the
 * providers, and injectMembers resolves each one and writes userDataSource, sessionDataSource and
 * trackingUrlBuilder. The static inject methods each write a single field from a given value.
 * PaymentFragment reads userDataSource and trackingUrlBuilder from onViewCreated, so injection has
 * to happen before its view is created.
 */
package com.garrinia.features.purchase.payment;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartOperationChecker;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaymentFragmentMembersInjector implements MembersInjector<PaymentFragment> {
  public static MembersInjector<PaymentFragment> create(
      Provider<CartDataSource> userDataSourceProvider,
      Provider<CartOperationChecker> sessionDataSourceProvider,
      Provider<TrackingUrlBuilder> trackingUrlBuilderProvider) {
    // The private constructor leaves this factory as the only way to build an injector.
    return new PaymentFragmentMembersInjector(userDataSourceProvider, sessionDataSourceProvider, trackingUrlBuilderProvider);
  }

  private final Provider<CartDataSource> userDataSourceProvider;

  private final Provider<CartOperationChecker> sessionDataSourceProvider;

  private final Provider<TrackingUrlBuilder> trackingUrlBuilderProvider;

  private PaymentFragmentMembersInjector(Provider<CartDataSource> userDataSourceProvider,
      Provider<CartOperationChecker> sessionDataSourceProvider,
      Provider<TrackingUrlBuilder> trackingUrlBuilderProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.sessionDataSourceProvider = sessionDataSourceProvider;
    this.trackingUrlBuilderProvider = trackingUrlBuilderProvider;
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Providers are resolved on each injection, so a re-created fragment asks them again.
    instance.userDataSource = userDataSourceProvider.get();
    instance.sessionDataSource = sessionDataSourceProvider.get();
    instance.trackingUrlBuilder = trackingUrlBuilderProvider.get();
  }

  public static void injectUserDataSource(PaymentFragment instance,
      CartDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectSessionDataSource(PaymentFragment instance,
      CartOperationChecker sessionDataSource) {
    instance.sessionDataSource = sessionDataSource;
  }

  public static void injectTrackingUrlBuilder(PaymentFragment instance,
      TrackingUrlBuilder trackingUrlBuilder) {
    instance.trackingUrlBuilder = trackingUrlBuilder;
  }
}
