/*
 * Sends a new delivery address for the cart to the server and reflects the outcome both locally
 * and to observers. changeAddress starts the request. On success, onChangeAddressResult sets
 * addressChanged and then either stores the returned cart detail in the session or clears the
 * local cart. A failure is pushed to addressError instead. Subscriptions are kept in a
 * CompositeDisposable that is cleared when the ViewModel is destroyed.
 */
package com.garrinia.features.purchase.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.datasource.CartSessionManager
import com.garrinia.features.cart.CartRepository2
import com.garrinia.ws.model.CartAddress
import com.garrinia.ws.result.cart.ChangeCartAddressResult
import io.reactivex.disposables.CompositeDisposable

class CartAddressViewModel(
    private val serverSideCartModifier: CartRepository2,
    private val localCartInfoModifier: CartSessionManager
) : ViewModel() {

    /**
     * Holds the address request subscription so onCleared can cancel it.
     */
    private val disposables = CompositeDisposable()
    private val mutableAddressChanged: MutableLiveData<Boolean> = MutableLiveData()
    val addressChanged: LiveData<Boolean> = mutableAddressChanged
    private val mutableAddressError: MutableLiveData<Throwable> = MutableLiveData()
    val addressError: LiveData<Throwable> = mutableAddressError

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun changeAddress(address: CartAddress) {
        serverSideCartModifier.changeCartAddress(address)
            .subscribe(
                { result -> onChangeAddressResult(result) },
                { error -> handleError(error) }
            )
            .addTo(disposables)
    }

    fun onChangeAddressResult(result: ChangeCartAddressResult) {
        mutableAddressChanged.value = true
        // Because also returns the non-null cartDetail, the elvis branch runs clearCart only when
        // the response carries no cart detail.
        result.cartDetail?.also(localCartInfoModifier::saveCartDetail)
        ?: localCartInfoModifier.clearCart()
    }

    fun handleError(error: Throwable) {
        mutableAddressError.value = error
    }
}
