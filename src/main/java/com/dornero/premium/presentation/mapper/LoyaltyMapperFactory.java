/*
 * Supplies LoyaltyAddedToCartMapper instances. The mapper takes no dependencies, so get only
 * delegates to newInstance, which creates a new mapper each time.
 */
package com.dornero.premium.presentation.mapper;

import dagger.internal.Factory;

public final class LoyaltyMapperFactory implements Factory<LoyaltyAddedToCartMapper> {
  @Override
  public LoyaltyAddedToCartMapper get() {
    return newInstance();
  }

  /**
   * create returns the single factory object stored in InstanceHolder and does not allocate a new
   * one.
   */
  public static LoyaltyMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static LoyaltyAddedToCartMapper newInstance() {
    return new LoyaltyAddedToCartMapper();
  }

  public static final class InstanceHolder {
    public static final LoyaltyMapperFactory instance = new LoyaltyMapperFactory();

    public static LoyaltyMapperFactory getInstance() {
      return instance;
    }
  }
}
