/*
 * Supplies a new ReturnDetailMapper on each get(); it is the type DemandMapperFactory takes as
 * addressMapper. With no dependencies the factory holds no state, and create() always returns the
 * single instance in InstanceHolder.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

public final class AddressMapperFactory implements Factory<ReturnDetailMapper> {
  @Override
  public ReturnDetailMapper get() {
    return newInstance();
  }

  public static AddressMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ReturnDetailMapper newInstance() {
    return new ReturnDetailMapper();
  }

  public static final class InstanceHolder {
    public static final AddressMapperFactory INSTANCE = new AddressMapperFactory();

    public static AddressMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
