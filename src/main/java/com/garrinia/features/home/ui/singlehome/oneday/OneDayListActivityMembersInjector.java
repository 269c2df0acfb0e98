package com.garrinia.features.home.ui.singlehome.oneday;

import com.garrinia.business.operations.OperationNavigator;
import com.garrinia.features.product.onepage.HomeBannerMapper;

/**
 * Sets OneDayListActivity's own fields; HomesComponentImpl sets the drawer and toolbar ones
 * through their injectors first.
 */
public final class OneDayListActivityMembersInjector {

  public static void injectProductOnePage(OneDayListActivity instance, HomeBannerMapper productOnePage) {
    instance.productOnePage = productOnePage;
  }

  public static void injectOperationNavigator(OneDayListActivity instance, OperationNavigator operationNavigator) {
    instance.operationNavigator = operationNavigator;
  }
}
