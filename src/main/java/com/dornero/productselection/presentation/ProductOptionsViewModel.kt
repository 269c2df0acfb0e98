/*
 * Loads the product's options as soon as it is created and exposes them through selection. It then
 * runs add-to-cart requests and exposes their outcome through cartResult. Both flows do their work
 * on the io scheduler, switch to the main scheduler for results, and register their subscriptions
 * through addDisposable. For cart results, a new cart's state passes through unchanged, while a
 * legacy result is turned into ProductInformation by the mapper. Errors are split by whether they
 * are a CartException.
 */
package com.dornero.productselection.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.flashsales.core.AddToFSCartUseCase
import com.dornero.flashsales.core.entity.CartVariant
import com.dornero.flashsales.core.entity.ProductInfo
import com.dornero.productselection.domain.ProductOptionsUseCase
import com.dornero.productselection.domain.entity.ProductOption
import com.dornero.productselection.tracking.AddToCartTracker
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import io.reactivex.disposables.Disposable
import timber.log.Timber

class ProductOptionsViewModel(
    private val optionsUseCase: ProductOptionsUseCase,
    private val addToCartUseCase: AddToFSCartUseCase,
    private val mapper: ProductOptionMapper,
    private val productInfo: ProductInfo,
    private val tracker: AddToCartTracker,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val selectionLiveData = MutableLiveData<OptionsState>()
    val selection: LiveData<OptionsState> = selectionLiveData

    private val cartResultLiveData = MutableLiveData<AddToCartState>()
    val cartResult: LiveData<AddToCartState> = cartResultLiveData

    /**
     * Loading starts in the constructor, so no separate load call is needed.
     */
    init {
        loadOptions()
    }

    private fun loadOptions() {
        // map sits above observeOn, so toSelection runs on the io scheduler. doOnSubscribe sits
        // below subscribeOn, so Loading is set on the thread that calls subscribe, which here is
        // the constructor's thread.
        optionsUseCase.getProductOptions(productInfo.id)
            .map { mapOptions(it) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSubscribe { onOptionsLoading(it) }
            .subscribe({ onOptionsSuccess(it) }, { onOptionsError(it) })
            .also { addDisposable(it) }
    }

    private fun mapOptions(options: List<ProductOption>) = mapper.toSelection(options)

    private fun onOptionsLoading(disposable: Disposable?) {
        selectionLiveData.value = OptionsState.Loading
    }

    private fun onOptionsSuccess(selection: OptionSelection) {
        selectionLiveData.value = OptionsState.Success(selection)
    }

    /**
     * Logs the error and reports Failure without detail; the throwable itself is not published.
     */
    private fun onOptionsError(throwable: Throwable) {
        Timber.e(throwable)
        selectionLiveData.value = OptionsState.Failure
    }

    /**
     * Each call starts an independent request, with no cancelling or ordering against earlier
     * calls. index is passed unchanged to the use case, the tracker and the mapper.
     */
    fun addToCart(option: OptionView, index: Int) {
        addToCartUseCase
            .addToCart(option.id, index, productInfo.id)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSubscribe { onAddToCartSubscribe(it) }
            .subscribe({ onAddToCartSuccess(option, index, it) }, { onAddToCartError(it) })
            .also { addDisposable(it) }
    }

    /**
     * Resets cartResult to Idle at the start of every request, replacing the previous outcome.
     */
    private fun onAddToCartSubscribe(disposable: Disposable?) {
        cartResultLiveData.value = AddToCartState.Idle
    }

    private fun onAddToCartSuccess(option: OptionView, index: Int, result: CartVariant) {
        // Tracking runs before the new state is published.
        tracker.trackAddToCart(productInfo, option.id, result, index)

        cartResultLiveData.value = result.toCartState(option, index)
    }

    private fun onAddToCartError(throwable: Throwable) {
        cartResultLiveData.value = throwable.toErrorState()
    }

    /**
     * A CartException maps to Error; any other throwable maps to LegacyError.
     */
    private fun Throwable.toErrorState(): AddToCartState =
        if (this is CartException) {
            AddToCartState.Error(this)
        } else {
            AddToCartState.LegacyError(this)
        }

    private fun CartVariant.toCartState(option: OptionView, index: Int) =
        when (this) {
            is CartVariant.LegacyCart ->
                AddToCartState.LegacyProductAdded(
                    mapper.toCartModel(
                        productInfo,
                        this.cart.result,
                        option,
                        index
                    )
                )
            is CartVariant.NewCart ->
                AddToCartState.ProductAdded(this.cartState)
        }
}
