/*
 * Builds ErrorLevelMapper objects for dagger with no dependencies. get() and newInstance() produce
 * a new mapper per call, and create() returns the one factory stored in InstanceHolder.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class ErrorLevelMapperFactory implements Factory<ErrorLevelMapper> {

    public static final class InstanceHolder {
        public static final ErrorLevelMapperFactory instance = new ErrorLevelMapperFactory();

        public static ErrorLevelMapperFactory getInstance() {
            return instance;
        }
    }

    public static ErrorLevelMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ErrorLevelMapper newInstance() {
        return new ErrorLevelMapper();
    }

    @Override
    public ErrorLevelMapper get() {
        return newInstance();
    }
}
