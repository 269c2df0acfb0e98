/*
 * Builds ReturnDemandMapper objects, the type AddItemsViewModelFactory takes as itemMapper, from
 * three Providers: a ReturnProductInfoMapper, a ReturnDemandReasonMapper and a
 * LabelAttributionMapper. These are the types made by DeliveryAddressMapperFactory,
 * ScheduleMapperFactory and ReturnMapperFactory. Each get() reads all three once and passes them
 * to newInstance, so the result is a new mapper every time.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductMapperFactory implements Factory<ReturnDemandMapper> {
  public final Provider<ReturnProductInfoMapper> deliveryMapper;

  public final Provider<ReturnDemandReasonMapper> scheduleMapper;

  public final Provider<LabelAttributionMapper> pickupMapper;

  public ProductMapperFactory(Provider<ReturnProductInfoMapper> deliveryMapper,
      Provider<ReturnDemandReasonMapper> scheduleMapper, Provider<LabelAttributionMapper> pickupMapper) {
    this.deliveryMapper = deliveryMapper;
    this.scheduleMapper = scheduleMapper;
    this.pickupMapper = pickupMapper;
  }

  @Override
  public ReturnDemandMapper get() {
    return newInstance(deliveryMapper.get(), scheduleMapper.get(), pickupMapper.get());
  }

  public static ProductMapperFactory create(Provider<ReturnProductInfoMapper> deliveryMapper,
      Provider<ReturnDemandReasonMapper> scheduleMapper, Provider<LabelAttributionMapper> pickupMapper) {
    return new ProductMapperFactory(deliveryMapper, scheduleMapper, pickupMapper);
  }

  public static ReturnDemandMapper newInstance(ReturnProductInfoMapper deliveryMapper,
      ReturnDemandReasonMapper scheduleMapper, LabelAttributionMapper pickupMapper) {
    // Arguments keep the order ReturnProductInfoMapper, ReturnDemandReasonMapper,
    // LabelAttributionMapper, which the ReturnDemandMapper constructor expects.
    return new ReturnDemandMapper(deliveryMapper, scheduleMapper, pickupMapper);
  }
}
