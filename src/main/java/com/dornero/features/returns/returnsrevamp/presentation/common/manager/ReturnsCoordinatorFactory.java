/*
 * Assembles ReturnsFeatureManagerImpl from a numeric id, a ReturnDeclarationManager and a
 * ReturnsOrderManager. The constructor and create only keep the three providers. get() resolves
 * them in that order, unboxes the id and calls newInstance, which always constructs a new manager.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnsCoordinatorFactory implements Factory<ReturnsFeatureManagerImpl> {
    public final Provider<ReturnDeclarationManager> declarationManagerProvider;
    /**
     * get() unboxes this Long with longValue(), so a null from the provider throws
     * NullPointerException.
     */
    public final Provider<Long> idProvider;
    public final Provider<ReturnsOrderManager> orderManagerProvider;

    public ReturnsCoordinatorFactory(Provider<Long> idProvider, Provider<ReturnDeclarationManager> declarationManagerProvider, Provider<ReturnsOrderManager> orderManagerProvider) {
        this.idProvider = idProvider;
        this.declarationManagerProvider = declarationManagerProvider;
        this.orderManagerProvider = orderManagerProvider;
    }

    public static ReturnsCoordinatorFactory create(Provider<Long> idProvider, Provider<ReturnDeclarationManager> declarationManagerProvider, Provider<ReturnsOrderManager> orderManagerProvider) {
        return new ReturnsCoordinatorFactory(idProvider, declarationManagerProvider, orderManagerProvider);
    }

    public static ReturnsFeatureManagerImpl newInstance(long id, ReturnDeclarationManager returnDeclarationManager, ReturnsOrderManager returnsOrderManager) {
        return new ReturnsFeatureManagerImpl(id, returnDeclarationManager, returnsOrderManager);
    }

    @Override // javax.inject.Provider
    public ReturnsFeatureManagerImpl get() {
        // Both managers are requested through their interface types, so whichever implementations
        // of ReturnDeclarationManager and ReturnsOrderManager are bound get passed in here.
        return newInstance(this.idProvider.get().longValue(), this.declarationManagerProvider.get(), this.orderManagerProvider.get());
    }
}
