/*
 * Builds OrderReturnMapper around a ProductDataMapper. get() asks the stored provider for a
 * product mapper and newInstance wraps it, so each OrderReturnMapper gets its product mapper at
 * creation time. create() returns a new factory on each call.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReturnMapperFactory implements Factory<OrderReturnMapper> {
    public final Provider<ProductDataMapper> productMapperProvider;

    public OrderReturnMapperFactory(Provider<ProductDataMapper> productMapperProvider) {
        this.productMapperProvider = productMapperProvider;
    }

    public static OrderReturnMapperFactory create(Provider<ProductDataMapper> productMapperProvider) {
        return new OrderReturnMapperFactory(productMapperProvider);
    }

    public static OrderReturnMapper newInstance(ProductDataMapper productMapper) {
        return new OrderReturnMapper(productMapper);
    }

    @Override
    public OrderReturnMapper get() {
        return newInstance(productMapperProvider.get());
    }
}
