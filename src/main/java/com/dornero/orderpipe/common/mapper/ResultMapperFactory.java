/*
 * Stateless Dagger factory for ShippingFeeMapper. create() returns one shared factory held in
 * InstanceHolder, which is built when that holder class is first used. get() and newInstance()
 * build a new mapper on every call.
 */
package com.dornero.orderpipe.common.mapper;

import dagger.internal.Factory;

public final class ResultMapperFactory implements Factory<ShippingFeeMapper> {
  public static ResultMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ShippingFeeMapper newInstance() {
    return new ShippingFeeMapper();
  }

  @Override
  public ShippingFeeMapper get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final ResultMapperFactory instance = new ResultMapperFactory();

    public static ResultMapperFactory getInstance() {
      return instance;
    }
  }
}
