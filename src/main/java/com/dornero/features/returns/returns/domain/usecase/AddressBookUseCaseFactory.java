/*
 * Dagger factory that builds a GetAddressBookUseCaseImpl around an OrderReturnRepository taken
 * from the injected Provider.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.OrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookUseCaseFactory implements Factory<GetAddressBookUseCaseImpl> {
    public final Provider<OrderReturnRepository> repositoryProvider;

    public AddressBookUseCaseFactory(Provider<OrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Asks the provider for a repository on every call and builds a new use case, so each get()
     * returns a separate instance.
     */
    @Override
    public GetAddressBookUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    public static AddressBookUseCaseFactory create(
            Provider<OrderReturnRepository> repositoryProvider) {
        return new AddressBookUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds the use case directly from a repository, without going through a Provider.
     */
    public static GetAddressBookUseCaseImpl newInstance(OrderReturnRepository repository) {
        return new GetAddressBookUseCaseImpl(repository);
    }
}
