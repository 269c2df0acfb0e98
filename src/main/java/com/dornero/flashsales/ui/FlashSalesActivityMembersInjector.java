/*
 * Writes dependencies straight into fields of a FlashSalesActivity: the component dependency map
 * and the navigator, each through its own static method, with no checks on the values.
 */
package com.dornero.flashsales.ui;

import com.dornero.flashsales.core.di.ComponentDependencies;
import com.dornero.flashsales.ui.navigation.FlowNavigator2;


import java.util.Map;

public final class FlashSalesActivityMembersInjector {
  public static void injectComponentDependencies(FlashSalesActivity instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> componentDependencies) {
    instance.componentDependencies = componentDependencies;
  }

  public static void injectNavigator(FlashSalesActivity instance, FlowNavigator2 navigator) {
    instance.navigator = navigator;
  }
}
