/*
 * Dagger members injector that sets the presenter field of a RatingBottomSheet, asking the
 * provider for a value on each injectMembers call; the static injectPresenter sets the field
 * without needing a provider.
 */
package com.garrinia.features.userengagement.rating;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RatingBottomSheetMembersInjector implements MembersInjector<RatingBottomSheet> {
  private final Provider<RatingPresenter> presenterProvider;

  public RatingBottomSheetMembersInjector(Provider<RatingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RatingBottomSheet instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RatingBottomSheet instance, RatingPresenter presenter) {
    instance.presenter = presenter;
  }
}
