/*
 * Dagger factory for OrderDetailViewModel. get resolves a SchedulersProvider and passes it to
 * newInstance, which constructs a new view model, so repeated get calls never share an instance.
 */
package com.dornero.features.orders.detail;

import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailViewModelFactory implements Factory<OrderDetailViewModel> {
  public final Provider<SchedulersProvider> schedulersProvider;

  public OrderDetailViewModelFactory(Provider<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    return newInstance(schedulersProvider.get());
  }

  public static OrderDetailViewModelFactory create(
      Provider<SchedulersProvider> schedulersProvider) {
    return new OrderDetailViewModelFactory(schedulersProvider);
  }

  /**
   * Builds the view model directly from an already resolved SchedulersProvider, without going
   * through a Provider.
   */
  public static OrderDetailViewModel newInstance(SchedulersProvider schedulersProvider) {
    return new OrderDetailViewModel(schedulersProvider);
  }
}
