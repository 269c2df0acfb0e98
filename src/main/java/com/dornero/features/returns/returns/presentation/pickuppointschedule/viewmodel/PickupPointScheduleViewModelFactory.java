/*
 * Dagger factory for PickupPointScheduleViewModel with no dependencies; create always returns the
 * same shared factory, while get and newInstance construct a new view model each time.
 */
package com.dornero.features.returns.returns.presentation.pickuppointschedule.viewmodel;

import dagger.internal.Factory;

public final class PickupPointScheduleViewModelFactory implements Factory<PickupPointScheduleViewModel> {
  @Override
  public PickupPointScheduleViewModel get() {
    return newInstance();
  }

  public static PickupPointScheduleViewModelFactory create() {
    return SingletonHolder.getInstance();
  }

  public static PickupPointScheduleViewModel newInstance() {
    return new PickupPointScheduleViewModel();
  }

  /**
   * INSTANCE is created once, when this holder class is first initialized, and reused afterwards.
   */
  public static final class SingletonHolder {
    public static final PickupPointScheduleViewModelFactory INSTANCE = new PickupPointScheduleViewModelFactory();

    public static PickupPointScheduleViewModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
