/*
 * Builds CartRecoveryViewModel objects for dependency injection. The factory stores four
 * providers. On each get() it resolves all of them and hands the results to newInstance, which
 * calls the view model constructor, so every call yields a new view model built with freshly
 * obtained dependencies.
 */
package com.dornero.recovery.cart.presentation;

import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.dornero.recovery.cart.domain.CartRecoveryUseCase;
import com.dornero.recovery.cart.presentation.tracking.CartRecoveryEventsTracker;
import com.dornero.recovery.cart.presentation.tracking.CartRecoveryMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRecoveryViewModelFactory implements Factory<CartRecoveryViewModel> {
  public final Provider<CartRecoveryUseCase> interactorProvider;

  public final Provider<CartRefreshInteractor> refreshInteractorProvider;

  public final Provider<CartRecoveryEventsTracker> trackerProvider;

  /**
   * Despite its name, this provider supplies the CartRecoveryMapper, which becomes the view
   * model's fourth constructor argument.
   */
  public final Provider<CartRecoveryMapper> analyticsProvider;

  public CartRecoveryViewModelFactory(
      Provider<CartRecoveryUseCase> interactorProvider,
      Provider<CartRefreshInteractor> refreshInteractorProvider,
      Provider<CartRecoveryEventsTracker> trackerProvider,
      Provider<CartRecoveryMapper> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.refreshInteractorProvider = refreshInteractorProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static CartRecoveryViewModelFactory create(
      Provider<CartRecoveryUseCase> interactorProvider,
      Provider<CartRefreshInteractor> refreshInteractorProvider,
      Provider<CartRecoveryEventsTracker> trackerProvider,
      Provider<CartRecoveryMapper> analyticsProvider) {
    // Static creation point that does the same as the constructor and passes the four providers
    // through unchanged.
    return new CartRecoveryViewModelFactory(interactorProvider, refreshInteractorProvider, trackerProvider, analyticsProvider);
  }

  public static CartRecoveryViewModel newInstance(
      CartRecoveryUseCase interactor,
      CartRefreshInteractor refreshInteractor,
      CartRecoveryEventsTracker tracker,
      CartRecoveryMapper analytics) {
    return new CartRecoveryViewModel(interactor, refreshInteractor, tracker, analytics);
  }

  @Override
  public CartRecoveryViewModel get() {
    // Each provider is asked once per call, left to right, before the view model is constructed.
    // Whether repeated calls share dependencies depends only on what those providers return.
    return newInstance(interactorProvider.get(), refreshInteractorProvider.get(), trackerProvider.get(), analyticsProvider.get());
  }
}
