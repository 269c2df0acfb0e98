/*
 * Produces EmailValidationResponseMapper objects for Dagger. create() returns the single factory
 * held by InstanceHolder, and get() delegates to newInstance(), which builds a new response mapper
 * on every call.
 */
package com.garrinia.features.userengagement.registration.data.validation.mapper;

import dagger.internal.Factory;

public final class EmailValidationMapperFactory implements Factory<EmailValidationResponseMapper> {
  @Override
  public EmailValidationResponseMapper get() {
    return newInstance();
  }

  public static EmailValidationMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static EmailValidationResponseMapper newInstance() {
    return new EmailValidationResponseMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built the first time InstanceHolder is used.
     */
    public static final EmailValidationMapperFactory INSTANCE = new EmailValidationMapperFactory();

    public static EmailValidationMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
