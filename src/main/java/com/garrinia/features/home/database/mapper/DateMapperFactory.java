/*
 * Provides RedirectMapper objects, which need no dependencies. create returns the one factory held
 * by InstanceHolder, and each get or newInstance call makes a new RedirectMapper.
 */
package com.garrinia.features.home.database.mapper;

import dagger.internal.Factory;

public final class DateMapperFactory implements Factory<RedirectMapper> {
  @Override
  public RedirectMapper get() {
    return newInstance();
  }

  public static DateMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static RedirectMapper newInstance() {
    return new RedirectMapper();
  }

  public static final class InstanceHolder {
    public static final DateMapperFactory INSTANCE = new DateMapperFactory();

    public static DateMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
