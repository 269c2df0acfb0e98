/*
 * Supplies BannerMapper instances for Dagger with no dependencies. create() returns the one shared
 * factory kept in CatalogMapperHolder, and each get() or newInstance() call builds a new mapper.
 */
package com.dornero.catalog.presentation.mapper;

import dagger.internal.Factory;

public final class CatalogMapperFactory implements Factory<BannerMapper> {
  @Override
  public BannerMapper get() {
    return newInstance();
  }

  public static CatalogMapperFactory create() {
    return CatalogMapperHolder.getInstance();
  }

  public static BannerMapper newInstance() {
    return new BannerMapper();
  }

  public static final class CatalogMapperHolder {
    public static final CatalogMapperFactory INSTANCE = new CatalogMapperFactory();

    public static CatalogMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
