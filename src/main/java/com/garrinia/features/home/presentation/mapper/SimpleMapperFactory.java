/*
 * Dagger factory for SimpleMapper, which needs no dependencies. create hands back one shared
 * factory from InstanceHolder, while get still builds a new SimpleMapper on every call.
 */
package com.garrinia.features.home.presentation.mapper;

import dagger.internal.Factory;

public final class SimpleMapperFactory implements Factory<SimpleMapper> {

    public static final class InstanceHolder {
        public static final SimpleMapperFactory INSTANCE = new SimpleMapperFactory();

        public static SimpleMapperFactory instance() {
            return INSTANCE;
        }
    }

    public static SimpleMapperFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SimpleMapper newInstance() {
        return new SimpleMapper();
    }

    @Override
    public SimpleMapper get() {
        return newInstance();
    }
}
