/*
 * Builds a CheckoutAddressViewModel through Dagger's Factory contract, like the account and
 * billing factories, but with three extra dependencies: an address-selection use case and two
 * event trackers. The constructor keeps nine providers. get resolves all of them and passes the
 * values to newInstance, which calls the view model's nine-argument constructor. create only wraps
 * the constructor. newInstance can be used directly once the dependencies are resolved.
 */
package com.dornero.features.address.editing.presentation.checkout;

import com.dornero.address.abstraction.AddressRecommenderUseCase;
import com.dornero.address.abstraction.AddressSelectionCheckoutUseCase;
import com.dornero.address.abstraction.CreateAddressUseCase;
import com.dornero.address.abstraction.DeleteAddressUseCase;
import com.dornero.address.abstraction.EditAddressUseCase;
import com.dornero.features.address.editing.presentation.checkout.tracking.AddressFormCheckoutErrorEventTracker;
import com.dornero.features.address.editing.presentation.checkout.tracking.AddressFormCheckoutEventTracker;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModelFactory implements Factory<CheckoutAddressViewModel> {
  /**
   * This checkout-only dependency comes first in every parameter list here. Callers of create and
   * newInstance must pass it before the address use cases.
   */
  public final Provider<AddressSelectionCheckoutUseCase> addressSelectionCheckoutUseCase;

  public final Provider<CreateAddressUseCase> createAddressUseCase;

  public final Provider<EditAddressUseCase> editAddressUseCase;

  public final Provider<DeleteAddressUseCase> deleteAddressUseCase;

  public final Provider<AddressRecommenderUseCase> addressRecommenderUseCase;

  /**
   * The two tracker providers are typed by interface, so any implementation bound to those
   * interfaces can be supplied. In every argument list they sit between the recommender use case
   * and the schedulers.
   */
  public final Provider<AddressFormCheckoutEventTracker> addressFormCheckoutEventTracker;

  public final Provider<AddressFormCheckoutErrorEventTracker> addressFormCheckoutErrorEventTracker;

  public final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Provider of the boxed form type. get unboxes it for newInstance, so a null value throws
   * NullPointerException there.
   */
  public final Provider<Integer> formType;

  /**
   * Stores the providers without calling them, so no dependency is built until get runs.
   */
  public CheckoutViewModelFactory(
      Provider<AddressSelectionCheckoutUseCase> addressSelectionCheckoutUseCase,
      Provider<CreateAddressUseCase> createAddressUseCase,
      Provider<EditAddressUseCase> editAddressUseCase,
      Provider<DeleteAddressUseCase> deleteAddressUseCase,
      Provider<AddressRecommenderUseCase> addressRecommenderUseCase,
      Provider<AddressFormCheckoutEventTracker> addressFormCheckoutEventTracker,
      Provider<AddressFormCheckoutErrorEventTracker> addressFormCheckoutErrorEventTracker,
      Provider<SchedulersProvider> schedulersProvider, Provider<Integer> formType) {
    this.addressSelectionCheckoutUseCase = addressSelectionCheckoutUseCase;
    this.createAddressUseCase = createAddressUseCase;
    this.editAddressUseCase = editAddressUseCase;
    this.deleteAddressUseCase = deleteAddressUseCase;
    this.addressRecommenderUseCase = addressRecommenderUseCase;
    this.addressFormCheckoutEventTracker = addressFormCheckoutEventTracker;
    this.addressFormCheckoutErrorEventTracker = addressFormCheckoutErrorEventTracker;
    this.schedulersProvider = schedulersProvider;
    this.formType = formType;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same nine providers in the
   * same order.
   */
  public static CheckoutViewModelFactory create(
      Provider<AddressSelectionCheckoutUseCase> addressSelectionCheckoutUseCase,
      Provider<CreateAddressUseCase> createAddressUseCase,
      Provider<EditAddressUseCase> editAddressUseCase,
      Provider<DeleteAddressUseCase> deleteAddressUseCase,
      Provider<AddressRecommenderUseCase> addressRecommenderUseCase,
      Provider<AddressFormCheckoutEventTracker> addressFormCheckoutEventTracker,
      Provider<AddressFormCheckoutErrorEventTracker> addressFormCheckoutErrorEventTracker,
      Provider<SchedulersProvider> schedulersProvider, Provider<Integer> formType) {
    return new CheckoutViewModelFactory(addressSelectionCheckoutUseCase, createAddressUseCase, editAddressUseCase, deleteAddressUseCase, addressRecommenderUseCase, addressFormCheckoutEventTracker, addressFormCheckoutErrorEventTracker, schedulersProvider, formType);
  }

  /**
   * Takes already-resolved dependencies and an int form type and forwards them unchanged to the
   * view model constructor. All nine parameter types differ, so a misordered call fails to
   * compile.
   */
  public static CheckoutAddressViewModel newInstance(
      AddressSelectionCheckoutUseCase addressSelectionCheckoutUseCase,
      CreateAddressUseCase createAddressUseCase, EditAddressUseCase editAddressUseCase,
      DeleteAddressUseCase deleteAddressUseCase,
      AddressRecommenderUseCase addressRecommenderUseCase,
      AddressFormCheckoutEventTracker addressFormCheckoutEventTracker,
      AddressFormCheckoutErrorEventTracker addressFormCheckoutErrorEventTracker,
      SchedulersProvider schedulersProvider, int formType) {
    return new CheckoutAddressViewModel(addressSelectionCheckoutUseCase, createAddressUseCase, editAddressUseCase, deleteAddressUseCase, addressRecommenderUseCase, addressFormCheckoutEventTracker, addressFormCheckoutErrorEventTracker, schedulersProvider, formType);
  }

  @Override
  public CheckoutAddressViewModel get() {
    // Resolves all nine providers left to right, in argument order, on every call, and returns a
    // new view model each time.
    return newInstance(addressSelectionCheckoutUseCase.get(), createAddressUseCase.get(), editAddressUseCase.get(), deleteAddressUseCase.get(), addressRecommenderUseCase.get(), addressFormCheckoutEventTracker.get(), addressFormCheckoutErrorEventTracker.get(), schedulersProvider.get(), formType.get());
  }
}
