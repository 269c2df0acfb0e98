/*
 * Dagger member injector for ReopenOrderDialogFragment. It fills dataSource, errorHandler and
 * cartRepository from their providers, in that order, each time injectMembers runs. The static
 * setters let a component assign each field on its own.
 */
package com.garrinia.features.cart;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.launcher.LauncherErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReopenOrderDialogFragmentInjector
    implements MembersInjector<ReopenOrderDialogFragment> {
  private final Provider<CartDataSource> dataSourceProvider;

  private final Provider<LauncherErrorHandler> errorHandlerProvider;

  private final Provider<CartRepository2> cartRepositoryProvider;

  public ReopenOrderDialogFragmentInjector(Provider<CartDataSource> dataSourceProvider,
      Provider<LauncherErrorHandler> errorHandlerProvider,
      Provider<CartRepository2> cartRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public void injectMembers(ReopenOrderDialogFragment instance) {
    injectDataSource(instance, dataSourceProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    // The fragment calls this through CartFeatureComponent in onCreate, so all three fields are
    // set before it reads its arguments or builds its views.
    injectCartRepository(instance, cartRepositoryProvider.get());
  }

  public static void injectDataSource(ReopenOrderDialogFragment instance, CartDataSource dataSource) {
    instance.dataSource = dataSource;
  }

  public static void injectErrorHandler(ReopenOrderDialogFragment instance,
      LauncherErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectCartRepository(ReopenOrderDialogFragment instance,
      CartRepository2 cartRepository) {
    instance.cartRepository = cartRepository;
  }
}
