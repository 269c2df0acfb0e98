/*
 * Builds ReturnPossibilitiesMapper around a single ReturnProductInfoMapper. get() resolves the
 * provider and newInstance wraps the result. create() makes a new factory on each call.
 */
package com.dornero.features.returns.returns.data.mapper;

import com.dornero.features.returns.returnsrevamp.data.mapper.ReturnProductInfoMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnPossibilitiesMapperFactory implements Factory<ReturnPossibilitiesMapper> {
    public final Provider<ReturnProductInfoMapper> revampReturnProductInfoMapperProvider;

    public ReturnPossibilitiesMapperFactory(Provider<ReturnProductInfoMapper> revampReturnProductInfoMapperProvider) {
        this.revampReturnProductInfoMapperProvider = revampReturnProductInfoMapperProvider;
    }

    public static ReturnPossibilitiesMapperFactory create(Provider<ReturnProductInfoMapper> revampReturnProductInfoMapperProvider) {
        return new ReturnPossibilitiesMapperFactory(revampReturnProductInfoMapperProvider);
    }

    public static ReturnPossibilitiesMapper newInstance(ReturnProductInfoMapper revampReturnProductInfoMapper) {
        return new ReturnPossibilitiesMapper(revampReturnProductInfoMapper);
    }

    @Override
    public ReturnPossibilitiesMapper get() {
        return newInstance(revampReturnProductInfoMapperProvider.get());
    }
}
