/*
 * Dagger factory that builds a TrackersConfigurator from a TrackingManager and a
 * OneTrustInteractor, each taken from its provider. create only stores the two providers;
 * instances are made in get or newInstance.
 */
package com.garrinia.features.init.tracking;

import com.garrinia.vpcore.tracking.TrackingManager;
import com.garrinia.vpcore.tracking.onetrust.OneTrustInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitTrackingFactory implements Factory<TrackersConfigurator> {
  public final Provider<TrackingManager> trackingProvider;

  public final Provider<OneTrustInteractor> oneTrustProvider;

  public InitTrackingFactory(Provider<TrackingManager> trackingProvider,
      Provider<OneTrustInteractor> oneTrustProvider) {
    this.trackingProvider = trackingProvider;
    this.oneTrustProvider = oneTrustProvider;
  }

  @Override
  public TrackersConfigurator get() {
    // Every call asks both providers again and constructs a new TrackersConfigurator, so nothing
    // is shared between calls at this level.
    return newInstance(trackingProvider.get(), oneTrustProvider.get());
  }

  public static InitTrackingFactory create(Provider<TrackingManager> trackingProvider,
      Provider<OneTrustInteractor> oneTrustProvider) {
    return new InitTrackingFactory(trackingProvider, oneTrustProvider);
  }

  public static TrackersConfigurator newInstance(TrackingManager tracking,
      OneTrustInteractor oneTrust) {
    return new TrackersConfigurator(tracking, oneTrust);
  }
}
