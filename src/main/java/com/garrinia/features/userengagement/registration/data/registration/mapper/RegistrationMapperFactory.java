/*
 * Dagger factory for RegistrationParamMapper, which needs no dependencies. create() hands out one
 * shared factory from InstanceHolder, while get() and newInstance() build a new mapper on each
 * call.
 */
package com.garrinia.features.userengagement.registration.data.registration.mapper;

import dagger.internal.Factory;

public final class RegistrationMapperFactory implements Factory<RegistrationParamMapper> {
  @Override
  public RegistrationParamMapper get() {
    return newInstance();
  }

  public static RegistrationMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static RegistrationParamMapper newInstance() {
    return new RegistrationParamMapper();
  }

  /**
   * Keeping the instance in a nested class delays building it until the holder is first used.
   */
  public static final class InstanceHolder {
    public static final RegistrationMapperFactory INSTANCE = new RegistrationMapperFactory();

    public static RegistrationMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
