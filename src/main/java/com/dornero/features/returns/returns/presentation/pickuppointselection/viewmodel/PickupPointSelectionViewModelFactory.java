/*
 * Dagger factory for PickupPointSelectionViewModel that needs no dependencies; create always
 * returns the same shared factory, while get and newInstance construct a new view model on each
 * call.
 */
package com.dornero.features.returns.returns.presentation.pickuppointselection.viewmodel;

import dagger.internal.Factory;

public final class PickupPointSelectionViewModelFactory implements Factory<PickupPointSelectionViewModel> {
  @Override
  public PickupPointSelectionViewModel get() {
    return newInstance();
  }

  public static PickupPointSelectionViewModelFactory create() {
    return SingletonHolder.getInstance();
  }

  public static PickupPointSelectionViewModel newInstance() {
    return new PickupPointSelectionViewModel();
  }

  /**
   * INSTANCE is created once, when this holder class is first initialized, then reused by every
   * create call.
   */
  public static final class SingletonHolder {
    public static final PickupPointSelectionViewModelFactory INSTANCE = new PickupPointSelectionViewModelFactory();

    public static PickupPointSelectionViewModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
