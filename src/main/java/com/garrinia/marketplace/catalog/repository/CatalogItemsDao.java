/*
 * Declares reactive reads and writes on the local product cache: paged, per-catalog, per-id and
 * query lookups of products with their pictures, batch inserts of products and of pictures, and a
 * catalog's list of product ids.
 */
package com.garrinia.marketplace.catalog.repository;

import io.reactivex.Single;

import java.util.List;

public interface CatalogItemsDao {

    io.reactivex.Maybe<List<ProductWithPictures>> getProductsPage(int catalogId, int page, int limit);

    io.reactivex.Completable insertProducts(List<ProductEntity> product);

    io.reactivex.Completable insertPictures(List<PictureEntity> pictures);

    io.reactivex.Maybe<ProductWithPictures> getProduct(String productId);

    io.reactivex.Maybe<List<ProductWithPictures>> getProductsByCatalogId(int catalogId);

    io.reactivex.Maybe<List<ProductWithPictures>> getProductsByQuery(String query);

    Single<List<Integer>> getProductIds(int catalogId);
}
