/*
 * Dagger member injector for OcpView. It sets the view's dataSource field from a CartDataSource
 * provider each time injectMembers runs.
 */
package com.garrinia.features.cart;

import com.garrinia.datasource.CartDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OcpViewInjector implements MembersInjector<OcpView> {
  private final Provider<CartDataSource> dataSourceProvider;

  public OcpViewInjector(Provider<CartDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public void injectMembers(OcpView instance) {
    injectDataSource(instance, dataSourceProvider.get());
  }

  public static void injectDataSource(OcpView instance, CartDataSource dataSource) {
    // The static form lets a component set the field without an injector instance.
    instance.dataSource = dataSource;
  }
}
