/*
 * Lets ViewModelProvider build CartViewModel with its sync service and cart data source passed in,
 * since the view model has no no-argument constructor.
 */
package com.garrinia.features.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrinia.datasource.CartDataSource
import com.garrinia.features.cart.service.CartDetailsSync

internal class CartViewModelFactory(
        private val cartDetailRefresher: CartDetailsSync,
        private val cartDataSource: CartDataSource
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself; any other class
        // reaches the exception naming both classes.
        if (modelClass.isAssignableFrom(CartViewModel::class.java)) {
            return CartViewModel(cartDetailRefresher, cartDataSource) as T
        }

        throw IllegalStateException("${CartViewModelFactory::class.java.simpleName} doesn't support ${modelClass.simpleName}")
    }

}
