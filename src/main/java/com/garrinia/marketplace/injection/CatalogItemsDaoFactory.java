/*
 * Supplies CatalogItemsDao. get reads an MkpCatalogDatabase from its provider on each call and
 * asks MarketplaceModule.INSTANCE for that database's DAO. create and the static provideItemsDao
 * give two ways in: one through the factory and one directly with a database.
 */
package com.garrinia.marketplace.injection;

import com.garrinia.marketplace.catalog.repository.CatalogItemsDao;
import com.garrinia.marketplace.catalog.repository.MkpCatalogDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * An injectable factory method to provide the CatalogItemsDao object from the database.
 */
public final class CatalogItemsDaoFactory implements Factory<CatalogItemsDao> {
  public final Provider<MkpCatalogDatabase> databaseProvider;

  public CatalogItemsDaoFactory(Provider<MkpCatalogDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CatalogItemsDao get() {
    return provideItemsDao(databaseProvider.get());
  }

  public static CatalogItemsDaoFactory create(Provider<MkpCatalogDatabase> databaseProvider) {
    return new CatalogItemsDaoFactory(databaseProvider);
  }

  public static CatalogItemsDao provideItemsDao(MkpCatalogDatabase database) {
    // A null DAO from the module fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(MarketplaceModule.INSTANCE.provideCatalogItemsDao(database));
  }
}
