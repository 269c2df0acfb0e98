/*
 * Gives a product screen stock loading and add-to-cart actions through read-only LiveData.
 * loadStock asks the remote store for one product's stock and turns both success and failure into
 * a ProductViewState on stockState. addToCart sends a flash-sale item through the cart interactor
 * and sorts the result by kind: legacy results go to addToCartState, new-cart failures to
 * cartResult and new-cart successes to product. Errors from the add-to-cart stream are logged and
 * posted to errors. Both actions keep their subscriptions in one CompositeDisposable, which is
 * cleared when the view model is cleared.
 */
package com.garrinia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.utils.Either
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.core.utils.observableSchedulers
import com.garrinia.features.cart.wrapper.AddToCartItem
import com.garrinia.features.cart.wrapper.AddToCartResult
import com.garrinia.features.cart.wrapper.AddToCartResultNotImplementedException
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor
import com.garrinia.remote.CatalogProductStockRemoteStore
import com.garrinia.viewmodel.state.ProductViewState
import com.garrinia.vpcore.tracking.CrashReporter
import com.garrinia.ws.result.product.GetStockByProductResult
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class StockViewModel(
    private val stockRemoteStore: CatalogProductStockRemoteStore,
    private val addItemToCartInteractor: AddToCartWrapperInteractor,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : ViewModel() {

    private val ioScheduler: Scheduler = schedulers.rx.io()
    private val mainScheduler: Scheduler = schedulers.rx.main()
    private val stockStateLiveData = MutableLiveData<ProductViewState>()
    private val productLiveData = MutableLiveData<CartStatus>()
    private val cartResultLiveData = MutableLiveData<CartException>()
    private val addToCartStateLiveData = MutableLiveData<AddToCartResult.LegacyCartResult>()
    private val errorLiveData = MutableLiveData<Throwable>()
    /**
     * postState uses setValue, which LiveData allows only on the main thread, so this transformer
     * must deliver stock states there.
     */
    private val stockTransformer: ObservableTransformer<ProductViewState, ProductViewState> = observableSchedulers()
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposing pending requests here stops results from reaching LiveData after the view
        // model is gone.
        disposables.clear()
    }

    fun addToCart(productFamilyId: Int, productId: Int, quantity: Int) {
        val addToCartItem = AddToCartItem.FlashSaleItem(
            productFamilyId = productFamilyId,
            productId = productId,
            quantity = quantity
        )

        // The request runs on the io scheduler and its result is handled on main.
        disposables.add(
            addItemToCartInteractor.addToCart(addToCartItem)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::handleAddToCartResult, this::handleError)
        )
    }

    private fun handleAddToCartResult(result: AddToCartResult) {
        when (result) {
            is AddToCartResult.LegacyCartResult -> addToCartStateLiveData.postValue(result)
            is AddToCartResult.NewCartResult -> {
                when (val value = result.cartData) {
                    is Either.Failure -> cartResultLiveData.postValue(value.value)
                    is Either.Success -> productLiveData.postValue(value.value)
                }
            }
            else -> throw AddToCartResultNotImplementedException(result::class.java.simpleName)
        }
    }

    /**
     * postValue is used, so this handler is safe to call from any thread.
     */
    private fun handleError(e: Throwable) {
        errorTracking.logException(e)
        errorLiveData.postValue(e)
    }

    private fun mapToSuccess(stockProductResult: GetStockByProductResult): ProductViewState {
        return ProductViewState.Success(stockProductResult)
    }

    private fun mapToError(throwable: Throwable): ProductViewState {
        return ProductViewState.Error(throwable)
    }

    private fun postState(state: ProductViewState) {
        stockStateLiveData.value = state
    }

    /**
     * onErrorReturn turns a remote failure into ProductViewState.Error, so the screen sees it on
     * stockState. The subscribe error callback only logs failures that happen later in the chain.
     */
    fun loadStock(productId: Int) {
        stockRemoteStore.getStockByProduct(productId)
            .map { mapToSuccess(it) }
            .onErrorReturn { mapToError(it) }
            .toObservable()
            .compose(stockTransformer)
            .subscribe({ postState(it) }) { errorTracking.logException(it) }
            .addTo(disposables)
    }

    /**
     * These getters expose the mutable holders as read-only LiveData, so only this class can push
     * values.
     */
    val errors: LiveData<Throwable>
        get() = errorLiveData

    val cartResult: LiveData<CartException>
        get() = cartResultLiveData

    val product: LiveData<CartStatus>
        get() = productLiveData

    val stockState: LiveData<ProductViewState>
        get() = stockStateLiveData

    val addToCartState: LiveData<AddToCartResult.LegacyCartResult>
        get() = addToCartStateLiveData
}
