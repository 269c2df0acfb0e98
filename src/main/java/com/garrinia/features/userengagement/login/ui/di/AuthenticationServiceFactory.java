/*
 * Dagger Factory that creates an AuthenticationService through AuthenticationServiceModule. It
 * hands the module a Lazy Retrofit instead of a ready one.
 */
package com.garrinia.features.userengagement.login.ui.di;

import com.garrinia.features.userengagement.login.data.service.AuthenticationService;

import dagger.Lazy;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticationServiceFactory implements Factory<AuthenticationService> {
  public final Provider<Retrofit> retrofitProvider;

  public AuthenticationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static AuthenticationServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AuthenticationServiceFactory(retrofitProvider);
  }

  public static AuthenticationService newInstance(Lazy<Retrofit> retrofit) {
    // A null result from the module method throws here instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AuthenticationServiceModule.provideAuthenticationService(retrofit));
  }

  @Override
  public AuthenticationService get() {
    // DoubleCheck.lazy makes Retrofit load only when the service first asks for it, and reuses it
    // from then on. A new Lazy is made on each get.
    return newInstance(dagger.internal.DoubleCheck.lazy(retrofitProvider));
  }
}
