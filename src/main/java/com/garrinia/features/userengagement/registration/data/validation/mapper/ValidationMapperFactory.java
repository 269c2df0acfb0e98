/*
 * Produces EmailValidationParamMapper objects for Dagger with no inputs. The factory is one shared
 * object returned by create(), while get() and newInstance() create a new param mapper each time.
 */
package com.garrinia.features.userengagement.registration.data.validation.mapper;

import dagger.internal.Factory;

public final class ValidationMapperFactory implements Factory<EmailValidationParamMapper> {
  @Override
  public EmailValidationParamMapper get() {
    return newInstance();
  }

  public static ValidationMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static EmailValidationParamMapper newInstance() {
    return new EmailValidationParamMapper();
  }

  public static final class InstanceHolder {
    public static final ValidationMapperFactory INSTANCE = new ValidationMapperFactory();

    public static ValidationMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
