/*
 * Declares the catalog operations callers subscribe to as Singles keyed by a request or catalog
 * id: meta, products, product details, addons and cross-sell items or themes, plus clearing the
 * cache as a Completable.
 */
package com.garrinia.marketplace.catalog.repository;

import com.garrinia.marketplace.ws.result.GetCrossSellByThemeResult;
import com.garrinia.marketplace.ws.result.GetProductsResult;

import io.reactivex.Single;

import java.util.List;

public interface CatalogRepository {

    Single<Meta> getCatalogMeta(CatalogRequest catalogId);

    Single<GetProductsResult> getProducts(CatalogRequest catalog);

    io.reactivex.Completable clearCache();

    Single<ProductsResponse> getProductDetail(ProductsRequest productsIds);

    Single<Addons> getCatalogDetail(CatalogRequest catalog);

    Single<List<Sort>> getCrossSellItems(CatalogRequest catalogId);

    Single<GetCrossSellByThemeResult> getCrossSellByTheme(int catalogId);

}
