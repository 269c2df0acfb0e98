package com.garrinia.features.home.remote;

import dagger.internal.Factory;
import dagger.internal.e;

import javax.inject.Provider;

import retrofit2.p;

/**
 * Dagger factory that builds TravelApi through TravelApiFactory, taking Retrofit from the graph.
 */
public final class TravelApiFactory2 implements Factory<TravelApi> {
  public final Provider<p> retrofitProvider;

  public TravelApiFactory2(Provider<p> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TravelApiFactory2 create(Provider<p> retrofitProvider) {
    return new TravelApiFactory2(retrofitProvider);
  }

  /**
   * e.e checks the result for null, so a null service fails here instead of at first use.
   */
  public static TravelApi provideTravelApi(p retrofit) {
    return e.e(TravelApiFactory.createTravelApi(retrofit));
  }

  @Override
  public TravelApi get() {
    return provideTravelApi(retrofitProvider.get());
  }
}
