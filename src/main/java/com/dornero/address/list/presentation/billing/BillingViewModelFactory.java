/*
 * Creates BillingAddressListPresenter instances from four stored providers. Each get resolves the
 * list gateway, the delete gateway, the schedulers and the crash reporter once and hands them to
 * newInstance. No result is kept, so consecutive calls return distinct presenters.
 */
package com.dornero.address.list.presentation.billing;

import com.dornero.address.domain.DeleteAddressGateway;
import com.dornero.address.domain.GetAddressListGateway;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingViewModelFactory implements Factory<BillingAddressListPresenter> {
  public final Provider<GetAddressListGateway> addressUseCaseProvider;

  public final Provider<DeleteAddressGateway> addressSelectionProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Filled by the component with the analytics instance, which is typed here as a crash-reporter
   * provider.
   */
  public final Provider<CrashReporter> trackerProvider;

  public BillingViewModelFactory(Provider<GetAddressListGateway> addressUseCaseProvider,
      Provider<DeleteAddressGateway> addressSelectionProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<CrashReporter> trackerProvider) {
    this.addressUseCaseProvider = addressUseCaseProvider;
    this.addressSelectionProvider = addressSelectionProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BillingAddressListPresenter get() {
    // All four providers are resolved on each call, so any cost or failure they carry repeats for
    // every presenter.
    return newInstance(addressUseCaseProvider.get(), addressSelectionProvider.get(), schedulersProvider.get(), trackerProvider.get());
  }

  public static BillingViewModelFactory create(
      Provider<GetAddressListGateway> addressUseCaseProvider,
      Provider<DeleteAddressGateway> addressSelectionProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<CrashReporter> trackerProvider) {
    return new BillingViewModelFactory(addressUseCaseProvider, addressSelectionProvider, schedulersProvider, trackerProvider);
  }

  /**
   * Builds a presenter directly from resolved values, keeping the constructor's parameter order.
   */
  public static BillingAddressListPresenter newInstance(GetAddressListGateway addressUseCase,
      DeleteAddressGateway addressSelection, SchedulersProvider schedulersProvider,
      CrashReporter tracker) {
    return new BillingAddressListPresenter(addressUseCase, addressSelection, schedulersProvider, tracker);
  }
}
