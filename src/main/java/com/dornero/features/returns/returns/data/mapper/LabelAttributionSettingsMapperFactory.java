/*
 * Builds LabelAttributionSettingsMapper from three mappers. The factory stores a provider for
 * each, and get() resolves all three and passes them to newInstance, which forwards them
 * positionally to the mapper constructor. Unlike the dependency-free factories, create() makes a
 * new factory on each call.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabelAttributionSettingsMapperFactory implements Factory<LabelAttributionSettingsMapper> {
    /**
     * Supplies the LabelStatusMapper, which is always the first constructor argument.
     */
    public final Provider<LabelStatusMapper> labelStatusMapperProvider;
    public final Provider<LabelAttributionMethodMapper> labelAttributionMethodMapperProvider;
    public final Provider<LabelTypeMapper> labelTypeMapperProvider;

    /**
     * Only stores the providers; none is invoked until get() runs.
     */
    public LabelAttributionSettingsMapperFactory(Provider<LabelStatusMapper> labelStatusMapperProvider,
            Provider<LabelAttributionMethodMapper> labelAttributionMethodMapperProvider,
            Provider<LabelTypeMapper> labelTypeMapperProvider) {
        this.labelStatusMapperProvider = labelStatusMapperProvider;
        this.labelAttributionMethodMapperProvider = labelAttributionMethodMapperProvider;
        this.labelTypeMapperProvider = labelTypeMapperProvider;
    }

    public static LabelAttributionSettingsMapperFactory create(Provider<LabelStatusMapper> labelStatusMapperProvider,
            Provider<LabelAttributionMethodMapper> labelAttributionMethodMapperProvider,
            Provider<LabelTypeMapper> labelTypeMapperProvider) {
        return new LabelAttributionSettingsMapperFactory(labelStatusMapperProvider,
                labelAttributionMethodMapperProvider,
                labelTypeMapperProvider);
    }

    /**
     * Takes ready mappers and skips the providers; the argument order of status, then method, then
     * type must match the LabelAttributionSettingsMapper constructor.
     */
    public static LabelAttributionSettingsMapper newInstance(LabelStatusMapper labelStatusMapper,
            LabelAttributionMethodMapper labelAttributionMethodMapper,
            LabelTypeMapper labelTypeMapper) {
        return new LabelAttributionSettingsMapper(labelStatusMapper,
                labelAttributionMethodMapper,
                labelTypeMapper);
    }

    @Override
    public LabelAttributionSettingsMapper get() {
        // Each provider is queried once per get(), in declaration order, so every new settings
        // mapper receives whatever its providers yield at that moment.
        return newInstance(labelStatusMapperProvider.get(),
                labelAttributionMethodMapperProvider.get(),
                labelTypeMapperProvider.get());
    }
}
