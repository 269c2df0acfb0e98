/*
 * Static helper that derives an OkHttpClient from a base client and an OriginInterceptor through
 * AuthNetworkProviders, rejecting a null result through Preconditions.
 */
package com.garrinia.authentication.di;

import com.garrinia.vpcore.network.OriginInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientInterceptorFactory implements Factory<OkHttpClient> {
  public static OkHttpClient provideClient(OkHttpClient client,
      OriginInterceptor originInterceptor) {
    return Preconditions.checkNotNullFromProvides(AuthNetworkProviders.INSTANCE.provideOriginClient(client, originInterceptor));
  }
}
