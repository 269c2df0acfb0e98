/*
 * Dagger factory whose get() builds a SendReturnDemandUseCaseImpl over the repository supplied by
 * its Provider.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.OrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessageUseCaseFactory implements Factory<SendReturnDemandUseCaseImpl> {
    public final Provider<OrderReturnRepository> repositoryProvider;

    public SendMessageUseCaseFactory(Provider<OrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Fetches a repository on each call and builds a new use case; repeated calls never reuse an
     * earlier result.
     */
    @Override
    public SendReturnDemandUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    public static SendMessageUseCaseFactory create(
            Provider<OrderReturnRepository> repositoryProvider) {
        return new SendMessageUseCaseFactory(repositoryProvider);
    }

    /**
     * Static path for wrapping a repository the caller already holds.
     */
    public static SendReturnDemandUseCaseImpl newInstance(OrderReturnRepository repository) {
        return new SendReturnDemandUseCaseImpl(repository);
    }
}
