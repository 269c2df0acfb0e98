/*
 * Static helpers that write dependencies straight into the navigator, ordersIntentBuilder and
 * viewModelFactory fields of RevampReturnOrderActivity. Those fields must therefore be visible
 * from this class. Each helper sets exactly one field, and none depends on the others, so they can
 * run in any order.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.activity;

import com.dornero.features.returns.returns.ui.common.manager.Navigator;
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.ReturnsMainViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;

import dagger.MembersInjector;

public final class RevampReturnOrderActivityMembersInjector {
  public static void injectNavigator(RevampReturnOrderActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Stores the builder in the field named ordersIntentBuilder, not intentBuilder, so renaming that
   * field means changing this line.
   */
  public static void injectIntentBuilder(RevampReturnOrderActivity instance,
                                         OrdersIntentBuilder intentBuilder) {
    instance.ordersIntentBuilder = intentBuilder;
  }

  public static void injectViewModelFactory(RevampReturnOrderActivity instance,
                                            ViewModelFactory<ReturnsMainViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
