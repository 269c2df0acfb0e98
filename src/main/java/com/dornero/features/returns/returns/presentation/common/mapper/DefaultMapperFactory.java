/*
 * Returns a new DeliveryCarrierMapper from each get(), building it with its no-argument
 * constructor.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

public final class DefaultMapperFactory implements Factory<DeliveryCarrierMapper> {
  @Override
  public DeliveryCarrierMapper get() {
    return newInstance();
  }

  public static DefaultMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static DeliveryCarrierMapper newInstance() {
    return new DeliveryCarrierMapper();
  }

  /**
   * INSTANCE is created when this class is first initialized, and the JVM does that once, so every
   * create() sees the same factory.
   */
  public static final class InstanceHolder {
    public static final DefaultMapperFactory INSTANCE = new DefaultMapperFactory();

    public static DefaultMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
