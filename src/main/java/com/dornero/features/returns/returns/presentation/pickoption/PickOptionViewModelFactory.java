/*
 * Dagger factory for PickOptionViewModel with no dependencies; create returns one shared factory,
 * and get and newInstance each build a new view model.
 */
package com.dornero.features.returns.returns.presentation.pickoption;

import dagger.internal.Factory;

public final class PickOptionViewModelFactory implements Factory<PickOptionViewModel> {
  @Override
  public PickOptionViewModel get() {
    return newInstance();
  }

  public static PickOptionViewModelFactory create() {
    return SingletonHolder.getInstance();
  }

  public static PickOptionViewModel newInstance() {
    return new PickOptionViewModel();
  }

  /**
   * INSTANCE is created once, when this holder class is first initialized.
   */
  public static final class SingletonHolder {
    public static final PickOptionViewModelFactory INSTANCE = new PickOptionViewModelFactory();

    public static PickOptionViewModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
