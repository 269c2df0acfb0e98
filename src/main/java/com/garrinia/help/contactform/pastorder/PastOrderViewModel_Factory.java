/*
 * Dagger factory that creates a PastOrderViewModel from a help service and a schedulers provider.
 * get resolves both providers and builds a new view model on every call. create wraps providers
 * into a factory, while newInstance constructs the view model directly from values that are
 * already resolved.
 */
package com.garrinia.help.contactform.pastorder;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.help.contactform.network.HelpRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastOrderViewModel_Factory implements Factory<PastOrderViewModel> {
  public final Provider<HelpRetrofitService> helpRetrofitServiceProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public PastOrderViewModel_Factory(Provider<HelpRetrofitService> helpRetrofitServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.helpRetrofitServiceProvider = helpRetrofitServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static PastOrderViewModel_Factory create(
      Provider<HelpRetrofitService> helpRetrofitServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PastOrderViewModel_Factory(helpRetrofitServiceProvider, schedulersProvider);
  }

  public static PastOrderViewModel newInstance(HelpRetrofitService helpRetrofitService,
      SchedulersProvider schedulersProvider) {
    return new PastOrderViewModel(helpRetrofitService, schedulersProvider);
  }

  @Override
  public PastOrderViewModel get() {
    // Nothing is cached here, so repeated get calls return distinct view models, even when the
    // providers hand back the same services.
    return newInstance(helpRetrofitServiceProvider.get(), schedulersProvider.get());
  }
}
