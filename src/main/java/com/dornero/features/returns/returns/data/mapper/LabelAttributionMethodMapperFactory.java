/*
 * Supplies LabelAttributionMethodMapper, an input of both LabelAttributionSettingsMapperFactory
 * and PrepaidLabelAttributionResponseMapperFactory. It has no inputs of its own, so it keeps one
 * shared factory in InstanceHolder and returns a new mapper from each get().
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class LabelAttributionMethodMapperFactory implements Factory<LabelAttributionMethodMapper> {

    public static final class InstanceHolder {
        public static final LabelAttributionMethodMapperFactory instance = new LabelAttributionMethodMapperFactory();

        public static LabelAttributionMethodMapperFactory getInstance() {
            return instance;
        }
    }

    public static LabelAttributionMethodMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static LabelAttributionMethodMapper newInstance() {
        return new LabelAttributionMethodMapper();
    }

    @Override
    public LabelAttributionMethodMapper get() {
        return newInstance();
    }
}
