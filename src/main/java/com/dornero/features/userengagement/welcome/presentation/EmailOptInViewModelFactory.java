/*
 * Supplies EmailOptInViewModel objects for Dagger. get() pulls an UpdateEmailOptInUseCase from the
 * stored provider and passes it to newInstance, which constructs the view model. Nothing is
 * cached, so every get() returns a new instance.
 */
package com.dornero.features.userengagement.welcome.presentation;

import com.dornero.features.userengagement.welcome.domain.usecase.UpdateEmailOptInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailOptInViewModelFactory implements Factory<EmailOptInViewModel> {
  public final Provider<UpdateEmailOptInUseCase> useCaseProvider;

  public EmailOptInViewModelFactory(Provider<UpdateEmailOptInUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static EmailOptInViewModelFactory create(
      Provider<UpdateEmailOptInUseCase> useCaseProvider) {
    return new EmailOptInViewModelFactory(useCaseProvider);
  }

  public static EmailOptInViewModel newInstance(UpdateEmailOptInUseCase useCase) {
    return new EmailOptInViewModel(useCase);
  }

  @Override
  public EmailOptInViewModel get() {
    // The provider is queried each time, matching the no-caching behaviour of newInstance.
    return newInstance(useCaseProvider.get());
  }
}
