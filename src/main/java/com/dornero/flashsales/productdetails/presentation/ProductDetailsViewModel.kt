/*
 * Drives the flash-sale product screen: it loads product details, adds options to the cart,
 * subscribes to brand alerts and publishes results through four LiveData streams backed by private
 * mutable ones. Construction starts the load and seeds the alert state. Each Rx chain works on
 * ioScheduler, delivers on mainScheduler and is registered with addDisposable. The legacy
 * add-to-cart result and trackEvent read currentProductDetails, so they must run only after a
 * Success state.
 */
package com.dornero.flashsales.productdetails.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.flashsales.core.AddToFSCartUseCase
import com.dornero.flashsales.core.alert.BrandAlertUseCase
import com.dornero.flashsales.core.entity.CartVariant
import com.dornero.flashsales.core.entity.ProductDetailsParameter
import com.dornero.flashsales.productdetails.domain.GetProductDetailsUseCase
import com.dornero.flashsales.productdetails.domain.entity.Option
import com.dornero.flashsales.productdetails.domain.entity.ProductDetails
import com.dornero.flashsales.productdetails.tracking.ProductTracker
import com.dornero.flashsales.productdetails.tracking.ProductTrackingEvent
import com.dornero.router.features.flashsales.SaleDisplayMode
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import io.reactivex.disposables.Disposable
import timber.log.Timber

internal class ProductDetailsViewModel(
    private val productDetailsUseCase: GetProductDetailsUseCase,
    private val alertUseCase: BrandAlertUseCase,
    private val addToCartUseCase: AddToFSCartUseCase,
    private val productDetailsMapper: ProductDetailsMapper,
    private val parameter: ProductDetailsParameter,
    private val tracker: ProductTracker,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val _productDetailsState = MutableLiveData<ProductDetailsState>()
    val productDetailsState: LiveData<ProductDetailsState>
        get() = _productDetailsState

    private val _quantity = MutableLiveData<Int>()
    val quantity: LiveData<Int>
        get() = _quantity

    private val _alertState = MutableLiveData<BrandAlertInfo>()
    val alertState: LiveData<BrandAlertInfo>
        get() = _alertState

    private val _cartResult = MutableLiveData<AddToCartState>()
    val cartResult: LiveData<AddToCartState>
        get() = _cartResult

    init {
        // Loading is set synchronously inside this call, so observers see it before any result
        // arrives.
        loadProductDetails(parameter.productId)
        // Starts from the sale's display mode and logo; only a successful subscribeBrandAlert
        // changes it.
        _alertState.value = BrandAlertInfo(parameter.productsContainer.saleParameter.brandAlertState, parameter.productsContainer.saleLogoUrl)
    }

    /**
     * The Disposable parameter only matches doOnSubscribe's signature. Subscribing resets
     * cartResult to Idle before the request runs.
     */
    fun showAddToCartLoading(@Suppress("UNUSED_PARAMETER") disposable: Disposable) {
        _cartResult.value = AddToCartState.Idle
    }

    fun onAddToCartSuccess(option: Option, quantity: Int, variant: CartVariant) {
        _cartResult.value = variant.toCartResult(option, quantity)
    }

    fun onAddToCartError(throwable: Throwable) {
        _cartResult.value = throwable.toCartError()
    }

    /**
     * Success turns the CartVariant into an AddToCartState, and any error goes through
     * toCartError.
     */
    fun addToCart(option: Option, quantity: Int) {
        addToCartUseCase
            .addToCart(option.id, quantity, parameter.productId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSubscribe(::showAddToCartLoading)
            .subscribe(
                { onAddToCartSuccess(option, quantity, it) },
                ::onAddToCartError
            )
            .addDisposable()
    }

    private fun loadProductDetails(productId: String) {
        _productDetailsState.value = ProductDetailsState.ProductDetailsLoading
        // The mapping to ProductView comes before observeOn, so it does not run on mainScheduler;
        // only the state updates do.
        productDetailsUseCase.getProductDetails(productId)
            .map { productDetails ->
                mapProductDetails(productDetails)
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                ::onProductDetailsLoaded,
                ::onProductDetailsError
            )
            .addDisposable()
    }

    private fun mapProductDetails(productDetails: ProductDetails) = productDetailsMapper.toProductDetailsViewData(productDetails, parameter.productsContainer)

    private fun onProductDetailsLoaded(productView: ProductView) {
        tracker.trackProductPageView(productView, parameter.productsContainer)
        _productDetailsState.value = ProductDetailsState.Success(productView)
    }

    private fun onProductDetailsError(throwable: Throwable) {
        _productDetailsState.value = ProductDetailsState.ProductDetailsError
        Timber.e(throwable)
    }

    /**
     * A CartException becomes Error carrying it; any other throwable becomes LegacyError.
     */
    private fun Throwable.toCartError() = if (this is CartException) {
        AddToCartState.Error(this)
    } else {
        AddToCartState.LegacyError(this)
    }

    /**
     * NewCart passes its cartState through. LegacyCart builds a ProductInformation through the
     * mapper and reads currentProductDetails.
     */
    private fun CartVariant.toCartResult(option: Option, quantity: Int) = when (this) {
        is CartVariant.NewCart -> AddToCartState.ProductAdded(cartState)
        is CartVariant.LegacyCart -> AddToCartState.LegacyProductAdded(productDetailsMapper.toAddToCartResult(parameter, cart.result, option, quantity, currentProductDetails ))
    }

    /**
     * The non-null assertion throws NullPointerException while the state is unset, Loading or
     * Error.
     */
    val currentProductDetails: ProductView
        get() = (productDetailsState.value as? ProductDetailsState.Success)?.product!!

    // region Tracking
    fun trackEvent(type: ProductTrackingEvent) {
        tracker.trackEvent(type, currentProductDetails, parameter.productsContainer)
    }
    // endregion

    fun subscribeBrandAlert() {
        alertUseCase.subscribe(parameter.productsContainer.saleParameter.id)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                ::onBrandAlertSubscribed,
                ::onBrandAlertError
            )
            .addDisposable()
    }

    /**
     * The alert switches to GridMode and keeps the same logo.
     */
    private fun onBrandAlertSubscribed() {
        tracker.trackBrandAlert(parameter.productsContainer)
        _alertState.value = BrandAlertInfo(SaleDisplayMode.GridMode.instance, parameter.productsContainer.saleLogoUrl)
    }

    /**
     * Failures are only logged, and alertState keeps its previous value.
     */
    private fun onBrandAlertError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun setQuantity(quantity: Int) {
        _quantity.value = quantity
    }
}
