/*
 * Yields a new LabelAttributionMethodMapper per get(); ItemMapperFactory and ReturnMapperFactory
 * both take that type as labelMapper. No state is held, so create() keeps returning the single
 * factory that InstanceHolder initializes once.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

public final class LabelMapperFactory implements Factory<LabelAttributionMethodMapper> {
  @Override
  public LabelAttributionMethodMapper get() {
    return newInstance();
  }

  public static LabelMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static LabelAttributionMethodMapper newInstance() {
    return new LabelAttributionMethodMapper();
  }

  public static final class InstanceHolder {
    public static final LabelMapperFactory INSTANCE = new LabelMapperFactory();

    public static LabelMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
