/*
 * Supplies UpdateEmailOptInUseCase objects for Dagger. get() asks the stored provider for a
 * RegistrationOptInsRepository and passes it to newInstance, which constructs the use case. create
 * only wraps the provider, and each get() builds a new use case.
 */
package com.dornero.features.userengagement.welcome.domain.usecase;

import com.dornero.features.userengagement.welcome.domain.RegistrationOptInsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailOptInUseCaseFactory implements Factory<UpdateEmailOptInUseCase> {
  public final Provider<RegistrationOptInsRepository> repositoryProvider;

  public EmailOptInUseCaseFactory(Provider<RegistrationOptInsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static EmailOptInUseCaseFactory create(
      Provider<RegistrationOptInsRepository> repositoryProvider) {
    return new EmailOptInUseCaseFactory(repositoryProvider);
  }

  /**
   * Static, so callers that already hold a repository can build the use case without any provider.
   */
  public static UpdateEmailOptInUseCase newInstance(RegistrationOptInsRepository repository) {
    return new UpdateEmailOptInUseCase(repository);
  }

  @Override
  public UpdateEmailOptInUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
