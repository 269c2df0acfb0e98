/*
 * Hands out a fresh LabelTypeMapper from every get() and newInstance call; that type is asked for
 * by both ItemMapperFactory and ReturnMapperFactory. create() returns the one shared factory
 * stored in InstanceHolder.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

public final class AmountMapperFactory implements Factory<LabelTypeMapper> {
  @Override
  public LabelTypeMapper get() {
    return newInstance();
  }

  public static AmountMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static LabelTypeMapper newInstance() {
    return new LabelTypeMapper();
  }

  public static final class InstanceHolder {
    public static final AmountMapperFactory INSTANCE = new AmountMapperFactory();

    public static AmountMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
