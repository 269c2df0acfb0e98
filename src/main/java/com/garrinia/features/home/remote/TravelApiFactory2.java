/*
 * Supplies a TravelApi by passing the Retrofit instance from its provider to
 * TravelApiFactory.createTravelApi and null-checking the result. Each get() fetches Retrofit again
 * and repeats the creation call; the factory keeps no instance of its own.
 */
package com.garrinia.features.home.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TravelApiFactory2 implements Factory<TravelApi> {
  public final Provider<Retrofit> retrofitProvider;

  public TravelApiFactory2(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TravelApiFactory2 create(Provider<Retrofit> retrofitProvider) {
    return new TravelApiFactory2(retrofitProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides checks the result for null, so a null service fails here instead of at first use.
   */
  public static TravelApi provideTravelApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(TravelApiFactory.createTravelApi(retrofit));
  }

  @Override
  public TravelApi get() {
    return provideTravelApi(retrofitProvider.get());
  }
}
