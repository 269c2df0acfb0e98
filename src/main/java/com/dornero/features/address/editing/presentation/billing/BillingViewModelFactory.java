/*
 * Builds a BillingAddressViewModel through Dagger's Factory contract, using the same dependencies
 * as the account factory. The constructor keeps one Provider per dependency. get resolves them all
 * and hands the values to newInstance, which calls the view model's constructor. create is a plain
 * wrapper around the constructor. newInstance serves callers that already hold the dependencies.
 */
package com.dornero.features.address.editing.presentation.billing;

import com.dornero.address.abstraction.AddressRecommenderUseCase;
import com.dornero.address.abstraction.CreateAddressUseCase;
import com.dornero.address.abstraction.DeleteAddressUseCase;
import com.dornero.address.abstraction.EditAddressUseCase;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingViewModelFactory implements Factory<BillingAddressViewModel> {
  public final Provider<CreateAddressUseCase> createAddressUseCase;

  public final Provider<EditAddressUseCase> editAddressUseCase;

  public final Provider<DeleteAddressUseCase> deleteAddressUseCase;

  public final Provider<AddressRecommenderUseCase> addressRecommenderUseCase;

  public final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Holds the boxed form type. get unboxes it for newInstance, so a null value here throws
   * NullPointerException before the view model is built.
   */
  public final Provider<Integer> formType;

  public BillingViewModelFactory(Provider<CreateAddressUseCase> createAddressUseCase,
      Provider<EditAddressUseCase> editAddressUseCase,
      Provider<DeleteAddressUseCase> deleteAddressUseCase,
      Provider<AddressRecommenderUseCase> addressRecommenderUseCase,
      Provider<SchedulersProvider> schedulersProvider, Provider<Integer> formType) {
    this.createAddressUseCase = createAddressUseCase;
    this.editAddressUseCase = editAddressUseCase;
    this.deleteAddressUseCase = deleteAddressUseCase;
    this.addressRecommenderUseCase = addressRecommenderUseCase;
    this.schedulersProvider = schedulersProvider;
    this.formType = formType;
  }

  public static BillingViewModelFactory create(
      Provider<CreateAddressUseCase> createAddressUseCase,
      Provider<EditAddressUseCase> editAddressUseCase,
      Provider<DeleteAddressUseCase> deleteAddressUseCase,
      Provider<AddressRecommenderUseCase> addressRecommenderUseCase,
      Provider<SchedulersProvider> schedulersProvider, Provider<Integer> formType) {
    return new BillingViewModelFactory(createAddressUseCase, editAddressUseCase, deleteAddressUseCase, addressRecommenderUseCase, schedulersProvider, formType);
  }

  /**
   * The argument order matches the BillingAddressViewModel constructor exactly. The form type must
   * already be an int.
   */
  public static BillingAddressViewModel newInstance(CreateAddressUseCase createAddressUseCase,
      EditAddressUseCase editAddressUseCase, DeleteAddressUseCase deleteAddressUseCase,
      AddressRecommenderUseCase addressRecommenderUseCase, SchedulersProvider schedulersProvider,
      int formType) {
    return new BillingAddressViewModel(createAddressUseCase, editAddressUseCase, deleteAddressUseCase, addressRecommenderUseCase, schedulersProvider, formType);
  }

  @Override
  public BillingAddressViewModel get() {
    // Resolves the six providers on every call, in parameter order, and returns a new view model
    // each time.
    return newInstance(createAddressUseCase.get(), editAddressUseCase.get(), deleteAddressUseCase.get(), addressRecommenderUseCase.get(), schedulersProvider.get(), formType.get());
  }
}
