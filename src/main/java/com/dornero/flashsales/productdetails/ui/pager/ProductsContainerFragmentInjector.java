package com.dornero.flashsales.productdetails.ui.pager;

import com.dornero.flashsales.core.CartObserver;
import com.dornero.flashsales.core.di.ComponentDependencies;
import com.dornero.flashsales.productdetails.presentation.ProductsContainerViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import java.util.Map;

/**
 * Sets each of the fragment's three injected fields; each method writes exactly one field.
 */
public final class ProductsContainerFragmentInjector
    implements MembersInjector<ProductsContainerFragment> {

  public static void injectCartObserver(ProductsContainerFragment instance,
      CartObserver cartObserver) {
    instance.cartObserver = cartObserver;
  }

  /**
   * The map is keyed by the dependency interface class and is stored without being copied.
   */
  public static void injectComponentDependencies(ProductsContainerFragment instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> componentDependencies) {
    instance.componentDependencies = componentDependencies;
  }

  public static void injectViewModel(ProductsContainerFragment instance,
      ViewModelFactory<ProductsContainerViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
