/*
 * Decides which CartState the cart screen shows and publishes it through the state LiveData. load
 * uses the data source's empty flag to either publish content at once or ask the sync service for
 * fresh cart details. refreshCartDetails maps the fetched result or error to a state.
 * Subscriptions live in one CompositeDisposable that is cleared with the view model.
 */
package com.garrinia.features.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.datasource.CartDataSource
import com.garrinia.features.cart.service.CartDetailsSync
import io.reactivex.disposables.CompositeDisposable

internal class CartViewModel(
    private val refresher: CartDetailsSync,
    private val cartDataSource: CartDataSource
) : ViewModel() {

    /**
     * Holds each fetch subscription so onCleared can dispose it before a late result reaches a
     * discarded view model.
     */
    private val disposables = CompositeDisposable()
    private val mutableState = MutableLiveData<CartState>()

    val state: LiveData<CartState> = mutableState

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun load() {
        // Only an empty local cart triggers a refresh; a non-empty one is shown as content with no
        // fetch.
        when(cartDataSource.isCartEmpty) {
            true -> refreshCartDetails()
            else -> mutableState.setValue(CartState.CartContent)
        }
    }

    fun refreshCartDetails() {
        refresher.fetchCartDetails()
            .subscribe({ res ->
                when (res.cartDetail?.details.isNullOrEmpty()) {
                    true -> mutableState.setValue(CartState.EmptyCart)
                    else -> mutableState.setValue(CartState.CartContent)
                }
            }, {
                mutableState.setValue(CartState.CartDataLoadingError(it))
            })
            .addTo(disposables)
    }

}
