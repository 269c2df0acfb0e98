/*
 * Builds ActivationMailUseCase objects for Dagger from a provider of AuthenticationService. get
 * wraps that provider with DoubleCheck.lazy, so the service is not fetched when the use case is
 * created. It is fetched on the first Lazy.get call, and later calls return that same instance.
 */
package com.garrinia.features.userengagement.login.domain;

import com.garrinia.features.userengagement.login.data.service.AuthenticationService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryFactory implements Factory<ActivationMailUseCase> {
  public final Provider<AuthenticationService> authenticationServiceProvider;

  public LoginRepositoryFactory(Provider<AuthenticationService> authenticationServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public ActivationMailUseCase get() {
    // A new Lazy wrapper is made on every get, so each use case caches its own service reference
    // instead of sharing one wrapper.
    return newInstance(DoubleCheck.lazy(authenticationServiceProvider));
  }

  public static LoginRepositoryFactory create(
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new LoginRepositoryFactory(authenticationServiceProvider);
  }

  public static ActivationMailUseCase newInstance(
      Lazy<AuthenticationService> authenticationService) {
    return new ActivationMailUseCase(authenticationService);
  }
}
