/*
 * Supplies an ApolloClient for injection by resolving an OkHttpClient, a server URL string, and
 * custom scalar adapters for Date and Double. These go to ApolloClientFactory.createApolloClient,
 * and a null client from it fails through checkNotNullFromProvides instead of being injected.
 */
package com.garrinia.graphql;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.CustomTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Date;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApolloClientFactory2 implements Factory<ApolloClient> {
  public final Provider<OkHttpClient> okHttpClient;

  public final Provider<String> serverUrl;

  public final Provider<CustomTypeAdapter<Date>> dateAdapter;

  public final Provider<CustomTypeAdapter<Double>> doubleAdapter;

  public ApolloClientFactory2(Provider<OkHttpClient> okHttpClient, Provider<String> serverUrl,
      Provider<CustomTypeAdapter<Date>> dateAdapter,
      Provider<CustomTypeAdapter<Double>> doubleAdapter) {
    this.okHttpClient = okHttpClient;
    this.serverUrl = serverUrl;
    this.dateAdapter = dateAdapter;
    this.doubleAdapter = doubleAdapter;
  }

  @Override
  public ApolloClient get() {
    // Arguments follow provideApolloClient's order: HTTP client, URL, date adapter, double
    // adapter. The client and both adapters have distinct types, so a swap among them would not
    // compile. The URL is a plain String, however, so any Provider<String> bound here is accepted
    // by type alone.
    return provideApolloClient(okHttpClient.get(), serverUrl.get(), dateAdapter.get(), doubleAdapter.get());
  }

  public static ApolloClientFactory2 create(Provider<OkHttpClient> okHttpClient,
      Provider<String> serverUrl, Provider<CustomTypeAdapter<Date>> dateAdapter,
      Provider<CustomTypeAdapter<Double>> doubleAdapter) {
    return new ApolloClientFactory2(okHttpClient, serverUrl, dateAdapter, doubleAdapter);
  }

  public static ApolloClient provideApolloClient(OkHttpClient okHttpClient, String serverUrl,
      CustomTypeAdapter<Date> dateAdapter, CustomTypeAdapter<Double> doubleAdapter) {
    return Preconditions.checkNotNullFromProvides(
        ApolloClientFactory.createApolloClient(okHttpClient, serverUrl, dateAdapter, doubleAdapter));
  }
}
