/*
 * Supplies FiltersMapper objects. The factory itself is a single instance held in InstanceHolder,
 * but every get builds a new mapper.
 */
package com.dornero.sales.catalog.filter.presentation;

import dagger.internal.Factory;

public final class FilterMapperFactory implements Factory<FiltersMapper> {
  @Override
  public FiltersMapper get() {
    return newInstance();
  }

  public static FilterMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FiltersMapper newInstance() {
    return new FiltersMapper();
  }

  /**
   * The JVM initializes INSTANCE only when create first touches this holder class.
   */
  public static final class InstanceHolder {
    public static final FilterMapperFactory INSTANCE = new FilterMapperFactory();
  }
}
