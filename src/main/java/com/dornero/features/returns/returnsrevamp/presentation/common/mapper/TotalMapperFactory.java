/*
 * Supplies TimeSlotMapper, which needs no dependencies and is one of the two types
 * PairMapperFactory takes. create() returns the shared factory from TotalMapperHolder, and get()
 * builds a new mapper per call.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

import dagger.internal.Factory;

public final class TotalMapperFactory implements Factory<TimeSlotMapper> {

    public static final class TotalMapperHolder {
        /**
         * Initialised once, when TotalMapperHolder is first used.
         */
        public static final TotalMapperFactory INSTANCE = new TotalMapperFactory();

        public static TotalMapperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static TotalMapperFactory create() {
        return TotalMapperHolder.getInstance();
    }

    public static TimeSlotMapper newInstance() {
        return new TimeSlotMapper();
    }

    @Override // javax.inject.Provider
    public TimeSlotMapper get() {
        return newInstance();
    }
}
