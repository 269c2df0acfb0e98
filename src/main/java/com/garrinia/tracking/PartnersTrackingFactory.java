/*
 * Builds AdotPartnersInitializer objects from three provided dependencies: an Android Context, a
 * PartnersRepository and an AdotInitializationTracker. The tracker itself can come from
 * TrackingServiceFactory. get() pulls one value from each provider and passes them to newInstance
 * in constructor order. No instance is cached, so each get() yields a new initializer.
 */
package com.garrinia.tracking;

import android.content.Context;

import com.garrinia.features.partners.PartnersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnersTrackingFactory implements Factory<AdotPartnersInitializer> {
  public final Provider<Context> contextProvider;

  public final Provider<PartnersRepository> partnersProvider;

  public final Provider<AdotInitializationTracker> trackingProvider;

  public PartnersTrackingFactory(Provider<Context> contextProvider,
      Provider<PartnersRepository> partnersProvider,
      Provider<AdotInitializationTracker> trackingProvider) {
    this.contextProvider = contextProvider;
    this.partnersProvider = partnersProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public AdotPartnersInitializer get() {
    // Argument order must match the AdotPartnersInitializer constructor: context, repository,
    // tracker.
    return newInstance(contextProvider.get(), partnersProvider.get(), trackingProvider.get());
  }

  public static PartnersTrackingFactory create(Provider<Context> contextProvider,
      Provider<PartnersRepository> partnersProvider,
      Provider<AdotInitializationTracker> trackingProvider) {
    return new PartnersTrackingFactory(contextProvider, partnersProvider, trackingProvider);
  }

  /**
   * Lets code that already holds all three dependencies build an initializer without going through
   * providers.
   */
  public static AdotPartnersInitializer newInstance(Context context,
      PartnersRepository partnersRepository, AdotInitializationTracker tracking) {
    return new AdotPartnersInitializer(context, partnersRepository, tracking);
  }
}
