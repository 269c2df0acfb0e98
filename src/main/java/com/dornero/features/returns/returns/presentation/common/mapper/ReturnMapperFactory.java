/*
 * Builds LabelAttributionMapper objects, consumed as pickupMapper by ProductMapperFactory, from a
 * LabelStatusMapper, a LabelAttributionMethodMapper and a LabelTypeMapper, the types
 * DateMapperFactory, LabelMapperFactory and AmountMapperFactory produce. All three Providers are
 * read on each get() and forwarded through newInstance, so every call yields a new mapper.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnMapperFactory implements Factory<LabelAttributionMapper> {
  public final Provider<LabelStatusMapper> statusMapper;

  public final Provider<LabelAttributionMethodMapper> labelMapper;

  public final Provider<LabelTypeMapper> amountMapper;

  public ReturnMapperFactory(Provider<LabelStatusMapper> statusMapper,
      Provider<LabelAttributionMethodMapper> labelMapper, Provider<LabelTypeMapper> amountMapper) {
    this.statusMapper = statusMapper;
    this.labelMapper = labelMapper;
    this.amountMapper = amountMapper;
  }

  @Override
  public LabelAttributionMapper get() {
    return newInstance(statusMapper.get(), labelMapper.get(), amountMapper.get());
  }

  public static ReturnMapperFactory create(Provider<LabelStatusMapper> statusMapper,
      Provider<LabelAttributionMethodMapper> labelMapper, Provider<LabelTypeMapper> amountMapper) {
    return new ReturnMapperFactory(statusMapper, labelMapper, amountMapper);
  }

  public static LabelAttributionMapper newInstance(LabelStatusMapper statusMapper,
      LabelAttributionMethodMapper labelMapper, LabelTypeMapper amountMapper) {
    // LabelAttributionMethodMapper and LabelTypeMapper are also inputs of ItemMapperFactory, so
    // those two types feed both PrepaidLabelAttributionMapper and LabelAttributionMapper.
    return new LabelAttributionMapper(statusMapper, labelMapper, amountMapper);
  }
}
