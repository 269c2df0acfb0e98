/*
 * Dagger factory for ReturnDemandReasonMapper, one of the four inputs of
 * ReturnDemandMapperFactory. It has no providers, so create() shares the InstanceHolder singleton,
 * and get() delegates to newInstance() for a new mapper on each call.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class ReturnDemandReasonMapperFactory implements Factory<ReturnDemandReasonMapper> {

    public static final class InstanceHolder {
        public static final ReturnDemandReasonMapperFactory instance = new ReturnDemandReasonMapperFactory();

        public static ReturnDemandReasonMapperFactory getInstance() {
            return instance;
        }
    }

    public static ReturnDemandReasonMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ReturnDemandReasonMapper newInstance() {
        return new ReturnDemandReasonMapper();
    }

    @Override
    public ReturnDemandReasonMapper get() {
        return newInstance();
    }
}
