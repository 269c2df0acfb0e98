/*
 * Creates ForgottenPasswordViewModel objects for Dagger from a single SendPasswordReminderUseCase
 * provider. get fetches the use case and passes it to newInstance, which calls the constructor.
 */
package com.garrinia.features.userengagement.login.presentation;

import com.garrinia.features.userengagement.login.domain.usecase.SendPasswordReminderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<ForgottenPasswordViewModel> {
  public final Provider<SendPasswordReminderUseCase> loginUseCaseProvider;

  public LoginViewModelFactory(Provider<SendPasswordReminderUseCase> loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public ForgottenPasswordViewModel get() {
    // The use case is requested on every get, so each view model receives whatever instance the
    // provider yields at that moment.
    return newInstance(loginUseCaseProvider.get());
  }

  public static LoginViewModelFactory create(
      Provider<SendPasswordReminderUseCase> loginUseCaseProvider) {
    return new LoginViewModelFactory(loginUseCaseProvider);
  }

  public static ForgottenPasswordViewModel newInstance(
      SendPasswordReminderUseCase loginUseCaseProvider) {
    return new ForgottenPasswordViewModel(loginUseCaseProvider);
  }
}
