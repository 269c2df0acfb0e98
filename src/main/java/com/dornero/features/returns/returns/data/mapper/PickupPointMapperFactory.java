/*
 * Builds PickupPointMapper from an open-hours mapper and a delivery-carrier mapper. get() resolves
 * both providers, and newInstance passes them on in that order. create() returns a fresh factory
 * that holds the given providers.
 */
package com.dornero.features.returns.returns.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupPointMapperFactory implements Factory<PickupPointMapper> {
    /**
     * Supplies the first constructor argument, the PickupPointOpenHoursMapper.
     */
    public final Provider<PickupPointOpenHoursMapper> pickupPointOpenHoursMapperProvider;
    public final Provider<DeliveryCarrierMapper> deliveryCarrierMapperProvider;

    public PickupPointMapperFactory(Provider<PickupPointOpenHoursMapper> pickupPointOpenHoursMapperProvider,
            Provider<DeliveryCarrierMapper> deliveryCarrierMapperProvider) {
        this.pickupPointOpenHoursMapperProvider = pickupPointOpenHoursMapperProvider;
        this.deliveryCarrierMapperProvider = deliveryCarrierMapperProvider;
    }

    public static PickupPointMapperFactory create(Provider<PickupPointOpenHoursMapper> pickupPointOpenHoursMapperProvider,
            Provider<DeliveryCarrierMapper> deliveryCarrierMapperProvider) {
        return new PickupPointMapperFactory(pickupPointOpenHoursMapperProvider, deliveryCarrierMapperProvider);
    }

    /**
     * Builds the mapper from instances already at hand; the two arguments cannot be swapped by
     * mistake, because their types differ and the code would not compile.
     */
    public static PickupPointMapper newInstance(PickupPointOpenHoursMapper pickupPointOpenHoursMapper,
            DeliveryCarrierMapper deliveryCarrierMapper) {
        return new PickupPointMapper(pickupPointOpenHoursMapper,
                deliveryCarrierMapper);
    }

    @Override
    public PickupPointMapper get() {
        return newInstance(pickupPointOpenHoursMapperProvider.get(), deliveryCarrierMapperProvider.get());
    }
}
