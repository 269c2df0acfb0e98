/*
 * Creates CheckoutAddressListPresenter instances from seven stored providers. Besides the list and
 * delete gateways shared with the other screens, it needs a checkout selection use case, an event
 * tracker, an error tracker, a crash reporter and schedulers. Each get resolves all seven in
 * parameter order and passes them to newInstance, so every call yields a new presenter with new
 * dependencies wherever the providers create them. The schedulers come last here, unlike in the
 * account and billing factories, so any caller that wires these by position must follow this
 * signature.
 */
package com.dornero.address.list.presentation.checkout;

import com.dornero.address.abstraction.AddressSelectionCheckoutUseCase;
import com.dornero.address.domain.DeleteAddressGateway;
import com.dornero.address.domain.GetAddressListGateway;
import com.dornero.address.list.presentation.checkout.tracking.AddressListCheckoutErrorEventTracker;
import com.dornero.address.list.presentation.checkout.tracking.AddressListCheckoutEventTracker;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModelFactory implements Factory<CheckoutAddressListPresenter> {
  public final Provider<GetAddressListGateway> addressUseCaseProvider;

  public final Provider<DeleteAddressGateway> addressSelectionProvider;

  /**
   * The component passes its checkout interactor provider here through a raw cast.
   */
  public final Provider<AddressSelectionCheckoutUseCase> selectionUseCaseProvider;

  /**
   * The event tracker and the error tracker are separate providers. In the component both are
   * built from the same context provider, through raw casts.
   */
  public final Provider<AddressListCheckoutEventTracker> eventTrackerProvider;

  public final Provider<AddressListCheckoutErrorEventTracker> errorTrackerProvider;

  /**
   * Receives the analytics instance from the component, typed as a crash reporter.
   */
  public final Provider<CrashReporter> trackingProvider;

  /**
   * The last parameter position is held by the schedulers, while account and billing put them
   * third.
   */
  public final Provider<SchedulersProvider> schedulersProviderField;

  public CheckoutViewModelFactory(Provider<GetAddressListGateway> addressUseCaseProvider,
      Provider<DeleteAddressGateway> addressSelectionProvider,
      Provider<AddressSelectionCheckoutUseCase> selectionUseCaseProvider,
      Provider<AddressListCheckoutEventTracker> eventTrackerProvider,
      Provider<AddressListCheckoutErrorEventTracker> errorTrackerProvider,
      Provider<CrashReporter> trackingProvider,
      Provider<SchedulersProvider> schedulersProviderField) {
    this.addressUseCaseProvider = addressUseCaseProvider;
    this.addressSelectionProvider = addressSelectionProvider;
    this.selectionUseCaseProvider = selectionUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.trackingProvider = trackingProvider;
    this.schedulersProviderField = schedulersProviderField;
  }

  @Override
  public CheckoutAddressListPresenter get() {
    // Resolves the seven providers from left to right. If one throws, any later provider is never
    // called and no presenter is returned.
    return newInstance(addressUseCaseProvider.get(), addressSelectionProvider.get(), selectionUseCaseProvider.get(), eventTrackerProvider.get(), errorTrackerProvider.get(), trackingProvider.get(), schedulersProviderField.get());
  }

  public static CheckoutViewModelFactory create(
      Provider<GetAddressListGateway> addressUseCaseProvider,
      Provider<DeleteAddressGateway> addressSelectionProvider,
      Provider<AddressSelectionCheckoutUseCase> selectionUseCaseProvider,
      Provider<AddressListCheckoutEventTracker> eventTrackerProvider,
      Provider<AddressListCheckoutErrorEventTracker> errorTrackerProvider,
      Provider<CrashReporter> trackingProvider,
      Provider<SchedulersProvider> schedulersProviderField) {
    return new CheckoutViewModelFactory(addressUseCaseProvider, addressSelectionProvider, selectionUseCaseProvider, eventTrackerProvider, errorTrackerProvider, trackingProvider, schedulersProviderField);
  }

  /**
   * Lets callers that already hold resolved values build a presenter directly, keeping the same
   * seven-slot order as the constructor.
   */
  public static CheckoutAddressListPresenter newInstance(GetAddressListGateway addressUseCase,
      DeleteAddressGateway addressSelection, AddressSelectionCheckoutUseCase selectionUseCase,
      AddressListCheckoutEventTracker eventTracker,
      AddressListCheckoutErrorEventTracker errorTracker, CrashReporter tracking,
      SchedulersProvider schedulersProvider) {
    return new CheckoutAddressListPresenter(addressUseCase, addressSelection, selectionUseCase, eventTracker, errorTracker, tracking, schedulersProvider);
  }
}
