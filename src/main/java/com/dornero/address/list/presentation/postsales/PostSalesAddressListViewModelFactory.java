/*
 * Dagger factory for PostSalesAddressListViewModel that holds one provider per constructor
 * dependency: the address-list gateway, the delete gateway, a CrashReporter and a
 * SchedulersProvider. get() resolves all four providers at call time and passes them to
 * newInstance, which calls the constructor, so each get() yields a new view model. The static
 * create method builds the factory from the four providers, and newInstance can be called directly
 * when the dependencies are already available.
 */
package com.dornero.address.list.presentation.postsales;

import com.dornero.address.domain.DeleteAddressGateway;
import com.dornero.address.domain.GetAddressListGateway;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSalesAddressListViewModelFactory implements Factory<PostSalesAddressListViewModel> {
  public final Provider<GetAddressListGateway> getAddressListGatewayProvider;

  public final Provider<DeleteAddressGateway> deleteAddressGatewayProvider;

  public final Provider<CrashReporter> crashReporterProvider;

  public final Provider<SchedulersProvider> schedulersProviderProvider;

  public PostSalesAddressListViewModelFactory(
      Provider<GetAddressListGateway> getAddressListGatewayProvider,
      Provider<DeleteAddressGateway> deleteAddressGatewayProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.getAddressListGatewayProvider = getAddressListGatewayProvider;
    this.deleteAddressGatewayProvider = deleteAddressGatewayProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public PostSalesAddressListViewModel get() {
    // Providers are resolved in the constructor's parameter order; the four types all differ, so a
    // reordering that no longer matches the PostSalesAddressListViewModel constructor fails to
    // compile rather than silently swapping arguments.
    return newInstance(getAddressListGatewayProvider.get(), deleteAddressGatewayProvider.get(), crashReporterProvider.get(), schedulersProviderProvider.get());
  }

  /**
   * Only stores the providers; none of them is resolved until get() runs.
   */
  public static PostSalesAddressListViewModelFactory create(
      Provider<GetAddressListGateway> getAddressListGatewayProvider,
      Provider<DeleteAddressGateway> deleteAddressGatewayProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return new PostSalesAddressListViewModelFactory(getAddressListGatewayProvider, deleteAddressGatewayProvider, crashReporterProvider, schedulersProviderProvider);
  }

  /**
   * Performs no provider lookups, so the caller owns the given instances and is responsible for
   * passing the ones the view model should share.
   */
  public static PostSalesAddressListViewModel newInstance(
      GetAddressListGateway getAddressListGateway, DeleteAddressGateway deleteAddressGateway,
      CrashReporter crashReporter, SchedulersProvider schedulersProvider) {
    return new PostSalesAddressListViewModel(getAddressListGateway, deleteAddressGateway, crashReporter, schedulersProvider);
  }
}
