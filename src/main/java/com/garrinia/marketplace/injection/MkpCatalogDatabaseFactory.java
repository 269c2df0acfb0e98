/*
 * Dagger factory for MkpCatalogDatabase. get reads a Context and calls
 * MarketplaceModule.INSTANCE.provideCatalogDatabase on each call, so whether callers share one
 * database depends on the module or on how this factory is scoped.
 */
package com.garrinia.marketplace.injection;

import android.content.Context;

import com.garrinia.marketplace.catalog.repository.MkpCatalogDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MkpCatalogDatabaseFactory implements Factory<MkpCatalogDatabase> {
  public final Provider<Context> contextProvider;

  public MkpCatalogDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MkpCatalogDatabase get() {
    return provideCatalogDatabase(contextProvider.get());
  }

  public static MkpCatalogDatabaseFactory create(Provider<Context> contextProvider) {
    return new MkpCatalogDatabaseFactory(contextProvider);
  }

  public static MkpCatalogDatabase provideCatalogDatabase(Context context) {
    // A null database from the module throws rather than being injected.
    return Preconditions.checkNotNullFromProvides(MarketplaceModule.INSTANCE.provideCatalogDatabase(context));
  }
}
