/*
 * Dagger factory that yields an OkHttpClient derived from a base client, a SiteIdInterceptor and a
 * MemberValidationStore. Each get() call resolves all three providers in that order and hands the
 * values to provideClient, which delegates to AuthNetworkProviders. create is the static entry
 * point that wires the three providers into a new factory.
 */
package com.garrinia.authentication.di;

import com.garrinia.authentication.MemberValidationStore;
import com.garrinia.vpcore.network.SiteIdInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthOkHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<OkHttpClient> clientProvider;
  public final Provider<SiteIdInterceptor> monitorProvider;
  public final Provider<MemberValidationStore> sessionProvider;

  public AuthOkHttpClientFactory(Provider<OkHttpClient> clientProvider,
      Provider<SiteIdInterceptor> monitorProvider,
                                 Provider<MemberValidationStore> sessionProvider) {
    this.clientProvider = clientProvider;
    this.monitorProvider = monitorProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so how often a client is built depends on how the graph scopes this
    // factory.
    return provideClient(clientProvider.get(), monitorProvider.get(), sessionProvider.get());
  }

  public static AuthOkHttpClientFactory create(Provider<OkHttpClient> clientProvider,
      Provider<SiteIdInterceptor> monitorProvider,
                                               Provider<MemberValidationStore> sessionProvider) {
    return new AuthOkHttpClientFactory(clientProvider, monitorProvider, sessionProvider);
  }

  /**
   * A null client from AuthNetworkProviders is rejected by Preconditions.checkNotNullFromProvides rather than handed to
   * injectees.
   */
  public static OkHttpClient provideClient(OkHttpClient client,
      SiteIdInterceptor monitor, MemberValidationStore session) {
    return Preconditions.checkNotNullFromProvides(AuthNetworkProviders.INSTANCE.provideAuthenticatedClient(client, monitor, session));
  }
}
