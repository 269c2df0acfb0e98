/*
 * Static setters that each write one dependency into a field of a deal product fragment, meant to
 * be called field by field. The instance-level injectMembers throws UnsupportedOperationException,
 * so injection only works through the static methods. Any field whose setter is not called keeps
 * its default value. Several setters write to fields whose names differ from the method or
 * parameter name, so check the assigned field when wiring.
 */
package com.garrinia.features.product.rosedeal;

import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.remote.CatalogProductStockRemoteStore;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.ws.service.OperationService;

import dagger.MembersInjector;

public final class RosedealProductFragmentInjector implements MembersInjector<RosedealProductFragment> {

  @Override
  public void injectMembers(RosedealProductFragment instance) {
    // Whole-instance injection always fails with an exception rather than leaving the fragment
    // partly filled.
    throw new UnsupportedOperationException();
  }

  public static void injectCartWrapper(RosedealProductFragment instance, AddToCartWrapperInteractor cartWrapper) {
    instance.wrapper = cartWrapper;
  }

  public static void injectDataSource(RosedealProductFragment instance, CartDataSource dataSource) {
    instance.cartDataSource = dataSource;
  }

  public static void injectStockStore(RosedealProductFragment instance, CatalogProductStockRemoteStore catalogProductStockRemoteStore) {
    instance.stockRemoteStore = catalogProductStockRemoteStore;
  }

  public static void injectLogger(RosedealProductFragment instance, RemoteLogger analyticsLogger) {
    instance.remoteLogger = analyticsLogger;
  }

  public static void injectLauncher(RosedealProductFragment instance, LauncherErrorHandler launcherNavigator) {
    // The error handler passed here is stored in the logoHelper field.
    instance.logoHelper = launcherNavigator;
  }

  public static void injectOperations(RosedealProductFragment instance, OperationPreferences operationManager) {
    instance.operationPreferences = operationManager;
  }

  public static void injectOperationService(RosedealProductFragment instance, OperationService operationService) {
    instance.operationService = operationService;
  }

  public static void injectRouter(RosedealProductFragment instance, OrderPipeIntentBuilder intentBuilder3) {
    instance.orderPipeIntentBuilder = intentBuilder3;
  }

  public static void injectCart(RosedealProductFragment instance, CartRepository2 userSessionManager) {
    // The cart repository is stored in rosedealOperationManager, not in a cart-named field.
    instance.rosedealOperationManager = userSessionManager;
  }

  public static void injectQuantity(RosedealProductFragment instance, int productId) {
    // The int passed here is stored in operationId, whatever the method and parameter names
    // suggest.
    instance.operationId = productId;
  }

  public static void injectStockService(RosedealProductFragment instance, ProductStockQuantities stockManager) {
    instance.quantities = stockManager;
  }
}
