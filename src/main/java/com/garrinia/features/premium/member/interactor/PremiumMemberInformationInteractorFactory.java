/*
 * Dagger factory for PremiumMemberInformationInteractorImpl. It is typed on the implementation
 * rather than the PremiumMemberInformationInteractor interface, so binding to the interface
 * happens elsewhere. get() pulls a repository from repositoryProvider on each call and builds a
 * new interactor around it.
 */
package com.garrinia.features.premium.member.interactor;

import com.garrinia.features.premium.member.repository.PremiumMemberInformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumMemberInformationInteractorFactory implements Factory<PremiumMemberInformationInteractorImpl> {
  public final Provider<PremiumMemberInformationRepository> repositoryProvider;

  public PremiumMemberInformationInteractorFactory(
      Provider<PremiumMemberInformationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override public PremiumMemberInformationInteractorImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static PremiumMemberInformationInteractorFactory create(
      Provider<PremiumMemberInformationRepository> repositoryProvider) {
    return new PremiumMemberInformationInteractorFactory(repositoryProvider);
  }

  /**
   * Lets the interactor be built from a repository already in hand, without a provider.
   */
  public static PremiumMemberInformationInteractorImpl newInstance(
      PremiumMemberInformationRepository repository) {
    return new PremiumMemberInformationInteractorImpl(repository);
  }
}
