/*
 * Builds an AddItemsToCartInteractorImpl from a CartInteractionRepository and a
 * CartNotificationManager. The providers are saved when create() runs. Each get() resolves the
 * repository first, then the manager, and constructs a new interactor with them through
 * newInstance().
 */
package com.dornero.cart.interaction.domain;

import com.dornero.cart.interaction.delegate.notification.CartNotificationManager;
import com.dornero.cart.interaction.domain.repository.CartInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator of cart add item interactor with dependencies injected.
 */
public final class AddItemsToCartInteractorFactory implements Factory<AddItemsToCartInteractorImpl> {

    /**
     * Typed on the CartInteractionRepository interface, so the interactor receives whichever
     * implementation the graph binds.
     */
    public final Provider<CartInteractionRepository> repositoryProvider;

    public final Provider<CartNotificationManager> managerProvider;

    public AddItemsToCartInteractorFactory(
            Provider<CartInteractionRepository> repositoryProvider,
            Provider<CartNotificationManager> managerProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.managerProvider = managerProvider;
    }

    public static AddItemsToCartInteractorFactory create(
            Provider<CartInteractionRepository> repositoryProvider,
            Provider<CartNotificationManager> managerProvider
    ) {
        return new AddItemsToCartInteractorFactory(repositoryProvider, managerProvider);
    }

    /**
     * Offers a direct construction path for callers that already hold both dependencies.
     */
    public static AddItemsToCartInteractorImpl newInstance(
            CartInteractionRepository repository,
            CartNotificationManager manager
    ) {
        return new AddItemsToCartInteractorImpl(repository, manager);
    }

    @Override
    public AddItemsToCartInteractorImpl get() {
        return newInstance(
                repositoryProvider.get(),
                managerProvider.get()
        );
    }
}
