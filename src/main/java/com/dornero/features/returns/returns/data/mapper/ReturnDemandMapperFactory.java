/*
 * Builds ReturnDemandMapper from four mappers held as providers. get() resolves them in field
 * order, and newInstance forwards them positionally to the constructor. The first and third inputs
 * are both of type ReturnProductInfoMapper, so the compiler cannot catch these two being swapped;
 * keep the same order in the fields, both factory methods and get().
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnDemandMapperFactory implements Factory<ReturnDemandMapper> {
    /**
     * Feeds the first constructor parameter; it has the same type as
     * returnReturnProductInfoMapperProvider but is a separate provider object.
     */
    public final Provider<ReturnProductInfoMapper> returnProductInfoMapperProvider;
    public final Provider<ReturnDemandReasonMapper> returnDemandReasonMapperProvider;
    /**
     * Feeds the third constructor parameter; whether it yields the same mapper instance as the
     * first provider depends on how the two providers behave.
     */
    public final Provider<ReturnProductInfoMapper> returnReturnProductInfoMapperProvider;
    public final Provider<LabelAttributionSettingsMapper> labelAttributionSettingsMapperProvider;

    public ReturnDemandMapperFactory(Provider<ReturnProductInfoMapper> returnProductInfoMapperProvider,
            Provider<ReturnDemandReasonMapper> returnDemandReasonMapperProvider,
            Provider<ReturnProductInfoMapper> returnReturnProductInfoMapperProvider,
            Provider<LabelAttributionSettingsMapper> labelAttributionSettingsMapperProvider) {
        this.returnProductInfoMapperProvider = returnProductInfoMapperProvider;
        this.returnDemandReasonMapperProvider = returnDemandReasonMapperProvider;
        this.returnReturnProductInfoMapperProvider = returnReturnProductInfoMapperProvider;
        this.labelAttributionSettingsMapperProvider = labelAttributionSettingsMapperProvider;
    }

    public static ReturnDemandMapperFactory create(Provider<ReturnProductInfoMapper> returnProductInfoMapperProvider,
            Provider<ReturnDemandReasonMapper> returnDemandReasonMapperProvider,
            Provider<ReturnProductInfoMapper> returnReturnProductInfoMapperProvider,
            Provider<LabelAttributionSettingsMapper> labelAttributionSettingsMapperProvider) {
        return new ReturnDemandMapperFactory(returnProductInfoMapperProvider,
                returnDemandReasonMapperProvider,
                returnReturnProductInfoMapperProvider,
                labelAttributionSettingsMapperProvider);
    }

    /**
     * Bypasses the providers; argument positions one and three accept the same type.
     */
    public static ReturnDemandMapper newInstance(ReturnProductInfoMapper returnProductInfoMapper,
            ReturnDemandReasonMapper returnDemandReasonMapper,
            ReturnProductInfoMapper returnReturnProductInfoMapper,
            LabelAttributionSettingsMapper labelAttributionSettingsMapper) {
        return new ReturnDemandMapper(returnProductInfoMapper,
                returnDemandReasonMapper,
                returnReturnProductInfoMapper,
                labelAttributionSettingsMapper);
    }

    @Override
    public ReturnDemandMapper get() {
        // Four provider lookups per call; the two ReturnProductInfoMapper arguments come from
        // separate get() calls, so they may be distinct objects.
        return newInstance(returnProductInfoMapperProvider.get(),
                returnDemandReasonMapperProvider.get(),
                returnReturnProductInfoMapperProvider.get(),
                labelAttributionSettingsMapperProvider.get());
    }
}
