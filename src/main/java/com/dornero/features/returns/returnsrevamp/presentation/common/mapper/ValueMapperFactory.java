/*
 * Supplies ReasonTypeMapper, which takes no constructor arguments and is the type
 * InnerMapperFactory wraps. create() hands back the single factory in ValueMapperHolder, and get()
 * makes a new mapper per call.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

import dagger.internal.Factory;

public final class ValueMapperFactory implements Factory<ReasonTypeMapper> {

    public static final class ValueMapperHolder {
        /**
         * Created once, on first use of ValueMapperHolder.
         */
        public static final ValueMapperFactory INSTANCE = new ValueMapperFactory();

        public static ValueMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ValueMapperFactory create() {
        return ValueMapperHolder.getInstance();
    }

    public static ReasonTypeMapper newInstance() {
        return new ReasonTypeMapper();
    }

    @Override // javax.inject.Provider
    public ReasonTypeMapper get() {
        return newInstance();
    }
}
