/*
 * Supplies LoyaltyConfigurationMapper instances, which need no dependencies. get delegates to
 * newInstance, and each call allocates a new mapper.
 */
package com.dornero.premium.presentation.mapper;

import dagger.internal.Factory;

public final class ProductMapperFactory implements Factory<LoyaltyConfigurationMapper> {
  @Override
  public LoyaltyConfigurationMapper get() {
    return newInstance();
  }

  /**
   * Repeated create calls return the same factory object, held in InstanceHolder.
   */
  public static ProductMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static LoyaltyConfigurationMapper newInstance() {
    return new LoyaltyConfigurationMapper();
  }

  public static final class InstanceHolder {
    public static final ProductMapperFactory instance = new ProductMapperFactory();

    public static ProductMapperFactory getInstance() {
      return instance;
    }
  }
}
