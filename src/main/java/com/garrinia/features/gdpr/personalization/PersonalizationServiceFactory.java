/*
 * Builds the PersonalizationService from Retrofit: create wraps a Retrofit provider as a Factory,
 * and each get asks that provider for a Retrofit and hands it to the static provideService. The
 * factory keeps no instance of its own, so whether calls share a Retrofit depends entirely on the
 * provider it was given.
 */
package com.garrinia.features.gdpr.personalization;

import com.garrinia.ws.service.PersonalizationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PersonalizationServiceFactory implements Factory<PersonalizationService> {
  public final Provider<Retrofit> provider;

  public PersonalizationServiceFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public PersonalizationService get() {
    return provideService(provider.get());
  }

  public static PersonalizationServiceFactory create(Provider<Retrofit> provider) {
    return new PersonalizationServiceFactory(provider);
  }

  // Static path used when a Retrofit instance is already at hand. The result passes through
  // Preconditions.checkNotNullFromProvides.
  public static PersonalizationService provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PersonalizationServiceProvider.providePersonalizationService(retrofit));
  }
}
