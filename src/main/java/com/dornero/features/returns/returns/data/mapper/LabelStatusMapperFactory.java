/*
 * Dagger factory for LabelStatusMapper, which LabelAttributionSettingsMapperFactory consumes. The
 * nested holder keeps the single factory, and every get() constructs a new mapper with the
 * no-argument constructor.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class LabelStatusMapperFactory implements Factory<LabelStatusMapper> {

    public static final class InstanceHolder {
        public static final LabelStatusMapperFactory instance = new LabelStatusMapperFactory();

        public static LabelStatusMapperFactory getInstance() {
            return instance;
        }
    }

    public static LabelStatusMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static LabelStatusMapper newInstance() {
        return new LabelStatusMapper();
    }

    @Override
    public LabelStatusMapper get() {
        return newInstance();
    }
}
