/*
 * Builds a RefreshCartInteractorImpl from the cart interaction repository and the
 * CartNotificationManager, the same two dependencies the add-items factory takes. create() stores
 * both providers. get() resolves the repository, then the manager, and passes them by position to
 * the constructor through newInstance(), producing a new interactor each time.
 */
package com.dornero.cart.interaction.domain;

import com.dornero.cart.interaction.delegate.notification.CartNotificationManager;
import com.dornero.cart.interaction.domain.repository.CartInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator of cart refresh interactor with dependencies injected.
 */
public final class RefreshCartInteractorFactory implements Factory<RefreshCartInteractorImpl> {

    public final Provider<CartInteractionRepository> repositoryProvider;

    /**
     * Supplies the CartNotificationManager, passed as the second constructor argument.
     */
    public final Provider<CartNotificationManager> managerProvider;

    public RefreshCartInteractorFactory(
            Provider<CartInteractionRepository> repositoryProvider,
            Provider<CartNotificationManager> managerProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.managerProvider = managerProvider;
    }

    public static RefreshCartInteractorFactory create(
            Provider<CartInteractionRepository> repositoryProvider,
            Provider<CartNotificationManager> managerProvider
    ) {
        return new RefreshCartInteractorFactory(repositoryProvider, managerProvider);
    }

    public static RefreshCartInteractorImpl newInstance(
            CartInteractionRepository repository,
            CartNotificationManager manager
    ) {
        return new RefreshCartInteractorImpl(repository, manager);
    }

    @Override
    public RefreshCartInteractorImpl get() {
        return newInstance(
                repositoryProvider.get(),
                managerProvider.get()
        );
    }
}
