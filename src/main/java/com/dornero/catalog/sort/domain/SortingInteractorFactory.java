/*
 * Supplies SortingUseCase instances through Dagger's Factory. Each get() pulls a repository from
 * the stored Provider and builds a new use case, while newInstance builds one directly from a
 * repository the caller already holds.
 */
package com.dornero.catalog.sort.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating the {@link SortingUseCase}
 */
public final class SortingInteractorFactory implements Factory<SortingUseCase> {
    public final Provider<SortingRepository> repository;

    public SortingInteractorFactory(Provider<SortingRepository> repository) {
        this.repository = repository;
    }

    public static SortingInteractorFactory create(Provider<SortingRepository> repository) {
        return new SortingInteractorFactory(repository);
    }

    public static SortingUseCase newInstance(SortingRepository repository) {
        return new SortingUseCase(repository);
    }

    @Override
    public SortingUseCase get() {
        return newInstance(repository.get());
    }
}
