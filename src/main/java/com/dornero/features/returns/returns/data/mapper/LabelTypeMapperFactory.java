/*
 * Produces LabelTypeMapper with no dependencies. create() hands out the one factory from
 * InstanceHolder, and get() calls newInstance() for a fresh mapper. Both label-attribution
 * factories take this type as an input.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class LabelTypeMapperFactory implements Factory<LabelTypeMapper> {

    public static final class InstanceHolder {
        public static final LabelTypeMapperFactory instance = new LabelTypeMapperFactory();

        public static LabelTypeMapperFactory getInstance() {
            return instance;
        }
    }

    public static LabelTypeMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static LabelTypeMapper newInstance() {
        return new LabelTypeMapper();
    }

    @Override
    public LabelTypeMapper get() {
        return newInstance();
    }
}
