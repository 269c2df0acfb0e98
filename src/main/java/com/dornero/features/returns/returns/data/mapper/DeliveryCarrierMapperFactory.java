/*
 * Provides DeliveryCarrierMapper to dagger. The JVM initializes the nested InstanceHolder class on
 * first access, so the one shared factory is created lazily when create() first runs. Each get()
 * still returns a fresh mapper.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

public final class DeliveryCarrierMapperFactory implements Factory<DeliveryCarrierMapper> {

    public static final class InstanceHolder {
        public static final DeliveryCarrierMapperFactory instance = new DeliveryCarrierMapperFactory();

        public static DeliveryCarrierMapperFactory getInstance() {
            return instance;
        }
    }

    public static DeliveryCarrierMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static DeliveryCarrierMapper newInstance() {
        return new DeliveryCarrierMapper();
    }

    @Override
    public DeliveryCarrierMapper get() {
        return newInstance();
    }
}
