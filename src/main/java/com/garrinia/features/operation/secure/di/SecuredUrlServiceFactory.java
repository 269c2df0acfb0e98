package com.garrinia.features.operation.secure.di;

import com.garrinia.ws.service.SecuredUrlService;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.e;

import retrofit2.Retrofit;

/**
 * Produces the secured URL service from a lazily supplied Retrofit instance.
 */
public final class SecuredUrlServiceFactory implements Factory<SecuredUrlService> {
  public static SecuredUrlService provideSecuredUrlService(Lazy<Retrofit> retrofit) {
    // The result is checked so that a null service fails here, not at first use.
    return e.e(SecuredUrlServiceModule.provideSecuredUrlService(retrofit));
  }
}
