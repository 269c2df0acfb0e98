/*
 * Supplies PromotionBadgeMapper objects. create() always returns the one shared factory kept in
 * InstanceHolder, while get() and newInstance() build a new mapper on each call with no arguments.
 */
package com.dornero.promotion.presentation;

import dagger.internal.Factory;

public final class PromotionStateFactory2 implements Factory<PromotionBadgeMapper> {
  @Override
  public PromotionBadgeMapper get() {
    return newInstance();
  }

  public static PromotionStateFactory2 create() {
    return InstanceHolder.getInstance();
  }

  public static PromotionBadgeMapper newInstance() {
    return new PromotionBadgeMapper();
  }

  public static final class InstanceHolder {
    public static final PromotionStateFactory2 INSTANCE = new PromotionStateFactory2();

    public static PromotionStateFactory2 getInstance() {
      return INSTANCE;
    }
  }
}
