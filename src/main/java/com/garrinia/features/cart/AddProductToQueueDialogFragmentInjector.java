/*
 * Dagger member injector that fills three fields of AddProductToQueueDialogFragment: a
 * CartDataSource into stockAlertDataSource, a LauncherErrorHandler into errorHandler and a
 * CartRepository2 into queueService. injectMembers asks each provider for one value and hands it
 * to a matching static setter, so a component can also call the setters on their own.
 */
package com.garrinia.features.cart;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.launcher.LauncherErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProductToQueueDialogFragmentInjector
    implements MembersInjector<AddProductToQueueDialogFragment> {
  private final Provider<CartDataSource> stockAlertDataSourceProvider;

  private final Provider<LauncherErrorHandler> errorHandlerProvider;

  private final Provider<CartRepository2> queueServiceProvider;

  public AddProductToQueueDialogFragmentInjector(
      Provider<CartDataSource> stockAlertDataSourceProvider,
      Provider<LauncherErrorHandler> errorHandlerProvider,
      Provider<CartRepository2> queueServiceProvider) {
    this.stockAlertDataSourceProvider = stockAlertDataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.queueServiceProvider = queueServiceProvider;
  }

  @Override
  public void injectMembers(AddProductToQueueDialogFragment instance) {
    // Each call fetches from every provider again. Whether the fragment shares instances with
    // other objects depends on how those providers are scoped.
    injectStockAlertDataSource(instance, stockAlertDataSourceProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectQueueService(instance, queueServiceProvider.get());
  }

  public static void injectStockAlertDataSource(AddProductToQueueDialogFragment instance,
      CartDataSource stockAlertDataSource) {
    instance.stockAlertDataSource = stockAlertDataSource;
  }

  public static void injectErrorHandler(AddProductToQueueDialogFragment instance,
      LauncherErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectQueueService(AddProductToQueueDialogFragment instance,
      CartRepository2 queueService) {
    instance.queueService = queueService;
  }
}
