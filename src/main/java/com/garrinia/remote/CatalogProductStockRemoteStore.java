/*
 * Fetches stock information for one product id, delivered as an RxJava Single that emits one
 * result or an error.
 */
package com.garrinia.remote;

import com.garrinia.ws.result.product.GetStockByProductResult;

import io.reactivex.Single;

public interface CatalogProductStockRemoteStore {
    Single<GetStockByProductResult> getStockByProduct(int productId);
}
