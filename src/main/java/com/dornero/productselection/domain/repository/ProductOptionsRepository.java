/*
 * Supplies a product's options by its id as one RxJava Single that emits the whole list at once.
 */
package com.dornero.productselection.domain.repository;

import com.dornero.productselection.domain.entity.ProductOption;

import io.reactivex.Single;

import java.util.List;

public interface ProductOptionsRepository {
  Single<List<ProductOption>> getProductOptions(String productId);
}
