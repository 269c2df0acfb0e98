/*
 * Builds an OrderPipeViewModel for Dagger from five dependencies. The instance form holds one
 * Provider per constructor argument and resolves all of them on every get(). The static
 * newInstance builds the view model from values that are already resolved. The static create is
 * how a component obtains the factory. Both get and newInstance pass the arguments in the order
 * the OrderPipeViewModel constructor takes them.
 */
package com.dornero.orderpipe.view.presentation;

import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.dornero.cart.interaction.domain.UnlockCartInteractor;
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrozenCartPresenterFactory implements Factory<OrderPipeViewModel> {
  public final Provider<FrozenCartEventsTracker> frozenCartEventsTrackerProvider;

  public final Provider<UnlockCartInteractor> unlockCartInteractorProvider;

  public final Provider<CartRefreshInteractor> cartRefreshInteractorProvider;

  /**
   * Holds the CrashReporter provider under the name analyticsTrackerProvider, and it feeds the
   * fourth constructor argument.
   */
  public final Provider<CrashReporter> analyticsTrackerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public FrozenCartPresenterFactory(
      Provider<FrozenCartEventsTracker> frozenCartEventsTrackerProvider,
      Provider<UnlockCartInteractor> unlockCartInteractorProvider,
      Provider<CartRefreshInteractor> cartRefreshInteractorProvider,
      Provider<CrashReporter> analyticsTrackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.frozenCartEventsTrackerProvider = frozenCartEventsTrackerProvider;
    this.unlockCartInteractorProvider = unlockCartInteractorProvider;
    this.cartRefreshInteractorProvider = cartRefreshInteractorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OrderPipeViewModel get() {
    // Each call asks every provider again and then calls new, so two get() calls return two
    // distinct view models. Whether the dependencies behind them are shared depends on how each
    // Provider is scoped.
    return newInstance(frozenCartEventsTrackerProvider.get(), unlockCartInteractorProvider.get(), cartRefreshInteractorProvider.get(), analyticsTrackerProvider.get(), schedulersProvider.get());
  }

  public static FrozenCartPresenterFactory create(
      Provider<FrozenCartEventsTracker> frozenCartEventsTrackerProvider,
      Provider<UnlockCartInteractor> unlockCartInteractorProvider,
      Provider<CartRefreshInteractor> cartRefreshInteractorProvider,
      Provider<CrashReporter> analyticsTrackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new FrozenCartPresenterFactory(frozenCartEventsTrackerProvider, unlockCartInteractorProvider, cartRefreshInteractorProvider, analyticsTrackerProvider, schedulersProvider);
  }

  /**
   * Needs no Provider and does no null checks of its own. It forwards its five arguments, in
   * order, to the constructor.
   */
  public static OrderPipeViewModel newInstance(FrozenCartEventsTracker frozenCartEventsTracker,
      UnlockCartInteractor unlockCartInteractor, CartRefreshInteractor cartRefreshInteractor,
      CrashReporter analyticsTracker, SchedulersProvider schedulersProvider) {
    return new OrderPipeViewModel(frozenCartEventsTracker, unlockCartInteractor, cartRefreshInteractor, analyticsTracker, schedulersProvider);
  }
}
