/*
 * Dagger factory whose product is a SendMessageUseCaseImpl backed by the OrderReturnRepository
 * that its Provider supplies.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.OrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsEligibleToReturnUseCaseFactory implements Factory<SendMessageUseCaseImpl> {
    public final Provider<OrderReturnRepository> repositoryProvider;

    public IsEligibleToReturnUseCaseFactory(Provider<OrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Resolves the provider on every call and wraps the result in a new use case, keeping nothing
     * between calls.
     */
    @Override
    public SendMessageUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    /**
     * Static alternative to the constructor; it only stores the provider and builds nothing yet.
     */
    public static IsEligibleToReturnUseCaseFactory create(
            Provider<OrderReturnRepository> repositoryProvider) {
        return new IsEligibleToReturnUseCaseFactory(repositoryProvider);
    }

    public static SendMessageUseCaseImpl newInstance(OrderReturnRepository repository) {
        return new SendMessageUseCaseImpl(repository);
    }
}
