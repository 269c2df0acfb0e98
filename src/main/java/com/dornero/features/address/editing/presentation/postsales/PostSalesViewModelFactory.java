package com.dornero.features.address.editing.presentation.postsales;

import com.dornero.address.abstraction.AddressRecommenderUseCase;
import com.dornero.address.abstraction.CreateAddressUseCase;
import com.dornero.address.abstraction.DeleteAddressUseCase;
import com.dornero.address.abstraction.EditAddressUseCase;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PostSalesAddressViewModel through Dagger's Factory contract, using the same six
 * dependencies as the account and billing factories. The constructor only stores the providers.
 * get resolves each of them and forwards the values to newInstance, which calls the view model's
 * constructor. create wraps the constructor. newInstance lets callers build the view model from
 * dependencies they already hold.
 */
public final class PostSalesViewModelFactory implements Factory<PostSalesAddressViewModel> {
  public final Provider<CreateAddressUseCase> createAddressUseCase;

  public final Provider<EditAddressUseCase> editAddressUseCase;

  public final Provider<DeleteAddressUseCase> deleteAddressUseCase;

  public final Provider<AddressRecommenderUseCase> addressRecommenderUseCase;

  public final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Boxed form type, unboxed to int when get calls newInstance, so a null from this provider
   * throws NullPointerException.
   */
  public final Provider<Integer> formType;

  public PostSalesViewModelFactory(Provider<CreateAddressUseCase> createAddressUseCase,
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

  public static PostSalesViewModelFactory create(
      Provider<CreateAddressUseCase> createAddressUseCase,
      Provider<EditAddressUseCase> editAddressUseCase,
      Provider<DeleteAddressUseCase> deleteAddressUseCase,
      Provider<AddressRecommenderUseCase> addressRecommenderUseCase,
      Provider<SchedulersProvider> schedulersProvider, Provider<Integer> formType) {
    return new PostSalesViewModelFactory(createAddressUseCase, editAddressUseCase, deleteAddressUseCase, addressRecommenderUseCase, schedulersProvider, formType);
  }

  /**
   * Forwards its arguments in the same order to the PostSalesAddressViewModel constructor, with
   * the form type as a primitive int.
   */
  public static PostSalesAddressViewModel newInstance(CreateAddressUseCase createAddressUseCase,
      EditAddressUseCase editAddressUseCase, DeleteAddressUseCase deleteAddressUseCase,
      AddressRecommenderUseCase addressRecommenderUseCase, SchedulersProvider schedulersProvider,
      int formType) {
    return new PostSalesAddressViewModel(createAddressUseCase, editAddressUseCase, deleteAddressUseCase, addressRecommenderUseCase, schedulersProvider, formType);
  }

  @Override
  public PostSalesAddressViewModel get() {
    // Asks every provider again on each call, left to right, and returns a new view model from the
    // constructor.
    return newInstance(createAddressUseCase.get(), editAddressUseCase.get(), deleteAddressUseCase.get(), addressRecommenderUseCase.get(), schedulersProvider.get(), formType.get());
  }
}
