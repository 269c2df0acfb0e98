/*
 * Builds a SecuredUrlService by delegating to SecuredUrlServiceModule with a lazily resolved
 * Retrofit. get() wraps the stored provider in a new Lazy on each call. The static method accepts
 * any Lazy.
 */
package com.garrinia.features.operation.secure.di;

import com.garrinia.ws.service.SecuredUrlService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SecuredUrlServiceFactory implements Factory<SecuredUrlService> {
  private final Provider<Retrofit> retrofitProvider;

  public SecuredUrlServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SecuredUrlService get() {
    return provideSecuredUrlService(DoubleCheck.lazy(retrofitProvider));
  }

  public static SecuredUrlService provideSecuredUrlService(Lazy<Retrofit> retrofit) {
    // A null result from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(SecuredUrlServiceModule.INSTANCE.provideSecuredUrlService(retrofit));
  }
}
