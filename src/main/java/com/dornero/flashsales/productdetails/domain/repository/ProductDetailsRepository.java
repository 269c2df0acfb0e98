/*
 * Loads the details for one product id as an RxJava Single of ProductDetails.
 */
package com.dornero.flashsales.productdetails.domain.repository;

import com.dornero.flashsales.productdetails.domain.entity.ProductDetails;

import io.reactivex.Single;

public interface ProductDetailsRepository {

    Single<ProductDetails> fetchProductDetails(String productId);
}
