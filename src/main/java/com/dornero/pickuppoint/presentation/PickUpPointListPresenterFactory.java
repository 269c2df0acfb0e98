/*
 * Builds PickUpPointViewModel2 for Dagger from four providers. get() resolves them and passes the
 * results to newInstance, which constructs a new instance on each call. The factory's name refers
 * to a list presenter, but its product is the view model type given in the Factory type argument.
 */
package com.dornero.pickuppoint.presentation;

import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointUseCase;
import com.dornero.pickuppoint.presentation.tracking.PickupPointErrorEventTracker;
import com.dornero.pickuppoint.presentation.tracking.PickupPointEventTracker;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PickUpPointViewModel2, the activity's view model; it takes only the use case, both trackers and
 * schedulers, without map or checkout dependencies.
 */
public final class PickUpPointListPresenterFactory implements Factory<PickUpPointViewModel2> {
  /**
   * The four providers are held unresolved until get(), so construction fetches nothing.
   */
  public final Provider<PickUpPointUseCase> pickUpPointUseCaseProvider;

  public final Provider<PickupPointEventTracker> pickupPointEventTrackerProvider;

  public final Provider<PickupPointErrorEventTracker> pickupPointErrorEventTrackerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  /**
   * The parameter order here, in create and in newInstance is use case, event tracker, error
   * tracker, schedulers. Every type is distinct, so a reordering is caught at compile time.
   */
  public PickUpPointListPresenterFactory(Provider<PickUpPointUseCase> pickUpPointUseCaseProvider,
      Provider<PickupPointEventTracker> pickupPointEventTrackerProvider,
      Provider<PickupPointErrorEventTracker> pickupPointErrorEventTrackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.pickUpPointUseCaseProvider = pickUpPointUseCaseProvider;
    this.pickupPointEventTrackerProvider = pickupPointEventTrackerProvider;
    this.pickupPointErrorEventTrackerProvider = pickupPointErrorEventTrackerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PickUpPointViewModel2 get() {
    // Resolves the providers in argument order on every call, so each get() produces a separate
    // view model instance.
    return newInstance(pickUpPointUseCaseProvider.get(), pickupPointEventTrackerProvider.get(), pickupPointErrorEventTrackerProvider.get(), schedulersProvider.get());
  }

  public static PickUpPointListPresenterFactory create(
      Provider<PickUpPointUseCase> pickUpPointUseCaseProvider,
      Provider<PickupPointEventTracker> pickupPointEventTrackerProvider,
      Provider<PickupPointErrorEventTracker> pickupPointErrorEventTrackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PickUpPointListPresenterFactory(pickUpPointUseCaseProvider, pickupPointEventTrackerProvider, pickupPointErrorEventTrackerProvider, schedulersProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the view model directly; get() routes
   * through here as well.
   */
  public static PickUpPointViewModel2 newInstance(PickUpPointUseCase pickUpPointUseCase,
      PickupPointEventTracker pickupPointEventTracker,
      PickupPointErrorEventTracker pickupPointErrorEventTracker,
      SchedulersProvider schedulersProvider) {
    return new PickUpPointViewModel2(pickUpPointUseCase, pickupPointEventTracker, pickupPointErrorEventTracker, schedulersProvider);
  }
}
