/*
 * Creates ReturnDeclarationManagerImpl objects from a ReturnProductMapper. get() fetches the
 * mapper from orderManagerProvider and passes it to newInstance, which constructs a new manager on
 * every call.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.manager;

import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnProductMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderManagerFactory implements Factory<ReturnDeclarationManagerImpl> {
    /**
     * Supplies the ReturnProductMapper that becomes the sole constructor argument of each
     * ReturnDeclarationManagerImpl, and is read anew on every get().
     */
    public final Provider<ReturnProductMapper> orderManagerProvider;

    public OrderManagerFactory(Provider<ReturnProductMapper> orderManagerProvider) {
        this.orderManagerProvider = orderManagerProvider;
    }

    public static OrderManagerFactory create(Provider<ReturnProductMapper> orderManagerProvider) {
        return new OrderManagerFactory(orderManagerProvider);
    }

    public static ReturnDeclarationManagerImpl newInstance(ReturnProductMapper returnProductMapper) {
        return new ReturnDeclarationManagerImpl(returnProductMapper);
    }

    @Override // javax.inject.Provider
    public ReturnDeclarationManagerImpl get() {
        return newInstance(this.orderManagerProvider.get());
    }
}
