/*
 * Supplies UpdateCrmOptInUseCase objects through Dagger's Factory interface. get() resolves a
 * LocaleManager and a RegistrationOptInsRepository from the two stored providers and hands both to
 * newInstance, which calls the use case constructor with the locale first. create is a static
 * shortcut for the constructor, and no built use case is kept between calls.
 */
package com.dornero.features.userengagement.welcome.domain.usecase;

import com.dornero.features.userengagement.welcome.domain.RegistrationOptInsRepository;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrmOptInUseCaseFactory implements Factory<UpdateCrmOptInUseCase> {
  public final Provider<LocaleManager> localeProvider;

  public final Provider<RegistrationOptInsRepository> repositoryProvider;

  public CrmOptInUseCaseFactory(Provider<LocaleManager> localeProvider,
      Provider<RegistrationOptInsRepository> repositoryProvider) {
    this.localeProvider = localeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static CrmOptInUseCaseFactory create(Provider<LocaleManager> localeProvider,
      Provider<RegistrationOptInsRepository> repositoryProvider) {
    return new CrmOptInUseCaseFactory(localeProvider, repositoryProvider);
  }

  public static UpdateCrmOptInUseCase newInstance(LocaleManager locale,
      RegistrationOptInsRepository repository) {
    return new UpdateCrmOptInUseCase(locale, repository);
  }

  @Override
  public UpdateCrmOptInUseCase get() {
    // Both providers are read anew on every get(), so the use case is never reused by this
    // factory.
    return newInstance(localeProvider.get(), repositoryProvider.get());
  }
}
