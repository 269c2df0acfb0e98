/*
 * Gives out a newly constructed ErrorLevelMapper per call, matching the productMapper parameter of
 * ItemMapperFactory. It keeps no fields, so create() returns the lone factory held in
 * InstanceHolder.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

public final class DeliveryMapperFactory implements Factory<ErrorLevelMapper> {
  @Override
  public ErrorLevelMapper get() {
    return newInstance();
  }

  public static DeliveryMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ErrorLevelMapper newInstance() {
    return new ErrorLevelMapper();
  }

  public static final class InstanceHolder {
    public static final DeliveryMapperFactory INSTANCE = new DeliveryMapperFactory();

    public static DeliveryMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
