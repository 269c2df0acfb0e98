/*
 * Supplies LoyaltyStateMapper instances, which need no dependencies: get and newInstance allocate
 * a new mapper on each call.
 */
package com.dornero.premium.mapper;

import dagger.internal.Factory;

public final class ConfigMapperFactory implements Factory<LoyaltyStateMapper> {
  @Override
  public LoyaltyStateMapper get() {
    return newInstance();
  }

  /**
   * create never allocates; it returns the one factory object kept in InstanceHolder.
   */
  public static ConfigMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static LoyaltyStateMapper newInstance() {
    return new LoyaltyStateMapper();
  }

  public static final class InstanceHolder {
    public static final ConfigMapperFactory instance = new ConfigMapperFactory();

    public static ConfigMapperFactory getInstance() {
      return instance;
    }
  }
}
