/*
 * Adapts MapsModule.provideGoogleMapInteractor to Dagger's Factory interface. It takes no
 * dependencies, and each get() calls the module again with no caching here.
 * PickUpPointComponentImpl wraps it in DoubleCheck, which gives one interactor per component.
 */
package com.dornero.pickuppoint.presentation.maps.di;

import com.dornero.pickuppoint.domain.abstraction.usecase.GoogleMapInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleMapInteractorFactory implements Factory<GoogleMapInteractor> {
  public final MapsModule module;

  public GoogleMapInteractorFactory(MapsModule module) {
    this.module = module;
  }

  @Override
  public GoogleMapInteractor get() {
    return provideGoogleMapInteractor(module);
  }

  public static GoogleMapInteractorFactory create(MapsModule module) {
    return new GoogleMapInteractorFactory(module);
  }

  /**
   * The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static GoogleMapInteractor provideGoogleMapInteractor(MapsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleMapInteractor());
  }
}
