package com.garrinia.remote;

import com.garrinia.ws.result.product.GetStockByProductResult;

import io.reactivex.h;

/**
 * Remote source of stock information for one product.
 */
public interface CatalogProductStockRemoteStore {
    /**
     * Returns an RxJava stream of the stock result for the given product id.
     */
    h<GetStockByProductResult> getStockByProduct(int productId);
}
