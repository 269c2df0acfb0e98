package com.garrinia.marketplace.catalog.repository;

import io.reactivex.h;

import java.util.List;

/**
 * Reactive queries over the product and picture tables; ProductWithPictures pairs a product row
 * with its picture rows.
 */
public interface CatalogItemsDao {

    /**
     * Returns one page of a catalog's products; how page and limit become an offset is decided by
     * the implementation.
     */
    io.reactivex.d<List<ProductWithPictures>> getProductsPage(int catalogId, int page, int limit);

    io.reactivex.b insertProducts(List<ProductEntity> product);

    io.reactivex.b insertPictures(List<PictureEntity> pictures);

    io.reactivex.d<ProductWithPictures> getProduct(String productId);

    io.reactivex.d<List<ProductWithPictures>> getProductsByCatalogId(int catalogId);

    io.reactivex.d<List<ProductWithPictures>> getProductsByQuery(String query);

    h<List<Integer>> getProductIds(int catalogId);
}
