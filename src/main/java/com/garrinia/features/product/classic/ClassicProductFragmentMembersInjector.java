/*
 * Writes each dependency of ClassicProductFragment into its matching public field, with one static
 * method per field. The fragment runs injection in onCreate before super.onCreate, because
 * createPresenter reads launcher, cartHelper, stockRemoteStore, dataSource, operationsManager,
 * stockManager, sourceId, operationService, logger and cartWrapper.
 */
package com.garrinia.features.product.classic;

import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.remote.CatalogProductStockRemoteStore;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.ws.service.OperationService;

import dagger.MembersInjector;

public final class ClassicProductFragmentMembersInjector implements MembersInjector<ClassicProductFragment> {
  @Override
  public void injectMembers(ClassicProductFragment instance) {
    // Injection is performed through the static methods below
  }

  public static void injectCartWrapper(ClassicProductFragment fragment, AddToCartWrapperInteractor cartWrapper) {
    fragment.cartWrapper = cartWrapper;
  }

  /**
   * This instance serves the other-products carousel and the header controller; createPresenter
   * builds its own PriceDisplayHelper instances instead.
   */
  public static void injectProductPriceHelper(ClassicProductFragment fragment, PriceDisplayHelper productPriceHelper) {
    fragment.productPriceHelper = productPriceHelper;
  }

  /**
   * dataSource is read only to build ProductDetailAnalytics in createPresenter.
   */
  public static void injectDataSource(ClassicProductFragment fragment, CartDataSource dataSource) {
    fragment.dataSource = dataSource;
  }

  public static void injectStockRemoteStore(ClassicProductFragment fragment, CatalogProductStockRemoteStore stockRemoteStore) {
    fragment.stockRemoteStore = stockRemoteStore;
  }

  public static void injectLogger(ClassicProductFragment fragment, RemoteLogger logger) {
    fragment.logger = logger;
  }

  public static void injectLauncher(ClassicProductFragment fragment, LauncherErrorHandler launcher) {
    fragment.launcher = launcher;
  }

  public static void injectOperationsManager(ClassicProductFragment fragment, OperationPreferences operationsManager) {
    fragment.operationsManager = operationsManager;
  }

  public static void injectOperationService(ClassicProductFragment fragment, OperationService operationService) {
    fragment.operationService = operationService;
  }

  /**
   * The method and field names differ; intentBuilder2 is read by openSearch to build the order
   * pipe intent.
   */
  public static void injectIntentBuilder(ClassicProductFragment fragment, OrderPipeIntentBuilder intentBuilder2) {
    fragment.intentBuilder2 = intentBuilder2;
  }

  public static void injectCartHelper(ClassicProductFragment fragment, CartRepository2 cartHelper) {
    fragment.cartHelper = cartHelper;
  }

  /**
   * A plain int, passed unchanged to the presenter and to both PriceDisplayHelper instances made
   * in createPresenter.
   */
  public static void injectSourceId(ClassicProductFragment fragment, int sourceId) {
    fragment.sourceId = sourceId;
  }

  /**
   * stockManager reaches the presenter as its ProductStockQuantities.
   */
  public static void injectStockManager(ClassicProductFragment fragment, ProductStockQuantities stockManager) {
    fragment.stockManager = stockManager;
  }
}
