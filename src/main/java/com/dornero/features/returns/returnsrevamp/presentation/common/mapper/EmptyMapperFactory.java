/*
 * Supplies DateLabelFormatter, which takes no constructor arguments, so the factory holds no
 * state. create() hands out one shared factory, while get() still builds a new formatter on each
 * call.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

import dagger.internal.Factory;

public final class EmptyMapperFactory implements Factory<DateLabelFormatter> {

    public static final class EmptyMapperHolder {
        /**
         * Initialised once, when EmptyMapperHolder is first used.
         */
        public static final EmptyMapperFactory INSTANCE = new EmptyMapperFactory();

        public static EmptyMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static EmptyMapperFactory create() {
        return EmptyMapperHolder.getInstance();
    }

    public static DateLabelFormatter newInstance() {
        return new DateLabelFormatter();
    }

    @Override // javax.inject.Provider
    public DateLabelFormatter get() {
        return newInstance();
    }
}
