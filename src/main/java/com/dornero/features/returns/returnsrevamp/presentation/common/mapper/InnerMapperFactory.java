/*
 * Creates RevampReturnReasonTypeMapper by wrapping a ReasonTypeMapper obtained from
 * sourceProvider. get() resolves that dependency, and newInstance constructs a fresh mapper on
 * every call.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InnerMapperFactory implements Factory<RevampReturnReasonTypeMapper> {
    /**
     * ValueMapperFactory in this package produces ReasonTypeMapper, the type this provider must
     * return.
     */
    public final Provider<ReasonTypeMapper> sourceProvider;

    public InnerMapperFactory(Provider<ReasonTypeMapper> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static InnerMapperFactory create(Provider<ReasonTypeMapper> sourceProvider) {
        return new InnerMapperFactory(sourceProvider);
    }

    public static RevampReturnReasonTypeMapper newInstance(ReasonTypeMapper reasonTypeMapper) {
        return new RevampReturnReasonTypeMapper(reasonTypeMapper);
    }

    @Override // javax.inject.Provider
    public RevampReturnReasonTypeMapper get() {
        return newInstance(this.sourceProvider.get());
    }
}
