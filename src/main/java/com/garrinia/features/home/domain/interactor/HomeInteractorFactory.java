/*
 * Supplies RetrieveHomesInteractorImpl instances to Dagger: the HomeRepository provider given to
 * create is stored, and every get() resolves it and builds a fresh implementation through
 * newInstance.
 */
package com.garrinia.features.home.domain.interactor;

import com.garrinia.features.home.domain.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeInteractorFactory implements Factory<RetrieveHomesInteractorImpl> {

    public final Provider<HomeRepository> repositoryProvider;

    public HomeInteractorFactory(Provider<HomeRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static HomeInteractorFactory create(Provider<HomeRepository> repositoryProvider) {
        return new HomeInteractorFactory(repositoryProvider);
    }

    /**
     * Usable without the factory when a HomeRepository is already at hand.
     */
    public static RetrieveHomesInteractorImpl newInstance(HomeRepository repository) {
        return new RetrieveHomesInteractorImpl(repository);
    }

    @Override
    public RetrieveHomesInteractorImpl get() {
        return newInstance(repositoryProvider.get());
    }
}
