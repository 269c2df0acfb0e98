/*
 * Fills the cartDataSource and urlBuilder fields of OperationWebViewActivity from providers.
 * injectMembers reads each provider once per call, cart first. The static setters assign the
 * fields directly, so a component can use them without providers.
 */
package com.garrinia.features.operation.webview;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationWebViewActivityMembersInjector
    implements MembersInjector<OperationWebViewActivity> {
  private final Provider<CartSessionManager> cartDataSourceProvider;
  private final Provider<TrackingUrlBuilder> urlBuilderProvider;

  public OperationWebViewActivityMembersInjector(Provider<CartSessionManager> cartDataSourceProvider, Provider<TrackingUrlBuilder> urlBuilderProvider) {
    this.cartDataSourceProvider = cartDataSourceProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public void injectMembers(OperationWebViewActivity instance) {
    // Provider results are stored exactly as returned, since the setters only assign.
    setCartDataSource(instance, cartDataSourceProvider.get());
    setUrlBuilder(instance, urlBuilderProvider.get());
  }

  /**
   * @see OperationWebViewActivity#cartDataSource
   */
  public static void setCartDataSource(OperationWebViewActivity instance, CartSessionManager cartDataSource) {
    instance.cartDataSource = cartDataSource;
  }

  /**
   * @see OperationWebViewActivity#urlBuilder
   */
  public static void setUrlBuilder(OperationWebViewActivity instance, TrackingUrlBuilder urlBuilder) {
    instance.urlBuilder = urlBuilder;
  }
}
