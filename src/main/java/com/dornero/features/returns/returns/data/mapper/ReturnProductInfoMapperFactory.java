/*
 * Builds this package's ReturnProductInfoMapper, not the returnsrevamp class of the same name,
 * from a ReturnReasonTypeFrontMapper. get() resolves the provider, and newInstance passes the
 * mapper to the constructor.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnProductInfoMapperFactory implements Factory<ReturnProductInfoMapper> {
    /**
     * Each get() asks this provider again, so every new info mapper receives a reason mapper from
     * it.
     */
    public final Provider<ReturnReasonTypeFrontMapper> returnReasonTypeFrontMapperProvider;

    public ReturnProductInfoMapperFactory(Provider<ReturnReasonTypeFrontMapper> returnReasonTypeFrontMapperProvider) {
        this.returnReasonTypeFrontMapperProvider = returnReasonTypeFrontMapperProvider;
    }

    public static ReturnProductInfoMapperFactory create(Provider<ReturnReasonTypeFrontMapper> returnReasonTypeFrontMapperProvider) {
        return new ReturnProductInfoMapperFactory(returnReasonTypeFrontMapperProvider);
    }

    public static ReturnProductInfoMapper newInstance(ReturnReasonTypeFrontMapper returnReasonTypeFrontMapper) {
        return new ReturnProductInfoMapper(returnReasonTypeFrontMapper);
    }

    @Override
    public ReturnProductInfoMapper get() {
        return newInstance(returnReasonTypeFrontMapperProvider.get());
    }
}
