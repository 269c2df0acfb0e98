/*
 * Builds an AccountAddressViewModel through Dagger's Factory contract. The constructor stores one
 * Provider per dependency. Each call to get resolves every provider and passes the values to
 * newInstance, which calls the view model's constructor. create only wraps the constructor.
 * newInstance can be called directly when the dependencies are already resolved. The final
 * provider fields are the only state.
 */
package com.dornero.features.address.editing.presentation.account;

import com.dornero.address.abstraction.AddressRecommenderUseCase;
import com.dornero.address.abstraction.CreateAddressUseCase;
import com.dornero.address.abstraction.DeleteAddressUseCase;
import com.dornero.address.abstraction.EditAddressUseCase;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModelFactory implements Factory<AccountAddressViewModel> {
  public final Provider<CreateAddressUseCase> createAddressUseCase;

  public final Provider<EditAddressUseCase> editAddressUseCase;

  public final Provider<DeleteAddressUseCase> deleteAddressUseCase;

  public final Provider<AddressRecommenderUseCase> addressRecommenderUseCase;

  public final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Boxed because it arrives through a Provider. get unboxes it to the int that newInstance takes,
   * so a null from this provider throws NullPointerException.
   */
  public final Provider<Integer> formType;

  public AccountViewModelFactory(Provider<CreateAddressUseCase> createAddressUseCase,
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

  public static AccountViewModelFactory create(Provider<CreateAddressUseCase> createAddressUseCase,
      Provider<EditAddressUseCase> editAddressUseCase,
      Provider<DeleteAddressUseCase> deleteAddressUseCase,
      Provider<AddressRecommenderUseCase> addressRecommenderUseCase,
      Provider<SchedulersProvider> schedulersProvider, Provider<Integer> formType) {
    return new AccountViewModelFactory(createAddressUseCase, editAddressUseCase, deleteAddressUseCase, addressRecommenderUseCase, schedulersProvider, formType);
  }

  /**
   * Takes already-resolved dependencies with the form type as a primitive int. It forwards them in
   * the same order to the view model constructor.
   */
  public static AccountAddressViewModel newInstance(CreateAddressUseCase createAddressUseCase,
      EditAddressUseCase editAddressUseCase, DeleteAddressUseCase deleteAddressUseCase,
      AddressRecommenderUseCase addressRecommenderUseCase, SchedulersProvider schedulersProvider,
      int formType) {
    return new AccountAddressViewModel(createAddressUseCase, editAddressUseCase, deleteAddressUseCase, addressRecommenderUseCase, schedulersProvider, formType);
  }

  @Override
  public AccountAddressViewModel get() {
    // Each call asks all six providers again, left to right in argument order, and returns a new
    // view model from the constructor.
    return newInstance(createAddressUseCase.get(), editAddressUseCase.get(), deleteAddressUseCase.get(), addressRecommenderUseCase.get(), schedulersProvider.get(), formType.get());
  }
}
