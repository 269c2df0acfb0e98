/*
 * Supplies ConfirmationUseCase instances to dependency injection. The constructor and create only
 * store a ConfirmationRemoteSource provider. get resolves that provider and passes the result to
 * newInstance, which calls the ConfirmationUseCase constructor, so each get call builds a new use
 * case. newInstance on its own builds one from a source already in hand.
 */
package com.dornero.confirmation.domain;

import com.dornero.confirmation.domain.port.ConfirmationRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationRepositoryFactory implements Factory<ConfirmationUseCase> {
  public final Provider<ConfirmationRemoteSource> remoteSourceProvider;

  public ConfirmationRepositoryFactory(Provider<ConfirmationRemoteSource> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  public static ConfirmationRepositoryFactory create(
      Provider<ConfirmationRemoteSource> remoteSourceProvider) {
    return new ConfirmationRepositoryFactory(remoteSourceProvider);
  }

  public static ConfirmationUseCase newInstance(ConfirmationRemoteSource remoteSource) {
    return new ConfirmationUseCase(remoteSource);
  }

  @Override
  public ConfirmationUseCase get() {
    return newInstance(remoteSourceProvider.get());
  }
}
