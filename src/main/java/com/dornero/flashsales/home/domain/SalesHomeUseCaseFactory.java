/*
 * Builds a SalesHomeUseCase by taking a repository from the stored provider and passing it to the
 * use case constructor. Each get creates a new use case, and nothing is cached.
 */
package com.dornero.flashsales.home.domain;

import com.dornero.flashsales.home.domain.repository.SalesHomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Use case dependency factory
 */
public final class SalesHomeUseCaseFactory implements Factory<SalesHomeUseCase> {

    public final Provider<SalesHomeRepository> repositoryProvider;

    public SalesHomeUseCaseFactory(Provider<SalesHomeRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static SalesHomeUseCaseFactory create(Provider<SalesHomeRepository> provider) {
        return new SalesHomeUseCaseFactory(provider);
    }

    @Override
    public SalesHomeUseCase get() {
        // The repository is requested again on every call, so whether it is shared depends only on
        // the provider passed in.
        return provideUseCase(repositoryProvider.get());
    }

    public static SalesHomeUseCase provideUseCase(SalesHomeRepository repository) {
        return new SalesHomeUseCase(repository);
    }
}
