/*
 * Builds ReturnOrderMapper from a ReturnProductMapper and a String label. get() resolves both
 * providers, the product mapper first, and newInstance passes them to a new mapper on each call.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabelMapperFactory implements Factory<ReturnOrderMapper> {
    /**
     * Typed only as Provider<String>, so whatever String this provider returns goes straight into
     * the ReturnOrderMapper constructor with no type check to tell it apart from other strings.
     */
    public final Provider<String> labelProvider;
    public final Provider<ReturnProductMapper> sourceProvider;

    public LabelMapperFactory(Provider<ReturnProductMapper> sourceProvider, Provider<String> labelProvider) {
        this.sourceProvider = sourceProvider;
        this.labelProvider = labelProvider;
    }

    public static LabelMapperFactory create(Provider<ReturnProductMapper> sourceProvider, Provider<String> labelProvider) {
        return new LabelMapperFactory(sourceProvider, labelProvider);
    }

    public static ReturnOrderMapper newInstance(ReturnProductMapper returnProductMapper, String label) {
        return new ReturnOrderMapper(returnProductMapper, label);
    }

    @Override // javax.inject.Provider
    public ReturnOrderMapper get() {
        return newInstance(this.sourceProvider.get(), this.labelProvider.get());
    }
}
