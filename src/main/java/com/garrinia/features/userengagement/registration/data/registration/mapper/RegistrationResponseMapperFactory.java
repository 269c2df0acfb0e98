/*
 * Supplies RegistrationResponseMapper objects to Dagger without any dependencies. The factory
 * itself is one shared object reached through create(), but each get() or newInstance() call
 * returns a new mapper.
 */
package com.garrinia.features.userengagement.registration.data.registration.mapper;

import dagger.internal.Factory;

public final class RegistrationResponseMapperFactory implements Factory<RegistrationResponseMapper> {
  @Override
  public RegistrationResponseMapper get() {
    return newInstance();
  }

  public static RegistrationResponseMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static RegistrationResponseMapper newInstance() {
    return new RegistrationResponseMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the JVM first initializes InstanceHolder.
     */
    public static final RegistrationResponseMapperFactory INSTANCE = new RegistrationResponseMapperFactory();

    public static RegistrationResponseMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
