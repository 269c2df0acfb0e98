/*
 * Dagger factory for PickUpPointMapViewModel. It holds six providers, one per constructor
 * argument, and get() resolves all six and hands them to newInstance, which calls the constructor
 * directly. Unlike PickUpPointPresenterFactory, it injects a GoogleMapIconMarkerFactory and takes
 * no CheckoutUseCase.
 */
package com.dornero.pickuppoint.presentation;

import com.dornero.pickuppoint.domain.abstraction.GoogleMapIconMarkerFactory;
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointInteractor;
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointUseCase;
import com.dornero.pickuppoint.presentation.tracking.PickupPointErrorEventTracker;
import com.dornero.pickuppoint.presentation.tracking.PickupPointEventTracker;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenterFactory implements Factory<PickUpPointMapViewModel> {
  /**
   * Providers are stored unresolved, and nothing is fetched until get() runs, so constructing the
   * factory does no dependency work.
   */
  public final Provider<PickUpPointUseCase> pickUpPointUseCaseProvider;

  public final Provider<GoogleMapIconMarkerFactory> googleMapIconMarkerFactoryProvider;

  public final Provider<PickUpPointInteractor> pickUpPointInteractorProvider;

  public final Provider<PickupPointEventTracker> pickupPointEventTrackerProvider;

  public final Provider<PickupPointErrorEventTracker> pickupPointErrorEventTrackerProvider;

  /**
   * Named like the other providers but typed Provider<SchedulersProvider>, so get() yields a
   * SchedulersProvider, not a scheduler.
   */
  public final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Only stores the providers in parameter order. Every parameter has a distinct type, so a
   * reordering at a call site fails to compile rather than silently swapping values.
   */
  public MapPresenterFactory(Provider<PickUpPointUseCase> pickUpPointUseCaseProvider,
      Provider<GoogleMapIconMarkerFactory> googleMapIconMarkerFactoryProvider,
      Provider<PickUpPointInteractor> pickUpPointInteractorProvider,
      Provider<PickupPointEventTracker> pickupPointEventTrackerProvider,
      Provider<PickupPointErrorEventTracker> pickupPointErrorEventTrackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.pickUpPointUseCaseProvider = pickUpPointUseCaseProvider;
    this.googleMapIconMarkerFactoryProvider = googleMapIconMarkerFactoryProvider;
    this.pickUpPointInteractorProvider = pickUpPointInteractorProvider;
    this.pickupPointEventTrackerProvider = pickupPointEventTrackerProvider;
    this.pickupPointErrorEventTrackerProvider = pickupPointErrorEventTrackerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PickUpPointMapViewModel get() {
    // Each call resolves every provider anew, left to right in argument order, and returns a new
    // view model. Whether the underlying dependencies are shared between view models is decided by
    // the providers, not by this factory.
    return newInstance(pickUpPointUseCaseProvider.get(), googleMapIconMarkerFactoryProvider.get(), pickUpPointInteractorProvider.get(), pickupPointEventTrackerProvider.get(), pickupPointErrorEventTrackerProvider.get(), schedulersProvider.get());
  }

  /**
   * Has the same effect as calling the constructor with the same six providers.
   */
  public static MapPresenterFactory create(Provider<PickUpPointUseCase> pickUpPointUseCaseProvider,
      Provider<GoogleMapIconMarkerFactory> googleMapIconMarkerFactoryProvider,
      Provider<PickUpPointInteractor> pickUpPointInteractorProvider,
      Provider<PickupPointEventTracker> pickupPointEventTrackerProvider,
      Provider<PickupPointErrorEventTracker> pickupPointErrorEventTrackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new MapPresenterFactory(pickUpPointUseCaseProvider, googleMapIconMarkerFactoryProvider, pickUpPointInteractorProvider, pickupPointEventTrackerProvider, pickupPointErrorEventTrackerProvider, schedulersProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, bypassing the providers. get()
   * delegates here, so changes to how the view model is constructed belong in this one place.
   */
  public static PickUpPointMapViewModel newInstance(PickUpPointUseCase pickUpPointUseCase,
      GoogleMapIconMarkerFactory googleMapIconMarkerFactory,
      PickUpPointInteractor pickUpPointInteractor,
      PickupPointEventTracker pickupPointEventTracker,
      PickupPointErrorEventTracker pickupPointErrorEventTracker,
      SchedulersProvider schedulersProvider) {
    return new PickUpPointMapViewModel(pickUpPointUseCase, googleMapIconMarkerFactory, pickUpPointInteractor, pickupPointEventTracker, pickupPointErrorEventTracker, schedulersProvider);
  }
}
