/*
 * Supplies SalesHomeMapper objects through one shared factory. create always returns the holder's
 * single instance, while each get or provideMapper call builds a new mapper.
 */
package com.dornero.flashsales.home.presentation;

import dagger.internal.Factory;

/**
 * Mapper dependency factory
 */
public final class SalesHomeMapperFactory implements Factory<SalesHomeMapper> {

    public static SalesHomeMapperFactory create() {
        return MapperFactoryHolder.getInstance();
    }

    @Override
    public SalesHomeMapper get() {
        return provideMapper();
    }

    public static SalesHomeMapper provideMapper() {
        return new SalesHomeMapper();
    }

    /**
     * The holder's static field is initialised when the class is first used, so the shared factory
     * is created on the first create call.
     */
    public static final class MapperFactoryHolder {

        public static final SalesHomeMapperFactory INSTANCE = new SalesHomeMapperFactory();

        public static SalesHomeMapperFactory getInstance(){
            return INSTANCE;
        }
    }
}
