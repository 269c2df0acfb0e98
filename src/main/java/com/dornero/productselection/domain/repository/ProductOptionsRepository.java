package com.dornero.productselection.domain.repository;

import com.dornero.productselection.domain.entity.ProductOption;

import io.reactivex.h;

import java.util.List;

/**
 * Source of the selectable options for one product.
 */
public interface ProductOptionsRepository {
  /**
   * Emits the option list for the given product id through an RxJava stream.
   */
  h<List<ProductOption>> getProductOptions(String productId);
}
