/*
 * Wraps a RevampReturnReasonTypeMapper into a new ReturnProductInfoMapper on each get() call,
 * resolving the dependency through sourceProvider first.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WrapperMapperFactory implements Factory<ReturnProductInfoMapper> {
    /**
     * InnerMapperFactory produces RevampReturnReasonTypeMapper from a ReasonTypeMapper, so by type
     * the chain runs ReasonTypeMapper, then RevampReturnReasonTypeMapper, then
     * ReturnProductInfoMapper.
     */
    public final Provider<RevampReturnReasonTypeMapper> sourceProvider;

    public WrapperMapperFactory(Provider<RevampReturnReasonTypeMapper> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static WrapperMapperFactory create(Provider<RevampReturnReasonTypeMapper> sourceProvider) {
        return new WrapperMapperFactory(sourceProvider);
    }

    public static ReturnProductInfoMapper newInstance(RevampReturnReasonTypeMapper revampReturnReasonTypeMapper) {
        return new ReturnProductInfoMapper(revampReturnReasonTypeMapper);
    }

    @Override // javax.inject.Provider
    public ReturnProductInfoMapper get() {
        return newInstance(this.sourceProvider.get());
    }
}
