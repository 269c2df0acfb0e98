/*
 * Creates a PersonalizationRepository around a PersonalizationService: get pulls the service from
 * its provider and delegates to newInstance, which can also be called directly with a service
 * already at hand. Nothing is cached, so each get returns a new repository and asks the provider
 * again.
 */
package com.garrinia.features.gdpr.personalization;

import com.garrinia.ws.service.PersonalizationService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PersonalizationDataFactory implements Factory<PersonalizationRepository> {
  public final Provider<PersonalizationService> serviceProvider;

  public PersonalizationDataFactory(Provider<PersonalizationService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PersonalizationRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static PersonalizationDataFactory create(
      Provider<PersonalizationService> serviceProvider) {
    return new PersonalizationDataFactory(serviceProvider);
  }

  public static PersonalizationRepository newInstance(PersonalizationService service) {
    return new PersonalizationRepository(service);
  }
}
