/*
 * Dagger factory that builds a RatingService by handing RatingServiceProvider a lazy Retrofit and
 * rejecting a null result.
 */
package com.garrinia.features.userengagement.rating;

import com.garrinia.ws.service.RatingService;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RatingServiceFactory implements Factory<RatingService> {
  private final Provider<Retrofit> retrofitProvider;

  public RatingServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RatingService get() {
    // DoubleCheck.lazy wraps the provider, so Retrofit is fetched at most once per Lazy and only
    // when it is asked for; each get makes a new Lazy.
    return provideRatingService(DoubleCheck.lazy(retrofitProvider));
  }

  public static RatingService provideRatingService(Lazy<Retrofit> retrofit) {
    return Preconditions.checkNotNullFromProvides(RatingServiceProvider.provideRatingService(retrofit));
  }
}
