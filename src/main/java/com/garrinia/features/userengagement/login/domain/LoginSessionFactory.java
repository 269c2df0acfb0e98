/*
 * Supplies RemindPasswordUseCase instances to Dagger, each built around an AuthenticationService
 * taken from the provider. create builds the factory, and newInstance builds the use case directly
 * from a ready service.
 */
package com.garrinia.features.userengagement.login.domain;

import com.garrinia.features.userengagement.login.data.service.AuthenticationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSessionFactory implements Factory<RemindPasswordUseCase> {
  public final Provider<AuthenticationService> authenticationServiceProvider;

  public LoginSessionFactory(Provider<AuthenticationService> authenticationServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public RemindPasswordUseCase get() {
    // The service is fetched eagerly on each get, unlike the lazy wrapping in
    // LoginRepositoryFactory. Whether it is the same object each time depends on the provider.
    return newInstance(authenticationServiceProvider.get());
  }

  public static LoginSessionFactory create(
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new LoginSessionFactory(authenticationServiceProvider);
  }

  public static RemindPasswordUseCase newInstance(AuthenticationService authenticationService) {
    return new RemindPasswordUseCase(authenticationService);
  }
}
