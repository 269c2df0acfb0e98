/*
 * Supplies CrmOptInViewModel objects for Dagger. get() takes an UpdateCrmOptInUseCase from the
 * stored provider and passes it to newInstance, which calls the view model constructor. A new view
 * model results from each get().
 */
package com.dornero.features.userengagement.welcome.presentation;

import com.dornero.features.userengagement.welcome.domain.usecase.UpdateCrmOptInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrmOptInViewModelFactory implements Factory<CrmOptInViewModel> {
  public final Provider<UpdateCrmOptInUseCase> useCaseProvider;

  public CrmOptInViewModelFactory(Provider<UpdateCrmOptInUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static CrmOptInViewModelFactory create(Provider<UpdateCrmOptInUseCase> useCaseProvider) {
    return new CrmOptInViewModelFactory(useCaseProvider);
  }

  /**
   * Usable directly when the use case is already at hand, bypassing the provider.
   */
  public static CrmOptInViewModel newInstance(UpdateCrmOptInUseCase useCase) {
    return new CrmOptInViewModel(useCase);
  }

  @Override
  public CrmOptInViewModel get() {
    return newInstance(useCaseProvider.get());
  }
}
