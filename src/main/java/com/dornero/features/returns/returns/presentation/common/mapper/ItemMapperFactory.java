/*
 * Builds PrepaidLabelAttributionMapper objects, the type AddItemsViewModelFactory asks for as
 * productMapper, from three mapper Providers: a LabelTypeMapper, a LabelAttributionMethodMapper
 * and an ErrorLevelMapper, the types produced by AmountMapperFactory, LabelMapperFactory and
 * DeliveryMapperFactory. get() reads each Provider once per call and passes the values to
 * newInstance in that order.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemMapperFactory implements Factory<PrepaidLabelAttributionMapper> {
  public final Provider<LabelTypeMapper> itemMapper;

  public final Provider<LabelAttributionMethodMapper> labelMapper;

  public final Provider<ErrorLevelMapper> productMapper;

  public ItemMapperFactory(Provider<LabelTypeMapper> itemMapper,
      Provider<LabelAttributionMethodMapper> labelMapper,
      Provider<ErrorLevelMapper> productMapper) {
    this.itemMapper = itemMapper;
    this.labelMapper = labelMapper;
    this.productMapper = productMapper;
  }

  @Override
  public PrepaidLabelAttributionMapper get() {
    return newInstance(itemMapper.get(), labelMapper.get(), productMapper.get());
  }

  public static ItemMapperFactory create(Provider<LabelTypeMapper> itemMapper,
      Provider<LabelAttributionMethodMapper> labelMapper,
      Provider<ErrorLevelMapper> productMapper) {
    return new ItemMapperFactory(itemMapper, labelMapper, productMapper);
  }

  public static PrepaidLabelAttributionMapper newInstance(LabelTypeMapper itemMapper,
      LabelAttributionMethodMapper labelMapper, ErrorLevelMapper productMapper) {
    // The parameters are distinct types, so the constructor call fixes their order:
    // LabelTypeMapper first, then LabelAttributionMethodMapper, then ErrorLevelMapper.
    return new PrepaidLabelAttributionMapper(itemMapper, labelMapper, productMapper);
  }
}
