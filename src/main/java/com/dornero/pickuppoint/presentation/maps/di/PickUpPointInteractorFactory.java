/*
 * Builds a PickUpPointInteractor by resolving a GoogleMapInteractor from its provider and passing
 * it to MapsModule.providePickUpPointInteractor. The dependency is fetched on each get() rather
 * than at construction. A null result from the module throws NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package com.dornero.pickuppoint.presentation.maps.di;

import com.dornero.pickuppoint.domain.abstraction.usecase.GoogleMapInteractor;
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickUpPointInteractorFactory implements Factory<PickUpPointInteractor> {
  public final MapsModule module;

  public final Provider<GoogleMapInteractor> googleMapInteractorProvider;

  public PickUpPointInteractorFactory(MapsModule module,
      Provider<GoogleMapInteractor> googleMapInteractorProvider) {
    this.module = module;
    this.googleMapInteractorProvider = googleMapInteractorProvider;
  }

  @Override
  public PickUpPointInteractor get() {
    // In PickUpPointComponentImpl both this provider and the one for its GoogleMapInteractor are
    // memoized. The single PickUpPointInteractor is therefore built around the single
    // GoogleMapInteractor.
    return providePickUpPointInteractor(module, googleMapInteractorProvider.get());
  }

  public static PickUpPointInteractorFactory create(MapsModule module,
      Provider<GoogleMapInteractor> googleMapInteractorProvider) {
    return new PickUpPointInteractorFactory(module, googleMapInteractorProvider);
  }

  public static PickUpPointInteractor providePickUpPointInteractor(MapsModule instance,
      GoogleMapInteractor googleMapInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providePickUpPointInteractor(googleMapInteractor));
  }
}
