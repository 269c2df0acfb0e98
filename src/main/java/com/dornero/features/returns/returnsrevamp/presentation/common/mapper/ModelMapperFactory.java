/*
 * Supplies AddressMapper, a dependency-free type that StatusMapperFactory takes as input. create()
 * returns the one factory kept in ModelMapperHolder, and get() constructs a new mapper every call.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

import dagger.internal.Factory;

public final class ModelMapperFactory implements Factory<AddressMapper> {

    public static final class ModelMapperHolder {
        /**
         * Created once, on first use of ModelMapperHolder.
         */
        public static final ModelMapperFactory INSTANCE = new ModelMapperFactory();

        public static ModelMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ModelMapperFactory create() {
        return ModelMapperHolder.getInstance();
    }

    public static AddressMapper newInstance() {
        return new AddressMapper();
    }

    @Override // javax.inject.Provider
    public AddressMapper get() {
        return newInstance();
    }
}
