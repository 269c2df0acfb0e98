/*
 * Supplies PickupPointOpenHoursMapper, the first input of PickupPointMapperFactory. It has no
 * dependencies, so the factory is a lazily created singleton in InstanceHolder, and each get()
 * builds a new mapper.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class PickupPointOpenHoursMapperFactory implements Factory<PickupPointOpenHoursMapper> {

    public static final class InstanceHolder {
        public static final PickupPointOpenHoursMapperFactory instance = new PickupPointOpenHoursMapperFactory();

        public static PickupPointOpenHoursMapperFactory getInstance() {
            return instance;
        }
    }

    public static PickupPointOpenHoursMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static PickupPointOpenHoursMapper newInstance() {
        return new PickupPointOpenHoursMapper();
    }

    @Override
    public PickupPointOpenHoursMapper get() {
        return newInstance();
    }
}
