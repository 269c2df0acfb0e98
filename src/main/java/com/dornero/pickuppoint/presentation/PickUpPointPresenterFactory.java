/*
 * Dagger factory for PickUpPointViewModel that wires six dependencies: the pick-up point use case,
 * a CheckoutUseCase, the marker interactor, both event trackers and a SchedulersProvider. get()
 * resolves the six stored providers and forwards them to newInstance, which calls the constructor,
 * so every call yields a new view model. It differs from MapPresenterFactory by taking
 * CheckoutUseCase in place of GoogleMapIconMarkerFactory.
 */
package com.dornero.pickuppoint.presentation;

import com.dornero.pickuppoint.domain.abstraction.usecase.CheckoutUseCase;
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointInteractor;
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointUseCase;
import com.dornero.pickuppoint.presentation.tracking.PickupPointErrorEventTracker;
import com.dornero.pickuppoint.presentation.tracking.PickupPointEventTracker;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickUpPointPresenterFactory implements Factory<PickUpPointViewModel> {
  public final Provider<PickUpPointUseCase> pickUpPointUseCaseProvider;

  /**
   * Of the three presentation factories, only this one injects CheckoutUseCase.
   */
  public final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  public final Provider<PickUpPointInteractor> pickUpPointInteractorProvider;

  public final Provider<PickupPointEventTracker> pickupPointEventTrackerProvider;

  public final Provider<PickupPointErrorEventTracker> pickupPointErrorEventTrackerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Stores the providers without resolving them. The parameter order, repeated in create and
   * newInstance, uses distinct types, so a misordered call fails to compile.
   */
  public PickUpPointPresenterFactory(Provider<PickUpPointUseCase> pickUpPointUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<PickUpPointInteractor> pickUpPointInteractorProvider,
      Provider<PickupPointEventTracker> pickupPointEventTrackerProvider,
      Provider<PickupPointErrorEventTracker> pickupPointErrorEventTrackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.pickUpPointUseCaseProvider = pickUpPointUseCaseProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.pickUpPointInteractorProvider = pickUpPointInteractorProvider;
    this.pickupPointEventTrackerProvider = pickupPointEventTrackerProvider;
    this.pickupPointErrorEventTrackerProvider = pickupPointErrorEventTrackerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PickUpPointViewModel get() {
    // Resolves all six providers on each call, left to right. If any provider throws, the
    // exception stops construction before newInstance runs, so no view model is created.
    return newInstance(pickUpPointUseCaseProvider.get(), checkoutUseCaseProvider.get(), pickUpPointInteractorProvider.get(), pickupPointEventTrackerProvider.get(), pickupPointErrorEventTrackerProvider.get(), schedulersProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six providers.
   */
  public static PickUpPointPresenterFactory create(
      Provider<PickUpPointUseCase> pickUpPointUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<PickUpPointInteractor> pickUpPointInteractorProvider,
      Provider<PickupPointEventTracker> pickupPointEventTrackerProvider,
      Provider<PickupPointErrorEventTracker> pickupPointErrorEventTrackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PickUpPointPresenterFactory(pickUpPointUseCaseProvider, checkoutUseCaseProvider, pickUpPointInteractorProvider, pickupPointEventTrackerProvider, pickupPointErrorEventTrackerProvider, schedulersProvider);
  }

  /**
   * Direct construction path used by get(); callers that already hold resolved dependencies can
   * use it without Providers.
   */
  public static PickUpPointViewModel newInstance(PickUpPointUseCase pickUpPointUseCase,
      CheckoutUseCase checkoutUseCase, PickUpPointInteractor pickUpPointInteractor,
      PickupPointEventTracker pickupPointEventTracker,
      PickupPointErrorEventTracker pickupPointErrorEventTracker,
      SchedulersProvider schedulersProvider) {
    return new PickUpPointViewModel(pickUpPointUseCase, checkoutUseCase, pickUpPointInteractor, pickupPointEventTracker, pickupPointErrorEventTracker, schedulersProvider);
  }
}
