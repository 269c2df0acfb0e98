/*
 * Supplies TimeSlotMapper with no dependencies. create() hands back the single factory held in the
 * lazily loaded InstanceHolder, and each get() or newInstance() call constructs a separate mapper.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class TimeSlotMapperFactory implements Factory<TimeSlotMapper> {

    public static final class InstanceHolder {
        public static final TimeSlotMapperFactory instance = new TimeSlotMapperFactory();

        public static TimeSlotMapperFactory getInstance() {
            return instance;
        }
    }

    public static TimeSlotMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static TimeSlotMapper newInstance() {
        return new TimeSlotMapper();
    }

    @Override
    public TimeSlotMapper get() {
        return newInstance();
    }
}
