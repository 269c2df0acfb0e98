/*
 * Dagger members injector that fills three fields of an OrderDetailFragment. injectMembers calls
 * get on each provider in turn and passes each result to a static setter. Each static setter
 * writes one field directly, so those fragment fields cannot be private to the fragment.
 */
package com.dornero.features.orders.detail;

import com.dornero.vpcore.route.Router;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailFragmentMembersInjector implements MembersInjector<OrderDetailFragment> {
  private final Provider<ViewModelFactory<OrderDetailViewModel>> viewModelFactoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<HelpIntentBuilder> intentBuilderProvider;

  public OrderDetailFragmentMembersInjector(
      Provider<ViewModelFactory<OrderDetailViewModel>> viewModelFactoryProvider,
      Provider<Router> routerProvider, Provider<HelpIntentBuilder> intentBuilderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.intentBuilderProvider = intentBuilderProvider;
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    injectViewModel(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectIntentBuilder(instance, intentBuilderProvider.get());
  }

  /**
   * Writes the fragment's viewModelFactory field. Despite the method and parameter names, the
   * value stored is a factory, not a view model.
   */
  public static void injectViewModel(OrderDetailFragment instance, ViewModelFactory<OrderDetailViewModel> viewModel) {
    instance.viewModelFactory = viewModel;
  }

  public static void injectRouter(OrderDetailFragment instance, Router router) {
    instance.router = router;
  }

  /**
   * Writes the fragment's helpIntentFactory field, whose name differs from the method's.
   */
  public static void injectIntentBuilder(OrderDetailFragment instance, HelpIntentBuilder intentBuilder) {
    instance.helpIntentFactory = intentBuilder;
  }
}
