/*
 * Supplies a MemberValidationStore built from an Android Context. get() asks the context provider
 * for a Context and forwards it to provideStore, which calls AuthProviders and fails on null.
 * create wraps a context provider in a new factory. Nothing is cached, so every get() reaches
 * AuthProviders again.
 */
package com.garrinia.authentication.di;

import android.content.Context;

import com.garrinia.authentication.MemberValidationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationStoreFactory implements Factory<MemberValidationStore> {
  public final Provider<Context> contextProvider;

  public AuthenticationStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberValidationStore get() {
    return provideStore(contextProvider.get());
  }

  public static MemberValidationStore provideStore(Context context) {
    // A null store from AuthProviders is rejected by Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AuthProviders.provideMemberValidationStore(context));
  }

  public static AuthenticationStoreFactory create(Provider<Context> contextProvider) {
    return new AuthenticationStoreFactory(contextProvider);
  }
}
