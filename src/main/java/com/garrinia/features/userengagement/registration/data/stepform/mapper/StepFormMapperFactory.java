/*
 * Dagger factory for StepFormMapper with no dependencies. create() always returns the one
 * InstanceHolder factory, and get() calls newInstance(), so every request yields a separate
 * mapper.
 */
package com.garrinia.features.userengagement.registration.data.stepform.mapper;

import dagger.internal.Factory;

public final class StepFormMapperFactory implements Factory<StepFormMapper> {
  @Override
  public StepFormMapper get() {
    return newInstance();
  }

  public static StepFormMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static StepFormMapper newInstance() {
    return new StepFormMapper();
  }

  public static final class InstanceHolder {
    public static final StepFormMapperFactory INSTANCE = new StepFormMapperFactory();

    public static StepFormMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
