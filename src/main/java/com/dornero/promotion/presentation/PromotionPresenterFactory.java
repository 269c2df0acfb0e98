/*
 * Supplies PromotionStateFactory objects. create() always returns the one shared factory kept in
 * InstanceHolder, while get() and newInstance() build a new PromotionStateFactory on each call
 * with no arguments.
 */
package com.dornero.promotion.presentation;

import dagger.internal.Factory;

public final class PromotionPresenterFactory implements Factory<PromotionStateFactory> {
  @Override
  public PromotionStateFactory get() {
    return newInstance();
  }

  public static PromotionPresenterFactory create() {
    return InstanceHolder.getInstance();
  }

  public static PromotionStateFactory newInstance() {
    return new PromotionStateFactory();
  }

  public static final class InstanceHolder {
    public static final PromotionPresenterFactory INSTANCE = new PromotionPresenterFactory();

    public static PromotionPresenterFactory getInstance() {
      return INSTANCE;
    }
  }
}
