/*
 * Builds ValidationRepositoryImpl for Dagger from a validation remote store, an email validation
 * param mapper and an email validation response mapper. create() only stores the providers; they
 * are resolved inside get(). get() forwards them to newInstance in the order store, param mapper,
 * response mapper, which matches the constructor.
 */
package com.garrinia.features.userengagement.registration.data.validation;

import com.garrinia.features.userengagement.registration.data.validation.mapper.EmailValidationParamMapper;
import com.garrinia.features.userengagement.registration.data.validation.mapper.EmailValidationResponseMapper;
import com.garrinia.features.userengagement.registration.data.validation.remotestore.ValidationRemoteStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationRepositoryFactory implements Factory<ValidationRepositoryImpl> {
  public final Provider<ValidationRemoteStore> remoteStoreProvider;

  /**
   * Supplies the param mapper, which is passed as the second constructor argument.
   */
  public final Provider<EmailValidationParamMapper> validationMapperProvider;

  /**
   * Supplies the response mapper, which is passed as the third constructor argument.
   */
  public final Provider<EmailValidationResponseMapper> emailMapperProvider;

  public ValidationRepositoryFactory(Provider<ValidationRemoteStore> remoteStoreProvider,
      Provider<EmailValidationParamMapper> validationMapperProvider,
      Provider<EmailValidationResponseMapper> emailMapperProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.validationMapperProvider = validationMapperProvider;
    this.emailMapperProvider = emailMapperProvider;
  }

  @Override
  public ValidationRepositoryImpl get() {
    // Each call resolves all three providers and returns a new repository.
    return newInstance(remoteStoreProvider.get(), validationMapperProvider.get(), emailMapperProvider.get());
  }

  public static ValidationRepositoryFactory create(
      Provider<ValidationRemoteStore> remoteStoreProvider,
      Provider<EmailValidationParamMapper> validationMapperProvider,
      Provider<EmailValidationResponseMapper> emailMapperProvider) {
    return new ValidationRepositoryFactory(remoteStoreProvider, validationMapperProvider, emailMapperProvider);
  }

  /**
   * Can also be used without providers when the store and both mappers already exist.
   */
  public static ValidationRepositoryImpl newInstance(ValidationRemoteStore remoteStore,
      EmailValidationParamMapper entityMapper, EmailValidationResponseMapper responseMapper) {
    return new ValidationRepositoryImpl(remoteStore, entityMapper, responseMapper);
  }
}
