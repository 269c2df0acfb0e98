/*
 * Dagger factory that produces GetReturnReasonsUseCaseImpl from a repository fetched through its
 * Provider.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.OrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnDocumentUseCaseFactory implements Factory<GetReturnReasonsUseCaseImpl> {
    /**
     * Held as a Provider so the repository is obtained on each get() call, not once at
     * construction.
     */
    public final Provider<OrderReturnRepository> repositoryProvider;

    public ReturnDocumentUseCaseFactory(Provider<OrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetReturnReasonsUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    public static ReturnDocumentUseCaseFactory create(
            Provider<OrderReturnRepository> repositoryProvider) {
        return new ReturnDocumentUseCaseFactory(repositoryProvider);
    }

    /**
     * Direct construction path that get() uses; it adds no caching or checks around the
     * repository.
     */
    public static GetReturnReasonsUseCaseImpl newInstance(OrderReturnRepository repository) {
        return new GetReturnReasonsUseCaseImpl(repository);
    }
}
