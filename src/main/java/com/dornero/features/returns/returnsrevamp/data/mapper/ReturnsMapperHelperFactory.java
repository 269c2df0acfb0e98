/*
 * Dagger factory for RevampAddressMapper, which takes no dependencies; create() returns the one
 * factory kept by InstanceHolder, and each get() makes a new mapper for ReturnsMapperFactory to
 * use.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper;

import dagger.internal.Factory;

public final class ReturnsMapperHelperFactory implements Factory<RevampAddressMapper> {
  @Override
  public RevampAddressMapper get() {
    return newInstance();
  }

  public static ReturnsMapperHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RevampAddressMapper newInstance() {
    return new RevampAddressMapper();
  }

  public static final class InstanceHolder {
    public static final ReturnsMapperHelperFactory INSTANCE = new ReturnsMapperHelperFactory();

    public static ReturnsMapperHelperFactory getInstance() {
      return INSTANCE;
    }
  }
}
