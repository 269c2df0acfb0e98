/*
 * Supplies ReturnProductDetailMapper, the second input of ProductDataMapperFactory. The mapper
 * needs no dependencies, so one factory instance lives in InstanceHolder and is created on first
 * access. Each get() returns a newly constructed mapper.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class ReturnProductDetailMapperFactory implements Factory<ReturnProductDetailMapper> {

    public static final class InstanceHolder {
        public static final ReturnProductDetailMapperFactory instance = new ReturnProductDetailMapperFactory();

        public static ReturnProductDetailMapperFactory getInstance() {
            return instance;
        }
    }

    public static ReturnProductDetailMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ReturnProductDetailMapper newInstance() {
        return new ReturnProductDetailMapper();
    }

    @Override
    public ReturnProductDetailMapper get() {
        return newInstance();
    }
}
