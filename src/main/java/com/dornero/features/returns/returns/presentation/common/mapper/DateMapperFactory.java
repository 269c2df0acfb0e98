/*
 * Produces a new LabelStatusMapper on each request; ReturnMapperFactory takes that type as
 * statusMapper. Because the factory holds nothing, create() reuses the single INSTANCE in
 * InstanceHolder instead of allocating a factory.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

public final class DateMapperFactory implements Factory<LabelStatusMapper> {
  @Override
  public LabelStatusMapper get() {
    return newInstance();
  }

  public static DateMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static LabelStatusMapper newInstance() {
    return new LabelStatusMapper();
  }

  public static final class InstanceHolder {
    public static final DateMapperFactory INSTANCE = new DateMapperFactory();

    public static DateMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
