/*
 * Provides ResponseBodyMapper with no dependencies. create() returns the single factory in
 * InstanceHolder, and get() constructs a new mapper every time. The repository factory injects
 * this type under the name returnDocumentMapper.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class ResponseBodyMapperFactory implements Factory<ResponseBodyMapper> {

    public static final class InstanceHolder {
        public static final ResponseBodyMapperFactory instance = new ResponseBodyMapperFactory();

        public static ResponseBodyMapperFactory getInstance() {
            return instance;
        }
    }

    public static ResponseBodyMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ResponseBodyMapper newInstance() {
        return new ResponseBodyMapper();
    }

    @Override
    public ResponseBodyMapper get() {
        return newInstance();
    }
}
