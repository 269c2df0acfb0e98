/*
 * Yields a LoginStatusManager built from a MemberValidationStore. get() obtains the store from its
 * provider and passes it to provideService, which calls AuthProviders and rejects a null result.
 * Each get() resolves the store and calls AuthProviders again, so any sharing of the manager
 * depends on how the graph scopes this factory.
 */
package com.garrinia.authentication.di;

import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.authentication.MemberValidationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationServiceFactory implements Factory<LoginStatusManager> {
  public final Provider<MemberValidationStore> storeProvider;

  public AuthenticationServiceFactory(Provider<MemberValidationStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LoginStatusManager get() {
    return provideService(storeProvider.get());
  }

  public static LoginStatusManager provideService(MemberValidationStore store) {
    // A null manager from AuthProviders is rejected by Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AuthProviders.provideLoginStatusManager(store));
  }

  public static AuthenticationServiceFactory create(Provider<MemberValidationStore> storeProvider) {
    return new AuthenticationServiceFactory(storeProvider);
  }
}
