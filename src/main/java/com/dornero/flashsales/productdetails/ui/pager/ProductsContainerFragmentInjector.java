/*
 * Static setters that fill a ProductsContainerFragment's cart observer, dependency map and
 * view-model factory fields. Each assignment is independent of the others.
 */
package com.dornero.flashsales.productdetails.ui.pager;

import com.dornero.flashsales.core.CartObserver;
import com.dornero.flashsales.core.di.ComponentDependencies;
import com.dornero.flashsales.productdetails.presentation.ProductDetailsViewModel2;
import com.garrinia.core.base.viewmodel.ViewModelFactory;


import java.util.Map;

public final class ProductsContainerFragmentInjector {

  public static void injectCartObserver(ProductsContainerFragment instance,
      CartObserver cartObserver) {
    instance.cartObserver = cartObserver;
  }

  /**
   * Keeps the caller's map object itself, keyed by ComponentDependencies subtype; no copy is made
   * here.
   */
  public static void injectComponentDependencies(ProductsContainerFragment instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> componentDependencies) {
    instance.componentDependencies = componentDependencies;
  }

  public static void injectViewModel(ProductsContainerFragment instance,
      ViewModelFactory<ProductDetailsViewModel2> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
