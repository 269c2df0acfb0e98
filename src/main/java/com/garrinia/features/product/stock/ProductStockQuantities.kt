/*
 * Builds the quantity choices offered for a product's stock.
 */
package com.garrinia.features.product.stock

import com.garrinia.ws.result.product.GetStockByProductResult

class ProductStockQuantities {

    fun quantityOptions(
        result: GetStockByProductResult,
        limitPerBasket: Int
    ): List<Int> {
        // For example, stock 5 and limit 3 give 1, 2, 3; a max below 1 gives an empty list.
        val max = minOf(result.datas.stock, limitPerBasket)
        return (1..max).map { it }
    }
}
