package com.garrinia.marketplace.catalog.repository;

import com.garrinia.marketplace.ws.result.GetCrossSellByThemeResult;
import com.garrinia.marketplace.ws.result.GetProductsResult;

import io.reactivex.h;

import java.util.List;

/**
 * Catalog data source; clearCache is a Completable, so callers must subscribe for the clear to
 * run.
 */
public interface CatalogRepository {

    h<CatalogMeta> getCatalogMeta(CatalogRequest catalogId);

    h<GetProductsResult> getProducts(CatalogRequest catalog);

    io.reactivex.b clearCache();

    h<ProductsResponse> getProductDetail(ProductsRequest productsIds);

    h<Addons> getCatalogDetail(CatalogRequest catalog);

    h<List<Sort2>> getCrossSellItems(CatalogRequest catalogId);

    h<GetCrossSellByThemeResult> getCrossSellByTheme(int catalogId);

}
