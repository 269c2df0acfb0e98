/*
 * Dagger factory for TermsAndConditionsViewModel, whose only dependency is a TrackerManager. get
 * resolves the tracker manager from the stored provider and passes it to newInstance, which calls
 * the view model constructor.
 */
package com.dornero.features.returns.returnsrevamp.presentation.termsandconditions.viewmodel;

import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsAndConditionsViewModelFactory implements Factory<TermsAndConditionsViewModel> {
  public final Provider<TrackerManager> trackerManagerProvider;

  public TermsAndConditionsViewModelFactory(Provider<TrackerManager> trackerManagerProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static TermsAndConditionsViewModelFactory create(Provider<TrackerManager> trackerManagerProvider) {
    return new TermsAndConditionsViewModelFactory(trackerManagerProvider);
  }

  public static TermsAndConditionsViewModel newInstance(TrackerManager trackerManager) {
    return new TermsAndConditionsViewModel(trackerManager);
  }

  /**
   * Builds a new view model on every call, with no caching in this class.
   */
  @Override
  public TermsAndConditionsViewModel get() {
    return newInstance(trackerManagerProvider.get());
  }
}
