/*
 * Provides SendPasswordReminderUseCase instances for Dagger by combining a LocaleManager with a
 * RemindPasswordUseCase, each pulled from its own provider. get resolves both and hands them to
 * newInstance, which can also be called with plain values.
 */
package com.garrinia.features.userengagement.login.domain.usecase;

import com.garrinia.features.userengagement.login.domain.RemindPasswordUseCase;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCaseFactory implements Factory<SendPasswordReminderUseCase> {
  public final Provider<LocaleManager> localeProvider;

  public final Provider<RemindPasswordUseCase> loginSessionProvider;

  public LoginUseCaseFactory(Provider<LocaleManager> localeProvider,
      Provider<RemindPasswordUseCase> loginSessionProvider) {
    this.localeProvider = localeProvider;
    this.loginSessionProvider = loginSessionProvider;
  }

  @Override
  public SendPasswordReminderUseCase get() {
    // The locale provider is queried first, then the RemindPasswordUseCase provider. Both are
    // asked again on every get, so a new use case is constructed on each call.
    return newInstance(localeProvider.get(), loginSessionProvider.get());
  }

  public static LoginUseCaseFactory create(Provider<LocaleManager> localeProvider,
      Provider<RemindPasswordUseCase> loginSessionProvider) {
    return new LoginUseCaseFactory(localeProvider, loginSessionProvider);
  }

  public static SendPasswordReminderUseCase newInstance(LocaleManager locale,
      RemindPasswordUseCase loginSession) {
    return new SendPasswordReminderUseCase(locale, loginSession);
  }
}
