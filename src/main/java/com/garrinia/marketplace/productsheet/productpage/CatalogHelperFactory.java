/*
 * Supplies an OtherProductsProvider to Dagger by calling
 * MktProductSheetModule.provideCatalogItemsHelper with a CatalogItemsDao taken from its provider
 * when get() runs. The constructor and create only store the module and the provider, so nothing
 * is resolved until get(). A null from the module makes checkNotNullFromProvides throw
 * NullPointerException instead of handing null onward.
 */
package com.garrinia.marketplace.productsheet.productpage;

import com.garrinia.marketplace.catalog.repository.CatalogItemsDao;
import com.garrinia.marketplace.utils.OtherProductsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link OtherProductsProvider}
 */
public final class CatalogHelperFactory implements Factory<OtherProductsProvider> {
  public final MktProductSheetModule module;
  /**
   * Queried again on every get(), so whether the same DAO is reused depends on how this provider
   * is scoped.
   */
  public final Provider<CatalogItemsDao> catalogItemsDaoProvider;

  public CatalogHelperFactory(MktProductSheetModule module, Provider<CatalogItemsDao> catalogItemsDaoProvider) {
    this.module = module;
    this.catalogItemsDaoProvider = catalogItemsDaoProvider;
  }

  @Override
  public OtherProductsProvider get() {
    return proxyProvideCatalogHelper(module, catalogItemsDaoProvider.get());
  }

  public static CatalogHelperFactory create(MktProductSheetModule module, Provider<CatalogItemsDao> catalogItemsDaoProvider) {
    return new CatalogHelperFactory(module, catalogItemsDaoProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides wraps the module's result. The catalog items DAO comes from the provider on
   * each get().
   */
  public static OtherProductsProvider proxyProvideCatalogHelper(MktProductSheetModule instance, CatalogItemsDao catalogItemsDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogItemsHelper(catalogItemsDao));
  }
}
