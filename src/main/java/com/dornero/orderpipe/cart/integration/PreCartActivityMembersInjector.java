/*
 * Writes dependencies into PreCartActivity's fields, one static method per field, and
 * DaggerPreCartActivityComponent calls these during injection. Several method names differ from
 * the field they set: injectDataSource sets localCartModifier, injectAbTestingManager sets
 * newOrderPipeEnabledProvider, injectLauncher sets generalErrorDialogHandler, and
 * injectAddToCartBannerTracker sets addToCartErrorTracking.
 */
package com.dornero.orderpipe.cart.integration;

import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.dornero.orderpipe.common.view.addtocartbanner.tracking.AddToCartErrorTracker;
import com.dornero.vpcore.route.Router;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.cart.CartProvidingService;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.manager.abtesting.CartAbTestChecker;

import dagger.MembersInjector;

public final class PreCartActivityMembersInjector implements MembersInjector<PreCartActivity> {
  @Override
  public void injectMembers(PreCartActivity instance) {
    // The component injects each member through the static methods below.
  }

  public static void injectCartProvidingService(PreCartActivity instance,
      CartProvidingService cartProvidingService) {
    instance.cartProvidingService = cartProvidingService;
  }

  /**
   * The component passes MemberComponent.getMemberStorage() here, and it becomes the activity's
   * localCartModifier.
   */
  public static void injectDataSource(PreCartActivity instance, CartSessionManager dataSource) {
    instance.localCartModifier = dataSource;
  }

  public static void injectCartRefreshInteractor(PreCartActivity instance,
      CartRefreshInteractor cartRefreshInteractor) {
    instance.cartRefreshInteractor = cartRefreshInteractor;
  }

  /**
   * The component passes a newly built CartAbTestChecker here, stored as
   * newOrderPipeEnabledProvider.
   */
  public static void injectAbTestingManager(PreCartActivity instance, CartAbTestChecker abTestingManager) {
    instance.newOrderPipeEnabledProvider = abTestingManager;
  }

  public static void injectRouter(PreCartActivity instance, Router router) {
    instance.router = router;
  }

  /**
   * Receives a new LauncherErrorHandler on each injection, stored as generalErrorDialogHandler.
   */
  public static void injectLauncher(PreCartActivity instance, LauncherErrorHandler launcher) {
    instance.generalErrorDialogHandler = launcher;
  }

  /**
   * Receives the component's new AddToCartErrorTracker, built from the MemberComponent's context.
   */
  public static void injectAddToCartBannerTracker(PreCartActivity instance,
      AddToCartErrorTracker addToCartBannerTracker) {
    instance.addToCartErrorTracking = addToCartBannerTracker;
  }
}
