/*
 * Builds ReturnPossibilitiesMapper from a LabelAttributionMethodMapper and a ReturnMethodMapper.
 * get() reads sourceProvider first and mapperProvider second. newInstance passes them in that same
 * order to the constructor and creates a new mapper on each call.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

import com.dornero.features.returns.returns.presentation.common.mapper.LabelAttributionMethodMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeclarationMapperFactory implements Factory<ReturnPossibilitiesMapper> {
    /**
     * Fields are declared in a different order from the constructor parameters. Only the
     * constructor order, source then mapper, matters for wiring, and the two have different types,
     * so a swap would not compile.
     */
    public final Provider<ReturnMethodMapper> mapperProvider;
    public final Provider<LabelAttributionMethodMapper> sourceProvider;

    public DeclarationMapperFactory(Provider<LabelAttributionMethodMapper> sourceProvider, Provider<ReturnMethodMapper> mapperProvider) {
        this.sourceProvider = sourceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static DeclarationMapperFactory create(Provider<LabelAttributionMethodMapper> sourceProvider, Provider<ReturnMethodMapper> mapperProvider) {
        return new DeclarationMapperFactory(sourceProvider, mapperProvider);
    }

    public static ReturnPossibilitiesMapper newInstance(LabelAttributionMethodMapper labelAttributionMethodMapper, ReturnMethodMapper returnMethodMapper) {
        return new ReturnPossibilitiesMapper(labelAttributionMethodMapper, returnMethodMapper);
    }

    @Override // javax.inject.Provider
    public ReturnPossibilitiesMapper get() {
        return newInstance(this.sourceProvider.get(), this.mapperProvider.get());
    }
}
