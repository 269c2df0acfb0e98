/*
 * Supplies ProductIdMapper, which takes no constructor arguments. create() returns the one factory
 * instance held by SimpleMapperHolder, while get() creates a new mapper on each call.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

import dagger.internal.Factory;

public final class SimpleMapperFactory implements Factory<ProductIdMapper> {

    public static final class SimpleMapperHolder {
        /**
         * Set up once, the first time SimpleMapperHolder is used.
         */
        public static final SimpleMapperFactory INSTANCE = new SimpleMapperFactory();

        public static SimpleMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SimpleMapperFactory create() {
        return SimpleMapperHolder.getInstance();
    }

    public static ProductIdMapper newInstance() {
        return new ProductIdMapper();
    }

    @Override // javax.inject.Provider
    public ProductIdMapper get() {
        return newInstance();
    }
}
