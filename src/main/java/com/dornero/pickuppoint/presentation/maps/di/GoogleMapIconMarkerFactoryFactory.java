/*
 * Supplies a GoogleMapIconMarkerFactory to the Dagger graph. Each get() reads a Context from the
 * injected provider at call time and passes it to MapsModule.provideGoogleMapIconMarkerFactory, so
 * every call asks the module again. A null result from the module throws NullPointerException
 * through Preconditions.checkNotNullFromProvides.
 */
package com.dornero.pickuppoint.presentation.maps.di;

import android.content.Context;

import com.dornero.pickuppoint.domain.abstraction.GoogleMapIconMarkerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleMapIconMarkerFactoryFactory implements Factory<GoogleMapIconMarkerFactory> {
  public final MapsModule module;

  public final Provider<Context> contextProvider;

  public GoogleMapIconMarkerFactoryFactory(MapsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleMapIconMarkerFactory get() {
    return provideGoogleMapIconMarkerFactory(module, contextProvider.get());
  }

  public static GoogleMapIconMarkerFactoryFactory create(MapsModule module,
      Provider<Context> contextProvider) {
    return new GoogleMapIconMarkerFactoryFactory(module, contextProvider);
  }

  /**
   * Static entry point that needs no factory instance. PickUpPointComponentImpl wraps this factory
   * in DoubleCheck, so within one component the module is asked only once.
   */
  public static GoogleMapIconMarkerFactory provideGoogleMapIconMarkerFactory(MapsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleMapIconMarkerFactory(context));
  }
}
