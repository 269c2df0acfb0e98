package com.garrinia.viewmodel.state

import com.garrinia.ws.result.product.GetStockByProductResult

/**
 * The product screen's stock state: the stock loaded, or the error that stopped it.
 */
sealed class ProductViewState {
    class Success(val stockResult: GetStockByProductResult) : ProductViewState()
    class Error(val error: Throwable) : ProductViewState()
}
