/*
 * Supplies ReturnDetailMapper, a dependency-free input to SummaryMapperFactory. create() shares
 * the single factory stored in StateMapperHolder, and get() returns a newly constructed mapper
 * each time.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

import dagger.internal.Factory;

public final class StateMapperFactory implements Factory<ReturnDetailMapper> {

    public static final class StateMapperHolder {
        /**
         * Created once, on first use of the holder.
         */
        public static final StateMapperFactory INSTANCE = new StateMapperFactory();

        public static StateMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static StateMapperFactory create() {
        return StateMapperHolder.getInstance();
    }

    public static ReturnDetailMapper newInstance() {
        return new ReturnDetailMapper();
    }

    @Override // javax.inject.Provider
    public ReturnDetailMapper get() {
        return newInstance();
    }
}
