/*
 * Provides ReturnReasonTypeFrontMapper, an input of both ReturnProductInfoMapperFactory and the
 * repository factory. It has no dependencies, so create() returns the one factory stored in
 * InstanceHolder, and get() builds a fresh mapper through newInstance() on every call.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class ReturnReasonTypeFrontMapperFactory implements Factory<ReturnReasonTypeFrontMapper> {

    public static final class InstanceHolder {
        public static final ReturnReasonTypeFrontMapperFactory instance = new ReturnReasonTypeFrontMapperFactory();

        public static ReturnReasonTypeFrontMapperFactory getInstance() {
            return instance;
        }
    }

    public static ReturnReasonTypeFrontMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ReturnReasonTypeFrontMapper newInstance() {
        return new ReturnReasonTypeFrontMapper();
    }

    @Override
    public ReturnReasonTypeFrontMapper get() {
        return newInstance();
    }
}
