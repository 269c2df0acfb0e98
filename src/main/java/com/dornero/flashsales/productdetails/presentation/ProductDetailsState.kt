package com.dornero.flashsales.productdetails.presentation

/**
 * Class to hold all possible states of loading the product details
 */
internal sealed class ProductDetailsState {
    /**
     * Set first by loadProductDetails, before the request is made.
     */
    object ProductDetailsLoading : ProductDetailsState()
    data class Success(val product: ProductView) : ProductDetailsState()
    object ProductDetailsError : ProductDetailsState()
}
