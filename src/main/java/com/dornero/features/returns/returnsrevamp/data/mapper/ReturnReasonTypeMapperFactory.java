/*
 * Dependency-free Dagger factory for ReturnReasonTypeMapper: create() returns one shared factory
 * from InstanceHolder, and each get() builds a fresh mapper, which ReturnsMapperBaseFactory and
 * RevampRepositoryFactory both consume.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper;

import dagger.internal.Factory;

public final class ReturnReasonTypeMapperFactory implements Factory<ReturnReasonTypeMapper> {
  @Override
  public ReturnReasonTypeMapper get() {
    return newInstance();
  }

  public static ReturnReasonTypeMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReturnReasonTypeMapper newInstance() {
    return new ReturnReasonTypeMapper();
  }

  public static final class InstanceHolder {
    public static final ReturnReasonTypeMapperFactory INSTANCE = new ReturnReasonTypeMapperFactory();

    public static ReturnReasonTypeMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
