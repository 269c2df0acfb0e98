/*
 * Creates AccountAddressListPresenter instances from four providers held by reference. Each get
 * call resolves every provider once, in a fixed order, and passes the values to newInstance.
 * Nothing is cached, so every call returns a new presenter, while create and the constructor only
 * store the providers.
 */
package com.dornero.address.list.presentation.account;

import com.dornero.address.domain.DeleteAddressGateway;
import com.dornero.address.domain.GetAddressListGateway;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModelFactory implements Factory<AccountAddressListPresenter> {
  public final Provider<GetAddressListGateway> addressUseCaseProvider;

  public final Provider<DeleteAddressGateway> addressSelectionProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Typed as the crash-reporter source. The component fills it with the analytics instance.
   */
  public final Provider<CrashReporter> trackerProvider;

  public AccountViewModelFactory(Provider<GetAddressListGateway> addressUseCaseProvider,
      Provider<DeleteAddressGateway> addressSelectionProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<CrashReporter> trackerProvider) {
    this.addressUseCaseProvider = addressUseCaseProvider;
    this.addressSelectionProvider = addressSelectionProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AccountAddressListPresenter get() {
    // If any provider throws, the exception propagates and no presenter is built.
    return newInstance(addressUseCaseProvider.get(), addressSelectionProvider.get(), schedulersProvider.get(), trackerProvider.get());
  }

  public static AccountViewModelFactory create(
      Provider<GetAddressListGateway> addressUseCaseProvider,
      Provider<DeleteAddressGateway> addressSelectionProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<CrashReporter> trackerProvider) {
    return new AccountViewModelFactory(addressUseCaseProvider, addressSelectionProvider, schedulersProvider, trackerProvider);
  }

  /**
   * Takes already-resolved values in the order list gateway, delete gateway, schedulers, crash
   * reporter, which is the same order as the presenter constructor.
   */
  public static AccountAddressListPresenter newInstance(GetAddressListGateway addressUseCase,
      DeleteAddressGateway addressSelection, SchedulersProvider schedulersProvider,
      CrashReporter tracker) {
    return new AccountAddressListPresenter(addressUseCase, addressSelection, schedulersProvider, tracker);
  }
}
