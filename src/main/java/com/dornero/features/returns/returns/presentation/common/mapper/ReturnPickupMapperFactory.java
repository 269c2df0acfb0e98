/*
 * Dagger factory that assembles a PickupPointMapper from three providers. Each get call pulls one
 * object from every provider and passes them to newInstance, so every call yields a new mapper,
 * while the lifetime of each dependency follows its own provider.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import com.dornero.features.returns.returns.presentation.common.manager.DeliveryCarrierIconManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnPickupMapperFactory implements Factory<PickupPointMapper> {
  public final Provider<PickupPointOpenHoursMapper> scheduleMapperProvider;

  /**
   * Supplies the DeliveryCarrierMapper that newInstance passes as the mapper's second constructor
   * argument.
   */
  public final Provider<DeliveryCarrierMapper> dateFormatterProvider;

  public final Provider<DeliveryCarrierIconManager> iconManagerProvider;

  public ReturnPickupMapperFactory(Provider<PickupPointOpenHoursMapper> scheduleMapperProvider,
      Provider<DeliveryCarrierMapper> dateFormatterProvider,
      Provider<DeliveryCarrierIconManager> iconManagerProvider) {
    this.scheduleMapperProvider = scheduleMapperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.iconManagerProvider = iconManagerProvider;
  }

  public static ReturnPickupMapperFactory create(
      Provider<PickupPointOpenHoursMapper> scheduleMapperProvider,
      Provider<DeliveryCarrierMapper> dateFormatterProvider,
      Provider<DeliveryCarrierIconManager> iconManagerProvider) {
    return new ReturnPickupMapperFactory(scheduleMapperProvider, dateFormatterProvider, iconManagerProvider);
  }

  /**
   * Builds the mapper directly from ready objects, with no providers involved; the argument order
   * must match PickupPointMapper's constructor.
   */
  public static PickupPointMapper newInstance(PickupPointOpenHoursMapper scheduleMapper,
      DeliveryCarrierMapper dateFormatter, DeliveryCarrierIconManager iconManager) {
    return new PickupPointMapper(scheduleMapper, dateFormatter, iconManager);
  }

  @Override
  public PickupPointMapper get() {
    // Providers are resolved in field order: schedule mapper, carrier mapper, then icon manager.
    return newInstance(scheduleMapperProvider.get(), dateFormatterProvider.get(), iconManagerProvider.get());
  }
}
