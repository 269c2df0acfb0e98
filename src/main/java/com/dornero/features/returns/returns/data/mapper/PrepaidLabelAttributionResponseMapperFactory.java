/*
 * Assembles PrepaidLabelAttributionResponseMapper from a label type mapper, a label attribution
 * method mapper and an error level mapper. The factory keeps one provider per input. get()
 * resolves them, and newInstance passes them positionally to the mapper constructor, so the
 * fields, parameters and arguments must stay in the same order.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrepaidLabelAttributionResponseMapperFactory implements Factory<PrepaidLabelAttributionResponseMapper> {
    /**
     * Has the same LabelTypeMapper type as the third input of
     * LabelAttributionSettingsMapperFactory.
     */
    public final Provider<LabelTypeMapper> labelTypeMapperProvider;
    public final Provider<LabelAttributionMethodMapper> labelAttributionMethodMapperProvider;
    /**
     * Supplies the ErrorLevelMapper, the last of the three arguments.
     */
    public final Provider<ErrorLevelMapper> errorLevelMapperProvider;

    public PrepaidLabelAttributionResponseMapperFactory(Provider<LabelTypeMapper> labelTypeMapperProvider,
            Provider<LabelAttributionMethodMapper> labelAttributionMethodMapperProvider,
            Provider<ErrorLevelMapper> errorLevelMapperProvider) {
        this.labelTypeMapperProvider = labelTypeMapperProvider;
        this.labelAttributionMethodMapperProvider = labelAttributionMethodMapperProvider;
        this.errorLevelMapperProvider = errorLevelMapperProvider;
    }

    /**
     * Returns a new factory on each call, holding the given providers unchanged.
     */
    public static PrepaidLabelAttributionResponseMapperFactory create(Provider<LabelTypeMapper> labelTypeMapperProvider,
            Provider<LabelAttributionMethodMapper> labelAttributionMethodMapperProvider,
            Provider<ErrorLevelMapper> errorLevelMapperProvider) {
        return new PrepaidLabelAttributionResponseMapperFactory(labelTypeMapperProvider,
                labelAttributionMethodMapperProvider,
                errorLevelMapperProvider);
    }

    public static PrepaidLabelAttributionResponseMapper newInstance(LabelTypeMapper labelTypeMapper,
            LabelAttributionMethodMapper labelAttributionMethodMapper,
            ErrorLevelMapper errorLevelMapper) {
        return new PrepaidLabelAttributionResponseMapper(labelTypeMapper,
                labelAttributionMethodMapper,
                errorLevelMapper);
    }

    @Override
    public PrepaidLabelAttributionResponseMapper get() {
        // All three providers are called on each get(), so each new response mapper gets whatever
        // instances the providers return at that moment.
        return newInstance(labelTypeMapperProvider.get(),
                labelAttributionMethodMapperProvider.get(),
                errorLevelMapperProvider.get());
    }
}
