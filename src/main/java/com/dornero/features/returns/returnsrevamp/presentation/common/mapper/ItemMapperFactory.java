/*
 * Supplies ReturnFlowStepMapper, which has no dependencies and is one of the inputs
 * MainViewModelFactory takes. create() always returns the single factory held in ItemMapperHolder,
 * and get() makes a new mapper each time.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

import dagger.internal.Factory;

public final class ItemMapperFactory implements Factory<ReturnFlowStepMapper> {

    public static final class ItemMapperHolder {
        /**
         * Built when the holder class is first touched, so the shared factory exists only once
         * create() has been called.
         */
        public static final ItemMapperFactory INSTANCE = new ItemMapperFactory();

        public static ItemMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ItemMapperFactory create() {
        return ItemMapperHolder.getInstance();
    }

    public static ReturnFlowStepMapper newInstance() {
        return new ReturnFlowStepMapper();
    }

    @Override // javax.inject.Provider
    public ReturnFlowStepMapper get() {
        return newInstance();
    }
}
